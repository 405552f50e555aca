// Merged lambda class under the short name "B.j0_2", told apart by [kind]. Kind 13: AndroidX
// navigation's argument appender of a route with arguments (RouteBuilder.appendArg), given the
// route's argument values ([first], name to list of strings) and the builder ([second], l4.l_2):
// a required argument that is not a list goes in the path ("/value"), any other in the query
// ("?name=value&name2=value2").
package B

import androidx.navigation.NavType

class j0_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        13 -> {
            val index = p1 as Int
            val name = p2 as String
            val type = p3 as NavType<*>
            val builder = second as l4.l_2
            val values = (first as Map<*, *>)[name] as List<*>? ?: throw IllegalStateException("Cannot find value for argument $name")
            val serializer = builder.a as Sa.a_2
            val inQuery = type.name.endsWith("[]") || type.name.startsWith("List<") ||
                serializer.descriptor.isElementOptional(index)
            if (!inQuery) {
                values.forEach { builder.c = (builder.c as String) + "/" + it }
            } else {
                values.forEach {
                    val query = builder.d as String
                    builder.d = query + (if (query.isEmpty()) "?" else "&") + name + "=" + it
                }
            }
            Unit
        }
        else -> throw IllegalStateException("B.j0_2 kind $kind")
    }
}
