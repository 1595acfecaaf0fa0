package app.debugmenu3

import kotlinx.coroutines.flow.Flow

// What the "Zenleto" section (ZenletoItem) calls on its actions (DebugMenuViewModel).

/** "Zenleto": the default-flow switch and the cached flow name. */
interface ZenletoActions {
    fun useDefaultZenletoFlow(enabled: Boolean)

    fun observeZenletoFlowName(): Flow<String?>
}

/** "Zenleto": loading a flow by the id typed in. */
interface FallbackFlow {
    fun setFallback(text: String)
}

/** "Zenleto": a further part of the section, not given by the debug menu. */
interface Ref

/** "Zenleto": a further part of the section, not given by the debug menu. */
interface FeedbackLinkActions
