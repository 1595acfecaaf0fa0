package premain

import app.user2.RefreshUserInteractor
import app.user2.UserProfileProvider
import flow.EventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.CoroutineViewModel

/**
 * State of MainActivity before its main screen: whether a signed-in user is there
 * ([authorizedStateFlow]; the main screen and its MainViewModel wait for it), whether the last
 * attempt to load the user failed ([strategyState]: null while loading, true once a retry is
 * offered), and the one-shot request to start again from the splash screen ([redirectFlow]) when
 * there is no user at all.
 */
class PreMainViewModel(
    @JvmField val syncUserInteractor: RefreshUserInteractor,
    @JvmField val getUserInteractor: UserProfileProvider,
) : CoroutineViewModel() {

    @JvmField
    val authorizedStateFlow = MutableStateFlow(false)

    @JvmField
    val strategyState = MutableStateFlow<Boolean?>(null)

    @JvmField
    val redirectFlow = EventFlow<Boolean>()
}
