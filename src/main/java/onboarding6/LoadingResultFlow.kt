package onboarding6

/** CheckNetworkTask's name for CollectorWrapper: the loading flow, its true values only. */
typealias LoadingResultFlow = CollectorWrapper
