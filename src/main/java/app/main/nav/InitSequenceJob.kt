/*
 * Waits until the view model's initJob completes, then syncs the messaging token, passing null,
 * and after that the notifications, one step at a time.
 */
package app.main.nav

class InitSequenceJob {

    private val viewModel: MainViewModel

    constructor(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    suspend operator fun invoke() {
        val init = viewModel.initJob
        init.join()
        val token = viewModel.sendFirebaseMessagingTokenInteractor
        token.syncToken(null)
        val notifications = viewModel.notificationsModuleInterface
        notifications.syncNotificationsWithRetenoInteractor()
    }
}
