/*
 * Routes a boolean flag to one of two states, setting the chosen one true.
 */
package app.rewards2

import l0.j1_2

class ToggleStateSetter(
    @JvmField val trueState: j1_2<Boolean>,
    @JvmField val falseState: j1_2<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(state: Boolean) {

        // Neither state is ever set back to false here.
        if (state) trueState.value = true
        else falseState.value = true
    }
}
