// Gson's ConstructorConstructor pieces under obfuscated names in com.google.gson.internal (the
// served gson jar has the real classes): e_2 makes the empty EnumSet (kind 0) or EnumMap (kind 1)
// of a parameterized type; d_2.e is the verdict of the reflection access filters on a type (the app
// registers none, so every type is allowed: 0).
package com.google.gson.internal

import com.google.gson.JsonIOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class e_2(@JvmField val kind: Int, @JvmField val type: Type) : ObjectConstructor<Any?> {
    override fun construct(): Any? {
        val argument = (type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*>
        return when (kind) {
            0 -> {
                argument ?: throw JsonIOException("Invalid EnumSet type: $type")
                java.util.EnumSet::class.java.getMethod("noneOf", Class::class.java).invoke(null, argument)
            }
            1 -> {
                argument ?: throw JsonIOException("Invalid EnumMap type: $type")
                java.util.EnumMap::class.java.getConstructor(Class::class.java).newInstance(argument)
            }
            else -> throw IllegalArgumentException("constructor kind $kind")
        }
    }
}

object d_2 {
    const val ALLOW = 0

    @JvmStatic
    fun e(filters: List<*>): Int {
        if (filters.isNotEmpty()) throw UnsupportedOperationException("reflection access filters are not supported here")
        return ALLOW
    }
}
