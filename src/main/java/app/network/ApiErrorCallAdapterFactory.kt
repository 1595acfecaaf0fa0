package app.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Invocation
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The app's Retrofit calls: a suspend method that returns its body directly raises [ApiException]
 * with the HTTP status when the server answers with an error (the 404 of WorkoutPlanSync's plan
 * fallback, the failed call of fetchResultCoroutine); a method returning a Response gets the reply
 * as it is, to check isSuccessful itself.
 */
class ApiErrorCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any?, Any?>
        return object : CallAdapter<Any?, Any?> {
            override fun responseType(): Type = delegate.responseType()

            override fun adapt(call: Call<Any?>): Any? = delegate.adapt(ApiErrorCall(call))
        }
    }
}

/** [delegate], with an error reply turned into [ApiException] where the method returns its body. */
private class ApiErrorCall(private val delegate: Call<Any?>) : Call<Any?> {

    /** Whether the called method is a suspend function whose result is the body, not a Response. */
    private fun returnsBody(): Boolean {
        val method = delegate.request().tag(Invocation::class.java)?.method() ?: return false
        val continuation = method.genericParameterTypes.lastOrNull() as? ParameterizedType ?: return false
        if (getRaw(continuation.rawType) != kotlin.coroutines.Continuation::class.java) return false
        var result = continuation.actualTypeArguments[0]
        if (result is WildcardType) result = result.lowerBounds.firstOrNull() ?: return true
        return getRaw(result) != Response::class.java
    }

    private fun getRaw(type: Type): Type = (type as? ParameterizedType)?.rawType ?: type

    private fun error(response: Response<Any?>): ApiException? =
        if (!response.isSuccessful && returnsBody()) ApiException(response.code(), response.message()) else null

    override fun execute(): Response<Any?> {
        val response = delegate.execute()
        error(response)?.let { throw it }
        return response
    }

    override fun enqueue(callback: Callback<Any?>) {
        delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                val error = error(response)
                if (error != null) callback.onFailure(this@ApiErrorCall, error) else callback.onResponse(this@ApiErrorCall, response)
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) = callback.onFailure(this@ApiErrorCall, t)
        })
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): Call<Any?> = ApiErrorCall(delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
