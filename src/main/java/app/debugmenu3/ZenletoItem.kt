package app.debugmenu3

import Rj.H0_2
import Rj.v_2
import android.content.Context
import app.debugmenu.DebugMenuViewModel
import app.dispatch.StringAction
import app.notification.PrefsFlowProducer
import app.notification.PrefsValueReader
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

    /**
     * actions and fallbackFlow are both cast to DebugMenuViewModel, so any other type throws here.
     */
    override suspend fun buildContent(scope: DebugMenuScope, context: Context) = with(scope) {
        toggle(
            title = "Use default flow",
            isChecked = (actions as DebugMenuViewModel).prefManager.isDefaultFlowUsed(),
            onChanged = { actions.useDefaultZenletoFlow() }
        )
        // The flow-name field is shown only when fallbackFlow is given.
        fallbackFlow?.let {
            textField(
                title = "Load flow with name",
                value = (it as DebugMenuViewModel).prefManager.fallbackFlowId()?.toString(),
                maxLength = 100,
                onChanged = { str -> it.setFallback(str) }
            )
        }

        val prefManager = (actions as DebugMenuViewModel).prefManager
        // Shows the actual_zenleto_flow_name preference read through PrefsFlowProducer.
        label(
            "Actual flow name",
            v_2.k(
                H0_2(
                    PrefsFlowProducer(
                        prefManager.preferences,
                        PrefsValueReader(prefManager, 0),
                        "actual_zenleto_flow_name",
                        null
                    )
                )
            )
        )
        label("Cached flow name", actions.observeZenletoFlowName())
        // The button follows the latest cached name, each value wrapped with 12 as in
        // StringMappingFlowCollector.
        button("Clear cached flow", actions.observeZenletoFlowName().map {
            StringAction(it, 12)
        }, DeferredTaskRunner(this@ZenletoItem, 0))
    }
}
