// Stand-in for RxJava 2's Single.doOnSuccess operator under the renamed "operators" name: the
// consumer run with each value before it goes downstream.
package operators

class SingleDoOnSuccess(@JvmField val onSuccess: Any)
