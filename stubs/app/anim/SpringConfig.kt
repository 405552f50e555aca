// Stand-in for Compose foundation's spline-based fling decay under the renamed "app.anim" name:
// the decay spec's settings, holding the fling calculator (app.fling.SpringMotion) as [motion].
package app.anim

class SpringConfig(@JvmField val motion: Any?)
