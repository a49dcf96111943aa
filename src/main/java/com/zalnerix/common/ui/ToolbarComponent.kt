/*
 * Custom toolbar view that inflates a layout, binds it with ImageGridBinding and configures it
 * once in init from its XML attributes: an optional caption, optional drawables for the third and
 * fourth images, visibility flags for the first and second images, and one color shared by the
 * caption text and all four images. Every attribute is read while the TypedArray is open, and it
 * is recycled only after the last read. Callers reach the child views through toolbarBinding and
 * can change the caption later with setTitle.
 */
package com.zalnerix.common.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.proyecto.sportclub.custom.R
import app.databinding2.ImageGridBinding

class ToolbarComponent(context: Context, attributes: AttributeSet) : FrameLayout(context, attributes) {

    private val binding: ImageGridBinding

    init {
        val attrsArray: TypedArray = context.obtainStyledAttributes(
            attributes,
            R.styleable.toolbar_attrs
        )

        // Indices are positions inside R.styleable.toolbar_attrs
        val contentColor = attrsArray.getResourceId(R.styleable.toolbar_attrs_toolbar_content_color, -1)
        // getResourceId returns -1 when the attribute is unset, and each block below skips its
        // image or color when it still holds -1.
        val imageThirdDrawable = attrsArray.getResourceId(R.styleable.toolbar_attrs_toolbar_image_third, -1)
        val imageFourthDrawable =
            attrsArray.getResourceId(R.styleable.toolbar_attrs_toolbar_image_fourth, -1)
        // Inflated without attaching it, so the addView call at the end of init is what puts the
        // rootLayout view into this FrameLayout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.toolbar_layout, this, false)
        // Must run before the first toolbarBinding read below, because that getter just returns
        // this field.
        binding = ImageGridBinding.bind(view)

        val captionText = attrsArray.getString(R.styleable.toolbar_attrs_toolbar_caption)
        // With no caption attribute, the caption keeps its visibility from the layout.
        if (captionText != null) {
            toolbarBinding.captionView.text = captionText
            toolbarBinding.captionView.visibility = View.VISIBLE
        }

        // The third and fourth images are made visible only when a drawable is given; otherwise
        // they keep their layout visibility.
        if (imageThirdDrawable != -1) {
            val drawable =
                context.resources.getDrawable(imageThirdDrawable, null)
            toolbarBinding.imageThird.setImageDrawable(drawable)
            toolbarBinding.imageThird.visibility = View.VISIBLE
        }

        if (imageFourthDrawable != -1) {
            val drawable =
                context.resources.getDrawable(imageFourthDrawable, null)
            toolbarBinding.imageFourth.setImageDrawable(drawable)
            toolbarBinding.imageFourth.visibility = View.VISIBLE
        }

        val showImageFirst = attrsArray.getBoolean(
            R.styleable.toolbar_attrs_toolbar_show_image_first,
            false
        )
        // INVISIBLE rather than GONE, so a hidden image still takes up its space; a missing flag
        // counts as false and hides it.
        toolbarBinding.imageFirst.visibility = if (showImageFirst) VISIBLE else INVISIBLE

        val showImageSecond = attrsArray.getBoolean(
            R.styleable.toolbar_attrs_toolbar_show_image_second,
            false
        )
        toolbarBinding.imageSecond.visibility = if (showImageSecond) VISIBLE else INVISIBLE

        // A single resolved color tints the caption and all four images; without the attribute,
        // the layout's own colors stay.
        if (contentColor != -1) {
            val color = ContextCompat.getColor(context, contentColor)
            toolbarBinding.captionView.setTextColor(color)
            ImageViewCompat.setImageTintList(
                toolbarBinding.imageSecond,
                ColorStateList.valueOf(color)
            )
            ImageViewCompat.setImageTintList(
                toolbarBinding.imageFirst,
                ColorStateList.valueOf(color)
            )
            ImageViewCompat.setImageTintList(
                toolbarBinding.imageThird,
                ColorStateList.valueOf(color)
            )
            ImageViewCompat.setImageTintList(
                toolbarBinding.imageFourth,
                ColorStateList.valueOf(color)
            )
        }

        addView(toolbarBinding.rootLayout)
        // Recycled only after every read above, since the TypedArray must not be read once it is
        // recycled.
        attrsArray.recycle()
    }

    val toolbarBinding: ImageGridBinding
        get() = binding

    /**
     * Shows the caption even when no caption attribute was set in XML.
     */
    fun setTitle(text: String) {
        toolbarBinding.captionView.text = text
        toolbarBinding.captionView.visibility = View.VISIBLE
    }
}
