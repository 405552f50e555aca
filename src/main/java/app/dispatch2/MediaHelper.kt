/*
 * Holds a grab bag of helpers held together by a single class whose `kind` number picks which
 * container `l()` builds and how `then()` treats a task. Two suspend methods fetch movie or TV
 * details from the TMDB web API (base URLs overridable through system properties) and map the JSON
 * into `TmdbMovie` or `TmdbSerie`, falling back to empty objects. The companion builds typefaces
 * and in-app-message action, button and text models, and deletes text around a collapsed cursor,
 * widening the range to whole `InlineSpan`s. It also updates the shared `CastManager` device list
 * and state.
 */
package app.dispatch2

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.inputmethod.InputConnection
import app.network2.FailureResult
import app.network2.SuccessResult
import app.compose.BackoffStrategy
import banner.BannerPosition
import app.stream2.ActionBuilder
import app.cast.CastManager
import app.cast.ConnectionState
import app.cast.DelayedConnect
import cast.DeviceJob
import app.cast.DlnaDevice
import app.cast.UpnpDevice
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.MessagesProto
import com.google.gson.internal.l_2
import concurrency.AppDispatchers
import concurrency.Delay
import config.CacheConfig
import dispatchers.MainDispatcher
import fonts.FontFamily
import fonts.FontStyleFlags
import fonts.FontWeight
import fonts.Lifecycle
import listeners.CollectionSource
import listeners.LifecycleHost
import listeners.LifecycleListener
import logs.LogStore
import messages.ActionModel
import messages.ButtonModel
import messages.TextModel
import app.dispatch.RequestConfig
import org.json.JSONObject
import providers.ValueProvider
import app.ads.FavoriteRegistry
import settings.ExponentialBackoffPolicy
import settings.SettingsParser
import spans.InlineSpan
import app.model.CastMember
import app.model.Season
import app.model.TmdbMovie
import app.model.TmdbSerie
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil

/**
 * A single instance serves all the listed interfaces; most overrides ignore `kind`, and only `l()`
 * and `then()` branch on it.
 */
