// The headers of a request as CategoryRequest (kind 4) builds them from a headers builder.
package header

import base.HeadersBuilder

fun Headers(builder: HeadersBuilder): okhttp3.Headers = builder.build()
