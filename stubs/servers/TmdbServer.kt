// Replacement for TMDB's API (api.themoviedb.org, which cannot be reached here): /3/movie/{id} and
// /3/tv/{id}, answered from a JSON data file the run gives it:
//   api_key, movie: {id: details}, tv: {id: details}.
// A text field given per language ({"es": ..., "en": ...}) is answered in the request's language
// (English when it has none); images and credits are included only when append_to_response asks
// for them. A wrong api_key is refused (401) and an unknown id is not found (404), as TMDB answers.
package servers

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class TmdbServer(private val data: JSONObject) : LoopbackServer() {
    constructor(dataFile: File) : this(JSONObject(dataFile.readText()))

    override fun answer(request: Request): Reply {
        val parts = request.path.trim('/').split('/')
        if (parts.size != 3 || parts[0] != "3" || parts[1] !in setOf("movie", "tv")) return error(404, 34, "The resource you requested could not be found.")
        if (request.query["api_key"] != data.optString("api_key")) return error(401, 7, "Invalid API key: You must be granted a valid key.")
        val details = data.optJSONObject(parts[1])?.optJSONObject(parts[2])
            ?: return error(404, 34, "The resource you requested could not be found.")
        val language = request.query["language"]?.substringBefore('-')?.ifEmpty { null } ?: "en"
        val appended = request.query["append_to_response"].orEmpty().split(',').map { it.trim() }.toSet()
        val answer = JSONObject()
        for (key in details.keys()) {
            if (key in APPENDABLE && key !in appended) continue
            answer.put(key, localized(details.get(key), language))
        }
        answer.put("id", parts[2].toIntOrNull() ?: 0)
        return Reply.json(200, answer)
    }

    /** value with every per-language object replaced by its text in language. */
    private fun localized(value: Any, language: String): Any = when (value) {
        is JSONObject ->
            if (value.length() > 0 && value.keys().asSequence().all { it in LANGUAGES }) value.opt(language) ?: value.opt("en") ?: ""
            else JSONObject().also { copy -> value.keys().forEach { copy.put(it, localized(value.get(it), language)) } }
        is JSONArray -> JSONArray().also { copy -> for (i in 0 until value.length()) copy.put(localized(value.get(i), language)) }
        else -> value
    }

    private fun error(status: Int, code: Int, message: String) =
        Reply.json(status, JSONObject().put("success", false).put("status_code", code).put("status_message", message))

    private companion object {
        val APPENDABLE = setOf("images", "credits")
        val LANGUAGES = setOf("es", "en", "fr", "de", "it", "pt")
    }
}
