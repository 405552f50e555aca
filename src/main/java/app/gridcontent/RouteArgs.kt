package app.gridcontent

import model.NavRoute

/** A destination's route with its arguments filled in, as this package's compiled actions name it. */
internal fun NavRoute.withArgs(vararg args: Any?): String = createRoute(*args)

/** A movie's id under the name the compiled link action reads. */
internal val app.model.Movie.movieId: Int get() = id
