/*
 * Performs a blocking HTTP request to a URL, using the timeout, headers and optional body from a
 * RequestConfig, and returns Success or Failure. execute makes up to two attempts. Any positive
 * response code ends the call at once, with the whole body read as UTF-8. URL and connection
 * exceptions record a message and start the next attempt.
 */
package app.network2

import app.AppContextHolder
import com.rallerel.util.Native
import app.dispatch.RequestConfig
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream

internal class HttpFetchCoroutine(
    private val url: String,
    private val config: RequestConfig
) {
    fun execute(): ApiResult {
        var errorMessage = ""

        // Up to two attempts; the last error message is returned if both fail
        for (i in 0 until 2) {
            var urlConnection: HttpURLConnection? = null

            try {
                val httpUrlConnection = URL(this.url).openConnection() as HttpURLConnection
                urlConnection = httpUrlConnection
                urlConnection.connectTimeout = this.config.timeout
                urlConnection.readTimeout = this.config.timeout
                urlConnection.instanceFollowRedirects = true

                this.config.headers.forEach { (key, value) ->
                    urlConnection.addRequestProperty(key, value)
                }

                // Default version and hash headers are sent only when the config supplies no
                // headers of its own.
                if (config.headers.isEmpty()) {
                    urlConnection.addRequestProperty("X-Version", "8/1.0.7")
                    urlConnection.addRequestProperty("X-Hash", Native.hash)
                }

                // A non-empty body makes the request a POST and is written as UTF-8; an empty body
                // gives a GET.
                if (config.body.length > 0) {
                    urlConnection.requestMethod = "POST"
                    urlConnection.doOutput = true
                    val outputStream = urlConnection.outputStream
                    val outputStreamWriter = OutputStreamWriter(
                        outputStream, StandardCharsets.UTF_8
                    )
                    outputStreamWriter.write(config.body)
                    outputStreamWriter.flush()
                    outputStreamWriter.close()
                } else {
                    urlConnection.requestMethod = "GET"
                }

                val responseCode = urlConnection.responseCode

                // HttpURLConnection reports -1 when no valid status line is found; that case sets
                // the error message and moves on to the next attempt.
                if (responseCode > 0) {
                    // Codes of 500 or more are read from the error stream, and gzip bodies are
                    // unwrapped. For codes 400 to 499 getInputStream throws, so the exception
                    // branch handles them as a failed attempt.
                    val stream =
                        if (responseCode >= 500) urlConnection.errorStream
                        else if (urlConnection.contentEncoding != null && urlConnection.contentEncoding == "gzip") GZIPInputStream(
                            urlConnection.inputStream
                        )
                        else urlConnection.inputStream

                    // Collects every 4096-byte chunk until read returns -1 and decodes only at the
                    // end, so multi-byte UTF-8 characters are never split across chunks.
                    val bytes = ByteArray(4096)
                    val byteArrayOutputStream = ByteArrayOutputStream()

                    while (true) {
                        val len = stream.read(bytes)
                        if (len == -1) break
                        byteArrayOutputStream.write(bytes, 0, len)
                    }

                    val result = String(byteArrayOutputStream.toByteArray(), Charsets.UTF_8)
                    urlConnection.disconnect()
                    return Success(responseCode, result)
                }

                errorMessage = "Request error, response code: $responseCode"
                urlConnection.disconnect()
            } catch (e: MalformedURLException) {
                // The message is left blank when the application context is null.
                errorMessage = if (AppContextHolder.getContext().applicationContext == null) "" else "Invalid URL"
                urlConnection?.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage = if (AppContextHolder.getContext().applicationContext == null) "" else "Could not connect to server"
                urlConnection?.disconnect()
            } catch (e: Throwable) {
                urlConnection?.disconnect()
                throw e
            }
        }

        return Failure(errorMessage)
    }
}
