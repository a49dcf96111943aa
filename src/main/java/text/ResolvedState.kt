package text

import runtime.State

class ResolvedState(resolveResult: State<Any?>) {
    // This is the actual resolved response.
    val state: State<Any?> = resolveResult

    /**
     * The value is read once at construction, so later changes to state are not reflected here.
     */
    val value: Any? = resolveResult.value
}
