/*
 * Groups loaded series with their categories and an optional error message.
 */
package app.model

data class SeriesData(
    val series: MutableList<Serie> = mutableListOf(),
    val categories: MutableList<Any> = mutableListOf(),
    val error: String? = null
)
