// Stand-in for Compose's Offset under the renamed package "app.geometry".
package app.geometry

data class Vector2(val x: Float, val y: Float)
