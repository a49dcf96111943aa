package app.network2

import kotlinx.coroutines.q_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Resumes the continuation with the body on a 2xx response and with an HttpException otherwise.
 */
class BodyCallback(val continuation: q_2<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.g(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A successful response can still carry a null body, and the continuation gets that
            // null as it is.
            continuation.c0(response.body())
        } else {
            continuation.g(HttpException(response))
        }
    }
}
