package app.ui

/**
 * The two events of app.ui6.ComposeScreens4.EventControls: its first button ("trigger event a")
 * sends [first], its second ("trigger event b") sends [second], through the screen's ReferenceCallback.
 */
enum class ReferenceCallbackEvent {
    first,
    second,
}
