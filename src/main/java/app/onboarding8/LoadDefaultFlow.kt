package app.onboarding8

suspend fun LoadDefaultFlow(viewModel: StartViewModel){

    // The fallback result replaces whatever funnel data caseIndex currently holds.
    val placvalue = viewModel.onBoardingFlowInteractor.filterWellfunnelData(
        loadFallback = true
    )

   viewModel.caseIndex.value = placvalue

}