class MediaHelper(@JvmField val kind: Int) : LifecycleHost, CollectionSource, Continuation<Any?, Any?>, Lifecycle,
    ValueProvider, l_2, LogStore, SettingsParser {

    /**
     * Always uses kind 14, so `l()` on such an instance falls to the `LinkedHashMap` branch; the
     * application context is read but not kept.
     */
    constructor(context: Context) : this(14) {
        context.applicationContext
    }

    override fun closeLog() {}

    override fun notifyTtlChanged(ms: Long, str: String?) {}

    /**
     * Forwards straight to `onStart()` on the given listener.
     */
    override fun adaptToWebApi(status: LifecycleListener) {
        status.onStart()
    }

    /**
     * Passing a null family makes `createTypeface` build on `Typeface.DEFAULT`, or return it
     * outright for a normal weight with style flag 0.
     */
    override fun provideAndroidTargetOptions(fontWeight: FontWeight, fontVariationSettingsFlags: Int): Typeface = createTypeface(null, fontWeight, fontVariationSettingsFlags)

    override fun buildTypeface(): String? = null

    override fun onStartJob(status: LifecycleListener?) {}

    /**
     * The requested family is ignored; every call builds on the "sans-serif" family.
     */
    override fun preserveRequestHeaders(fontFamily: FontFamily, fontWeight: FontWeight, fontVariationSettingsFlags: Int): Typeface {
        return createTypeface("sans-serif", fontWeight, fontVariationSettingsFlags)
    }

    /**
     * Each call returns a new, empty container chosen by `kind`: 20 gives an insertion-ordered
     * set, 21 a list, 22 a thread-safe map, and any other value, such as 14, an insertion-ordered
     * map.
     */
    override fun l(): Any = when (this.kind) {
        20 -> LinkedHashSet<Any>()
        21 -> ArrayList<Any>()
        22 -> ConcurrentHashMap<Any, Any?>()
        else -> LinkedHashMap<Any, Any?>()
    }

    /**
     * The JSON is not read; the policy comes entirely from the fixed values in
     * `createFetchConfig`.
     */
    override fun parseSettings(helper: MediaHelper, json: JSONObject): ExponentialBackoffPolicy = createFetchConfig(helper)

    /**
     * The result is null for every kind and for both successful and failed tasks.
     */
    override fun then(task: Task<Any?>): Any? {
        when (this.kind) {
            5 -> {
                if (!task.isSuccessful) {
                    task.exception
                }
            }
        }
        return null
    }

    /**
     * Returns a new empty list on every call, so callers never share it.
     */
    override fun none(): Any = ArrayList<Any>()

    /**
     * Builds a Spanish-language request that also asks for images and credits, then maps a success
     * body into a `TmdbMovie`. Any other result yields an empty `TmdbMovie`. Fields read with
     * `get*` must be present, because `JSONObject` throws `JSONException` when a key is missing.
     */
    suspend fun fetchMovieDetails(id: Int): Any {
        val URL = System.getProperty("rallerel.tmdb.api", "https://api.themoviedb.org") + "/3/movie/${id}?api_key=" + FavoriteRegistry.apiKey + "&append_to_response=images,credits&language=es&&include_image_language=en,null"
        val apiResult = RequestConfig(13, 0.toByte()).fetch(URL)
        when (apiResult) {
            is SuccessResult -> {
                val castAux = ArrayList<CastMember>()
                val genresAux = ArrayList<String>()
                val imgAux = ArrayList<String>()
                // Records whether the large backdrop has already been chosen, so only the first
                // English backdrop is used for it.
                var flag = false
                val json = JSONObject(apiResult.body)

                val overview = json.getString("overview")
                val releaseDate = json.getString("release_date")
                val runtime = json.getInt("runtime")
                val vAverage = json.getDouble("vote_average")
                val tmdbMovie = TmdbMovie(
                    overview = overview,
                    releaseDate = releaseDate,
                    runtime = runtime,
                    voteAverage = ceil(vAverage).toFloat()
                )
                val images = json.getJSONObject("images")
                val credits = json.getJSONObject("credits")
                val genres = json.getJSONArray("genres")

                // Every backdrop is visited. The first one tagged "en" becomes the w780 backdrop,
                // and the first five of any language fill the w300 gallery. With eight backdrops
                // where only the seventh is English, the gallery holds items 1–5 and the backdrop
                // comes from item 7.
                val backdrops = images.getJSONArray("backdrops")
                for (i in 0..<backdrops.length()) {
                    val image = backdrops.getJSONObject(i)
                    val path = image.getString("file_path") // Solo el path
                    if (!flag && image.getString("iso_639_1") == "en") {
                        tmdbMovie.backdrop = System.getProperty("rallerel.tmdb.images", "https://image.tmdb.org") + "/t/p/w780" + path
                        flag = true
                    }
                    val imgWidth =
                        System.getProperty("rallerel.tmdb.images", "https://image.tmdb.org") + "/t/p/w300$path" // Genera la URL según el ancho deseado
                    if (imgAux.size < 5)
                        imgAux.add(imgWidth)
                }
                tmdbMovie.images = imgAux

                // Only the first ten cast entries (indices 0–9) are examined, and those not in the
                // Acting department are skipped, so the list can hold fewer than ten.
                val castArray = credits.getJSONArray("cast")
                for (i in 0..<castArray.length()) {
                    if (i > 9) {
                        break
                    }
                    val instance = castArray.getJSONObject(i)

                    if (instance.getString("known_for_department") == "Acting") {
                        val name = instance.getString("name")
                        // Removes the literal text "(voice)" wherever it appears in the character
                        // name.
                        val character = instance.getString("character").replace("(voice)", "")
                        val profilePath =
                            System.getProperty("rallerel.tmdb.images", "https://image.tmdb.org") + "/t/p/w92" + instance.getString("profile_path")
                        castAux.add(CastMember(name, character, profilePath))
                    }
                }

                tmdbMovie.cast = castAux

                // Keeps at most the first ten genre names, in the order the response lists them.
                for (i in 0..<genres.length()) {
                    if (i > 9) {
                        break
                    }
                    val instance = genres.getJSONObject(i)
                    genresAux.add(instance.getString("name"))
                }
                tmdbMovie.genres = genresAux
                return tmdbMovie
            }

            is FailureResult -> {

            }

        }
        // Reached only for a `FailureResult`, since the success branch always returns or throws.
        return TmdbMovie()

    }

    /**
     * Same request shape as the movie lookup, but every field is read with `opt*` defaults. A
     * missing field therefore becomes "" or 0, and any other parse error is caught and printed
     * before falling through to the empty result.
     */
    suspend fun fetchTvDetails(id: Int): Any {
        val URL = System.getProperty("rallerel.tmdb.api", "https://api.themoviedb.org") + "/3/tv/${id}?api_key=" + FavoriteRegistry.apiKey + "&append_to_response=images,credits&language=es&&include_image_language=en,null"

        val apiResult = RequestConfig(13, 0.toByte()).fetch(URL)
        when (apiResult) {
            is SuccessResult -> {
                try {
                    val temporadas = ArrayList<Season>()
                    val json = JSONObject(apiResult.body)
                    val seasonsArray = json.getJSONArray("seasons")

                    // Each season maps to a `Season`. A missing `poster_path` leaves the image URL
                    // ending at "/t/p/w300".
                    for (i in 0 until seasonsArray.length()) {
                        val temporadaObj = seasonsArray.getJSONObject(i)

                        val temporada = Season(
                            titulo = temporadaObj.optString("name", ""),
                            numero = temporadaObj.optInt("season_number", 0),
                            img = System.getProperty("rallerel.tmdb.images", "https://image.tmdb.org") + "/t/p/w300${temporadaObj.optString("poster_path", "")}",
                            resumen = temporadaObj.optString("overview", "")
                        )

                        temporadas.add(temporada)
                    }

                    val resumen = json.optString("overview", "")
                    val firstAir = json.optString("first_air_date", "")
                    val lastAir = json.optString("last_air_date", "")
                    // Unlike the movie lookup, the series vote is not rounded; it is only narrowed
                    // to `Float`.
                    val vote = json.optDouble("vote_average", 0.0)

                    // Crear y retornar el objeto TmdbSerie
                    return TmdbSerie(
                        resumen,
                        firstAir,
                        lastAir,
                        vote.toFloat(),
                        temporadas,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }

            is FailureResult -> {

            }

        }
        // Returned for a `FailureResult` and for any exception thrown while parsing a success
        // body.
        return TmdbSerie("", "", "", 0f, emptyList<Any>())
    }

    companion object {
        /**
         * Returns `Typeface.DEFAULT` directly only when style flag 0 matches, the weight is NORMAL
         * and the family is null or empty. Otherwise it uses the weight-and-italic
         * `Typeface.create` overload on a base built from the family, or on `DEFAULT` when the
         * family is null. The italic argument comes from `FontStyleFlags.matches(fontStyle, 1)`.
         */
        fun createTypeface(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            if (FontStyleFlags.matches(fontStyle, 0) && fontWeight == FontWeight.NORMAL && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                fontWeight.weight,
                FontStyleFlags.matches(fontStyle, 1)
            )
        }

        /**
         * A button equal to the proto default instance means "no button", and only the action URL
         * is kept. Otherwise empty strings count as missing, and checks run in this order: text
         * colour, button colour, presence of text. For example, a coloured button with no text
         * throws "Button model must have text".
         */
        fun buildButtonModel(action: MessagesProto.Action, button: MessagesProto.Button): ActionModel {
            val actionModelBuilder = buildActionModel(action)
            if (button != MessagesProto.Button.getDefaultInstance()) {
                val buttonHexColor: String? =
                    if (TextUtils.isEmpty(button.buttonHexColor))
                        null
                    else
                        button.buttonHexColor
                var textModel: TextModel? = null
                if (button.hasText()) {
                    val text = button.text
                    val textValue = if (TextUtils.isEmpty(text.text)) null else text.text
                    val colorTxt = if (TextUtils.isEmpty(text.hexColor)) null else text.hexColor
                    if (TextUtils.isEmpty(colorTxt)) {
                        throw IllegalArgumentException("Text model must have a color")
                    }
                    textModel = TextModel(textValue, colorTxt)
                }
                if (TextUtils.isEmpty(buttonHexColor)) {
                    throw IllegalArgumentException("Button model must have a color")
                }
                if (textModel == null) {
                    throw IllegalArgumentException("Button model must have text")
                }
                actionModelBuilder.button = ButtonModel(textModel, buttonHexColor)
            }
            // The builder's fields are cast back to their model types, so the URL or button may be
            // null.
            return ActionModel(actionModelBuilder.actionUrl as String?, actionModelBuilder.button as ButtonModel?)
        }

        /**
         * The colour is required and a missing one throws; empty text is allowed and stored as
         * null.
         */
        fun buildTextModel(text: MessagesProto.Text): TextModel {
            val hexColor = if (TextUtils.isEmpty(text.hexColor)) null else text.hexColor
            val textValue = if (TextUtils.isEmpty(text.text)) null else text.text
            if (TextUtils.isEmpty(hexColor)) {
                throw IllegalArgumentException("Text model must have a color")
            }
            return TextModel(textValue, hexColor)
        }

        /**
         * The URL is copied only when non-empty; otherwise the builder keeps whatever it starts
         * with.
         */
        fun buildActionModel(action: MessagesProto.Action): ActionBuilder {
            val actionModelBuilder = ActionBuilder(13)
            if (!TextUtils.isEmpty(action.actionUrl)) {
                val actionUrl = action.actionUrl
                if (!TextUtils.isEmpty(actionUrl)) {
                    actionModelBuilder.actionUrl = actionUrl
                }
            }
            return actionModelBuilder
        }

        /**
         * The helper argument is unused. Expiry is one hour ahead (3,600,000 ms added to now), and
         * every other argument is a fixed constant.
         */
        fun createFetchConfig(params: MediaHelper): ExponentialBackoffPolicy {
            val savedState = BackoffStrategy(8, 3)
            val isReverseChronological = CacheConfig(true, false, false)
            return ExponentialBackoffPolicy(System.currentTimeMillis() + 3600000, savedState, isReverseChronological, 10.0, 1.2, 60)
        }

        /**
         * Matches the first entry whose `value` equals the string; null or an unknown string gives
         * NORMAL.
         */
        fun findTypeByValue(str: String?): BannerPosition =
            BannerPosition.entries.find { it.value == str } ?: BannerPosition.NORMAL

        // Deletes around a collapsed selection; the range is widened to cover every InlineSpan it touches,
        // and nothing is deleted when no such span lies in the range.
        fun deleteSurroundingText(
            inputConnection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Negative lengths or a missing editable or connection make the call a no-op returning
            // false.
            if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Works only on a collapsed cursor; no selection, or a real selection, returns false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            if (inCodePoints) {
                // Walk back by code points; a broken surrogate pair gives -1
                var remainingBefore = Math.max(beforeLength, 0)
                val textLength = editable.length
                start = -1
                // Example: in "a😀b" with the cursor at 3 and beforeLength 1, index 2 is a low
                // surrogate, so the walk waits. Index 1 is the matching high surrogate, so the
                // count reaches 0 and start becomes 1.
                if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                    var position = selectionStart
                    var waitingForHigh = false
                    while (true) {
                        if (remainingBefore == 0) {
                            start = position
                            break
                        }
                        position--
                        if (position < 0) {
                            // Running off the start of the text with characters still to count
                            // clamps to 0, unless the walk stopped halfway through a pair.
                            start = if (waitingForHigh) -1 else 0
                            break
                        }
                        val charAt = editable[position]
                        if (waitingForHigh) {
                            if (!Character.isHighSurrogate(charAt)) {
                                break
                            }
                            remainingBefore--
                            waitingForHigh = false
                        } else if (!Character.isSurrogate(charAt)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(charAt)) {
                            // A high surrogate met first has no low half after it inside the
                            // range, so the walk stops and start stays -1.
                            break
                        } else {
                            waitingForHigh = true
                        }
                    }
                }

                // Walk forward by code points; a broken surrogate pair gives -1
                var remainingAfter = Math.max(afterLength, 0)
                val length = editable.length
                end = -1
                if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
                    var position = selectionEnd
                    var waitingForLow = false
                    while (true) {
                        if (remainingAfter == 0) {
                            end = position
                            break
                        }
                        if (position >= length) {
                            // Running past the end of the text clamps to its length, unless a high
                            // surrogate is still waiting for its low half.
                            end = if (waitingForLow) -1 else length
                            break
                        }
                        val charAt = editable[position]
                        if (waitingForLow) {
                            if (!Character.isLowSurrogate(charAt)) {
                                break
                            }
                            remainingAfter--
                            position++
                            waitingForLow = false
                        } else if (!Character.isSurrogate(charAt)) {
                            remainingAfter--
                            position++
                        } else if (Character.isLowSurrogate(charAt)) {
                            // A low surrogate met first has no high half before it, so end stays
                            // -1.
                            break
                        } else {
                            position++
                            waitingForLow = true
                        }
                    }
                }
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Counting in UTF-16 units just clamps to the text bounds. A cursor at 2 with
                // beforeLength 5 gives start 0.
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }
            // The range grows to the union of itself and every overlapping `InlineSpan`. A range
            // [4,5) touching a span at [2,6) deletes [2,6).
            val spans = editable.getSpans(start, end, InlineSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                // Clamped again because span bounds come from the editable, not from the walk
                // above.
                val deleteStart = Math.max(start, 0)
                val deleteEnd = Math.min(end, editable.length)
                // Wrapping the delete in a batch edit groups it into a single update on the input
                // connection.
                inputConnection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * Starts a `DeviceJob` for the device in a scope on the main dispatcher.
         */
        fun startDeviceJob(device: DlnaDevice) {
            Delay.launch(Delay.scope(MainDispatcher.dispatcher), null, 0, DeviceJob(device, null), 3)
        }


        /**
         * Clears the current device, marks this device FAILED, then sets it as current again,
         * before launching a `DelayedConnect` in a scope on the IO dispatcher.
         */
        fun markDeviceFailed(device: DlnaDevice) {
            CastManager.setCurrentDevice(null)
            device.connectionState = ConnectionState.FAILED
            CastManager.setCurrentDevice(device)
            Delay.launch(Delay.scope(AppDispatchers.io), null, 0, DelayedConnect(2, null), 3)
        }

        fun addDevice(device: DlnaDevice) {
            // Holding the list's lock makes the duplicate check and the add one step relative to
            // any other code that locks the same list.
            synchronized(CastManager.deviceList) {
                var flag = false
                if (!CastManager.deviceList.isEmpty()) {
                    val listIterator = CastManager.deviceList.listIterator()
                    while (listIterator.hasNext()) {
                        // Every element is cast to `UpnpDevice`, and a device whose id matches one
                        // already listed is not added again.
                        if ((listIterator.next() as UpnpDevice).getId() == device.deviceId) {
                            flag = true
                            break
                        }
                    }
                }
                if (!flag) {
                    CastManager.deviceList.add(device)
                }
            }
        }

        /**
         * Exposed as a static field to Java callers; nothing in this class assigns it.
         */
        @JvmField
        var instance: MediaHelper? = null
    }
}
