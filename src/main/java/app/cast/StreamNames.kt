// The other name the cast code gives a stream's URL (Stream.url3, as the M3U parser's builder names
// it).
package app.cast

import app.model.Stream

internal val Stream.url3: String get() = url
