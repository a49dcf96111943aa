package httpclient

import bu.l_2
import bu.n_2
import bu.u_2
import bu.v_2
import app.gmtdate.a_2
import app.gmtdate.b_2
import io.ktor.utils.io.m_2
import rv.f_2

/**
 * body is exposed as Any, so readers must cast it to the type they expect.
 */
class HttpResponseData(
    /** The status code of this response
     */
    val status: v_2,
    /** The time of the request
     */
    val requestTime: b_2,
    headers: n_2,
    /** The version of the received response
     */
    val version: u_2,
    body: m_2,
    /** The call context associated with this response
     */
    private val callContext: f_2
) {

    /** The headers received in the response
     */
    val headers: l_2 = headers

    /** The body received in the response
     */
    val body: Any = body

    /**
     * Time at which this response data was created.
     */
    val responseTime: b_2 = a_2.a(null)

    /**
     * Only the status is printed; headers and body are left out.
     */
    override fun toString(): String = "HttpResponseData=(statusCode=$status)"
}
