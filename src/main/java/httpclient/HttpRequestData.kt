/*
 * Declares a read-only view of a client request: its method, url, attributes and coroutine
 * context.
 */
package httpclient

import bu.d0_2
import bu.r_2
import bu.t_2
import eu.b_2
import kotlinx.coroutines.f0_2
import rv.f_2

/**
 * Represents a client request.
 */
interface HttpRequestData : r_2, f0_2 {

    val attributes: b_2

    override val coroutineContext: f_2

    val method: t_2

    val url: d0_2
}
