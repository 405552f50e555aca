// Stand-ins for IronSource's controller file pieces under obfuscated names (package
// com.ironsource), which cannot be had. They act for real on a folder of this machine:
// [q6_2] a file of the cache folder, [p4_2] the file manager (download, delete a file or a
// folder, list a folder, total size, attributes), [q8_2] a file command as the controller sends
// it, [r8_2] its answer to the controller's listener, [fa_2] the listener of a download and
// [i6_2] a download's error.
//
// A command is JSON: {"commandName": "...", "requestId": "...", "sessionId": "...",
// "args": {"filePath": "...", "fileName": "...", ...}}. Its answer carries the same commandName,
// requestId and sessionId beside "result" or "errMsg".
package com.ironsource

import com.ironsource.sdk.controller.t
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/** A file [name] in the folder [dir]; [a] describes it. */
class q6_2(dir: String, name: String) : File(dir, name) {
    fun a(): JSONObject {
        val json = JSONObject()
        json.put("fileName", name)
        json.put("path", parent)
        if (isFile) {
            json.put("size", length())
            json.put("lastModified", lastModified())
        }
        return json
    }
}

/** A download's error: its HTTP code (0 when none) and message ([b]). */
class i6_2(@JvmField val code: Int, private val message: String) {
    fun b(): String = message
}

/** Listener of a download: [a] with the file when it is saved, with an error when it failed. */
interface fa_2 {
    fun a(file: q6_2)

    fun a(file: q6_2, error: i6_2)
}

/** A file command; [b] its name, [c] its arguments, [e] a new answer for it. */
class q8_2(raw: JSONObject) {
    private val commandName: String = raw.optString("commandName")
    private val requestId: String = raw.optString("requestId")
    private val sessionId: String = raw.optString("sessionId")
    private val args: JSONObject = raw.optJSONObject("args") ?: JSONObject()

    fun b(): String = commandName

    fun c(): JSONObject = args

    fun e(): JSONObject = JSONObject()
        .put("commandName", commandName)
        .put("requestId", requestId)
        .put("sessionId", sessionId)
}

/** Hands a command's answer to the controller's listener: [a] a failure, [b] a success. */
class r8_2(private val listener: t.u_2.e0_2?) {
    fun a(request: q8_2, payload: JSONObject) {
        listener?.a(payload)
    }

    fun b(request: q8_2, payload: JSONObject) {
        listener?.b(payload)
    }
}

/** The file manager of the controller's cache folder. */
class p4_2 {
    private val downloads: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "IronSourceDownload").apply { isDaemon = true }
    }
    private val attributes = mutableMapOf<String, JSONObject>()

    /** Downloads [url] into [file] off the caller's thread, then tells [listener]. */
    fun a(file: q6_2, url: String, connectionTimeout: Int, readTimeout: Int, listener: fa_2) {
        downloads.execute {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = connectionTimeout
                connection.readTimeout = readTimeout
                val code = connection.responseCode
                if (code != HttpURLConnection.HTTP_OK) {
                    listener.a(file, i6_2(code, "HTTP $code for $url"))
                    return@execute
                }
                file.parentFile?.mkdirs()
                val partial = File(file.parentFile, file.name + ".tmp")
                connection.inputStream.use { input -> partial.outputStream().use { input.copyTo(it) } }
                if (!partial.renameTo(file)) {
                    partial.delete()
                    throw IOException("Cannot write ${file.path}")
                }
                listener.a(file)
            } catch (e: IOException) {
                listener.a(file, i6_2(0, e.message ?: e.toString()))
            } finally {
                connection?.disconnect()
            }
        }
    }

    /** Deletes a file. */
    fun a(file: q6_2): Boolean {
        if (!file.isFile) throw IOException("File does not exist: ${file.name}")
        if (!file.delete()) throw IOException("Cannot delete ${file.name}")
        synchronized(attributes) { attributes.remove(file.path) }
        return true
    }

    /** Deletes a folder and everything in it. */
    fun b(folder: q6_2): Boolean {
        if (!folder.isDirectory) throw IOException("Folder does not exist: ${folder.name}")
        if (!folder.deleteRecursively()) throw IOException("Cannot delete ${folder.name}")
        synchronized(attributes) { attributes.keys.removeAll { it == folder.path || it.startsWith(folder.path + File.separator) } }
        return true
    }

    /** The files of a folder by name; a sub-folder answers its own listing. */
    fun c(folder: q6_2): JSONObject {
        if (!folder.isDirectory) throw IOException("Folder does not exist: ${folder.name}")
        return list(folder)
    }

    /** The total size in bytes of the files in a folder and its sub-folders. */
    fun d(folder: q6_2): Long {
        if (!folder.isDirectory) throw IOException("Folder does not exist: ${folder.name}")
        return folder.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    /** Merges [update] into the attributes kept for a file. */
    fun a(file: q6_2, update: JSONObject?): Boolean {
        if (!file.isFile) throw IOException("File does not exist: ${file.name}")
        if (update == null) throw IOException("No attributes to update")
        synchronized(attributes) {
            val current = attributes.getOrPut(file.path) { JSONObject() }
            for (key in update.keys()) current.put(key, update.get(key))
        }
        return true
    }

    private fun list(folder: File): JSONObject {
        val json = JSONObject()
        for (child in folder.listFiles().orEmpty().sortedBy { it.name }) {
            if (child.isDirectory) {
                json.put(child.name, list(child))
            } else {
                val entry = q6_2(folder.path, child.name).a()
                synchronized(attributes) { attributes[child.path] }?.let { entry.put("attributes", JSONObject(it.toString())) }
                json.put(child.name, entry)
            }
        }
        return json
    }
}
