/*
 * Each Analytics instance holds its own IdentityStore and PlaybackViewModel, and the private
 * constructor lets only code inside the class create instances.
 */
package app.analytics6

import java.util.LinkedHashMap

public class Analytics private constructor(
) {
  public val identityStore: IdentityStore = IdentityStore()

  public val eventTracker: PlaybackViewModel = PlaybackViewModel()

  public companion object {
    private val lock: Any = Any()

    private val cache: LinkedHashMap<Any?, Any?> = LinkedHashMap()
  }
}
