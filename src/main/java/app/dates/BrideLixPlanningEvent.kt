package app.dates

/** What the first-workout planning screen (planning2.BrideLixPlanningViewModel) hears: its events are the Pickable ones. */
typealias BrideLixPlanningEvent = Pickable

/** What it tells its screen: the Selectable effects (a destination, a toast). */
typealias BrideLixPlanningEffect = Selectable

/** Sent by the view model itself when built: the days and the default time. */
data object Init : Pickable

/** The screen was shown. */
data object ScreenLoad : Pickable

/** The close mark: leaves the first-workout journey. */
data object OnCloseClick : Pickable

/** Back: returns to the screen before. */
data object OnBackClick : Pickable

/** The time row: opens the time picker. */
data object OpenSettingsClick : Pickable

/** Set reminder. */
data object OnSetReminderClick : Pickable
