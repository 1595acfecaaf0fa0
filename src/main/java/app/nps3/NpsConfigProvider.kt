package app.nps3

import app.nps.model.NpsConfig
import kotlin.coroutines.Continuation

/**
 * The NPS survey's fixed settings handed to FeedbackClient: the app name the feedback service
 * files the answers under, no e-mail known in advance, and the e-mail step kept.
 * The arguments are those of the suspend lambda it stands for (arity, completion).
 */
class NpsConfigProvider(
    @Suppress("unused") private val arity: Int,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend () -> NpsConfig {
    override suspend fun invoke(): NpsConfig = NpsConfig(appName = "yoga", userEmail = "", skipEmailSetting = false)
}
