// Stand-in for a holder of a Firebase deferred component under the renamed "holders" name: the
// deferred and, once available, its value.
package holders

class DeferredHolder {
    @JvmField var deferred: Any? = null

    @JvmField
    @Volatile
    var value: Any? = null
}
