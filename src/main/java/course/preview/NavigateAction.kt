/*
 * Screen event holding a Destination; unlike ShowErrorToast, compares by identity.
 */
package course.preview

import app.navigation.compose.Destination

internal class NavigateAction(val destination: Destination) : ScreenEvent
