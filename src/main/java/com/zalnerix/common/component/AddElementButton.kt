/*
 * Builds a compound add button: a FrameLayout that inflates a layout holding a
 * FloatingActionButton and a label, tints the button with customColor and fills the label from a
 * styled attribute. After construction, the customColor setter and setText change the inflated
 * views by looking them up by id, and the nested interface declares a click callback.
 */
package com.zalnerix.common.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.k1_2
import androidx.compose.ui.platform.t2_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.sportclub.custom.R

class AddElementButton(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigning a new color refreshes the tint applied to the button and requests layout.
     */
    var customColor = b3.a_2.b(context, R.color.corporate_color)
        set(value) {
            field = value
            // The safe call leaves the tint as it was when no child with this id is found, so in
            // that case assigning a color changes nothing on screen.
            findViewById<FloatingActionButton>(R.id.btn_add_new_element)?.backgroundTintList = ColorStateList.valueOf(value)
            requestLayout()
        }

    interface AddElementListener {
        fun onAddElementClick()
    }

    /**
     * Runs after the customColor initializer, because Kotlin runs property initializers and init
     * blocks in declaration order, so the tint applied below reads the initial color.
     */
    init {
        var addElementButton: FloatingActionButton
        var addElementText: TextView

        val typedArray = context.obtainStyledAttributes(attr, k1_2.F)

        val view = LayoutInflater.from(context).inflate(R.layout.content_add_new_element, this, false)
        view.apply {
            run loop@{
                // A null result for either required id stops construction with a
                // NullPointerException that names the missing resource.
                addElementButton = (t2_2.B(R.id.btn_add_new_element, view) as FloatingActionButton?) ?: run {
                    val missingId = R.id.btn_add_new_element
                    val resourceName = resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }

                addElementText = (t2_2.B(R.id.tv_add_new_element, view) as TextView?) ?: run {
                    val missingId = R.id.tv_add_new_element
                    val resourceName = resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                return@loop
            }
            addElementButton.backgroundTintList = ColorStateList.valueOf(customColor)
            // Reads index 0 of the array obtained with k1_2.F; the label gets null text when that
            // attribute is absent.
            addElementText.text = typedArray.getString(0)
        }

        // The view was inflated without being attached, so it is added here; the cast throws
        // ClassCastException if the layout root is not a ConstraintLayout. The array is recycled
        // only after its last read.
        addView(view as ConstraintLayout)
        typedArray.recycle()
    }

    fun setText(text: String?) {
        findViewById<TextView>(R.id.tv_add_new_element).text = text
    }
}
