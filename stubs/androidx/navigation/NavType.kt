// Stand-in for AndroidX navigation's argument types: NavType (how an argument is read from a route
// and kept in a Bundle), NavArgument, its builder and navArgument.
package androidx.navigation

import android.os.Bundle

abstract class NavType<T>(open val isNullableAllowed: Boolean) {
    abstract val name: String

    abstract fun put(bundle: Bundle, key: String, value: T)

    abstract operator fun get(bundle: Bundle, key: String): T?

    /** The value written in a route. */
    abstract fun parseValue(value: String): T

    fun parseAndPut(bundle: Bundle, key: String, value: String): T = parseValue(value).also { put(bundle, key, it) }

    override fun toString(): String = name

    companion object {
        @JvmField
        val IntType: NavType<Int> = object : NavType<Int>(false) {
            override val name = "integer"
            override fun put(bundle: Bundle, key: String, value: Int) = bundle.putInt(key, value)
            override fun get(bundle: Bundle, key: String): Int? = bundle.get(key) as Int?
            override fun parseValue(value: String): Int =
                if (value.startsWith("0x")) value.substring(2).toInt(16) else value.toInt()
        }

        @JvmField
        val LongType: NavType<Long> = object : NavType<Long>(false) {
            override val name = "long"
            override fun put(bundle: Bundle, key: String, value: Long) = bundle.putLong(key, value)
            override fun get(bundle: Bundle, key: String): Long? = bundle.get(key) as Long?
            override fun parseValue(value: String): Long {
                val digits = value.removeSuffix("L")
                return if (digits.startsWith("0x")) digits.substring(2).toLong(16) else digits.toLong()
            }
        }

        @JvmField
        val FloatType: NavType<Float> = object : NavType<Float>(false) {
            override val name = "float"
            override fun put(bundle: Bundle, key: String, value: Float) = bundle.putFloat(key, value)
            override fun get(bundle: Bundle, key: String): Float? = bundle.get(key) as Float?
            override fun parseValue(value: String): Float = value.toFloat()
        }

        @JvmField
        val BoolType: NavType<Boolean> = object : NavType<Boolean>(false) {
            override val name = "boolean"
            override fun put(bundle: Bundle, key: String, value: Boolean) = bundle.putBoolean(key, value)
            override fun get(bundle: Bundle, key: String): Boolean? = bundle.get(key) as Boolean?
            override fun parseValue(value: String): Boolean = when (value) {
                "true" -> true
                "false" -> false
                else -> throw IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.")
            }
        }

        @JvmField
        val StringType: NavType<String?> = object : NavType<String?>(true) {
            override val name = "string"
            override fun put(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)
            override fun get(bundle: Bundle, key: String): String? = bundle.get(key) as String?
            override fun parseValue(value: String): String? = if (value == "null") null else value
        }

        /** The type a default value implies, when the argument names none. */
        @JvmStatic
        fun inferFromValueType(value: Any?): NavType<Any?> {
            // Only these four types are recognised here, and everything else falls back to the
            // string type. The library also infers array, Parcelable, enum and Serializable types.
            @Suppress("UNCHECKED_CAST")
            return when (value) {
                is Int -> IntType
                is Long -> LongType
                is Float -> FloatType
                is Boolean -> BoolType
                else -> StringType
            } as NavType<Any?>
        }
    }
}

class NavArgument internal constructor(
    val type: NavType<Any?>,
    val isNullable: Boolean,
    val defaultValue: Any?,
    val isDefaultValuePresent: Boolean,
) {
    /** isNullable under its short name. */
    val b: Boolean get() = isNullable

    /** Puts the default value, if there is one, under [name]. */
    fun putDefaultValue(name: String, bundle: Bundle) {
        if (isDefaultValuePresent) type.put(bundle, name, defaultValue)
    }

    override fun toString(): String = "NavArgument(type=$type, nullable=$isNullable, default=$defaultValue)"
}

class NavArgumentBuilder {
    private var typeSet: NavType<*>? = null
    private var defaultSet = false

    var type: NavType<*>
        get() = typeSet ?: NavType.inferFromValueType(defaultValue)
        set(value) {
            typeSet = value
        }

    var nullable: Boolean = false

    /** The argument's inner builder, under the name the renamed code reads; here the builder itself holds the type. */
    val holder: NavArgumentBuilder get() = this

    var defaultValue: Any? = null
        set(value) {
            field = value
            defaultSet = true
        }

    @Suppress("UNCHECKED_CAST")
    fun build(): NavArgument {
        val argType = type as NavType<Any?>
        // No check is made here. The library throws when nullable is set on a type that allows no
        // null, and when a null default is given to an argument that is not nullable. This code
        // instead makes such an argument nullable if its type allows null.
        return NavArgument(argType, nullable || (defaultSet && defaultValue == null && argType.isNullableAllowed), defaultValue, defaultSet)
    }
}

class NamedNavArgument internal constructor(val name: String, val argument: NavArgument) {
    operator fun component1(): String = name
    operator fun component2(): NavArgument = argument
}

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    NamedNavArgument(name, NavArgumentBuilder().apply(builder).build())
