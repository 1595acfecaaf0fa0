/*
 * Resource helpers for screens and views. ScreenHeaderBar shows the onboarding motivations step,
 * and fetchWithContext collects debug menu items. Three resolvers read a color state list or a
 * drawable from styled attributes. Each tries AppCompatResources by resource id first, and falls
 * back to the array's own getter when the attribute has no value, its id is 0 or the lookup
 * returns null. The last two functions test the font scale and round a Rect to an IntRect.
 */
package app.ui6

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.navigation3.OnBoardingMotivationsContent
import debugmenu.DebugMenuScope
import debugmenu.Screen
import onboarding4.ScreenData
import java.io.Serializable

object ResourceUtils {
@Composable
fun ScreenHeaderBar(screenData: ScreenData) {
    val config = BaseOnBoardingBuilderScreenConfig(titleRes = 2131887205)
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = config,
        // Continue sends the chosen goal as "motivation" (null while none is chosen).
        onAction = { state -> mapOf("motivation" to state.onBoardingViewModel.getProfile().motivation?.key) },
        content = { OnBoardingMotivationsContent(screenData).renderThree(this) }
    )
}
}

suspend fun fetchWithContext(
    screen: Screen,
    context: Context
): Serializable? {
    // Each call fills a new DebugMenuScope. The items are cast, not converted, so their runtime
    // type must implement Serializable.
    val scope = DebugMenuScope()
    screen.populate(scope, context)
    return scope.items as Serializable
}

fun obtainColorStateList(
    context: Context,
    attributes: TintTypedArray,
    index: Int
): ColorStateList? {
    // The id is read from the wrapped TypedArray, while the fallback goes through the
    // TintTypedArray itself.
    val typedArray = attributes.wrappedTypeArray
    if (typedArray.hasValue(index)) {
        val resId = typedArray.getResourceId(index, 0)
        if (resId != 0) {
            val list = AppCompatResources.getColorStateList(context, resId)
            if (list != null) {
                return list
            }
        }
    }
    return attributes.getColorStateList(index)
}

fun resolveColorStateList(
    context: Context,
    array: TypedArray,
    index: Int
): ColorStateList? {
    if (array.hasValue(index)) {
        val resId = array.getResourceId(index, 0)
        if (resId != 0) {
            val list = AppCompatResources.getColorStateList(context, resId)
            if (list != null) {
                return list
            }
        }
    }
    return array.getColorStateList(index)
}

fun resolveDrawable(
    context: Context,
    array: TypedArray,
    index: Int
): Drawable? {
    if (array.hasValue(index)) {
        val resId = array.getResourceId(index, 0)
        if (resId != 0) {
            val res = AppCompatResources.getDrawable(context, resId)
            if (res != null) {
                return res
            }
        }
    }
    return array.getDrawable(index)
}

fun isLargeFontScale(context: Context): Boolean {
    val configuration = context.getResources().getConfiguration()
    // The boundary is inclusive: a fontScale of 1.3 returns true, and 1.29 returns false.
    return configuration.fontScale >= 1.3f
}

fun toIntRect(rect: Rect): IntRect {
    // Each edge is rounded on its own, with halves going up, so a Rect from 0.5 to 10.4 becomes 1
    // to 10 and its width can shift by one.
    return IntRect(
        Math.round(rect.left),
        Math.round(rect.top),
        Math.round(rect.right),
        Math.round(rect.bottom)
    )
}
