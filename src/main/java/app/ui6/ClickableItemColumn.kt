package app.ui6

import androidx.compose.foundation.layout.Box
import app.runtime.asComposable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.onboarding.yoga.IndexedMapper
import app.onboarding.yoga.NullSelector
import app.onboarding.yoga.OnboardingItemContent
import onboarding4.WorkoutType

// misc: ItemList and ClickableItemColumn moved out of app/app/ui6/FactScreenKt.kt (listed) as plain
// composables: the yoga-type list of the YOGA_TYPES step.

@Composable
fun ItemList(items: List<WorkoutType>, type: WorkoutType?, zoneAction: (WorkoutType) -> Unit, modifier: Modifier? = null) {
    // The list content is rebuilt when any of the three inputs changed. items and type are
    // compared with changed, zoneAction with changedInstance.
    val listContent: LazyListScope.() -> Unit = remember(items, type, zoneAction) {
        {
            // app.navigation3.ScreenLambda case 18: one OnboardingItemContent row per type, no
            // keys, null content types.
            items(
                items.size, null, IndexedMapper(NullSelector.INSTANCE, items),
                composableLambdaInstance(-632812321, true, OnboardingItemContent(items, type, zoneAction)).asComposable()
            )
        }
    }
    ContentPanel(modifier ?: Modifier, content = listContent)
}

@Composable
fun ClickableItemColumn(items: List<WorkoutType>, type: WorkoutType?, onItemClicked: (WorkoutType) -> Unit, modifier: Modifier? = null) {
    // The box is sized by this modifier, and it hosts the list as its only child.
    Box((modifier ?: Modifier).fillMaxSize()) {
        ItemList(items, type, onItemClicked, null)
    }
}
