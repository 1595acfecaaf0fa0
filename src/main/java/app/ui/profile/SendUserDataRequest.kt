/*
 * Records an analytics event, then suspends while the download interactor handles the request id.
 * Only after that returns does it send a PersonalDataDownloaded effect with the confirmation text.
 * If download throws, no effect is sent.
 */
package app.ui.profile

import api.request.DownloadPersonalDataRequest
import app.R
import account.PersonalDataDownloaded
import app.mvi.StateViewModel
import account.PersonalDetailsAction
import account.PersonalDetailsState
import account.UnitsListener
import app.ui.strings.UiText

internal suspend fun SendUserDataRequest(viewModel: PersonalDetailsViewModel, requestId: String, state: StateViewModel<PersonalDetailsState, PersonalDetailsAction, UnitsListener>.Transaction) {
    viewModel.analyticsManager.trackEvent("user_data_request")
    viewModel.downloadPersonalDataInteractor.download(requestId)
    state.sendEffect(PersonalDataDownloaded(UiText.resource(R.string.checks_download_data_sent)))
}
