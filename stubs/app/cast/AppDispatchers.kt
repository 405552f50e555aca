// The discovery code names concurrency.AppDispatchers from the cast package.
package app.cast

typealias AppDispatchers = concurrency.AppDispatchers
