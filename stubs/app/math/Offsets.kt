// Holder for Compose's Offset(x, y) factory under the renamed package "app.math".
package app.math

import app.geometry.Vector2

fun offsetOf(x: Float, y: Float): Vector2 = Vector2(x, y)
