/*
 * Action carrying the destination that the highlight screen should open.
 */
package app.benefits.highlight

import app.navigation.compose.Destination

public class NavigateToDestination(
  public val destination: Destination,
) : HighlightAction
