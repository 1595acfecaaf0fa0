package app.flow2

import app.featureflags2.GetLocalFeatureFlagsInteractor
import java.util.Collections
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import lk.D_2
import lk.M_2
import rk.f_2

internal class PathLockInterceptor(
  private val getTechFeatureFlagsInteractor: GetLocalFeatureFlagsInteractor,
): D_2 {

  private val locks = Collections.synchronizedMap(mutableMapOf<String, Any>())

  override fun a(chain: f_2): M_2 {
    val isFeatureFlagEnabled = runBlocking(EmptyCoroutineContext) {
      getTechFeatureFlagsInteractor.getLocalFeatureFlags().concurrency
    }

    if (!isFeatureFlagEnabled) {
      return chain.b(chain.e)
    }

    val request = chain.e
    // The key joins request.b and the URL path with ": ", so the same path under a different
    // request.b gets its own lock.
    val path = request.b + ": " + request.a.i().path

    // putIfAbsent keeps the first object stored, so concurrent callers with one key share one
    // monitor.
    locks.putIfAbsent(path, Any())

    val lock = locks[path] ?: throw IllegalStateException("lock is not present")

    // Requests with the same key run one at a time; different keys run in parallel.
    synchronized(lock) {
      return chain.b(request)
    }
  }

}
