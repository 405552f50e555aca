// A growable array of references under the renamed package "collection" (CategoryRequest kind 8
// starts one with 16 slots, beside its reference queue).
package collection

import java.lang.ref.Reference

class ArrayVector(@JvmField var items: Array<Reference<*>?>) {
    @JvmField
    var size = 0

    fun add(reference: Reference<*>) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = reference
    }
}
