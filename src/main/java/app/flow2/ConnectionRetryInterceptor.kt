package app.flow2

import app.featureflags2.GetLocalFeatureFlagsInteractor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class ConnectionRetryInterceptor(
  val connectionManager: NetworkMonitor,
  val getTechFeatureFlagsInteractor: GetLocalFeatureFlagsInteractor,
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {

    // Get the feature flag configuration
    val isFeatureFlagEnabled = runBlocking(EmptyCoroutineContext) {
      // The flag is read on every call, blocking the calling thread until the interactor returns.
      getTechFeatureFlagsInteractor.getLocalFeatureFlags().autoRetry
    }

    // If feature flag is disabled, skip retry logic
    if (!isFeatureFlagEnabled) {
      return chain.proceed(chain.request())
    }

    val request = chain.request()

    // Wait for a connection before the first attempt
    if (!connectionManager.flow.value) {
      runBlocking { retryDelayed(this@ConnectionRetryInterceptor) }
    }

    // Try to execute the request
    var result = runCatching { chain.proceed(request) }
    // attempt counts calls already made, so the loop stops after the third call whatever its
    // outcome.
    var attempt = 1
    val maxAttempts = 3 // Initial attempt + 2 retries

    while (true) {
      val currentResponse = result.getOrNull()

      // Stop on a successful response or once all attempts are used
      if ((currentResponse == null || currentResponse.isSuccessful) && result.isSuccess || attempt >= maxAttempts) {
        break
      }

      if (result.isFailure) {
        // Connection issue - wait for the connection before retrying
        if (!connectionManager.flow.value) {
          runBlocking { retryDelayed(this@ConnectionRetryInterceptor) }
        }
      } else {
        // Unsuccessful response - just retry after delay
        Thread.sleep(2_000)
      }

      // Close the discarded response before the next call; after a failure there is no response to
      // close.
      currentResponse?.close()

      // Only the last result is kept; earlier responses and exceptions are dropped.
      result = runCatching { chain.proceed(request) }
      attempt++
    }

    // Return the last response or throw the last exception
    return result.getOrThrow()
  }

}
