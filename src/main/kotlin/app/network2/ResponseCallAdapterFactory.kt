/*
 * Hooks into Retrofit's adapter lookup. get is asked about each service method's return type and
 * picks an adapter. Each adapter wraps the call in a CompletableDeferred, links cancellation
 * through an invokeOnCompletion handler, and enqueues the call with a callback that completes it.
 */
package app.network2

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets the services return Deferred: Deferred<T> completes with the body of a 2xx response and
 * fails with an HttpException otherwise (BodyCallback); Deferred<Response<T>> completes with the
 * response whatever its code (ResponseCallback). Cancelling the Deferred cancels the call.
 */
class ResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory for non-Deferred types.
        if (getRawType(returnType) != Deferred::class.java) {
            return null
        }
        // A raw Deferred fails with IllegalStateException when the service method is set up.
        check(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
        // Using the upper bound means Deferred<out User> still yields User.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != Response::class.java) {
            // Any type argument other than Response is the body type; for example, Deferred<User>
            // converts the body to User.
            return BodyCallAdapter(responseType)
        }
        check(responseType is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
        // For Deferred<Response<User>>, the converter produces User, the inner argument.
        return ResponseCallAdapter(getParameterUpperBound(0, responseType))
    }

    private class BodyCallAdapter(private val responseType: Type) : CallAdapter<Any, Deferred<Any?>> {
        /**
         * Tells Retrofit which type its converter must produce.
         */
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<Any>): Deferred<Any?> {
            val deferred = CompletableDeferred<Any?>()
            // The completion handler is in place before the call is enqueued, whichever finishes
            // first.
            deferred.invokeOnCompletion(CallCancelHandler(deferred, call))
            call.enqueue(BodyCallback(deferred))
            return deferred
        }
    }

    private class ResponseCallAdapter(private val responseType: Type) : CallAdapter<Any, Deferred<Response<Any>>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<Any>): Deferred<Response<Any>> {
            val deferred = CompletableDeferred<Response<Any>>()
            deferred.invokeOnCompletion(ResponseCancelHandler(deferred, call))
            call.enqueue(ResponseCallback(deferred))
            return deferred
        }
    }
}
