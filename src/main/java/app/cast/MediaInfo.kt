/*
 * Data holder with one nullable creator string, compared by value.
 */
package app.cast

data class MediaInfo(val creator:String?  )
