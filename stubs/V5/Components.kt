// Stand-in for Firebase's component framework under the short name "V5": c_2 a component (the
// interfaces it provides, its dependencies, its kind, its factory), b_2 its builder (c_2.b starts
// one), k a dependency (k.d: a required one), a_2 a factory that gives one fixed value. Only the
// members the compiled callers use.
package V5

/** A component: what it provides, what it needs, value 0 or set member 1 ([type]), its factory. */
class c_2(
    @JvmField val providedInterfaces: Set<Class<*>>,
    @JvmField val dependencies: Set<k>,
    @JvmField val type: Int,
    @JvmField val factory: Any?,
) {
    companion object {
        /** Component.builder(interface, others...). */
        @JvmStatic
        fun b(anInterface: Class<*>, vararg others: Class<*>): b_2 = b_2(setOf(anInterface, *others))
    }
}

/** A component's builder: [b] its type, [g] its factory; a adds a dependency; b() builds. */
class b_2(private val interfaces: Set<Class<*>>) {
    @JvmField var b: Int = 0
    @JvmField var g: Any? = null
    private val dependencies = LinkedHashSet<k>()

    fun a(dependency: k): b_2 {
        require(dependency.anInterface !in interfaces) { "Components are not allowed to depend on interfaces they themselves provide." }
        dependencies.add(dependency)
        return this
    }

    fun b(): c_2 {
        checkNotNull(g) { "Missing required property: factory." }
        return c_2(interfaces, dependencies, b, g)
    }
}

/** A dependency on [anInterface]: [type] 1 required, 0 optional. */
data class k(@JvmField val anInterface: Class<*>, @JvmField val type: Int) {
    companion object {
        /** Dependency.required. */
        @JvmStatic
        fun d(anInterface: Class<*>): k = k(anInterface, 1)
    }
}

/** A factory giving [value] to every container that asks. */
class a_2(@JvmField val value: Any?) : (Any?) -> Any? {
    override fun invoke(container: Any?): Any? = value
}

/** What a factory reads its dependencies from. */
interface ComponentContainer {
    fun get(anInterface: Class<*>): Any?
}
