/*
 * Singleton timeout error of kind "timeout"; equals, hashCode and toString are fixed values
 * because only this one instance exists.
 */
package com.bralerio.onboarding.ui.wellfunnel

object TimeoutError : WellfunnelError("timeout", "Timeout") {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimeoutError) return false

    return true
  }

  override fun hashCode(): Int {
    return 738556369
  }

  override fun toString(): String {
    return "Timeout"
  }
}
