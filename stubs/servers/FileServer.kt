// Replacement for the plain web servers the app reads files from (M3U lists, the pages of VOD
// hosts that the link extractors read): the files under a folder the run gives it, by path; a
// missing file is answered 404. In a text file, {{base}} is answered as the address the request
// was sent to (http://host:port), so pages and lists can name the server's other files.
package servers

import java.io.File

class FileServer(private val root: File) : LoopbackServer() {
    override fun answer(request: Request): Reply {
        val file = File(root, request.path.trimStart('/')).canonicalFile
        if (!file.path.startsWith(root.canonicalPath) || !file.isFile) return Reply.text(404, "Not found: ${request.path}")
        val type = typeOf(file.name)
        if (type.startsWith("application/octet-stream")) return Reply(200, type, file.readBytes())
        return Reply(200, type, file.readText().replace("{{base}}", "http://${request.host}").toByteArray())
    }

    private fun typeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "m3u", "m3u8" -> "application/vnd.apple.mpegurl"
        "json" -> "application/json; charset=utf-8"
        "html", "htm" -> "text/html; charset=utf-8"
        "js" -> "application/javascript"
        else -> "application/octet-stream"
    }
}
