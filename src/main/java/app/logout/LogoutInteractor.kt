package app.logout

/** The interactor that stores the billing currency code (UserSessionManager.setCurrencyCodeInteractor). */
typealias LogoutInteractor = app.user2.UserDataInteractor
