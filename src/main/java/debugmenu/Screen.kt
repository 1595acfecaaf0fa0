package debugmenu

import android.content.Context

/**
 * One section of the debug menu: [id] keys its stored state and its view, [title] is shown on its
 * header; [populate] adds the section's items. Sections add them in one of the forms below:
 * populate, buildContent, buildScreen or the DebugMenuScope extension build; each form falls
 * through to the next.
 */
abstract class Screen(val id: String, val title: String) {
    open suspend fun populate(menu: DebugMenuScope, context: Context) {
        buildContent(menu, context)
    }

    open suspend fun buildContent(scope: DebugMenuScope, context: Context) {
        buildScreen(scope, context)
    }

    open suspend fun buildScreen(scope: DebugMenuScope, context: Context) {
        scope.build(context)
    }

    open suspend fun DebugMenuScope.build(context: Context) {
    }
}
