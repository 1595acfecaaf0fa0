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
    locks.putIfAbsent(path, Any())

    val lock = locks[path] ?: throw IllegalStateException("lock is not present")

    // Requests with the same key run one at a time; different keys run in parallel.
    synchronized(lock) {
      return chain.proceed(request)
    }
  }

}
