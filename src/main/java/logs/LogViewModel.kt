// The log viewer's model, missing from the first commit and named by its screen
// (UiScreens.statusSnackbar): the levels, the lines and the view model that reads them.
package logs

import android.os.Process
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/** The device log's priorities, lowest first, with the letter the log writes for each. */
enum class LogLevel(val letter: Char) {
    VERBOSE('V'), DEBUG('D'), INFO('I'), WARN('W'), ERROR('E'), FATAL('F');

    companion object {
        fun of(letter: Char): LogLevel? = entries.firstOrNull { it.letter == letter }
    }
}

/** One entry of the log: when, how important, from which tag, and its text. */
data class LogLine(val time: String, val level: LogLevel, val tag: String, val message: String) {
    /** Whether the tag or the text holds [filter], ignoring case (an empty filter holds for all). */
    fun matches(filter: String): Boolean =
        filter.isEmpty() || tag.contains(filter, ignoreCase = true) || message.contains(filter, ignoreCase = true)

    override fun toString(): String = "$time ${level.letter}/$tag: $message"
}

/**
 * Reads this process's part of the device log (`logcat -d`, the entries at a level and above) and
 * keeps the text the screen filters the lines by. The program is `logcat`; the system property
 * `rallerel.logcat` names another one that prints the same format (a machine without it shows
 * why the log cannot be read).
 */
class LogViewModel : ViewModel() {
    private val mutableLogs = MutableStateFlow<List<LogLine>>(emptyList())
    val logs: StateFlow<List<LogLine>> = mutableLogs

    private val mutableFilter = MutableStateFlow("")
    val filter: StateFlow<String> = mutableFilter

    /** Why the last read failed, or null after a read that worked. */
    private val mutableError = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = mutableError

    fun setFilter(text: String) {
        mutableFilter.value = text
    }

    /** Reads the log again, keeping the entries at [level] and above. */
    fun load(level: LogLevel) {
        viewModelScope.launch {
            try {
                val lines = withContext(Dispatchers.IO) { read(level) }
                mutableLogs.value = lines
                mutableError.value = null
            } catch (e: IOException) {
                mutableLogs.value = emptyList()
                mutableError.value = e.message ?: e.toString()
            }
        }
    }

    private fun read(level: LogLevel): List<LogLine> {
        val program = System.getProperty("rallerel.logcat") ?: "logcat"
        val command = listOf(program, "-d", "-v", "threadtime", "--pid=${Process.myPid()}", "*:${level.letter}")
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        process.outputStream.close()
        val out = process.inputStream.bufferedReader().use { it.readLines() }
        val status = process.waitFor()
        if (status != 0) {
            throw IOException("$program exited with $status" + (out.lastOrNull()?.let { ": $it" } ?: ""))
        }
        return parse(out).filter { it.level >= level }
    }

    companion object {
        // threadtime: "MM-DD HH:MM:SS.mmm  PID  TID L TAG: message"
        private val entry = Regex("""^(\d\d-\d\d \d\d:\d\d:\d\d\.\d{3})\s+\d+\s+\d+\s+([VDIWEF])\s+(.*?)\s*: (.*)$""")

        /** The entries of threadtime lines; a line that starts no entry continues the one before. */
        fun parse(lines: List<String>): List<LogLine> {
            val result = ArrayList<LogLine>()
            for (line in lines) {
                if (line.startsWith("--------- ")) continue
                val match = entry.find(line)
                if (match != null) {
                    val (time, letter, tag, message) = match.destructured
                    result.add(LogLine(time, LogLevel.of(letter[0]) ?: LogLevel.VERBOSE, tag, message))
                } else if (result.isNotEmpty() && line.isNotEmpty()) {
                    val last = result.removeAt(result.size - 1)
                    result.add(last.copy(message = last.message + "\n" + line))
                }
            }
            return result
        }
    }
}
