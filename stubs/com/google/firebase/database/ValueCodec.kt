// Part of the Firebase Realtime Database stand-in: turns what the app writes into the tree's
// values (maps of String keys, Long, Double, Boolean, String; lists become maps keyed "0", "1",
// ...) and reads them back as plain values, as classes or as generic types. Beans go through Gson
// (the served jar), field by field.
package com.google.firebase.database

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal object ValueCodec {
    private val gson = Gson()

    fun toTree(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Double, is Float -> value.toDouble()
        is Number -> value.toLong()
        is Char -> value.toString()
        is Enum<*> -> value.name
        is Map<*, *> -> children(value.entries.map { (k, v) -> k.toString() to v })
        is Iterable<*> -> children(value.mapIndexed { i, v -> i.toString() to v })
        is Array<*> -> children(value.mapIndexed { i, v -> i.toString() to v })
        is JsonElement -> fromJson(value)
        else -> fromJson(gson.toJsonTree(value))
    }

    private fun children(entries: List<Pair<String, Any?>>): Any? {
        val map = LinkedHashMap<String, Any>()
        for ((k, v) in entries) toTree(v)?.let { map[k] = it }
        return map.ifEmpty { null }
    }

    private fun fromJson(json: JsonElement): Any? = when {
        json.isJsonNull -> null
        json.isJsonObject -> children(json.asJsonObject.entrySet().map { (k, v) -> k to v })
        json.isJsonArray -> children(json.asJsonArray.mapIndexed { i, v -> i.toString() to v })
        else -> {
            val p = json.asJsonPrimitive
            when {
                p.isBoolean -> p.asBoolean
                p.isNumber -> p.asNumber.let { n ->
                    val d = n.toDouble()
                    if (d == Math.floor(d) && !d.isInfinite() && n.toString().none { it == '.' || it == 'e' || it == 'E' }) n.toLong() else d
                }
                else -> p.asString
            }
        }
    }

    /** A map whose keys are 0..n (at least half of them present) reads as a list, as the client does. */
    private fun arrayKeys(map: Map<*, *>): Int? {
        if (map.isEmpty()) return null
        var max = -1
        for (k in map.keys) {
            val s = k as String
            if (s.isEmpty() || (s.length > 1 && s[0] == '0')) return null
            val i = s.toIntOrNull() ?: return null
            if (i < 0) return null
            if (i > max) max = i
        }
        return if (max < 2 * map.size) max + 1 else null
    }

    fun toPlain(node: Any?): Any? = when (node) {
        is Map<*, *> -> arrayKeys(node)?.let { n -> ArrayList<Any?>((0 until n).map { toPlain(node[it.toString()]) }) }
            ?: HashMap<String, Any?>().also { m -> node.forEach { (k, v) -> m[k as String] = toPlain(v) } }
        else -> node
    }

    private fun toJson(node: Any?): JsonElement = when (node) {
        null -> JsonNull.INSTANCE
        is Map<*, *> -> arrayKeys(node)?.let { n -> JsonArray().also { a -> (0 until n).forEach { a.add(toJson(node[it.toString()])) } } }
            ?: JsonObject().also { o -> node.forEach { (k, v) -> o.add(k as String, toJson(v)) } }
        is Boolean -> JsonPrimitive(node)
        is Number -> JsonPrimitive(node)
        else -> JsonPrimitive(node.toString())
    }

    fun <T> read(node: Any?, type: Class<T>): T? {
        if (node == null) return null
        @Suppress("UNCHECKED_CAST")
        if (type == Any::class.java || type == Map::class.java || type == List::class.java) return type.cast(toPlain(node))
        return convert(node, type)
    }

    fun <T> read(node: Any?, indicator: GenericTypeIndicator<T>): T? {
        val superType = indicator.javaClass.genericSuperclass
        if (superType !is ParameterizedType || superType.rawType != GenericTypeIndicator::class.java) {
            throw DatabaseException("Not a direct subclass of GenericTypeIndicator: $superType")
        }
        if (node == null) return null
        return convert(node, superType.actualTypeArguments[0])
    }

    private fun <T> convert(node: Any, type: Type): T? =
        try {
            gson.fromJson<T>(toJson(node), type)
        } catch (e: RuntimeException) {
            throw DatabaseException("Failed to convert value of type ${node.javaClass.name} to type $type", e)
        }
}
