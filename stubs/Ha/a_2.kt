// Holder for kotlin.time.Duration under the short name "Ha.a_2" (Ha is kotlin.time: it sits between
// Ga = kotlin.text and Ia = kotlinx.coroutines). Its one user, app/flow/FlowSource.java, is a
// settings source that returns it beside a sampling ratio and an enabled flag, both boxed and
// nullable; a Java interface cannot name Duration's inline value, so the holder carries it.
package Ha

import kotlin.time.Duration

class a_2(val duration: Duration)
