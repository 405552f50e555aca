/*
 * Bundles many small two-slot helpers into one class. Each constructor sets kind and fills first
 * and second with the objects one role needs, and each method casts those slots back to the types
 * that role stored, so a method works only on an instance built by the matching constructor. The
 * largest role takes a video page URL, looks its host up in a server catalog and runs a
 * host-specific routine that fetches pages with browser-like headers, unpacks packed scripts,
 * follows playlists and keeps the highest resolution. Other roles forward media and DRM events to
 * a handler, persist an installation entry as JSON behind a file lock, relay HTTP and WebSocket
 * callbacks, cache serializers and build compound hash ranges.
 */
package app.stream2

import android.content.Context
import android.os.SystemClock
import android.util.Pair
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.room.RoomDatabase
import com.google.android.gms.common.util.Base64Utils
import com.google.firebase.database.tubesock.WebSocketException
import app.extractor.ExtractLinksTask
import app.extractor.ExtractionTarget
import app.extractor.LinksExtracted
import app.network2.SuccessResult
import app.model.VodServer
import app.model.VodExtractor
import base.ConstructorSource
import base.EnumHelper
import base.HeadersBuilder
import base.LazyValue
import bits.BitArray
import bits.BitFunction
import bits.BitLocator
import bitutil.BitArrays
import cache.CacheBackend
import callbacks.StateRunnable
import catalog.ServerCatalog
import checks.Preconditions
import collect.ImmutableList
import collection.ArrayVector
import config.ConfigValue
import connection.RequestResultCallback
import connection.WebSocketConnection
import container.Extractor
import data.EntityAdapter
import database.DatabaseError
import drm.DrmSession
import drm.DrmSessionEventListener
import drm.RequestTask
import firebase.FirebaseApp
import header.Headers
import http.Failures
import http.HttpCall
import http.ParsedResponse
import http.ResponseCallback
import installations.InstallationEntry
import measure.MeasureState
import media.ErrorEventRunnable
import media.LoadErrorRunnable
import media.LoadEventInfo
import media.MediaLoadData
import media.MediaPeriodId
import media.MediaSourceEventListener
import media.WebClient
import metadata.EventMessage
import player.DrmEventRunnable
import player.LoadEventRunnable
import player.MediaLoadDataRunnable
import player.MediaSourceHolder
import player.MediaSourceList
import repo.Repo
import repo.UserWriteRecord
import res.ResourceLookup
import runnables.TaskRunnable
import saveable.Saver
import saveable.SaverScope
import serialization.KSerializer
import serializercache.CacheEntry
import serializercache.ClassValueReferences
import serializercache.MutableSoftReference
import serializercache.SerializerCache
import snapshot.ChildKey
import snapshot.ChildrenNode
import snapshot.CompoundHashBuilder
import snapshot.HashingChildVisitor
import snapshot.IndexedNode
import snapshot.LeafNode
import snapshot.Node
import tasks.PendingTask
import util.SystemHandlerWrapper
import view.CacheNode
import websocket.WebSocket
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.net.MalformedURLException
import java.net.URL
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements several unrelated callback interfaces at once. Only the methods matching the
 * constructor that was used are meaningful, because every method casts first or second without
 * checking kind.
 */
