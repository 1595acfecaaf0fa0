package guides.state

/**
 * The guides B screen's own events (app.guides3.PaywallViewModel, its screen's actions); the selection of
 * a guide is [OnSelectProduct].
 */
internal sealed interface GuidesBEvent : Modifiers {
    /** Sent once by the view model at its start: the products are loaded. */
    data object Init : GuidesBEvent
    /** The screen's flow data and analytics are looked up. */
    data object Start : GuidesBEvent
    data object Reload : GuidesBEvent
    data object ContinueClicked : GuidesBEvent
    data object ScreenShown : GuidesBEvent
}
