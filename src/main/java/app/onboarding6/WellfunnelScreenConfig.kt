/*
 * Holds a single URL string for a screen config and exposes WellfunnelScreenConfigSerializer
 * through the companion.
 */
package app.onboarding6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

public data class WellfunnelScreenConfig(
  public val url: kotlin.String,
) : ScreenConfig {
  public companion object {
    public fun serializer(): KSerializer<WellfunnelScreenConfig> = WellfunnelScreenConfigSerializer
  }
}
