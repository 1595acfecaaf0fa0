/*
 * Syncs the user's features once through the view model's interactor, suspending until that call
 * returns.
 */
package app.main.nav

class TrackFeaturesJob {

    private val viewModel: MainViewModel

    constructor(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    suspend operator fun invoke() {
        viewModel.trackUserFeaturesInteractor.syncFeatures()
    }
}
