// Names that the merged class app.net.NetworkUtils uses for locales, missing from the first commit
// and named only there (smallest versions): a locale list of entries, and its provider.
package app.locale

import java.util.Locale

class LocaleEntry(val locale: Locale)

class LocaleList(val entries: List<LocaleEntry>)

interface LocaleProvider {
    fun getCurrent(): LocaleList
    fun parseLanguageTag(languageTag: String): Locale
}
