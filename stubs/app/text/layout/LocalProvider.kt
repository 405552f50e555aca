// Stand-in for Compose's node owner (the view that hosts a composition) under the renamed
// package "app.text.layout".
package app.text.layout

interface LocalProvider
