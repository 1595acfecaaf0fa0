/*
 * Builds the lazy-list content for the target-body-type choice, and LazyColumn calls it as its
 * content lambda. Each option reads userState while composing, so its selected mark follows the
 * profile state the caller collects. Choosing an option writes a copy of the current profile with
 * only the target body type changed.
 */
package targetbody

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
import app.listing.BodyTypes
import app.listitem.OnBoardingBackHandlerState
import app.onboarding.ui.GoalType
import app.onboarding.ui.SelectableOption
import onboarding4.OnBoardingUser

/**
 * The target-body-type list: one option per body type of [bodyTypes] (title, image on the right),
 * the profile's target body type selected; choosing one stores it in the profile.
 */
class TargetBodyTypeList(
    private val bodyTypes: BodyTypes,
    private val scope: OnBoardingBackHandlerState,
    private val userState: State<OnBoardingUser>,
    private val kind: Int,
) : (LazyListScope) -> Unit {

    /**
     * This only declares the items; each item's content is composed later by the lazy list, as it
     * comes into view.
     */
    override fun invoke(list: LazyListScope) {
        // An option is selected when its targetBodyType equals the profile's, so a profile with no
        // target leaves every option unselected. Because onSelect copies the profile, the user's
        // other onboarding answers are kept.
        list.items(bodyTypes.bodyTypes) { model ->
            SelectableOption(
                title = stringResource(model.titleRes),
                selected = userState.value.targetBodyType == model.targetBodyType,
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                subtitle = null,
                type = GoalType.NONE,
                trailing = {
                    Image(
                        painter = painterResource(model.imageRes),
                        contentDescription = null,
                        modifier = Modifier.size(72.dp),
                    )
                },
                onSelect = {
                    val viewModel = scope.onBoardingViewModel
                    viewModel.setProfile(viewModel.getProfile().copy(targetBodyType = model.targetBodyType))
                },
            )
        }
    }
}
