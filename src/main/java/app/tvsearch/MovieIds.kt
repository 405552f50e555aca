package app.tvsearch

import app.model.Movie

/** A movie's id under the getter name the compiled search filter calls. */
fun Movie.getId(): Int = id
