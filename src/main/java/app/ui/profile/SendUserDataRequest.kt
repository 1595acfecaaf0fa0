package app.ui.profile

import api.request.DownloadPersonalDataRequest
import app.R
import account.PersonalDataDownloaded
import app.mvi.StateViewModel
import app.ui.strings.UiText

internal suspend fun SendUserDataRequest(viewModel: PersonalDetailsViewModel, requestId: String, state: StateViewModel.Transaction) {
    // The event is tracked before the request, so it is logged even if the download fails.
    viewModel.analyticsManager.trackEvent("user_data_request")
    viewModel.downloadPersonalDataInteractor.userRepository.api.download(DownloadPersonalDataRequest(requestId))
    // Reached only after download returns; if it throws, no effect is sent.
    viewModel.sendEffect(state, PersonalDataDownloaded(UiText.resource(R.string.no_internet_error)))
}
