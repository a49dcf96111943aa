/*
 * A FrameLayout for a settings row. It inflates an image-and-text layout, builds an
 * ImageTextItemBinding by hand from the two child views, and applies the title and hide-image XML
 * attributes. All setup happens in init, in order: obtain the styled attributes, inflate the
 * layout without attaching it, build the binding, apply the attributes through
 * buttonSettingsBinding, and then add the root as the only child.
 */
package com.zalnerix.settings.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.binding.ImageTextItemBinding
import com.proyecto.sportclub.custom.R

class ButtonSettings @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * This stays null only until init assigns it. Reading buttonSettingsBinding before then throws
     * a NullPointerException.
     */
    private var binding: ImageTextItemBinding? = null

    // Binding of the inflated item layout
    val buttonSettingsBinding: ImageTextItemBinding
        get() = binding!!

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.button_settings)
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so this call returns the inflated layout root rather than this
        // view. The root is attached later by addView.
        inflater.inflate(R.layout.item_button_settings, this, false).also { view ->
            view.findViewById<AppCompatImageView>(R.id.iv_settings_item_button)
                .also { imageView: AppCompatImageView? ->
                    view.findViewById<TextView>(R.id.tv_settings_item_button)
                        .also { textView: TextView? ->
                            if (imageView == null || textView == null) {
                                // If both views are missing, only the image view's id is reported.
                                val missingId: String = if (imageView == null) {
                                    view.resources.getResourceName(R.id.iv_settings_item_button)
                                } else {
                                    view.resources.getResourceName(R.id.tv_settings_item_button)
                                }
                                throw NullPointerException("Missing required view with ID: $missingId")
                            }
                            // The cast throws if the layout's root is not a ConstraintLayout.
                            binding = ImageTextItemBinding(
                                view as ConstraintLayout,
                                imageView,
                                textView
                            )
                        }
                }
        }
        // Title from the XML attributes
        typedArray.getString(R.styleable.button_settings_button_settings_title)?.also {
            buttonSettingsBinding.titleView.text = it
        }
        // The image is hidden when the boolean attribute is true
        buttonSettingsBinding.imageView.visibility =
            if (typedArray.getBoolean(R.styleable.button_settings_button_settings_hide_image, false)) {
                // The attribute defaults to false, so when it is absent the image stays visible.
                View.GONE
            } else View.VISIBLE

        // Add the ConstraintLayout with its ImageView and TextView
        addView(buttonSettingsBinding.root)
        // Recycling must come after the last attribute read, because the TypedArray can't be used
        // once it is recycled.
        typedArray.recycle()
    }

}
