// Merged lambda class of the compiled code under the short name "C3.a_2", told apart by [kind].
// Kind 17: Firebase's LibraryVersionComponent factory for a version read from the context: it
// takes the Context from the component container and hands [name] and the extracted version on as
// a library version (j7.a_2).
package C3

import android.content.Context

class a_2(@JvmField val kind: Int, @JvmField val name: String, @JvmField val extractor: A.C_2) : (Any?) -> Any? {
    override fun invoke(container: Any?): Any? = when (kind) {
        17 -> {
            val context = (container as V5.ComponentContainer).get(Context::class.java) as Context
            j7.a_2(name, extractor.a(context))
        }
        else -> throw IllegalStateException("C3.a_2 kind $kind")
    }
}
