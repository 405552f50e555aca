package app.style

/** What a row of the TV lists holds: movies or series. */
enum class MovieType { MOVIE, SERIE }
