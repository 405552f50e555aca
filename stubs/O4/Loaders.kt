// Holders under the short name "O4" for the loader-factory pieces that app/compose/PlayerBase.kt
// (a class the shrinker merged from several) names: [q_2] a factory that builds a loader ([t])
// from a multi-loader factory ([w_2]); [p_2] a loader; [c_2] the loader PlayerBase builds over its
// state ([z_2]) with a kind. Only what PlayerBase uses is here.
package O4

interface q_2 {
    fun t(factory: w_2): p_2
}

interface p_2

open class w_2

interface z_2

class c_2(@JvmField val source: z_2, @JvmField val kind: Int) : p_2
