package homecontract

import navigation.NavigationEvent

/** The main screen started: LaunchScreenViewModel lets the launch sequence's queued events out. */
data object StartEvent : NavigationEvent
