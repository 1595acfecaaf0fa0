package app.zenleto.model

/** The outcome of loading the remote onboarding flow: ValidFlow, DefaultFlow or InvalidFlow. */
sealed interface ResultWrapper
