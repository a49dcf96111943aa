package httpclient

import app.workout.text.b_2
import app.workout.text.d_2
import bu.b0_2
import bu.m_2
import bu.s_2
import bu.t_2
import eu.a_2
import eu.c_2
import eu.k_2
import kotlinx.coroutines.f1_2

/**
 * Mutable builder of a client request.
 */
class HttpRequestBuilder() : s_2 {
    /**
     * Request url
     */
    val url: b0_2 = b0_2()

    /**
     * Http method of the client request
     */
    var method: t_2 = t_2.b

    /**
     * Request headers
     */
    val headers: m_2 = m_2()

    var body: Any = d_2.a

    /**
     * Job of request execution.
     */
    var executionContext: f1_2 = b_2.f()

    /**
     * arbitrary attributes attached to request
     */
    val attributes: c_2 = k_2()


    override fun a() = headers

    /**
     * Copies the state of [builder] into this builder.
     */
    fun takeFrom(builder: HttpRequestBuilder) {
        executionContext = builder.executionContext
        method = builder.method
        body = builder.body

        // Copy every url component
        url.a = builder.url.a
        url.b = builder.url.b
        url.c = builder.url.c
        url.b(builder.url.f)
        url.d = builder.url.d
        url.e = builder.url.e
        b_2.g(url.g, builder.url.g)
        url.g.c = builder.url.g.c
        url.h = builder.url.h
        url.i = builder.url.i
        // Applied after all url parts are copied: if url.f is blank it becomes "/", so the copy
        // never keeps an empty value there.
        url.b(if (url.f.isBlank()) "/" else url.f)

        b_2.g(headers, builder.headers)

        // Keys are copied with toList before the loop, so the writes below cannot disturb
        // iteration, even when builder is this instance.
        for (key in builder.attributes.f().keys.toList()) {
            // The unchecked cast lets each value be stored back under its own key.
            val key2 = key as a_2<Any>
            attributes.c(key2, builder.attributes.a(key2))
        }
    }


}
