// Stand-ins for Firebase components under the renamed root "components": a qualified key (a
// qualifier annotation and a type) and the factory that provides a component from a container.
package components

import container.ComponentContainer

data class QualifiedKey(val qualifier: Class<*>, val type: Class<*>)

interface ExecutorProvider {
    fun provide(container: ComponentContainer): Any
}
