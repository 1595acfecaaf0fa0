/*
 * Lists a guide's possible states: loading, progress with a Float, unpurchased with its in-app
 * product, error, or ready.
 */
package app.guide

import billing2.Product.InAppProduct

sealed class GuideState {
    object Loading : GuideState()
    class Progress(val progress: Float) : GuideState()
    data class NotBought(val productInfo: InAppProduct) : GuideState()
    class Error(cause: Throwable) : GuideState()
    object Ready : GuideState()
}
