package app.navigation.compose

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navOptions

/**
 * A screen of the string-route navigation graph. The graph registers [route] with [arguments] and
 * [deepLinks]; [navigate] builds the concrete route with the argument values as query parameters.
 */
abstract class NavRoute(
    val path: String,
    private val deepLinkUris: List<String>? = null,
) {
    open val arguments: List<NamedNavArgument>
        get() = navArguments()

    open fun navArguments(): List<NamedNavArgument> = emptyList()

    open val deepLinks: List<NavDeepLink>
        get() = deepLinkUris.orEmpty().map { uri -> navDeepLink { uriPattern = uri } }

    /** The route pattern the graph registers: the path, then each argument as a query placeholder. */
    open fun route(): String {
        val names = arguments.map { it.name }
        return if (names.isEmpty()) path else path + names.joinToString("&", "?") { "$it={$it}" }
    }

    fun toRouteString(): String = route()

    /** Navigates to this route; arguments with a null value are left out. */
    fun navigate(
        navController: NavController,
        vararg args: Pair<String, Any?>,
        builder: NavOptionsBuilder.() -> Unit = {},
    ) {
        val query = args.filter { it.second != null }
            .joinToString("&") { (name, value) -> name + "=" + Uri.encode(value.toString()) }
        navController.navigate(if (query.isEmpty()) path else "$path?$query", builder)
    }

    fun navigateWithArgs(
        navController: NavController,
        args: Array<Pair<String, Any?>>,
        builder: NavOptionsBuilder.() -> Unit = {},
    ) = navigate(navController, *args, builder = builder)

    // tutorial: navigates with [args], placed as [mode] says (POP_CURRENT: in place of the current entry).
    fun navigate(navController: NavController, args: Array<out Pair<String, Any?>>, mode: NavigationMode) {
        val current = navController.currentBackStackEntry?.destination?.id
        navigate(navController, *args) {
            if (mode == NavigationMode.POP_CURRENT && current != null) popUpTo(current) { inclusive = true }
        }
    }

    // consent2: navigates with [args] under the transition [spec] (DEFAULT: the graph's own, so a plain navigate).
    fun navigate(navController: NavController, args: Array<out Pair<String, Any?>>, spec: AnimationSpecSelector) =
        navigate(navController, *args)

    // planui: the plan settings' editors open with one argument under a named transition.
    fun navigate(navController: NavController, arg: Pair<String, Any?>, animationSpecSelector: AnimationSpecSelector) =
        navigate(navController, arrayOf(arg), animationSpecSelector)

    // nps5: Java callers' form of navigate(navController) on a route without arguments (NavRoute.NoArgs.navigate(route, nav)).
    object NoArgs {
        @JvmStatic
        fun navigate(route: NavRoute, navController: NavController) = route.navigate(navController)
    }

    open class PathRoute(path: String, deepLinks: List<String>? = null) : NavRoute(path, deepLinks)

    open class ArgumentRoute(route: String, deepLinks: List<String>? = null) : NavRoute(route, deepLinks)

    /** A route with one argument of type [T], carried as JSON through [argType]. */
    open class SerializableRoute<T>(
        path: String,
        val argType: TypedArgType<T>,
        deepLinks: List<String>? = null,
    ) : NavRoute(path, deepLinks) {
        override val arguments: List<NamedNavArgument>
            get() = listOf(navArgument(ARGS_KEY) { type = argType })

        fun navigate(navController: NavController, args: T, builder: NavOptionsBuilder.() -> Unit = {}) {
            navController.navigate(path + "?" + ARGS_KEY + "=" + Uri.encode(argType.serializeAsValue(args)), builder)
        }

        fun navigateWithArgs(navController: NavController, args: T, builder: NavOptionsBuilder.() -> Unit = {}) =
            navigate(navController, args, builder)

        fun navigateWithTypedArgs(navController: NavController, args: T, onPressCallback: NavOptionsBuilder.() -> Unit = {}) =
            navigate(navController, args, onPressCallback)

        fun typedArgs(entry: NavBackStackEntry): T = decodeArgs(entry)

        fun decodeArgs(entry: NavBackStackEntry): T =
            argType[checkNotNull(entry.arguments) { "$path has no arguments" }, ARGS_KEY] as T

        @JvmName("decodeEntryArgs")
        fun NavBackStackEntry.decodeArgs(): T = decodeArgs(this)

        companion object {
            const val ARGS_KEY = "args"

            // bridelix: the static form of navigate (NavRoute.SerializableRoute.navigate(route, navController, args)).
            fun <T> navigate(route: SerializableRoute<T>, navController: NavController, args: T) = route.navigate(navController, args)
        }
    }

    companion object {
        // mainnav: opens the destination registered under the route pattern [route], without argument values (its
        // arguments read as absent), first popping the entry of that route if the back stack holds one, so the
        // screen shows once (NavRoute.popAndNavigate(route, navController), as app.main.nav.NavigateOnEmitCollectorB calls it).
        fun popAndNavigate(route: String, navController: NavController) {
            val destination = requireNotNull(navController.graph.findNode(route)) { "no destination for $route" }
            navController.navigate(destination.id, null, navOptions { popUpTo(route) { inclusive = true } })
        }
    }
}
