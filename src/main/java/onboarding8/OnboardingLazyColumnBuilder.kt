/*
 * Fills a LazyListScope with one item per entry from an ItemProvider, and is itself a function so
 * it can be passed where list content is expected. The type field picks the layout: 0 builds home
 * items, and any other value builds onboarding body items. Both paths read the provider's list
 * once per call, set no keys, and pass the list, back-handler state and user state to the item
 * content.
 */
package onboarding8

import androidx.compose.foundation.lazy.LazyItemScope
import app.runtime.asComposable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import body.BodyContentType
import body.BodyContentTypes
import body.BodyItem
import app.listitem.OnBoardingBackHandlerState
import provider.ItemProvider

class OnboardingLazyColumnBuilder(
    val items: ItemProvider,
    val listener: OnBoardingBackHandlerState,
    val user: MutableState<*>,
    val type: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Example: type 0 goes to homePage, while 1 or -1 both go to onboarding.
        when (type) {
            0 -> scope.homePage()
            else -> scope.onboarding()
        }
    }

    private fun LazyListScope.homePage() {
        val list = items.items()
        items(
            count = list.size,
            key = null,
            contentType = HomeContentType(PlaybackViewModel, list),
            // Item content is wrapped as a tracked composable lambda
            itemContent = composableLambdaInstance(-632812321, true, HomeViewModel(list, listener, user)).asComposable()
        )
    }

    private fun LazyListScope.onboarding() {
        val list = items.items()
        items(
            count = list.size,
            key = null,
            contentType = BodyContentType(BodyContentTypes, list),
            itemContent = composableLambdaInstance(-632812321, true, BodyItem(list, listener, user)).asComposable()
        )
    }
}
