// The app's holder of its context under the name app.util.AppContextHolder (the M3U parser reads
// it): context.AppContextHolder.
package app.util

typealias AppContextHolder = context.AppContextHolder
