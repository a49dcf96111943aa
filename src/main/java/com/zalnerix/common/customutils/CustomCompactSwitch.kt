/*
 * Hosts a Compose compact switch inside a FrameLayout. checkedState is the state the composable
 * reads, and isChecked reads and writes it. Each toggle goes through a CheckedChangeHandler that
 * updates the state, calls onCheckedChangeListener and requests a layout of the ComposeView.
 */
package com.zalnerix.common.customutils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import components.CompactSwitchComponents

class CustomCompactSwitch(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {

    val checkedState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Writing isChecked updates the switch without calling onCheckedChangeListener; only
     * CheckedChangeHandler calls it.
     */
    var isChecked: Boolean
        get() = checkedState.value
        set(value) {
            checkedState.value = value
        }

    val composeView: ComposeView = ComposeView(context, null)

    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        composeView.setContent {
            CompactSwitchComponents.CompactSwitch(
                checked = checkedState.value,
                onCheckedChange = CheckedChangeHandler(this),
                colors = CompactSwitchComponents.compactSwitchColors(null),
            )
        }

        addView(composeView)
    }

    /**
     * Replaces the whole content, passing the color where init passes null; the checked value is
     * kept because it lives in checkedState.
     */
    fun setCustomSwitchColor(color: Int) {
        composeView.setContent {
            CompactSwitchComponents.CompactSwitch(
                checked = checkedState.value,
                onCheckedChange = CheckedChangeHandler(this),
                colors = CompactSwitchComponents.compactSwitchColors(color),
            )
        }
    }
}
