/*
 * Fills an inflated header layout from a HeaderAssistantConfig inside Compose. It sets the profile
 * picture, the optional left and right icons with their click handlers, an edit-photo control, a
 * wallet button and the wallet icon tint. Every step runs in the AndroidViewBinding update block,
 * which reads the config each time it runs and writes straight into the bound views. Clicks are
 * routed back to the config's callbacks.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import app.ui.binding.HeaderAssistantBinding
import com.zalnerix.commonfunctions.ui.getAllProfileImage
import com.zalnerix.commonfunctions.ui.showWalletButton

@Composable
fun HeaderAssistantContent(
    headerAssistantConfig: HeaderAssistantConfig
) {
    AndroidViewBinding(HeaderAssistantBinding::inflate) {
        profileImage.let { view ->
            val fotoPerfil = headerAssistantConfig.urlProfilePhoto
            if (fotoPerfil != null) {
                val placeholderUrl = view.context.getAllProfileImage()
                // The image from getAllProfileImage is requested first. The profile photo URL is
                // loaded only if that request fails, and both results are cached on disk.
                Glide.with(view).load(placeholderUrl)
                    .error(Glide.with(view).load(fotoPerfil))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view)
            } else {
                val placeholderUrl = view.context.getAllProfileImage()
                // Without a profile photo URL, a failed first load falls back to the nofoto
                // drawable.
                Glide.with(view).load(placeholderUrl)
                    .error(Glide.with(view).load(R.drawable.nofoto))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view)
            }
        }
        // When iconLeft is null the view keeps its layout default and gets no click listener.
        headerAssistantConfig.iconLeft?.let { iconLeft ->
            leftArrow.let { view ->
                view.setImageDrawable(
                    ContextCompat.getDrawable(
                        view.context,
                        iconLeft
                    )
                )
                view.setOnClickListener {
                    headerAssistantConfig.onClickLeftIcon()
                }
            }
        }
        // Same handling as the left icon: a null iconRight leaves rightArrow's image and listener
        // as they were.
        headerAssistantConfig.iconRight?.let { iconRight ->
            rightArrow.let { view ->
                view.setImageDrawable(
                    ContextCompat.getDrawable(
                        view.context,
                        iconRight
                    )
                )
                view.setOnClickListener {
                    headerAssistantConfig.onClickRightIcon()
                }
            }
        }
        val customColor = headerAssistantConfig.customColor
        val customTextColor = headerAssistantConfig.customTextColor
        // Visibility is set in both branches, so turning photo editing off hides the frame even if
        // an earlier pass showed it.
        editFrame.let { view ->
            if (headerAssistantConfig.isEditPhotoEnabled) {
                view.visibility = View.VISIBLE
                editProfileImage.apply {
                    setOnClickListener { headerAssistantConfig.onClickEditPhoto() }
                    // Each tint is applied only when its color is non-null; otherwise the layout's
                    // own tint stays.
                    customColor?.let {
                        backgroundTintList = ColorStateList.valueOf(customColor.toArgb())
                    }
                    customTextColor?.let {
                        imageTintList = ColorStateList.valueOf(customTextColor.toArgb())
                    }
                }
            } else {
                view.visibility = View.GONE
            }
        }
        walletButton.apply {
            // The button is visible only when walletActive is true and showWalletButton returns
            // true. Every other combination sets it to GONE, and the click listener is attached
            // only on the visible path.
            if (headerAssistantConfig.walletActive) {
                // The wallet button is only shown when the context allows it.
                if (context.showWalletButton()) {
                    this.setOnClickListener {
                        headerAssistantConfig.onClickWallet()
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }
        if (headerAssistantConfig.isWallet) {
            walletIcon.apply {
                // The tint uses customColor when it is set and falls back to the corporate_color
                // resource. When isWallet is false, the icon's tint is not touched.
                val resourceColor = customColor?.toArgb()
                    ?: ContextCompat.getColor(context, R.color.corporate_color)
                imageTintList = ColorStateList.valueOf(resourceColor)
            }
        }
    }
}
