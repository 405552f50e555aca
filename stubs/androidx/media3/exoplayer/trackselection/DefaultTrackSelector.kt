// Stand-in for media3's DefaultTrackSelector (the app's H2.p_2) with its Parameters (H2.j_2) and
// Parameters.Builder (H2.i_2). The builder's fields a/b are the maximum video width/height, g()
// adds a TrackSelectionOverride, h() clears the video size limits and e() builds; P, D and H are
// flags the app sets whose meaning its calls do not show (kept, not acted on). select() makes the
// stand-in player's selection: an override wins for its track type; otherwise the largest video
// track within the size limits (the smallest if none fits) and the default (else first) audio
// track; text tracks stay off.
package androidx.media3.exoplayer.trackselection

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks

class DefaultTrackSelector(@Suppress("UNUSED_PARAMETER") context: Context) {

    private var parameters = Parameters(Parameters.Builder())
    private var invalidationListener: (() -> Unit)? = null

    /** The current parameters (getParameters). */
    fun d(): Parameters = parameters

    /** Replaces the parameters (setParameters); the player reselects when they changed. */
    fun i(parameters: Parameters) {
        if (parameters == this.parameters) return
        this.parameters = parameters
        invalidationListener?.invoke()
    }

    fun init(listener: () -> Unit) {
        invalidationListener = listener
    }

    fun release() {
        invalidationListener = null
    }

    /** The tracks of [groups] with the selection the current parameters give. */
    fun select(groups: List<TrackGroup>): Tracks {
        val p = parameters
        val selected = groups.map { BooleanArray(it.a) }
        for (type in listOf(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO)) {
            val ofType = groups.indices.filter { groups[it].c == type }
            if (ofType.isEmpty()) continue
            val overridden = ofType.firstOrNull { p.overrides.containsKey(groups[it]) }
            if (overridden != null) {
                for (track in p.overrides.getValue(groups[overridden]).b) selected[overridden][track] = true
                continue
            }
            if (type == C.TRACK_TYPE_VIDEO) {
                val group = groups[ofType[0]]
                selected[ofType[0]][bestVideoTrack(group, p)] = true
            } else {
                val groupIndex = ofType.firstOrNull { i -> groups[i].d.any { it.selectionFlags and C.SELECTION_FLAG_DEFAULT != 0 } }
                    ?: ofType[0]
                val group = groups[groupIndex]
                val track = group.d.indexOfFirst { it.selectionFlags and C.SELECTION_FLAG_DEFAULT != 0 }.let { if (it < 0) 0 else it }
                selected[groupIndex][track] = true
            }
        }
        return Tracks(groups.mapIndexed { i, group ->
            Tracks.Group(group, true, IntArray(group.a) { C.FORMAT_HANDLED }, selected[i])
        })
    }

    private fun bestVideoTrack(group: TrackGroup, p: Parameters): Int {
        val formats = group.d
        val fitting = formats.indices.filter {
            (formats[it].width <= 0 || formats[it].width <= p.a) && (formats[it].height <= 0 || formats[it].height <= p.b)
        }
        val pixels = { i: Int -> maxOf(formats[i].width, 0).toLong() * maxOf(formats[i].height, 0) }
        return if (fitting.isNotEmpty()) {
            fitting.maxWith(compareBy<Int>(pixels).thenBy { formats[it].bitrate })
        } else {
            formats.indices.minWith(compareBy<Int>(pixels).thenBy { formats[it].bitrate })
        }
    }

    class Parameters(builder: Builder) {
        @JvmField val a: Int = builder.a
        @JvmField val b: Int = builder.b
        @JvmField val P: Boolean = builder.P
        @JvmField val D: Boolean = builder.D
        @JvmField val H: Boolean = builder.H
        @JvmField val overrides: Map<TrackGroup, TrackSelectionOverride> = LinkedHashMap(builder.overrides)

        val maxVideoWidth: Int get() = a
        val maxVideoHeight: Int get() = b

        fun buildUpon(): Builder = Builder(this)

        override fun equals(other: Any?): Boolean =
            this === other || (other is Parameters && a == other.a && b == other.b && P == other.P &&
                D == other.D && H == other.H && overrides == other.overrides)

        override fun hashCode(): Int = listOf(a, b, P, D, H, overrides).hashCode()

        class Builder() {
            @JvmField var a: Int = Int.MAX_VALUE
            @JvmField var b: Int = Int.MAX_VALUE
            @JvmField var P: Boolean = false
            @JvmField var D: Boolean = false
            @JvmField var H: Boolean = false
            internal val overrides = LinkedHashMap<TrackGroup, TrackSelectionOverride>()

            constructor(parameters: Parameters) : this() {
                a = parameters.a
                b = parameters.b
                P = parameters.P
                D = parameters.D
                H = parameters.H
                overrides.putAll(parameters.overrides)
            }

            /** Adds an override, replacing any other of the same group (addOverride). */
            fun g(override: TrackSelectionOverride): Builder = apply { overrides[override.a] = override }

            /** Removes the video size limits (clearVideoSizeConstraints). */
            fun h(): Builder = apply {
                a = Int.MAX_VALUE
                b = Int.MAX_VALUE
            }

            fun clearOverrides(): Builder = apply { overrides.clear() }

            /** Builds the parameters. */
            fun e(): Parameters = Parameters(this)
        }
    }
}
