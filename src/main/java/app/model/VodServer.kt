/*
 * Describes one VOD source with proxy, download and extractor settings.
 */
package app.model

data class VodServer(val domain: String, val proxy: Int, val download: Boolean, val extractor: VodExtractor, val name: String)
