package app.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import compose.effects.observeLifecycleEvents

/**
 * For observing results returned from other screens.
 */
interface ResultObserver {
  /**
   * Observes result on the current back stack entry of the given [navController].
   */
  @Composable
  fun observeResult(
    navController: NavController2,
    onResult: (Any?) -> Unit,
  ) {
    // getKey casts this to NavRoute, so an observer that is not also a NavRoute throws here. The
    // key is the route string plus "__result".
    val key = getKey()
    val onRestore = OnResumeRestore(key = key, autoRemove = true, action = onResult, resultObserver = this)

    // With no current entry, nothing is observed and no effect is registered.
    val first = navController.currentBackStackEntry
    if (first != null) {
      // Only on current back stack entry
      DisposableEffect(Unit) { onRestore.invoke(first) }
    }
  }

  @Composable
  fun observeLifecycle(action: (Any?) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Only a BackStackEntry can carry results, so any other lifecycle owner fails immediately.
    val stackEntry = lifecycleOwner as? NavBackStackEntry ?: error("You cannot observe result outside of a navigation graph")
    val onStartRestore = OnStartRestore(stackEntry, this, action)
    observeLifecycleEvents(LifecycleEventObserver { _, event -> onStartRestore(event) })
  }

  /**
   * The string key used for saving and loading the result.
   */
  fun getKey(): String = (this as NavRoute).toRouteString() + "__result"

  /**
   * Sets the result. Optionally pops the back stack afterwards.
   *
   * @param remove Pops the back stack after the result is set.
   */
  fun setResult(navController: NavController2, result: Any?, remove: Boolean) {
    // The result is stored before the pop so the entry underneath can read it under the same key.
    navController.previousBackStackEntry?.savedStateHandle?.set(getKey(), encodeResult(result))
    if (remove) navController.popBackStack()
  }

  /**
   * Encodes [result] to a string.
   */
  fun encodeResult(result: Any?): String

  /**
   * Decodes [data] to actual result.
   */
  fun loadResult(data: String): Any?
}
