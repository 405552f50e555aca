// The bundled ad SDK's JSON (missing from the first commit, written from its callers) on Gson:
// dates travel as epoch milliseconds and character sequences as plain strings. JsonParser is the
// same serializer under the name ObjectExtensionsKt uses.
package com.zenvovel.ads

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

internal fun createGson(): Gson = GsonBuilder()
    .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ -> JsonPrimitive(date.time) })
    .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> Date(json.asLong) })
    .registerTypeHierarchyAdapter(CharSequence::class.java, JsonSerializer<CharSequence> { text, _, _ -> JsonPrimitive(text.toString()) })
    .create()

internal object Serializer {
    private val gson by lazy { createGson() }

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}

internal typealias JsonParser = Serializer

/** Stores [value] as JSON under [key]. */
internal fun SharedPreferences.Editor.putJson(key: String, value: Any?): SharedPreferences.Editor =
    putString(key, Serializer.toJson(value))
