/*
 * Tints a ProgressBar's progress and background with the same customColor. updateTint applies it
 * at construction and after each setEnabled call, so enabling or disabling leaves the color
 * unchanged.
 */
package com.zalnerix.common.customutils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R

class CustomProgressBar(context: Context, set: AttributeSet?) : ProgressBar(context, set, 0) {

    /**
     * A new value shows only after updateTint runs.
     */
    var customColor = ContextCompat.getColor(context, R.color.corporate_color)

    init {
        updateTint()
    }

    fun updateTint() {
        progressTintList = ColorStateList.valueOf(customColor)
        progressBackgroundTintList = ColorStateList.valueOf(customColor)
        requestLayout()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateTint()
    }
}
