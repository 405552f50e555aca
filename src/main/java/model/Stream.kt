// The app's stream model under the name model.Stream: app.model.Stream.
package model

typealias Stream = app.model.Stream
