// Lazy grid's GridItemSpan boxed from its packed long, under the name the compiled code calls
// ("I.b_2", the value class's box).
@file:JvmName("GridItemSpanBox")
package I

import androidx.compose.foundation.lazy.grid.GridItemSpan

fun b_2(packed: Long): GridItemSpan = GridItemSpan(packed.toInt())
