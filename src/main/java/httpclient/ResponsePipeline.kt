package httpclient

import hu.f_2
import hu.i_2

/**
 * The phases are given to the base class in the order Before, State, Monitoring, Engine, Receive.
 * As companion values, each phase is created once and shared by every instance.
 */
class ResponsePipeline(
    private val developmentMode: Boolean
) : f_2<Any, HttpRequestBuilder>(
    beforePhase,
    statePhase,
    monitoringPhase,
    enginePhase,
    receivePhase
) {
    override fun d(): Boolean = developmentMode

    companion object {
        val beforePhase = i_2("Before")

        val statePhase = i_2("State")

        val monitoringPhase = i_2("Monitoring")

        val enginePhase = i_2("Engine")

        val receivePhase = i_2("Receive")
    }
}
