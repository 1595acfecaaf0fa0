/*
 * Adds one selectable row per body type to a lazy list, with the type's title and its image
 * trailing at 72 dp. A row shows as selected when the profile's actualBodyType equals the row's
 * type. Choosing a row copies the view model's current profile with that type and writes it back
 * through setProfile.
 */
package app.onboarding.body

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bodytype2.ActualBodyTypeModel
import app.listitem.OnBoardingBackHandlerState
import app.onboarding.ui.GoalType
import app.onboarding.ui.SelectableOption
import onboarding4.OnBoardingUser

/**
 * The actual-body-type list (onboarding2's BodyTypeListContent): one option per body type (title,
 * image on the right), the profile's actual body type selected; choosing one stores it in the
 * profile.
 */
class ActualBodyTypeList(
    private val bodyTypes: List<ActualBodyTypeModel>,
    private val scope: OnBoardingBackHandlerState,
    private val userState: State<OnBoardingUser>,
) : (LazyListScope) -> Unit {

    /**
     * An empty bodyTypes list adds no rows.
     */
    override fun invoke(list: LazyListScope) {
        // No key is given, so rows are identified by position. Two models with the same
        // actualBodyType would both show as selected.
        list.items(bodyTypes) { model ->
            SelectableOption(
                title = stringResource(model.titleRes),
                selected = userState.value.actualBodyType == model.actualBodyType,
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                subtitle = null,
                type = GoalType.NONE,
                trailing = {
                    Image(
                        painter = painterResource(model.imgRes),
                        contentDescription = null,
                        modifier = Modifier.size(72.dp),
                    )
                },
                onSelect = {
                    val viewModel = scope.onBoardingViewModel
                    viewModel.setProfile(viewModel.getProfile().copy(actualBodyType = model.actualBodyType))
                },
            )
        }
    }
}
