// Stand-in for Hilt's component holders under the short name "A9": a_2 GeneratedComponent (a
// generated component), b_2 GeneratedComponentManager (holds one; a() is generatedComponent()).
package A9

interface a_2

interface b_2 {
    fun a(): Any
}
