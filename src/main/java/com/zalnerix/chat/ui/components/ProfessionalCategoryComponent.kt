/*
 * Displays one professional category: setData writes the category name into the layout's text view
 * and hands the image URL to loadImageFromUrl with the image view as its target.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import databinding.ItemProfessionalCategoryBinding

class ProfessionalCategoryComponent(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    val binding = ItemProfessionalCategoryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setData(data: ProfessionalCategory) {

        binding.name.text = data.name

        data.urlImage.loadImageFromUrl(binding.image)
    }
}
