package app.user2

/** The stored user's profile under the name the rate-us check (app.prompt2.NpsTriggerResolver) asks for. */
typealias GetUserInteractor = UserProfileProvider
