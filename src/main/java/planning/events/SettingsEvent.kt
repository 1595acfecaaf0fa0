package planning.events

/** The events of the plan settings screen (ObmeTiaV2State's screen). */
typealias SettingsEvent = planning.Event
