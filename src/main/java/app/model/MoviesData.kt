package app.model

/**
 * Groups loaded movies with their categories and an optional error message.
 */
data class MoviesData(
    val movies: MutableList<Movie> = mutableListOf(),
    val categories: MutableList<Any> = mutableListOf(),
    val error: String? = null
)
