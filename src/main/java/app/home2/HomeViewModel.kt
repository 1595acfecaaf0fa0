package app.home2

/** The home tab's view model under the name the home items use (ResultListener); it is [app.consent2.MainScreenViewModel]. */
typealias HomeViewModel = app.consent2.MainScreenViewModel
