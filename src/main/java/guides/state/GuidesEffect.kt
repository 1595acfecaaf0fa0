package guides.state

import app.mvi.SideEffect

/** A side effect of the guides B offer, as its effect collector (app.guides3.ActionEffectCollector) takes it. */
interface GuidesEffect : SideEffect
