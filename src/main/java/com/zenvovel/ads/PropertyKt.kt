/*
 * Pairs a getter from T to U with a setter from U back to T in a PropertyAccessor.
 */
package com.zenvovel.ads

internal inline fun <T, reified U> createProperty(
    noinline getter: (T) -> U,
    noinline setter: (U) -> T
) = PropertyAccessor<T, U>(getter, setter)
