/*
 * Closes a ConnectionBanner's dialog. Kind 0 only hides it; any other kind hides it and then runs
 * the stored retry callback, if one is set.
 */
package app.ui.connectivity

class DialogDismissAction(
    private val `owner`: ConnectionBanner,
    private val kind: Int,
  ) : Function0<Unit> {
  override fun invoke() {

when (kind) {
    0 ->
    {
        owner.isVisible.value = false;
    }
    else ->
    {
        owner.isVisible.value = false;

        // The callback is read after hiding and is not cleared, so it stays stored for later
        // clicks.
        val retryCallback = owner.onRetry;

        if (retryCallback != null) {
            retryCallback();
        };
    }
}

  }
}
