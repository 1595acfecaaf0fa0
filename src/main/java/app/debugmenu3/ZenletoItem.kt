/*
 * Builds the Zenleto debug screen: a default-flow toggle, an optional fallback-name field, labels
 * for the actual and cached flow names, and a button that clears the cache. Every control reaches
 * its data by casting actions, or fallbackFlow when present, to DebugMenuViewModel, so they must
 * be that type at runtime.
 */
package app.debugmenu3

import android.content.Context
import app.debugmenu.DebugMenuViewModel
import app.debugmenu.registerEmptyUserCoroutine
import app.dispatch.StringAction
import app.function.UserSessionManager
import app.notification.PrefsValueReader
import app.notification.collectPrefValues
import app.ui7.PrefFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import debugmenu.DebugMenuScope
import debugmenu.Screen

public class ZenletoItem(
    val actions: ZenletoActions,
    ref: Ref? = null,
    feedbackLink: FeedbackLinkActions? = null,
    val fallbackFlow: FallbackFlow? = null,
) : Screen(
    id = "zenleto",
    title = "Zenleto"
) {

    override suspend fun buildContent(scope: DebugMenuScope, context: Context) = with(scope) {
        toggle(
            label = "Use default flow",
            value = (actions as DebugMenuViewModel).prefManager.isDefaultZenletoFlow,
            onCheckedChange = { actions.useDefaultZenletoFlow(it) }
        )
        // The field is shown only when fallbackFlow is non-null. Its text is passed to setFallback
        // unchanged, including empty text.
        fallbackFlow?.let {
            textField(
                title = "Load flow with name",
                value = (it as DebugMenuViewModel).prefManager.exactFlowId?.toString(),
                maxLength = 100,
                onChanged = { str -> it.setFallback(str) }
            )
        }

        val prefManager = (actions as DebugMenuViewModel).prefManager
        // Shows the actual_zenleto_flow_name preference read through PrefsFlowProducer.
        label(
            "Actual flow name",
            flow<Any?> {
                // Values of actual_zenleto_flow_name are emitted into this flow.
                // distinctUntilChanged drops repeats of an equal value before the cast to String?.
                collectPrefValues(
                    PrefFlow(prefManager.prefs),
                    "actual_zenleto_flow_name",
                    PrefsValueReader(prefManager, 0)
                )
            }.distinctUntilChanged().map { it as String? }
        )
        label("Cached flow name", actions.observeZenletoFlowName())
        // The button's state follows the cached name, wrapped as a StringAction with 12.
        button("Clear cached flow", actions.observeZenletoFlowName().map {
            StringAction(it, 12)
        }) {
            // Clears the zenleto cache, then nulls the stored cached name, then launches
            // registerEmptyUserCoroutine in the view model's scope.
            val viewModel = actions as DebugMenuViewModel
            (viewModel.environment as UserSessionManager).zenleto.clearCache()
            viewModel.prefManager.cachedZenletoFlowName = null
            viewModel.launch { viewModel.registerEmptyUserCoroutine() }
        }
    }
}
