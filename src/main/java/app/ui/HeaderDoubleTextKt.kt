/*
 * Shows a two-line header in Compose by hosting a view-binding layout.
 * ItemHeaderDoubleTextInflater builds the binding, and the update block copies the config's texts
 * and colors onto its views.
 */
package app.ui

import android.content.res.ColorStateList
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat

@Composable
fun HeaderDoubleText(headerDobleTextConfig: HeaderDobleTextConfig) {
    // The update block runs again whenever a new config arrives. It resolves the color ids through
    // the subtitle view's context, uses textColor for both text views and uses color only for the
    // image tint.
    AndroidViewBinding(
        factory = ItemHeaderDoubleTextInflater,
        update = {
            titleView.text = headerDobleTextConfig.title
            subtitleView.text = headerDobleTextConfig.subtitle
            imageView.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(subtitleView.context,
                    headerDobleTextConfig.color)
            )
            titleView.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        subtitleView.context,
                        headerDobleTextConfig.textColor
                    )
                )
            )
            subtitleView.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        subtitleView.context,
                        headerDobleTextConfig.textColor
                    )
                )
            )

        }
    )
}
