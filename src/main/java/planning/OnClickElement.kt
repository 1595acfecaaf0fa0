/*
 * Event carrying the UI element the user clicked.
 */
package planning

data class OnClickElement(val element: UiElement) : Event
