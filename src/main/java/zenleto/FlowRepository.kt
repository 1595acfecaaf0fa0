package zenleto

/** The onboarding flow's repository as the log-out cleaner (app.coroutine4.ClearCacheWorker) takes it. */
typealias FlowRepository = app.flow.domain.FlowRepository
