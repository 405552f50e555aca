/*
 * Plain season record; num is required and episodes stay untyped.
 */
package app.model

data class Season(
    val id: Int = 0,
    val name: String = "",
    val num: Int,
    var image: String = "",
    var overview: String = "",
    val episodes: List<*> = emptyList<Any>()

)
