/*
 * Builds an app header from a nested layout, configured by the header_assistant_attrs XML
 * attributes: optional left and right arrow icons, an edit icon frame and a wallet button, plus
 * the profile image loaded as a circle through Glide. Callers react to taps through the listener
 * setters, each of which replaces the earlier listener on its view.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.proyecto.sportclub.custom.R
import app.ui.binding.HeaderAssistantBinding

class HeaderAssistant(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Assigned once in init, so the non-null getter below holds for the view's whole life.
     */
    private val binding: HeaderAssistantBinding?

    val headerAssistantBinding: HeaderAssistantBinding
        get() = binding!!

    init{
        val pastelColorInt = ContextCompat.getColor(context, R.color.corporate_color)
        val arr = context.obtainStyledAttributes(attrs, R.styleable.header_assistant_attrs)
        // Inflated without attaching, then added as a child only after it is configured.
        binding = HeaderAssistantBinding.inflate(LayoutInflater.from(context), this, false)
        // A resource id of -1 means the attribute is absent, so the layout's own icon stays.
        val leftArrowIcon = arr.getResourceId(R.styleable.header_assistant_attrs_header_assistant_icon_left, -1)
        if(leftArrowIcon != -1) headerAssistantBinding.leftArrow.setImageDrawable(context.resources.getDrawable(leftArrowIcon, null))
        val rightArrowIcon = arr.getResourceId(R.styleable.header_assistant_attrs_header_assistant_icon_right, -1)
        if(rightArrowIcon != -1) headerAssistantBinding.rightArrow.setImageDrawable(context.resources.getDrawable(rightArrowIcon, null))
        val showEditIcon = arr.getBoolean(R.styleable.header_assistant_attrs_header_assistant_edit_icon, false)
        if(arr.getBoolean(R.styleable.header_assistant_attrs_header_assistant_edit_icon, false)) setEditImage(headerAssistantBinding.root)
        headerAssistantBinding.editFrame.visibility = if(showEditIcon) View.VISIBLE else View.GONE
        val showWallet = arr.getBoolean(R.styleable.header_assistant_attrs_header_assistant_wallet, false)
        val tintWalletIcon = arr.getBoolean(R.styleable.header_assistant_attrs_header_assistant_tint_wallet, false)
        // The wallet button shows only when the attribute asks for it and the context check
        // agrees; the tint applies the corporate color to the icon's current drawable.
        if(showWallet && context.showWalletButton()){
            headerAssistantBinding.walletButton.visibility = View.VISIBLE
            if(tintWalletIcon) DrawableCompat.setTint(headerAssistantBinding.walletIcon.drawable, pastelColorInt)
        }
        val profileImage = context.getAllProfileImage()
        // The image source comes from the context helper; the circle crop is applied by Glide, not
        // by the layout.
        Glide.with(this).load(profileImage).apply(RequestOptions.circleCropTransform()).into(headerAssistantBinding.profileImage)
        addView(headerAssistantBinding.root)
        // The TypedArray is recycled last, since every attribute read above needs it.
        arr.recycle()
    }

    fun setCustomColor(color: Int) {

    }

    private fun setEditImage(view: View) {
        headerAssistantBinding.editProfileImage.setImageDrawable(
            resources.getDrawable(
                R.drawable.ic_edit,
                null
            )
        )
    }

    fun setOnClickLeftListener(listener: OnClickListener){
        headerAssistantBinding.leftArrow.setOnClickListener(listener)
    }

    fun setOnClickRightListener(listener: OnClickListener){
        headerAssistantBinding.rightArrow.setOnClickListener(listener)
    }

    fun setOnClickEditProfileImageListener(listener: OnClickListener){
        headerAssistantBinding.editProfileImage.setOnClickListener(listener)
    }

    fun setOnClickWalletListener(listener: OnClickListener){
        headerAssistantBinding.walletButton.setOnClickListener(listener)
    }

}
