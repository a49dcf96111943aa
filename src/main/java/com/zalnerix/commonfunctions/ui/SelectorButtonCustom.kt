/*
 * Wraps a Compose OutlinedButton in a classic view. Its color, loading flag and selection state
 * are Compose state, so each setter below recomposes the button without further calls.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R
import app.ui.OutlinedButton
import app.ui.SelectionState

class SelectorButtonCustom(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var customColor by mutableStateOf(Color(ContextCompat.getColor(context, R.color.corporate_color)))
    private var loading by mutableStateOf(false)
    private var stateButton by mutableStateOf(SelectionState.UNSELECTED)
    val label: String

    init {
        val view = ComposeView(context)
        val arr = context.obtainStyledAttributes(attrs, R.styleable.SelectorButtonCustom)
        // Integer codes pick the label: 5 (the default) strength, 7 mobility, 6 cardio, 0
        // activity; any other code gives an empty label.
        val labelButton = arr.getInteger(R.styleable.SelectorButtonCustom_selectorLabel, 5)
        label = when (labelButton) {
            5 -> {
                context.getString(R.string.txt_strength_label)
            }
            7 -> {
                context.getString(R.string.txt_mobility_label)
            }
            6 -> {
                context.getString(R.string.txt_cardio_label)
            }
            0 -> {
                context.getString(R.string.txt_activity_label)
            }
            else -> ""
        }
        view.setContent {
            OutlinedButton(
                isVisible = loading,
                textButton = label,
                labelColor = customColor,
                state = stateButton,
                onClickButton = { onClickButton?.invoke() })
        }
        addView(view)
        arr.recycle()
    }

    fun startLoading() {
        loading = true
    }

    fun stopLoading() {
        loading = false
    }

    fun setCustomColor(customColor: Int) {
        this.customColor = Color(customColor)
    }

    /**
     * Unselect does not reset this color.
     */
    fun selectWithColor(customColor: Int) {
        this.customColor = Color(customColor)
        stateButton = SelectionState.SELECTED
    }

    fun unselect() {
        stateButton = SelectionState.UNSELECTED
    }

    /**
     * The button leaves the disabled state only through selectWithColor or unselect.
     */
    fun disableButton() {
        stateButton = SelectionState.DISABLE
    }

    fun setClickListener(listener: () -> Unit) {
        onClickButton = listener
    }

    /**
     * Declared after init but only read inside the click lambda, so it is initialised to null
     * before any click can happen.
     */
    private var onClickButton: (() -> Unit)? = null

}
