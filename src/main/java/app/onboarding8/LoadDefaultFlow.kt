/*
 * Loads funnel data with fallback enabled and stores it in caseIndex.
 */
package app.onboarding8

suspend fun LoadDefaultFlow(viewModel: StartViewModel){

    val placvalue = viewModel.getOnBoardingFlowInteractor.filterWellfunnelData(
        loadFallback = true
    )

   viewModel.caseIndex.value = placvalue

}
