// Stand-in for a synchronous activity result under the renamed "app.outcome" name: the output a
// contract knew without starting anything.
package app.outcome

class Result(@JvmField val value: Any?)
