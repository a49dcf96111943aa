package httpclient

import bu.d0_2
import bu.l_2
import bu.n_2
import bu.t_2
import cu.a_2
import eu.b_2
import eu.c_2
import kotlinx.coroutines.f1_2
import rt.g_2
import rt.h_2
import tt.j0_2

class HttpRequestConfig(
    /**
     * Requested [Url].
     */
    val url: d0_2,

    /**
     * An [t_2] to request from server.
     */
    val method: t_2,

    body: n_2,

    val config: a_2,

    /**
     * Execution context.
     */
    val executionContext: f1_2,

    attributes: c_2
) {

    val body: l_2 = body

    val attributes: b_2 = attributes

    /**
     * Engine capabilities stored in the attributes.
     */
    val capabilities: Set<g_2<*>> =
        attributes.b(h_2.a)?.keys ?: emptySet()

    /**
     * Reads the same attribute entry as capabilities and yields null when that entry is absent.
     */
    val requestAttribute: Any?
        get() = attributes.b(h_2.a)?.get(j0_2.d)

    /**
     * Prints only url and method; body and attributes are left out.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
