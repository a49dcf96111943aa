/*
 * Turns switch toggles into updates: invoke stores the new value in the switch's shared state,
 * then calls its listener, then requests a layout of its ComposeView.
 */
package com.zalnerix.common.customutils

class CheckedChangeHandler(
    private val compactSwitch: CustomCompactSwitch
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        compactSwitch.checkedState.value = isChecked
        compactSwitch.onCheckedChangeListener?.invoke(isChecked)
        compactSwitch.composeView.requestLayout()
    }
}
