// Holder for the default charset (UTF-8) under the renamed "app.text" name.
package app.text

object TextCharsets {
    @JvmField
    val DEFAULT_CHARSET: java.nio.charset.Charset = Charsets.UTF_8
}
