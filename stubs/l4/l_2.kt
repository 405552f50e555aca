// Merged holder under the short name "l4.l_2": four fields (a, b, c, d) that its users fill. For
// AndroidX navigation it is the RouteBuilder (a the serializer, b the route's name, c the path
// arguments, d the query).
package l4

class l_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
