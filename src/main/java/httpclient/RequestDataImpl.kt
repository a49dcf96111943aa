/*
 * Presents a HttpRequestConfig as HttpRequestData.
 */
package httpclient

import bu.d0_2
import bu.l_2
import bu.t_2
import eu.b_2
import pt.a_2
import rv.f_2

/**
 * Request that takes its data from a [HttpRequestConfig].
 */
public class RequestDataImpl(
    private val engine: a_2,
    config: HttpRequestConfig
) : HttpRequestData {
    override val method: t_2 = config.method
    override val url: d0_2 = config.url
    private val body: l_2 = config.body
    override val attributes: b_2 = config.attributes

    override fun a(): l_2 = body
    /**
     * Method, url, body and attributes are copied from the config once, at construction, but the
     * coroutine context is read from the engine on every access.
     */
    override val coroutineContext: f_2 get() = engine.coroutineContext
}
