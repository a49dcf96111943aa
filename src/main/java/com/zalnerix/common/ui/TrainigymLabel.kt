/*
 * Image view that always shows the same drawable and hides itself unless a string resource flag
 * reads true.
 */
package com.zalnerix.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.proyecto.sportclub.custom.R

class TrainigymLabel(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    init {
        setImageResource(R.drawable.zalnerix)
        // toBoolean is true only for "true" in any case, so any other value hides the view.
        if (!context.getString(R.string.app_zalnerix).toBoolean())
            visibility = INVISIBLE
    }
}
