// Stand-in for TV foundation's lazy layout semantic state: the same contract as foundation's.
package androidx.tv.foundation.lazy.layout

typealias LazyLayoutSemanticState = androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
