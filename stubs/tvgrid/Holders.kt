// Holders for TV foundation's lazy grid scope, interval and default span under the renamed root
// "tvgrid" (the same classes as under "T3").
package tvgrid

typealias TvGridScope = T3.g_2
typealias TvGridInterval = T3.e_2

object DefaultSpan {
    @JvmField val INSTANCE: Function2<Any?, Any?, Any?> = T3.f_2.e
}

typealias TvGridItemProvider = androidx.compose.foundation.lazy.layout.LazyItemProviderImpl
