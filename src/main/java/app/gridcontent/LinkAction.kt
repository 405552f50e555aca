/*
 * Navigates from a stream to a screen when invoked with no arguments. The three constructors
 * differ only in parameter order, and each fixes the kind: (id, stream, navigator) gives 2,
 * (stream, navigator, id) gives 0 and (navigator, stream, id) gives 1.
 */
package app.gridcontent

import base.Unit
import functions.ComposableFunction0
import kotlin.jvm.internal.Lambda
import app.model.Movie
import app.model.Stream
import navigation.Navigator
import routes.Screen

class LinkAction : Lambda<Any?>, ComposableFunction0 {
	val kind: Int
	val id: Int
	val stream: Stream
	val navigator: Navigator

	constructor(id: Int, stream: Stream, navigator: Navigator) : super(0) {
		this.kind = 2
		this.id = id
		this.stream = stream
		this.navigator = navigator
	}

	constructor(stream: Stream, navigator: Navigator, id: Int) : super(0) {
		this.kind = 0
		this.stream = stream
		this.navigator = navigator
		this.id = id
	}

	constructor(navigator: Navigator, stream: Stream, id: Int) : super(0) {
		this.kind = 1
		this.navigator = navigator
		this.stream = stream
		this.id = id
	}

	override fun invoke(): Any? {
		val navigator = this.navigator
		val stream = this.stream
		val id = this.id
		// Kind 0 routes a Movie to Screen.Movie by its movieId and any other stream to
		// Screen.Serie by stream.id. Kind 1 always uses Screen.Movie with stream.id, and any other
		// kind opens Screen.Links with id as the first argument.
		when (kind) {
			0 -> {
				if (stream is Movie) {
					Navigator.navigate(navigator, Screen.Movie.withArgs(stream.movieId, id), null, 6)
				} else {
					Navigator.navigate(navigator, Screen.Serie.withArgs(stream.id, id), null, 6)
				}
			}

			1 -> {
				Navigator.navigate(navigator, Screen.Movie.withArgs(stream.id, id), null, 6)
			}

			else -> {
				Navigator.navigate(navigator, Screen.Links.withArgs(id, stream.id, 0, 0), null, 6)
			}
		}
		return Unit.INSTANCE
	}
}
