/*
 * A property reference whose get reads from the bound receiver. Kind 3 yields the receiver's
 * simple class name, and any other kind casts the receiver to ObservableState and returns
 * getValue(). invoke delegates to get, and computeReflected registers through Reflection.property0
 * before returning this object.
 */
package app.lazy.ui

import reflection.CallableElement
import reflection.ReadableProperty
import runtime.ObservableState

class PropertyReference0(
    systemId: Int,
    @JvmField val kind: Int,
    namePrefix: Class<*>,
    nameIn: Any?,
    nameSpace: String,
    desc: String
) : kotlin.jvm.internal.PropertyReference0Impl(nameIn, namePrefix, nameSpace, desc, systemId), ReadableProperty {
    override fun computeReflected(): CallableElement {
        kotlin.jvm.internal.Reflection.property0(this)
        return this
    }

    override fun invoke(): Any? {
        return get()
    }

    override fun get(): Any? {
        return when (kind) {
            3 -> receiver.javaClass.simpleName
            else -> (receiver as ObservableState).getValue()
        }
    }
}
