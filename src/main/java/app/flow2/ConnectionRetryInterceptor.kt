package app.flow2

import app.featureflags2.GetLocalFeatureFlagsInteractor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import lk.D_2
import lk.M_2
import rk.f_2

internal class ConnectionRetryInterceptor(
  private val connectionManager: NetworkMonitor,
  private val getTechFeatureFlagsInteractor: GetLocalFeatureFlagsInteractor,
) : D_2 {

  override fun a(chain: f_2): M_2 {

    // Get the feature flag configuration
    val isFeatureFlagEnabled = runBlocking(EmptyCoroutineContext) {
      // The flag is read on every call, blocking the calling thread until the interactor returns.
      getTechFeatureFlagsInteractor.getLocalFeatureFlags().c.connection
    }

    // If feature flag is disabled, skip retry logic
    if (!isFeatureFlagEnabled) {
      return chain.b(chain.e)
    }

    val request = chain.e

    // Wait for a connection before the first attempt
    if (!connectionManager.hasNetworkIssue) {
      runBlocking { connectionManager.waitForConnection() }
    }

    // Try to execute the request
    var result = runCatching { chain.b(request) }
    // attempt counts calls already made, so the loop stops after the third call whatever its
    // outcome.
    var attempt = 1
    val maxAttempts = 3 // Initial attempt + 2 retries

    while (true) {
      val currentResponse = result.getOrNull()

      // Stop on a successful response or once all attempts are used
      if ((currentResponse == null || currentResponse.e()) && result.isSuccess || attempt >= maxAttempts) {
        break
      }

      if (result.isFailure) {
        // Connection issue - wait for the connection before retrying
        if (!connectionManager.hasNetworkIssue) {
          runBlocking { connectionManager.waitForConnection() }
        }
      } else {
        // Unsuccessful response - just retry after delay
        Thread.sleep(2_000)
      }

      // Close the discarded response before the next call; after a failure there is no response to
      // close.
      currentResponse?.close()

      // Only the last result is kept; earlier responses and exceptions are dropped.
      result = runCatching { chain.b(request) }
      attempt++
    }

    // Return the last response or throw the last exception
    return result.getOrThrow()
  }

}
