// Replacement for an Xtream Codes panel (which cannot be reached here): player_api.php and the
// stream paths /live/, /movie/ and /series/ of its users, answered from a JSON data file the run
// gives it:
//   users: [{username, password, status, exp_date}], live_categories, live_streams,
//   vod_categories, vod_streams, vod_info: {vod_id: info}, series_categories, series,
//   series_info: {series_id: {info, episodes}}, vod_links: {vod_id: [link]},
//   episode_links: {"serie/season/episode": [link]}, licenses: {id: license}.
// A request whose username and password match no user is refused (401, auth 0).
package servers

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class XtreamPanelServer(private val data: JSONObject) : LoopbackServer() {
    constructor(dataFile: File) : this(JSONObject(dataFile.readText()))

    override fun answer(request: Request): Reply {
        if (request.path == "/player_api.php") return playerApi(request)
        val parts = request.path.trim('/').split('/')
        if (parts.size == 4 && parts[0] in STREAM_LISTS) return stream(parts)
        return Reply.text(404, "Not found")
    }

    private fun userOf(username: String?, password: String?): JSONObject? =
        objects(data.optJSONArray("users")).firstOrNull { it.optString("username") == username && it.optString("password") == password }

    private fun playerApi(request: Request): Reply {
        val query = request.query
        val user = userOf(query["username"], query["password"])
            ?: return Reply.json(401, JSONObject().put("user_info", JSONObject().put("auth", 0).put("message", "Invalid username or password")))
        return when (val action = query["action"]) {
            null, "" -> Reply.json(200, account(user, request.host))
            "get_live_categories" -> Reply.json(200, array("live_categories"))
            "get_vod_categories" -> Reply.json(200, array("vod_categories"))
            "get_series_categories" -> Reply.json(200, array("series_categories"))
            "get_live_streams" -> Reply.json(200, inCategory("live_streams", query["category_id"]))
            "get_vod_streams" -> Reply.json(200, inCategory("vod_streams", query["category_id"]))
            "get_series" -> Reply.json(200, inCategory("series", query["category_id"]))
            "get_vod_info" -> Reply.json(200, vodInfo(query["vod_id"]))
            "get_series_info" -> Reply.json(200, seriesInfo(query["series_id"]))
            "get_vod_links" -> Reply.json(200, data.optJSONObject("vod_links")?.optJSONArray(query["vod_id"].orEmpty()) ?: JSONArray())
            "get_episode_links" -> Reply.json(
                200,
                data.optJSONObject("episode_links")?.optJSONArray("${query["serie"]}/${query["season"]}/${query["episode"]}") ?: JSONArray(),
            )
            "get_license" -> data.optJSONObject("licenses")?.opt(query["id"].orEmpty())
                ?.let { Reply.json(200, it) } ?: Reply.text(404, "No license ${query["id"]}")
            else -> Reply.json(400, JSONObject().put("error", "Unknown action $action"))
        }
    }

    /** What player_api.php answers without an action: the account and the server it was reached at. */
    private fun account(user: JSONObject, host: String): JSONObject {
        val info = JSONObject()
        for (key in user.keys()) info.put(key, user.get(key))
        info.put("auth", 1)
        info.put("active_cons", "0")
        val server = JSONObject()
            .put("url", host.substringBefore(':'))
            .put("port", host.substringAfter(':', "80"))
            .put("server_protocol", "http")
            .put("timestamp_now", System.currentTimeMillis() / 1000)
        return JSONObject().put("user_info", info).put("server_info", server)
    }

    private fun array(name: String): JSONArray = data.optJSONArray(name) ?: JSONArray()

    private fun inCategory(name: String, categoryId: String?): JSONArray {
        if (categoryId.isNullOrEmpty()) return array(name)
        return JSONArray(objects(array(name)).filter { item ->
            item.optString("category_id") == categoryId ||
                item.optString("categories_ids", item.optString("categories")).split(',').any { it.trim() == categoryId }
        })
    }

    private fun vodInfo(vodId: String?): Any {
        val info = data.optJSONObject("vod_info")?.optJSONObject(vodId.orEmpty()) ?: return JSONArray()
        val stream = objects(array("vod_streams")).firstOrNull { it.optString("stream_id") == vodId }
        val movieData = JSONObject().put("stream_id", vodId?.toIntOrNull() ?: 0)
            .put("name", stream?.optString("name") ?: info.optString("name"))
            .put("container_extension", stream?.optString("container_extension", "mp4") ?: "mp4")
        return JSONObject().put("info", info).put("movie_data", movieData)
    }

    private fun seriesInfo(seriesId: String?): Any = data.optJSONObject("series_info")?.optJSONObject(seriesId.orEmpty()) ?: JSONArray()

    /** A stream path /kind/username/password/id.ext: the stream, when the user and the id exist. */
    private fun stream(parts: List<String>): Reply {
        if (userOf(parts[1], parts[2]) == null) return Reply.text(401, "Invalid username or password")
        val id = parts[3].substringBefore('.')
        val ext = parts[3].substringAfter('.', "")
        val known = when (parts[0]) {
            "live" -> objects(array("live_streams")).any { it.optString("stream_id") == id }
            "movie" -> objects(array("vod_streams")).any { it.optString("stream_id") == id }
            else -> objects(data.optJSONObject("series_info")?.let { infos -> infos.keys().asSequence().map { infos.getJSONObject(it) }.toList() }.orEmpty().let { JSONArray(it) })
                .flatMap { serie -> serie.optJSONObject("episodes")?.let { seasons -> seasons.keys().asSequence().flatMap { objects(seasons.getJSONArray(it)).asSequence() }.toList() }.orEmpty() }
                .any { it.optString("id") == id }
        }
        if (!known) return Reply.text(404, "No stream ${parts[3]}")
        // A real panel streams media, but this one answers with made-up content. An .m3u8 path
        // gets a one-segment playlist naming "id-0.ts", and that segment is not served: it
        // resolves to /kind/user/pass/id-0.ts, whose id "id-0" matches no stream, so it gets 404.
        // Any other extension gets only the kind and the id as bytes.
        return if (ext == "m3u8") {
            Reply.text(200, "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n$id-0.ts\n#EXT-X-ENDLIST\n", "application/vnd.apple.mpegurl")
        } else {
            Reply(200, "application/octet-stream", "${parts[0]} $id".toByteArray())
        }
    }

    private fun objects(array: JSONArray?): List<JSONObject> =
        if (array == null) emptyList() else (0 until array.length()).mapNotNull { array.optJSONObject(it) }

    private companion object {
        val STREAM_LISTS = setOf("live", "movie", "series")
    }
}
