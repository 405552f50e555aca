// Stand-in for a holder of one value under the renamed "app.holder" name.
package app.holder

class ValueHolder(@JvmField var value: Any?)
