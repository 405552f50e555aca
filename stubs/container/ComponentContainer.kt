// Stand-in for Firebase components' ComponentContainer under the renamed root "container": what
// hands out a component by its qualified key.
package container

import components.QualifiedKey

interface ComponentContainer {
    fun get(key: QualifiedKey): Any?
}
