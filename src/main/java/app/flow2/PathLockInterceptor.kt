package app.flow2

import app.featureflags2.GetLocalFeatureFlagsInteractor
import java.util.Collections
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class PathLockInterceptor(
  private val getTechFeatureFlagsInteractor: GetLocalFeatureFlagsInteractor,
): Interceptor {

  private val locks = Collections.synchronizedMap(mutableMapOf<String, Any>())

  // Number of callers currently waiting on or holding each lock, guarded by `locks`.
  private val users = mutableMapOf<String, Int>()

  override fun intercept(chain: Interceptor.Chain): Response {
    val isFeatureFlagEnabled = runBlocking(EmptyCoroutineContext) {
      getTechFeatureFlagsInteractor.getLocalFeatureFlags().syncRequests
    }

    if (!isFeatureFlagEnabled) {
      return chain.proceed(chain.request())
    }

    val request = chain.request()
    // The key joins the method and the URL path with ": ", so the same path under a different
    // method gets its own lock.
    val path = request.method + ": " + request.url.toUri().path

    // putIfAbsent keeps the first object stored, so concurrent callers with one key share one
    // monitor.
    val lock = synchronized(locks) {
      users[path] = (users[path] ?: 0) + 1
      locks.putIfAbsent(path, Any())
      locks[path]
    } ?: throw IllegalStateException("lock is not present")

    // Requests with the same key run one at a time; different keys run in parallel.
    try {
      synchronized(lock) {
        return chain.proceed(request)
      }
    } finally {
      synchronized(locks) {
        val left = (users[path] ?: 1) - 1
        if (left == 0) {
          users.remove(path)
          locks.remove(path)
        } else {
          users[path] = left
        }
      }
    }
  }

}