class CategoryRequest : SerializerCache, Saver, RequestResultCallback, MediaSourceEventListener,
    DrmSessionEventListener, BitFunction, Callback {

    /**
     * Set once by each constructor and read only by toString here, where 4 selects the request
     * format; the other values just record which constructor or explicit kind built the instance.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the first object of the role; its type depends on the constructor, for example a URL
     * string for the extractor role, a SparseIntArray for the default kind, or a lazily created
     * File for the installation store.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the second object of the role, such as a VodServer, a MediaSourceList, a FirebaseApp
     * or an AtomicBoolean; provisioning and the event-snap copy replace it after construction.
     */
    @JvmField
    var second: Any? = null

    /**
     * Generic form used by updateEventSnap and acquire: the caller passes kind and both slots
     * directly, with no validation.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The marker is never read; it only tells this overload apart from the three-argument one, and
     * the argument order is second before first.
     */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?, marker: Boolean) {
        this.kind = kind
        second = secondValue
        first = firstValue
    }

    /**
     * Builds the extractor role: first becomes the page URL that every extract method fetches and
     * second holds the catalog entry.
     */
    constructor(uri: String, server: VodServer) {
        kind = 9
        first = ""
        second = server
        // The companion map is shared by all instances and created only by the first such
        // constructor; later calls keep the existing map.
        if (sharedMap == null) {
            sharedMap = HashMap<Any?, Any?>()
        }
        // Overwrites the placeholder set above, so after construction first is always the given
        // uri.
        first = uri
    }

    /**
     * The adapter is built from the same database, so both slots refer to one RoomDatabase.
     */
    constructor(database: RoomDatabase) {
        kind = 0
        first = database
        second = EntityAdapter(database, 6)
    }

    /**
     * Copies the URL and converts the header builder into an immutable Headers once; toString for
     * kind 4 prints the URL stored here.
     */
    constructor(builder: RequestBuilder) {
        kind = 4
        first = builder.first as RequestUrl
        val headersBuilder = builder.second as HeadersBuilder
        second = Headers(headersBuilder)
    }

    /**
     * Compound-hash result: n hashes need exactly n-1 split posts, e.g. 3 hashes with 2 posts pass
     * and 3 hashes with 3 posts throw before any slot is set.
     */
    constructor(posts: List<*>, hashes: List<*>) {
        kind = 28
        if (posts.size != hashes.size - 1) {
            throw IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash")
        }
        first = posts
        second = hashes
    }

    /**
     * The compute function is stored and later called through LazyValue from get when a class has
     * no live cached serializer.
     */
    constructor(compute: (KClass<*>) -> KSerializer<*>?) {
        kind = 11
        first = compute
        second = ClassValueReferences()
    }

    /**
     * The map is wrapped as synchronized so several threads can share it without extra locking;
     * first keeps the backend.
     */
    constructor(backend: CacheBackend) {
        kind = 20
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = backend
    }

    /**
     * Registering this as the socket's event handler means socket errors reach onWebSocketError,
     * which forwards them to the connection's executor.
     */
    constructor(connection: WebSocketConnection, socket: WebSocket) {
        kind = 21
        second = connection
        first = socket
        // Must run after both slots are set, since an event can arrive as soon as the handler is
        // installed.
        socket.eventHandler = this
    }

    /**
     * First starts null and is filled on demand by getDataFile, which also reads the app from
     * second.
     */
    constructor(app: FirebaseApp) {
        kind = 17
        second = app
    }

    /**
     * Detects which development framework label to report: first gets the label and second a
     * version string when one is found.
     */
    constructor(source: Unpacker) {
        kind = 13
        // ResourceLookup returns 0 when the string resource is absent, which is the case tested
        // next.
        val resourceId = ResourceLookup.getResourceId(
            source.first as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        val context = source.first as Context
        // A found resource gives both a fixed label and the resource text as the version.
        if (resourceId != 0) {
            first = "Unity"
            second = context.resources.getString(resourceId)
        } else {
            var flutter = false
            if (context.assets != null) {
                try {
                    // Only the existence of the asset matters: a successful open marks the second
                    // framework, and an IOException leaves the flag false.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    flutter = true
                } catch (e: IOException) {
                }
            }
            // The second framework has no version here, so second stays null; with neither found
            // both slots are null.
            if (flutter) {
                first = "Flutter"
                second = null
            } else {
                first = null
                second = null
            }
        }
    }

    /**
     * Pairs a scheduled task with its future so cancel can mark the task and stop the future
     * together.
     */
    constructor(task: PendingTask, future: ScheduledFuture<*>) {
        kind = 2
        first = task
        // Rejects a null future at construction, before it is stored, so cancel never sees a null
        // second.
        Preconditions.checkNotNull(future, "future")
        second = future
    }

    /**
     * The flag in second starts false; createExtractor sets it once loading the class fails so
     * later calls stop trying.
     */
    constructor(source: ConstructorSource) {
        kind = 5
        first = source
        second = AtomicBoolean(false)
    }

    /**
     * Kind-only constructor: the when picks both slot objects from the kind.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                first = AtomicLong()
                second = AtomicLong()
            }

            // Sixteen empty reference slots plus a queue that cleared references can be enqueued
            // on.
            8 -> {
                first = ArrayVector(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }

            // Second wraps first, so everything encode writes through the DataOutputStream lands
            // in this 512-byte-initial buffer.
            12 -> {
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }

            14 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }

            15 -> {
                first = ConfigValue(26)
                second = MeasureState()
            }

            // Kind 27 sets only first; second stays null.
            27 -> first = HashSet<Any?>()

            else -> {
                // Any kind not listed falls here and gets two empty SparseIntArrays, of which
                // clear only empties the first.
                first = SparseIntArray()
                second = SparseIntArray()
            }
        }
    }

    /**
     * Fetches the page, finds a packed script, unpacks it and reads the file URL from the unpacked
     * text; any miss returns an empty LinksExtracted.
     */
    suspend fun extractMixdrop(): LinksExtracted {
        val links = ArrayList<ExtractionTarget>()
        val headers = HashMap<String, String>()
        headers["Accept"] = "*/*"
        headers["Accept-Language"] = "es-419,es;q=0.9"
        headers["User-Agent"] =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36"

        // Every extractor builds its own WebClient with the same arguments and timeout, so
        // requests share no state between calls.
        val client = WebClient(13, 0.toByte())
        client.setTimeout(5)
        client.headers = headers
        val rsp = client.fetch(first as String)

        // A non-success result skips straight to the empty return.
        if (rsp is SuccessResult) {
            // Matches from the start of the packed eval call to the end of that line; the whole
            // match is what gets unpacked.
            val matcher = Pattern.compile("eval\\(function\\s?\\(p,\\s?a,\\s?c,\\s?k,\\s?e,\\s?d\\).*")
                .matcher(rsp.html)
            if (matcher.find()) {
                val packed = matcher.group()
                val script = Unpacker(8).unpack(packed)
                // Captures everything after wurl=" up to the next quote.
                val fileMatcher = Pattern.compile("wurl=\"([^\"]+)").matcher(script)
                if (fileMatcher.find()) {
                    val file = "https:" + fileMatcher.group(1)
                    links.add(ExtractionTarget(this, file, ""))
                    return LinksExtracted(links, headers)
                }
            }
        }
        // Reached when the page fails, has no packed script, or the unpacked text has no wurl
        // value.
        return LinksExtracted()
    }

    // Picks the extractor for the host of the stored URL.
    suspend fun extractLinks(): LinksExtracted {
        // The URL comes from first, so this needs the instance built from a uri and a VodServer.
        val url = first as String
        var hostName = start(url)
        if (hostName.startsWith("www.")) {
            hostName = hostName.substring(4)
        }
        // An empty catalog means no host can be identified, so the URL itself is returned as the
        // only target.
        val extractors = ServerCatalog.servers

        if (extractors.isEmpty()) {
            return LinksExtracted(listOf(ExtractionTarget(this, url, "")))
        }

        // A host missing from the catalog gets a stand-alone entry with VodExtractor.NONE, so
        // dispatch continues on that enum's ordinal instead of failing.
        val serverEntry = extractors.firstOrNull { it.url == hostName } ?: VodServer(
            hostName, 2, false, VodExtractor.NONE, ""
        )

        val streamEndPoint: LinksExtracted
        // Ordinals 0 to 6 map straight to one routine each; ordinal 7 re-dispatches on the host
        // name, and a host outside that list returns the original URL as the only target. Any
        // other ordinal throws.
        when (serverEntry.extractor.ordinal) {
            0 -> {
                streamEndPoint = extractPacked()
            }

            1 -> {
                streamEndPoint = extractDood(false)
            }

            2 -> {
                streamEndPoint = extractStreamtape()
            }

            3 -> {
                streamEndPoint = extractWolfstream()
            }

            4 -> {
                streamEndPoint = extractStreamlare()
            }

            5 -> {
                streamEndPoint = extractVoe()
            }

            6 -> {
                streamEndPoint = extractVidoza()
            }

            7 -> {
                // Several hosts share a routine, e.g. four hosts all use extractPacked; the else
                // branch returns from the whole method rather than assigning.
                streamEndPoint = when (hostName) {
                    "ds2play.com", "d000d.com", "dooood.com",
                    "doods.pro", "doodstream.com", "dood.ws",
                        -> extractDood(false)

                    "streamhub.gg", "streamwish.to", "upstream.to",
                        -> extractPacked()

                    "gamovideo.com" -> extractGamovideo()

                    "streamtape.com",
                    "tapewithadblock.org",
                        -> extractStreamtape()

                    "vidoza.net",
                        -> extractVidoza()

                    "mixdrop.co",
                        -> extractMixdrop()

                    "wolfstream.tv"        -> extractWolfstream()

                    "streamlare.com"       -> extractStreamlare()

                    "filemoon.sx",
                    "highstream.tv",
                    "filelions.to",
                        -> extractPacked()

                    "voe.sx",
                    "josephseveralconcern.com",
                    "simpulumlamerop.com",
                        -> extractVoe()

                    else -> return LinksExtracted(
                        listOf(ExtractionTarget(this, url, ""))
                    )
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Returns whatever the chosen routine produced, which may be an empty LinksExtracted.
        return streamEndPoint
    }

    /**
     * Despite its name, m3uUrl carries the playlist text and apiName the playlist's own URL, used
     * as the base for relative variant lines. Returns at most one target, the one with the largest
     * height.
     */
    fun parsePlaylist(apiName: String, m3uUrl: String): ArrayList<ExtractionTarget> {
        val links = ArrayList<ExtractionTarget>()
        var resolution = ""

        // Splits on newlines and drops trailing empty lines; empty lines inside the text are
        // skipped by the loop.
        val lines = m3uUrl.split(Regex("\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (line in lines) {
            // Tag lines only update the remembered resolution, which then applies to every
            // following URL line until the next RESOLUTION tag.
            if (line.startsWith("#")) {
                var pattern = Pattern.compile("RESOLUTION=([^,]+)")
                var matcher = pattern.matcher(line);
                // Takes the text after RESOLUTION= up to the next comma, e.g. 1280x720 from
                // RESOLUTION=1280x720,CODECS=...
                if (matcher.find() && matcher.groupCount() > 0) {
                    resolution = matcher.group(1)!!
                }
            } else if (line.isNotEmpty()) {
                // A master playlist's variant lines are the streams; a media playlist is its own one.
                links.add(ExtractionTarget(this, if (m3uUrl.contains("#EXT-X-STREAM-INF")) URL(URL(apiName), line.trim()).toString() else apiName, resolution))
            }
        }

        // Compares by the height after x: 640x360 gives 360 and 1920x1080 gives 1080, so the
        // latter wins; a missing or non-numeric part counts as 0, and maxByOrNull keeps the first
        // of equal heights.
        val target: ExtractionTarget? = links.maxByOrNull {
            // Separamos por "x" y tomamos el segundo elemento (si existe)
            val valueString = it.resolution.split("x").getOrNull(1)

            // Intentamos convertirlo a Int, si falla devolvemos 0
            valueString?.toIntOrNull() ?: 0
        }
        // With no URL lines the list is empty, target is null and an empty list is returned.
        if (target != null) {
            links.clear();
            links.add(target);
        }

        return links;
    }

    /**
     * Two-step flow: read an id and a CSRF token from the page, post the id to the host's stream
     * API with that token, then read file URLs from the JSON result.
     */
    suspend fun extractStreamlare(): LinksExtracted {

        val dataPosts: MutableList<ExtractionTarget> = ArrayList<ExtractionTarget>()

        val headers = HashMap<String, String>()
        headers["User-Agent"] =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36"
        headers["Accept"] =
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
        headers["Accept-Language"] = "es-419,es;q=0.9"

        val pageClient = WebClient(13, 0.toByte())
        pageClient.setTimeout(5)
        pageClient.headers = headers
        // The page response is named id; its html supplies both the hash id and the token.
        val id = pageClient.fetch(first as String)

        if (id !is SuccessResult) {
            return LinksExtracted()
        }

        // Host only, used to build the API address and the later Referer.
        val baseUrl = start(first as String)

        val regex = Pattern.compile("\"hashid\":\"([^\"]+)\"")
        // The page embeds JSON with &quot; entities, so they are turned back into quotes before
        // matching "hashid".
        val matcher = regex.matcher(id.html.replace("&quot;", "\""));

        // A missing hash id or token becomes an empty string and the POST is still sent.
        var hashId = if (matcher.find() && matcher.groupCount() > 0) matcher.group(1)!! else ""

        val regex2 = Pattern.compile("csrf-token\" content=\"([^\"]+)")
        val matcher2 = regex2.matcher(id.html);

        var token = if (matcher2.find() && matcher2.groupCount() > 0) matcher2.group(1)!! else ""
        val headers2 = HashMap<String, String>()
        headers2["User-Agent"] =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36"
        headers2["Accept"] =
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
        headers2["Accept-Language"] = "es-419,es;q=0.9"
        headers2["Referer"] = first as String
        headers2["X-Requested-With"] = "XMLHttpRequest"
        // The token from the page's meta tag is sent back as a header together with the
        // XMLHttpRequest marker.
        headers2["X-CSRF-TOKEN"] = token

        val postClient = WebClient(13, 0.toByte())
        postClient.setTimeout(5)
        // Setting a body makes the fetch send it, as id=<hashid>.
        postClient.setBody("id=$hashId")
        postClient.headers = headers2
        val rsp = postClient.fetch("https://$baseUrl/api/video/stream/get")

        if (rsp !is SuccessResult) {
            return LinksExtracted()
        }

        try {
            val jObject = JSONObject(rsp.html)
            val type = jObject.getString("type")
            val result = jObject.getJSONObject("result")

            val files = HashMap<String, String>()

            // A single file key gives one URL with an empty resolution; otherwise each key of
            // result is a resolution whose object holds the file.
            if (result.has("file")) {
                val file = result.getString("file")
                files[file!!] = ""
            } else {
                // Iterates the JSON keys, e.g. result {"720p":{"file":"..."}} maps that URL to
                // 720p.
                val resolutions: MutableIterator<String> = result.keys();
                while (resolutions.hasNext()) {
                    val resolution = resolutions.next()
                    val file = result.getJSONObject(resolution).getString("file")
                    files[file!!] = resolution!!
                }
            }

            // Changes only the second header map; the mp4 branch returns the first map.
            headers2["Referer"] = "https://$baseUrl/"

            // For mp4 every file becomes a target directly; other types are treated as playlists.
            if (type == "mp4") {
                for (set in files.entries) {
                    var newKey = set.value;
                    // Drops one trailing p so labels such as 720p become 720.
                    if (newKey.endsWith("p")) {
                        newKey = newKey.substring(0, newKey.length - 1)
                    }

                    dataPosts.add(ExtractionTarget(this, set.key, newKey))
                }
                return LinksExtracted(dataPosts, headers)
            } else {
                // The first non-empty file whose fetch returns text containing #EXT is parsed with
                // parsePlaylist using that file as base URL, and the result returns at once.
                for (file in files.keys) {
                    if (file.isNotEmpty()) {
                        val fileClient = WebClient(13, 0.toByte())
                        fileClient.setTimeout(5)
                        fileClient.setHeaders(headers2)
                        val fileRsp = fileClient.fetch("https://$baseUrl/api/video/stream/get")
                        // Only a body containing #EXT is treated as a playlist; other bodies move
                        // on to the next file.
                        if (fileRsp is SuccessResult && fileRsp.html.contains("#EXT")) {
                            return LinksExtracted(parsePlaylist(file, fileRsp.html), headers)
                        }
                    }
                }
            }
        } catch (error: Exception) {

        }

        // Reached on any failed request, a JSON or other exception, or no playlist found.
        return LinksExtracted()
    }

    /**
     * Collects every get_video candidate from the page and returns only one of them.
     */
    suspend fun extractStreamtape(): LinksExtracted {
        val dataPosts: MutableList<ExtractionTarget> = ArrayList<ExtractionTarget>()

        val headers = HashMap<String, String>()

        headers["User-Agent"] =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36"
        headers["Accept"] =
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
        headers["Accept-Encoding"] = "gzip"
        headers["Accept-Language"] = "es-419,es;q=0.9"

        val client = WebClient(13, 0.toByte())
        client.setTimeout(5)
        client.headers = headers
        val rsp = client.fetch(first as String)

        if (rsp is SuccessResult) {
            // Captures the text after ?id= up to the next single quote, excluding angle brackets.
            val regex = Pattern.compile("\\?id=([^<>']+)'");
            val matcher = regex.matcher(rsp.html);

            val ids = ArrayList<String>();

            while (matcher.find()) {
                if (matcher.groupCount() > 0) {
                    var id = matcher.group(1)!!;
                    // Removes any stray single quotes left in the capture before building the URL.
                    id = id.replace("'", "");
                    ids.add("https://${start(first as String)}/get_video?id=$id")
                }
            }

            // Walks candidates from the last match backwards, so the last long enough URL on the
            // page wins.
            for (i in ids.indices.reversed()) {
                // A candidate is accepted only when the full URL exceeds 50 characters, e.g. a
                // 60-character URL is returned and a 40-character one is skipped.
                if (ids[i].length > 50) {
                    dataPosts.add(ExtractionTarget(this, ids[i], ""))
                    return LinksExtracted(dataPosts, headers)
                }
            }
        }

        return LinksExtracted()
    }

    /**
     * Shared by many hosts: resolves the stream from a packed script when the page has one,
     * otherwise from the raw page.
     */
    suspend fun extractPacked(): LinksExtracted {
        val headers = HashMap<String, String>()
        headers["User-Agent"] =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36"
        headers["Accept"] =
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
        headers["Accept-Language"] = "es-419,es;q=0.9"

        val url = first as String
        val host = start(url)
        val client = WebClient(13, 0.toByte())
        client.setTimeout(5)
        client.headers = headers
        val rsp = client.fetch(url)
        if (rsp is SuccessResult) {
            try {
                val str = rsp.html
                val pattern = Pattern.compile("eval\\(function\\s?\\(p,\\s?a,\\s?c,\\s?k,\\s?e,\\s?d\\).*")
                val matcher = pattern.matcher(str)
                // Both branches hand the text to resolveFileSource, which performs the second
                // fetch and playlist parsing.
                return if (matcher.find()) {
                    var responseBody = matcher.group()
                    val getMI = Unpacker(8).unpack(responseBody)
                        resolveFileSource(headers, host, getMI)
                } else {
                    // Without a packed script the page itself is searched for a file or src value.
                    resolveFileSource(headers, host, str)
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        return LinksExtracted()
    }

    /**
     * Returns every source/resolution pair matched on the page, so an answer with no matches is an
     * empty list with headers, not the empty result.
     */
    suspend fun extractVidoza(): LinksExtracted {
        val data: MutableList<ExtractionTarget> = ArrayList<ExtractionTarget>()
        val headers = HashMap<String, String>()
        headers["User-Agent"] =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36"
        headers["Accept"] =
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
        headers["Accept-Language"] = "es-419,es;q=0.9"

        val client = WebClient(13, 0.toByte())
        client.setTimeout(5)
        client.headers = headers
        val rsp = client.fetch(first as String)
        if (rsp is SuccessResult) {
            // Group 1 is the quoted src value and group 2 the res value later on the same line.
            val regex = Pattern.compile("\\{\\s*src:[^\"]\"([^\"]+)\".*res:\"([^\"]+)\"");
            val matcher = regex.matcher(rsp.html);

            while (matcher.find()) {
                if (matcher.groupCount() > 1) {
                    val file = matcher.group(1)
                    val resolution = matcher.group(2)
                    data.add(ExtractionTarget(this, file!!, resolution!!))
                }
            }
            // The same header map used for the page goes back to the caller for playback.
            return LinksExtracted(data, headers)
        }

        return LinksExtracted()
    }

    /**
     * Reads the hls value from the page, fetches it with a Referer and returns its best playlist
     * entry.
     */
    suspend fun extractVoe(): LinksExtracted {
        val headers = HashMap<String, String>()
        headers["User-Agent"] =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36"
        headers["Accept"] =
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
        headers["Accept-Language"] = "es-419,es;q=0.9"

        val url = first as String
        val host = start(url)
        val client = WebClient(13, 0.toByte())
        client.setTimeout(5)
        client.headers = headers
        val rsp = client.fetch(url)
        if (rsp is SuccessResult) {
            try {
                // Captures the single-quoted value after 'hls':.
                val pattern = Pattern.compile("'hls':\\s+'([^']+)'")
                val matcher = pattern.matcher(rsp.html)

                if (!matcher.find()) {
                    return LinksExtracted()
                }

                var file = matcher.group(1) ?: ""

                if (file.isEmpty()) {
                    return LinksExtracted()
                }

                // A value without an http prefix is treated as Base64 and decoded as UTF-8 text
                // before fetching.
                if (!file.startsWith("http")) {
                    file = String(Base64Utils.decode(file)!!, Charsets.UTF_8)
                }

                // The Referer is added to the shared map, so the returned headers carry it too.
                headers["Referer"] = "https://$host/";

                val fileClient = WebClient(13, 0.toByte())
                fileClient.setTimeout(5)
                fileClient.headers = headers
                val fileRsp = fileClient.fetch(file)
                if (fileRsp is SuccessResult) {
                    return LinksExtracted(parsePlaylist(file, fileRsp.html), headers)
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }

        }
        return LinksExtracted()
    }

    /**
     * Derives a file code from the URL path, posts it to the host's /dl endpoint and follows the
     * file URL found in the reply.
     */
    suspend fun extractWolfstream(): LinksExtracted {
        val url = first as String
        val headers = HashMap<String, String>()
        headers["User-Agent"] =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36"
        headers["Accept"] =
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
        headers["Accept-Language"] = "es-419,es;q=0.9"

        var pathValue: String = ""
        try {
            // A malformed URL leaves pathValue empty, so the id below is empty as well.
            pathValue = URL(url).path
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        // Removes the /e/ segment: a path /e/abc123 gives the id abc123.
        val id = pathValue.replace("/e/", "")

        val baseUrl = start(url)
        val client = WebClient(13, 0.toByte())
        client.setTimeout(5)
        // Giving the client a body makes this request carry the embed form fields with the file
        // code.
        client.setBody("op=embed&file_code=$id&auto=1=referer=")
        client.headers = headers
        val rsp = client.fetch("https://$baseUrl/dl")
        if (rsp is SuccessResult) {
            try {
                // Takes the first file: "..." value; the capture may be empty.
                val pattern = Pattern.compile("file:\\s?\"([^\"]*)\"")
                val matcher = pattern.matcher(rsp.html)

                if (!matcher.find()) {
                    return LinksExtracted()
                }

                val file = matcher.group(1)
                headers["Referer"] = "https://$baseUrl/";

                val fileClient = WebClient(13, 0.toByte())
                fileClient.setTimeout(5)
                fileClient.headers = headers
                val fileRsp = fileClient.fetch(file!!)
                if (fileRsp is SuccessResult) {
                    return LinksExtracted(parsePlaylist(file, fileRsp.html), headers)
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }

        }

        return LinksExtracted()
    }

    /**
     * Takes the first file: " value from the page and returns it as the only target with an empty
     * resolution.
     */
    suspend fun extractGamovideo(): LinksExtracted {
        val data: MutableList<ExtractionTarget> = ArrayList<ExtractionTarget>()
        val headers = HashMap<String, String>()

        headers["User-Agent"] =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/127.0.0.0 Safari/537.36"
        headers["Accept"] =
            "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
        headers["Accept-Encoding"] = "gzip"
        headers["Accept-Language"] = "es-419,es;q=0.9"

        val client = WebClient(13, 0.toByte())
        client.setTimeout(5)
        client.headers = headers
        val utils = client.fetch(first as String);

        if (utils is SuccessResult) {
            var pattern = Pattern.compile("file: \"([^\"]+)")
            var matcher = pattern.matcher(utils.html);

            if (matcher.find() && matcher.groupCount() > 0) {
                HashMap<String, String>()["referer"] = "https://" + start(first as String)
                val file = matcher.group(1)!!;
                data.add(ExtractionTarget(this, file, ""))
                return LinksExtracted(data, headers)
            }
        }

        return LinksExtracted();
    }

    /**
     * Delegates the work to ExtractLinksTask on the main dispatcher and suspends until it
     * completes; redirectPath and the empty list are passed through.
     */
    suspend fun extractDood(redirectPath: Boolean): LinksExtracted {
        val links = ArrayList<ExtractionTarget>()
        val headers = HashMap<String, String>()
        headers["Referer"] = "https://${start(first as String)}/";
        // The scope is created per call and not kept, so nothing else can cancel it.
        return CoroutineScope(Dispatchers.Main).async(
            block = ExtractLinksTask(this, headers, redirectPath, links)
        ).await()
    }

    /**
     * Second stage shared by extractPacked: finds the stream URL in script text, fetches it with a
     * Referer for host and parses the reply as a playlist.
     */
    suspend fun resolveFileSource(
        headers: MutableMap<String, String>,
        host: String,
        jsCode: String
    ): LinksExtracted {
        // Group 2 is the quoted value after file: or src:, so either key name works.
        var pattern = Pattern.compile("(file|src):\\s?\"([^\"]*)\"")
        var matcher = pattern.matcher(jsCode);

        // No match returns the empty result without any request.
        if (!matcher.find() || matcher.groupCount() <= 1) {
            return LinksExtracted();
        }
        var newUrl = matcher.group(2);

        // Mutates the caller's map, so the returned LinksExtracted carries the Referer.
        headers["Referer"] = "https://$host/";

        val client = WebClient(13, 0.toByte())
        client.setTimeout(5)
        client.headers = headers
        val rsp = client.fetch(newUrl!!)

        if (rsp is SuccessResult) {
            // The fetched URL is the base for relative variant lines inside the reply.
            val links = parsePlaylist(newUrl, rsp.html);
            return LinksExtracted(links, headers);
        }

        return LinksExtracted();
    }

    /**
     * Writes the entry as JSON to a temp file in the app's files directory and renames it onto the
     * data file, so the data file is replaced as a whole; JSON and IO errors are swallowed.
     */
    fun writeEntry(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            // The status enum is stored by ordinal; readEntry maps the number back through
            // EnumHelper.
            json.put("Status", EnumHelper.ordinalOf(entry.registrationStatus))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = second as FirebaseApp
            app.checkNotDeleted()
            // The temp file sits in the same directory as the data file, which the rename needs.
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val stream = FileOutputStream(file)
            stream.write(json.toString().toByteArray(charset("UTF-8")))
            stream.close()
            // A failed rename raises an IOException that the catch below swallows, leaving the old
            // data file in place.
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Only the first SparseIntArray is emptied; the second keeps its contents.
     */
    fun clear() {
        (first as SparseIntArray).clear()
    }

    /**
     * Hands the error to the connection's executor so it is handled there rather than on the
     * socket's thread.
     */
    fun onWebSocketError(error: WebSocketException) {
        (second as WebSocketConnection).executor.execute(TaskRunnable(23, this, error, false))
    }

    /**
     * Ends the current provisioning: clears the active session, then reports the error to every
     * waiting session.
     */
    fun onProvisionError(error: Exception, thrownByDrm: Boolean) {
        // Clearing second first lets provisionRequired start a new request if a session registers
        // again during the callbacks.
        second = null
        val sessions = first as HashSet<DrmSession>
        // Copies then clears the set, so sessions added by onError callbacks are not visited in
        // this loop.
        val list = ImmutableList.copyOf(sessions)
        sessions.clear()
        val iterator = list.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as DrmSession
            // The error type passed depends only on whether the DRM itself threw.
            session.onError(if (thrownByDrm) 1 else 3, error)
        }
    }

    /**
     * Translates the child's window index and period id with getEventParameters and posts the
     * event to the list's handler; events for inactive periods are dropped.
     */
    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // The same map-then-post pattern is shared by every media and DRM listener method below;
        // only the runnable and its trailing number differ.
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = LoadEventRunnable(this, eventParameters, loadEventInfo, mediaLoadData, 2)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    /**
     * Posts a DRM event runnable when the period is known; the number picks the event inside
     * DrmEventRunnable.
     */
    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = DrmEventRunnable(this, eventParameters, 2)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = LoadEventRunnable(this, eventParameters, loadEventInfo, mediaLoadData, 0)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    /**
     * Posts a media-load-data event with variant 0; onDownstreamFormatChanged uses variant 1 of
     * the same runnable.
     */
    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = MediaLoadDataRunnable(this, eventParameters, mediaLoadData, 0)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    /**
     * Queues the session; only when no provisioning is in flight does it become the active one and
     * send a request.
     */
    fun provisionRequired(session: DrmSession) {
        (first as HashSet<DrmSession>).add(session)
        // A session already in second means a request is pending, so this one just waits in the
        // set.
        if ((second as DrmSession?) != null) {
            return
        }
        // Marks this session as the active one before the request is sent, so a second call during
        // the send waits.
        second = session
        val request = session.mediaDrm.getProvisionRequest()
        session.currentProvisionRequest = request
        val handler = session.requestHandler
        // Sends message 1 to the session's request handler with a fresh load id from the shared
        // counter and the current elapsed time.
        handler.obtainMessage(
            1,
            RequestTask(LoadEventInfo.idSource.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)
        ).sendToTarget()
    }

    /**
     * Reads the data file in 16384-byte chunks and rebuilds an InstallationEntry from it; an
     * unreadable file or bad JSON yields an empty object, so every field falls back to its
     * default.
     */
    fun readEntry(): InstallationEntry {
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        // The use block closes the input stream whether reading succeeds or throws.
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    stream.write(buffer, 0, read)
                }
                JSONObject(stream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        // optString with a null fallback keeps absent strings null instead of turning them into
        // text.
        val fid: String? = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken: String? = json.optString("AuthToken", null)
        val refreshToken: String? = json.optString("RefreshToken", null)
        val tokenCreation = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = json.optLong("ExpiresInSecs", 0L)
        val fisError: String? = json.optString("FisError", null)
        // The stored number indexes EnumHelper's value list; an empty object gives index 0.
        val status = EnumHelper.valuesOf(5)[statusIndex]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (status == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // Argument order puts expiresIn before tokenCreation, unlike the JSON key order.
        return InstallationEntry(fid, status, authToken, refreshToken, expiresIn, tokenCreation, fisError)
    }

    /**
     * Releases the lock taken in acquire, then closes its channel; IO errors are ignored.
     */
    fun releaseAndClose() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    /**
     * Sends text as a single frame with opcode 1, the WebSocket text opcode.
     */
    fun send(text: String) {
        val socket = first as WebSocket
        // Locking on the socket keeps concurrent senders from interleaving the bytes of their
        // frames.
        synchronized(socket) {
            socket.sendFrame(1.toByte(), text.toByteArray(WebSocket.TEXT_CHARSET))
        }
    }

    /**
     * Returns a new instance with a fresh event cache node and the current server cache node; this
     * instance is unchanged.
     */
    fun updateEventSnap(node: IndexedNode, complete: Boolean, filtered: Boolean): CategoryRequest {
        return CategoryRequest(26, CacheNode(node, complete, filtered), second as CacheNode)
    }

    /**
     * A null error code means the write succeeded, so the write is acknowledged with a null error.
     */
    override fun onRequestResult(errorCode: String?, errorMessage: String?) {
        val error: DatabaseError? = if (errorCode != null) {
            DatabaseError.fromStatus(errorCode, errorMessage)
        } else {
            null
        }
        val write = first as UserWriteRecord
        val path = write.path
        val repo = second as Repo
        // Warns first, then acknowledges the write with the same path and error.
        Repo.warnIfWriteFailed(repo, "Persisted write", path, error)
        Repo.ackWrite(repo, write.writeId, write.path, error)
    }

    /**
     * Locates two positions in the bit array and returns the next index that changes state
     * relative to the bit at the first position.
     */
    override fun apply(o: Any?): Any? {
        val bits = o as BitArray
        // The first locator gives the start position and the second gives where the search resumes
        // when that bit is clear.
        var position = (first as BitLocator).locate(bits)
        val end = (second as BitLocator).locate(bits)
        val result: Int
        // A clear bit returns the next set bit found from end; a set bit returns the first unset
        // bit after it.
        if (!bits.get(position)) {
            result = bits.getNextSet(end)
        } else {
            // Skipping past the set bit keeps the search from returning position itself.
            position++
            result = BitArrays.getNextUnset(bits, position)
        }
        return result
    }

    /**
     * Always reports enabled, with no condition.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Posts a StateRunnable carrying the acquired session's state, using the same window and
     * period mapping as the other events.
     */
    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = StateRunnable(this, eventParameters, state, 4)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = DrmEventRunnable(this, eventParameters, 3)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = ErrorEventRunnable(this, eventParameters, error, 15)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    /**
     * Delegates to the function stored in first; save returns whatever that function returns.
     */
    override fun save(scope: SaverScope, value: Any?): Any? {
        return (first as (SaverScope, Any?) -> Any?).invoke(scope, value)
    }

    /**
     * Looks up the per-class soft reference and returns its cached serializer, computing and
     * storing a new entry when the reference has been cleared.
     */
    override fun get(key: KClass<*>): KSerializer<*>? {
        val reference = (second as ClassValueReferences).get(key.java) as MutableSoftReference
        // Soft references can be cleared under memory pressure, so a null here means the entry
        // must be rebuilt.
        val cached = reference.reference.get()
        // setWithLock stores the LazyValue result under a lock; the cast expects a CacheEntry
        // either way.
        return ((cached ?: reference.setWithLock(LazyValue(24, this, key))) as CacheEntry).serializer
    }

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = DrmEventRunnable(this, eventParameters, 0)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    /**
     * Marks the task cancelled, then cancels the future without interrupting it; a run already in
     * progress keeps going and can see the flag.
     */
    fun cancel() {
        (first as PendingTask).cancelled = true
        (second as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Returns null for any other event so the caller can handle it; true when a listener ran and
     * false when none is set.
     */
    fun handleKeyEvent(event: KeyEvent?): Boolean? {
        // Back key released
        if (event != null && event.keyCode == 4 && event.action == 1) {
            // The listener is optional; a missing one gives false rather than null.
            val listener = second as View.OnClickListener?
            if (listener != null) {
                listener.onClick(first as ViewGroup)
                return true
            }
            return false
        }
        return null
    }

    /**
     * Serializes an event message into one reused buffer: scheme, a zero byte, value or empty
     * text, a zero byte, duration, id, then the data bytes.
     */
    fun encode(message: EventMessage): ByteArray {
        val output = first as ByteArrayOutputStream
        // Reset makes each call start empty; since the buffer is shared, calls on one instance
        // must not overlap.
        output.reset()
        val data = second as DataOutputStream
        try {
            // writeBytes keeps only the low byte of each character.
            data.writeBytes(message.scheme)
            data.writeByte(0)
            val value = message.value
            // A null value writes nothing before its zero terminator.
            data.writeBytes(value ?: "")
            data.writeByte(0)
            data.writeLong(message.duration)
            data.writeLong(message.id)
            data.write(message.data)
            // Flushing pushes all pending bytes into the buffer before it is copied out.
            data.flush()
            return output.toByteArray()
        } catch (e: IOException) {
            // IOExceptions are rethrown unchecked so callers need no checked-exception handling.
            throw RuntimeException(e)
        }
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = LoadEventRunnable(this, eventParameters, loadEventInfo, mediaLoadData, 1)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    /**
     * Forwards a transport failure to the stored callback together with the wrapping HttpCall;
     * throwables from the callback are reported and not propagated.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            (first as ResponseCallback).onFailure(second as HttpCall, e)
        } catch (t: Throwable) {
            // Every caught throwable goes through throwIfFatal before it is printed.
            Failures.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    /**
     * Parses the raw response first; a parse failure goes to onFailure instead, so the callback
     * receives exactly one of the two calls.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = first as ResponseCallback
        val httpCall = second as HttpCall
        val parsed: ParsedResponse
        try {
            // Any throwable from parsing is caught, not only IOExceptions.
            parsed = httpCall.parseResponse(response)
        } catch (e: Throwable) {
            Failures.throwIfFatal(e)
            try {
                callback.onFailure(httpCall, e)
            } catch (t: Throwable) {
                Failures.throwIfFatal(t)
                t.printStackTrace()
            }
            // Returning here keeps onResponse from being called after a parse failure.
            return
        }
        try {
            callback.onResponse(httpCall, parsed)
        } catch (t: Throwable) {
            Failures.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    /**
     * Gives the server node only when the cache node is fully initialized; partial data yields
     * null.
     */
    fun getCompleteServerSnap(): Node? {
        val cache = second as CacheNode
        return if (cache.fullyInitialized) (cache.indexedNode as IndexedNode).node else null
    }

    /**
     * Creates the data file path on first use; the name embeds the app's persistence key, so each
     * app gets its own file.
     */
    fun getDataFile(): File {
        // Checked once without the lock for the common case and once again inside it, so only one
        // thread builds the File.
        if ((first as File?) == null) {
            synchronized(this) {
                if ((first as File?) == null) {
                    val app = second as FirebaseApp
                    app.checkNotDeleted()
                    val filesDir = app.applicationContext.filesDir
                    // Format is PersistedInstallation.<key>.json inside the files directory.
                    val fileName = "PersistedInstallation." + (second as FirebaseApp).getPersistenceKey() + ".json"
                    first = File(filesDir, fileName)
                }
            }
        }
        return first as File
    }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = DrmEventRunnable(this, eventParameters, 1)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        canceled: Boolean
    ) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = LoadErrorRunnable(this, eventParameters, loadEventInfo, mediaLoadData, error, canceled, 1)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    /**
     * Only kind 4 has a custom format, showing the stored URL; all other kinds use the default.
     */
    override fun toString(): String {
        when (kind) {
            4 -> return "Request{url=" + (first as RequestUrl) + "}"
            else -> return super.toString()
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            val handler = (second as MediaSourceList).eventHandler
            val runnable = MediaLoadDataRunnable(this, eventParameters, mediaLoadData, 1)
            (handler as SystemHandlerWrapper).post(runnable)
        }
    }

    // Maps a child window index and period id to this holder's; null when the period is not active.
    fun getEventParameters(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        // The holder supplies the active period ids, its uid and the window offset.
        val holder = first as MediaSourceHolder
        var periodId: MediaPeriodId? = null
        // A null period id skips matching and maps only the window index, so the pair then holds
        // null.
        if (mediaPeriodId != null) {
            var index = 0
            while (index < holder.activeMediaPeriodIds.size) {
                if ((holder.activeMediaPeriodIds[index] as MediaPeriodId).windowSequenceNumber ==
                    mediaPeriodId.windowSequenceNumber
                ) {
                    val uid = holder.uid
                    periodId = mediaPeriodId.copyWithPeriodUid(Pair.create(uid, mediaPeriodId.periodUid))
                    break
                }
                index++
            }
            // A non-null id with no active period of the same window sequence number drops the
            // event.
            if (periodId == null) {
                return null
            }
        }
        // Shifts the window index by the holder's first child window: index 2 with an offset of 5
        // gives 7.
        return Pair.create(windowIndex + holder.firstWindowIndexInChild, periodId)
    }

    /**
     * Loads the extension's constructor and creates an extractor with the given arguments; returns
     * null once the class has been found missing.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        val failed = second as AtomicBoolean
        var constructor: Constructor<*>? = null
        // Locking on the flag serializes loading with the failure check.
        synchronized(failed) {
            // loadConstructor runs on every call until a ClassNotFoundException sets the flag; the
            // constructor is not kept.
            if (!(second as AtomicBoolean).get()) {
                try {
                    constructor = (first as ConstructorSource).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        // A null constructor means the class is missing or was missing before.
        val loaded = constructor ?: return null
        try {
            // Any failure while instantiating becomes an IllegalStateException with the cause
            // attached.
            return loaded.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Records the bucket name once, in insertion order, and returns its live entry list, creating
     * an empty one on first request.
     */
    @Synchronized
    fun getOrAddBucket(bucket: String): List<Any?> {
        // The ordered list decides the order in which getResourceClasses visits buckets.
        if (!(first as ArrayList<String>).contains(bucket)) {
            (first as ArrayList<String>).add(bucket)
        }
        // Returns the stored list itself, so additions through it show up in later lookups.
        var list = (second as HashMap<String, MutableList<Any?>>)[bucket]
        if (list == null) {
            list = ArrayList()
            (second as HashMap<String, MutableList<Any?>>)[bucket] = list
        }
        return list
    }

    /**
     * Collects distinct resource classes usable for dataClass and assignable to resourceClass,
     * walking buckets in the order they were registered.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        // A bucket name with no entry list is skipped.
        for (bucket in first as ArrayList<String>) {
            val entries = (second as HashMap<String, List<RegistryEntry>>)[bucket] ?: continue
            for (entry in entries) {
                // The entry's data class must accept dataClass and the requested resourceClass
                // must accept the entry's resource class; duplicates are skipped.
                if (entry.dataClass.isAssignableFrom(dataClass) &&
                    resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !list.contains(entry.resourceClass)
                ) {
                    list.add(entry.resourceClass)
                }
            }
        }
        return list
    }

    /**
     * Shared helpers used by several roles; only sharedMap holds state.
     */
    companion object {
        /**
         * Shared across every instance and created by the first uri-and-server constructor call.
         */
        @JvmField
        var sharedMap: HashMap<Any?, Any?>? = null

        /**
         * Counts rows by walking count items and starting a new row each time the counter reaches
         * perRow, e.g. count 4 with perRow 2 gives 2.
         */
        @JvmStatic
        fun countRows(count: Int, perRow: Int): Int {
            var inRow = 0
            var rows = 0
            // The counter resets to 0 on each full row.
            for (index in 0 until count) {
                if (++inRow == perRow) {
                    rows++
                    inRow = 0
                } else if (inRow > perRow) {
                    rows++
                    inRow = 1
                }
            }
            // Adds one more row only when the leftover counter plus one exceeds perRow.
            return if (inRow + 1 > perRow) rows + 1 else rows
        }

        /**
         * Appends a leaf's hash text to the current range or walks a branch's children, ending the
         * range once the text passes the split threshold.
         */
        @JvmStatic
        fun processNode(node: Node, builder: CompoundHashBuilder) {
            // Leaves record the depth of the last leaf and set needsComma so the next piece is
            // separated.
            if (node.isLeafNode()) {
                val leaf = node as LeafNode
                builder.ensureRange()
                builder.lastLeafDepth = builder.currentDepth
                builder.hashBuilder.append(leaf.getHashRepresentation(2))
                builder.needsComma = true
                val strategy = builder.splitStrategy
                // A range ends once the text exceeds the threshold, unless the current path's last
                // key is the priority key; an empty path always allows the end.
                if (builder.hashBuilder.length > strategy.threshold &&
                    (builder.currentPath(builder.currentDepth).isEmpty() ||
                        !builder.currentPath(builder.currentDepth).getBack().equals(ChildKey.priorityKey))
                ) {
                    builder.endRange()
                }
            } else {
                // A branch must have children, and anything that is neither a leaf nor a
                // ChildrenNode is rejected.
                if (node.isEmpty()) {
                    throw IllegalArgumentException("Can't calculate hash on empty node!")
                }
                if (node !is ChildrenNode) {
                    throw IllegalStateException("Expected children node, but got: $node")
                }
                // The visitor calls back into this hashing for each child; the flag is passed
                // through unchanged.
                node.forEachChild(HashingChildVisitor(builder), true)
            }
        }

        /**
         * Takes a process-level file lock in the files directory and returns an instance holding
         * the channel and lock, or null when locking fails.
         */
        @JvmStatic
        fun acquire(context: Context): CategoryRequest? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                // The lock file is created if absent, since the channel opens in rw mode.
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // lock() blocks until the lock is granted.
                lock = channel.lock()
                return CategoryRequest(16, channel, lock)
            } catch (e: Throwable) {
                // Only IO problems, Errors and overlapping locks are turned into null; any other
                // throwable propagates.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
            }
            // Releases and closes whatever was opened before the failure, ignoring errors from the
            // cleanup.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            // Null tells the caller no lock is held, so releaseAndClose must not be called.
            return null
        }

        /**
         * Returns the host of url, or an empty string when url is malformed.
         */
        @JvmStatic
        fun start(url: String): String {
            return try {
                URL(url).host
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                ""
            }
        }
    }
}
