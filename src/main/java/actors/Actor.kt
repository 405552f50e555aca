// The app's actor of a movie's cast under the renamed name "actors.Actor": the TMDB cast entry the
// tree keeps as app.model.CastMember (name, character, image as imageUrl).
package actors

typealias Actor = app.model.CastMember
