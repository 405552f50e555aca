/*
 * Holds a parsed playlist: live streams, movies and series, each with its own category list, plus
 * an optional error message; every list defaults to empty and mutable.
 */
package app.ads

data class M3U(
    val streamList: MutableList<Stream> = mutableListOf(),
    val movieList: MutableList<app.model.Movie> = mutableListOf(),
    val serieList: MutableList<app.model.Serie> = mutableListOf(),
    val streamCategoryList: MutableList<Category> = mutableListOf(),
    val movieCategoryList: MutableList<Category> = mutableListOf(),
    val serieCategoryList: MutableList<Category> = mutableListOf(),
    val error: String? = null
)
