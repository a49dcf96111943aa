package com.zalnerix.common.customutils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.t0_2
import components.StringResources
import l0.n1_2
import switches.CompactSwitchContent

/**
 * View-system wrapper around a Compose switch; state is held in checkedState so Compose recomposes
 * on change.
 */
class CustomCompactSwitch(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {

    val checkedState: n1_2<Boolean> = t0_2.s0(false)

    /**
     * Setting this updates the visual switch but does not call onCheckedChangeListener.
     */
    var isChecked: Boolean
        get() = checkedState.value
        set(value) {
            checkedState.value = value
        }

    val composeView: ComposeView = ComposeView(context, null)

    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        composeView.setContent(
            t0_2.P(
                1577764918,
                CompactSwitchContent(this),
                true
            )
        )

        addView(composeView)
    }

    /**
     * Replaces the whole content; the checked value is still read from checkedState, so the state
     * carries over.
     */
    fun setCustomSwitchColor(color: Int) {
        composeView.setContent {
            StringResources.CompactSwitch(
                checked = checkedState.value,
                onCheckedChange = CheckedChangeHandler(this),
                colors = StringResources.compactSwitchColors(color),
            )
        }
    }
}
