// Stand-in for the parameters of a scroll distance spec (scale of the container, decay per pixel).
package app.scroll

data class ScrollParams(val scale: Float, val decay: Float)
