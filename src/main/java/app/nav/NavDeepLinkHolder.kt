/*
 * A single class serves several unrelated roles, chosen by the constructor and the kind value, and
 * it reuses the three untyped fields source, pending and current for each role. As a line reader
 * (kind 4), pending holds queued lines, source holds a BufferedReader and current holds one line
 * of lookahead. As a drawing-scope wrapper (kind 2), current holds an x0.b_2 and the properties
 * read and write its inner fields. Kind 3 prints as a deep-link request, and zza resolves three
 * providers into an e_2.
 */
package app.nav

import android.content.Context
import android.net.Uri

import java.io.BufferedReader
import java.util.ArrayDeque
import java.util.Locale
import java.util.NoSuchElementException
import java.util.Queue

import v0.r_2

/**
 * Every getter casts one of these fields to the type its role needs, so calling a member that
 * belongs to another role fails with a ClassCastException.
 */
class NavDeepLinkHolder(
    var source: Any?,
    var pending: Any?,
    var current: Any?,
    val kind: Int
) : w5.c_2 {
    /**
     * The reader goes into source and the queued lines into pending, so hasNextLine returns the
     * queued lines before any line from the reader.
     */
    constructor(extraLines: ArrayDeque<String>, reader: BufferedReader) : this(reader, extraLines, null, 4)

    /**
     * The wrapper is created with this object as an argument, so it can only be built after the
     * primary constructor has run, which is why source is set in the body.
     */
    constructor(drawScope: x0.b_2) : this(null, null, drawScope, 2) {
        source = r0.b_2(this, 11)
    }

    // Each text part is followed by a placeholder whose type picks the value to insert.
    fun formatTemplate(text: String, firstNumber: Long, intNumber: Int, secondNumber: Long): String {
        // The parts list must have one more entry than the types list, because the text after the
        // last placeholder is read at index types.size. For example, with parts ["a","b","c"],
        // types [1,2] and formats [x,"%d"], the result is "a", then text, then "b", then
        // firstNumber formatted with "%d", then "c".
        val builder = StringBuilder()
        var index = 0
        while (true) {
            val types = pending as List<Int>
            val size = types.size
            val parts = source as List<String>
            if (index >= size) {
                return builder.append(parts[types.size]).toString()
            }
            builder.append(parts[index])
            if (types[index] == 1) {
                builder.append(text)
            } else {
                // Any type other than 1 to 4 inserts nothing. Types 2 to 4 read formats at the
                // same index as the type, so formats must have an entry at each of those indexes.
                val type = types[index]
                val formats = current as List<String>
                if (type == 2) {
                    builder.append(String.format(Locale.US, formats[index], firstNumber))
                } else if (types[index] == 3) {
                    builder.append(String.format(Locale.US, formats[index], intNumber))
                } else if (types[index] == 4) {
                    builder.append(String.format(Locale.US, formats[index], secondNumber))
                }
            }
            index++
        }
    }

    /**
     * These properties work only in the kind-2 role, where current holds an x0.b_2. The one
     * exception is listener, which stores its value directly in pending.
     */
    var destination: r_2
        get() = (current as x0.b_2).a.c
        set(value) {
            (current as x0.b_2).a.c = value
        }

    var action: i1.b_2
        get() = (current as x0.b_2).a.a
        set(value) {
            (current as x0.b_2).a.a = value
        }

    var listener: y0.b_2
        get() = pending as y0.b_2
        set(value) {
            pending = value
        }

    var arguments: i1.n_2
        get() = (current as x0.b_2).a.b
        set(value) {
            (current as x0.b_2).a.b = value
        }

    var timestamp: Long
        get() = (current as x0.b_2).a.d
        set(value) {
            (current as x0.b_2).a.d = value
        }

    fun hasNextLine(): Boolean {
        // A line that is already buffered is kept, so calling this again before nextLine does not
        // consume anything.
        if (current != null) {
            return true
        }
        val queued = pending as Queue<String>
        if (!queued.isEmpty()) {
            val line = queued.poll()
            // fails on a null entry in the queue
            line.javaClass
            current = line
            return true
        }
        // Lines from the reader are trimmed and blank ones are skipped, but queued lines are
        // returned as they are. At end of input, current is left null.
        while (true) {
            val read = (source as BufferedReader).readLine()
            current = read
            if (read == null) {
                return false
            }
            val trimmed = read.trim()
            current = trimmed
            if (trimmed.isNotEmpty()) {
                return true
            }
        }
    }

    fun nextLine(): String {
        if (!hasNextLine()) {
            throw NoSuchElementException()
        }
        val line = current as String
        // Clearing current lets the next hasNextLine fetch a new line.
        current = null
        return line
    }

    override fun toString(): String {
        when (kind) {
            3 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                // Any field that is null is left out. For example, if only a uri is set, the
                // output is "NavDeepLinkRequest{ uri=<uri> }".
                val uri = source as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(java.lang.String.valueOf(uri))
                }
                val actionName = pending as String?
                if (actionName != null) {
                    builder.append(" action=")
                    builder.append(actionName)
                }
                val mimeType = current as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                val text = builder.append(" }").toString()
                return text
            }

            else -> return super.toString()
        }
    }

    override fun zza(): Any? {
        // The providers are resolved in the order source, pending, current. Both earlier zza calls
        // have already run before the null check on the context.
        val provided = (source as w5.c_2).zza()
        val dependency = (pending as w5.c_2).zza() as c_2
        val context: Context = ((current as w5.c_2) as g_2).a.b
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return e_2(provided as l_2, dependency, context)
    }
}
