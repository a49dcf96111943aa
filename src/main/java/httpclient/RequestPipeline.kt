/*
 * Defines a request pipeline over HttpRequestBuilder with five phases, handed to the base class in
 * the order Before, State, Transform, Render, Send. d() returns the constructor flag.
 */
package httpclient

import hu.f_2
import hu.i_2

class RequestPipeline(
    private val developmentMode: Boolean
) : f_2<Any, HttpRequestBuilder>(
    beforePhase,
    statePhase,
    transformPhase,
    renderPhase,
    sendPhase
) {
    override fun d(): Boolean = developmentMode

    companion object {
        val beforePhase = i_2("Before")

        val statePhase = i_2("State")

        val transformPhase = i_2("Transform")

        val renderPhase = i_2("Render")

        val sendPhase = i_2("Send")
    }
}
