// Stand-in for AndroidX navigation's destinations and graphs: a destination has a route pattern
// ("movie/{itemId}?season={season}") and typed arguments; a concrete route matches it when its
// path fits and every required argument gets a value. A graph holds destinations and its start
// destination's route.
package androidx.navigation

import android.net.Uri
import android.os.Bundle

open class NavDestination(val navigatorName: String) {
    private val argumentMap = LinkedHashMap<String, NavArgument>()
    private var pattern: RoutePattern? = null

    var parent: NavGraph? = null
        internal set

    var id: Int = 0

    var label: CharSequence? = null

    open var route: String? = null
        set(value) {
            field = value
            pattern = value?.let { RoutePattern(it) }
            id = if (value == null) 0 else "android-app://androidx.navigation/$value".hashCode()
        }

    val arguments: Map<String, NavArgument> get() = argumentMap

    constructor(navigator: Navigator<out NavDestination>) : this(navigator.name)

    fun addArgument(argumentName: String, argument: NavArgument) {
        argumentMap[argumentName] = argument
    }

    fun removeArgument(argumentName: String) {
        argumentMap.remove(argumentName)
    }

    /** The destinations from this one up to its root graph. */
    val hierarchy: Sequence<NavDestination> get() = generateSequence(this) { it.parent }

    fun hasRoute(route: String): Boolean = this.route == route || matchRoute(route) != null

    /** The arguments [route] gives this destination, defaults included; null when it does not match. */
    fun matchRoute(route: String): Bundle? {
        // A route written as this destination's own pattern ("playlist/{playlistId}", as a graph's
        // start route is) names it with the default arguments.
        if (route == this.route) return addInDefaultArgs(null) ?: Bundle()
        val routePattern = pattern ?: return null
        val values = routePattern.match(route) ?: return null
        val bundle = Bundle()
        for ((name, argument) in argumentMap) {
            val raw = values[name]
            when {
                raw != null -> try {
                    argument.type.parseAndPut(bundle, name, raw)
                } catch (e: IllegalArgumentException) {
                    return null
                }
                argument.isDefaultValuePresent -> argument.putDefaultValue(name, bundle)
                argument.isNullable -> bundle.putString(name, null)
                routePattern.isPathArgument(name) -> return null
            }
        }
        for ((name, raw) in values) {
            if (!argumentMap.containsKey(name)) bundle.putString(name, raw)
        }
        return bundle
    }

    /** The defaults of this destination's arguments, with [args] over them. */
    fun addInDefaultArgs(args: Bundle?): Bundle? {
        if (args == null && argumentMap.values.none { it.isDefaultValuePresent }) return null
        val bundle = Bundle()
        for ((name, argument) in argumentMap) argument.putDefaultValue(name, bundle)
        if (args != null) bundle.putAll(args)
        return bundle
    }

    override fun toString(): String = "${javaClass.simpleName}(route=$route)"

    private class RoutePattern(route: String) {
        private val pathRegex: Regex
        private val pathArguments = ArrayList<String>()
        private val queryArguments = LinkedHashMap<String, String>()

        init {
            val path = route.substringBefore('?')
            val regex = StringBuilder("^")
            var last = 0
            for (match in ARGUMENT.findAll(path)) {
                if (match.range.first > last) regex.append(Regex.escape(path.substring(last, match.range.first)))
                regex.append("([^/]+?)")
                pathArguments.add(match.groupValues[1])
                last = match.range.last + 1
            }
            if (last < path.length) regex.append(Regex.escape(path.substring(last)))
            regex.append("$")
            pathRegex = Regex(regex.toString())
            if ('?' in route) {
                for (param in route.substringAfter('?').split('&')) {
                    val key = param.substringBefore('=')
                    val argument = ARGUMENT.find(param.substringAfter('=', ""))?.groupValues?.get(1) ?: continue
                    queryArguments[key] = argument
                }
            }
        }

        fun isPathArgument(name: String) = name in pathArguments

        fun match(route: String): Map<String, String>? {
            val result = pathRegex.find(route.substringBefore('?')) ?: return null
            val values = LinkedHashMap<String, String>()
            pathArguments.forEachIndexed { i, name -> values[name] = Uri.decode(result.groupValues[i + 1]) }
            if ('?' in route) {
                for (param in route.substringAfter('?').split('&')) {
                    if (param.isEmpty()) continue
                    val argument = queryArguments[param.substringBefore('=')] ?: continue
                    values[argument] = Uri.decode(param.substringAfter('=', ""))
                }
            }
            return values
        }

        companion object {
            val ARGUMENT = Regex("\\{(.+?)\\}")
        }
    }
}

open class NavGraph(navGraphNavigator: Navigator<out NavGraph>) : NavDestination(navGraphNavigator), Iterable<NavDestination> {
    private val nodes = ArrayList<NavDestination>()

    var startDestinationRoute: String? = null
        private set

    fun setStartDestination(startDestRoute: String) {
        // Any route is accepted here. The library rejects a blank start route or one equal to the
        // graph's own route.
        startDestinationRoute = startDestRoute
    }

    fun addDestination(node: NavDestination) {
        // Nothing is checked here. The library rejects a destination that has neither id nor
        // route, one whose route is the graph's own, the graph itself, and one that already has a
        // parent.
        nodes.removeAll { it.route != null && it.route == node.route }
        node.parent = this
        nodes.add(node)
    }

    fun addDestinations(vararg nodes: NavDestination) = nodes.forEach { addDestination(it) }

    /** The destination (in this graph or one nested in it) with exactly this route. */
    fun findNode(route: String?): NavDestination? {
        if (route == null) return null
        for (node in nodes) {
            if (node.route == route) return node
            if (node is NavGraph) node.findNode(route)?.let { return it }
        }
        return null
    }

    /** The first destination that [route] matches, with its arguments. */
    fun matchDestination(route: String): Pair<NavDestination, Bundle>? {
        // Here the first match in insertion order wins, searching depth first into nested graphs.
        // The library instead weighs every matching destination and picks the most specific one.
        for (node in nodes) {
            if (node is NavGraph) {
                node.matchDestination(route)?.let { return it }
                continue
            }
            node.matchRoute(route)?.let { return node to it }
        }
        return null
    }

    override fun iterator(): Iterator<NavDestination> = nodes.iterator()
}

/** A navigation action: where it goes and how. */
class NavAction @JvmOverloads constructor(
    val destinationId: Int = 0,
    var navOptions: NavOptions? = null,
    var defaultArguments: Bundle? = null,
)

class NavOptions internal constructor(
    val shouldLaunchSingleTop: Boolean,
    val popUpToRoute: String?,
    val isPopUpToInclusive: Boolean,
    val shouldRestoreState: Boolean,
)

class PopUpToBuilder {
    var inclusive: Boolean = false
    var saveState: Boolean = false
}

class NavOptionsBuilder {
    var launchSingleTop: Boolean = false
    var restoreState: Boolean = false
    private var popUpToRoute: String? = null
    private var inclusive = false

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        inclusive = PopUpToBuilder().apply(popUpToBuilder).inclusive
    }

    fun build(): NavOptions = NavOptions(launchSingleTop, popUpToRoute, inclusive, restoreState)
}

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = NavOptionsBuilder().apply(optionsBuilder).build()
