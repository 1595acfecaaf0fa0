/*
 * Reads the autoRetry flag from the local feature flags through the interceptor's interactor.
 */
package app.flow2

suspend fun fetchConfig(manager: ConnectionRetryInterceptor) =
    manager.getTechFeatureFlagsInteractor.getLocalFeatureFlags().autoRetry
