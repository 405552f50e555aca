// Holder for an injection library's Provider under the renamed root "inject": something that
// provides a value each time it is asked.
package inject

interface Provider {
    fun provide(): Any?
}
