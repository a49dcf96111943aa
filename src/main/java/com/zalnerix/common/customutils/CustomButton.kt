/*
 * Gives a MaterialButton colors that depend on whether it is enabled. updateColors picks
 * customColor and customTextColor when enabled and fixed resource colors when disabled, and it
 * runs at construction and after each setEnabled call.
 */
package com.zalnerix.common.customutils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.proyecto.sportclub.custom.R

class CustomButton @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialButton(
    context,
    set,
    defStyleAttr
) {

    /**
     * Assigning this or customTextColor changes nothing on screen until updateColors runs, either
     * directly or through setEnabled.
     */
    var customColor = ContextCompat.getColor(context, R.color.corporate_color)

    var customTextColor = ContextCompat.getColor(context, R.color.white)

    init {
        updateColors()
    }

    fun updateColors() {
        val colorBackground = if (isEnabled) customColor else ContextCompat.getColor(context, R.color.corporate_text_color)
        backgroundTintList = ColorStateList.valueOf(colorBackground)
        setTextColor(if (isEnabled) customTextColor else ContextCompat.getColor(context, R.color.text_gray_4))
        requestLayout()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateColors()
    }
}
