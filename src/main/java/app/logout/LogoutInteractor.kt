package app.logout

/**
 * The interactor that stores the billing currency code (UserSessionManager.setCurrencyCodeInteractor),
 * injected lazily: the debug menu reaches it through get().
 */
typealias LogoutInteractor = dagger.Lazy<app.user2.UserDataInteractor>
