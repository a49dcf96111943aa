package httpclient

import bu.b0_2

object EmptyConfigBlock : (b0_2) -> Unit {
    /**
     * Does nothing, for callers that require a block but need no change.
     */
    override fun invoke(builder: b0_2) {
        // Leaves the url builder unchanged
    }

}
