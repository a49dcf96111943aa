/*
 * Builds a header with a title, a subtitle and an image. It inflates the layout into a view
 * binding without a parent, fills the texts from styled attributes, colors them by a text mode and
 * then adds the binding root to itself. The binding is exposed to callers, and setSubtitile
 * replaces the subtitle afterwards.
 */
package com.zalnerix.common.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.proyecto.sportclub.custom.R
import app.databinding2.HeaderDoubleTextBinding

class HeaderDoubleText(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private val binding: HeaderDoubleTextBinding = HeaderDoubleTextBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.item_header_double_text, null, false)
    )

    val headerDoubleTextBinding: HeaderDoubleTextBinding
        get() = binding

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.header_double_text_attrs)

        // A missing attribute leaves the layout's own text in place instead of clearing it.
        typedArray.getString(R.styleable.header_double_text_attrs_header_title)?.let {
            binding.titleView.text = it
        }
        typedArray.getString(R.styleable.header_double_text_attrs_header_subtitle)?.let {
            binding.subtitleView.text = it
        }
        typedArray.getInteger(R.styleable.header_double_text_attrs_header_text_mode, 0)
        binding.imageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray))
        // Mode 0, which is also the default when the attribute is unset, gives gray title and
        // subtitle text; any other value makes both white, so mode 1 gives white text on both.
        binding.titleView.setTextColor(
            ColorStateList.valueOf(
                if (typedArray.getInteger(R.styleable.header_double_text_attrs_header_text_mode, 0) == 0)
                    ContextCompat.getColor(context, R.color.text_gray_2)
                else
                    ContextCompat.getColor(context, R.color.white)
            )
        )
        binding.subtitleView.setTextColor(
            ColorStateList.valueOf(
                if (typedArray.getInteger(R.styleable.header_double_text_attrs_header_text_mode, 0) == 0)
                    ContextCompat.getColor(context, R.color.text_gray_1)
                else
                    ContextCompat.getColor(context, R.color.white)
            )
        )

        // The array is recycled only after every read, because it must not be read once recycled.
        addView(binding.root)
        typedArray.recycle()
    }

    fun setSubtitile(text: String) {
        binding.subtitleView.text = text
    }
}
