/*
 * Extends TextPaint with cached brush, shader size, decoration and shadow state, so repeated style
 * calls touch the paint only when a value differs. applyBrush clears the shader, sets a solid
 * color, or builds a shader from a FormSectionBinding for a packed size. applyColor drops any
 * shader, and applyShadow and applyTextDecoration compare against the cached value first.
 */
package text

import android.text.TextPaint
import androidx.compose.ui.platform.k2_2
import androidx.fragment.app.v_2
import app.binding.Brush
import app.binding.ColorDefaults
import app.binding.FormSectionBinding
import app.binding.Shadow
import app.binding.SolidColor
import colorutils.toArgbInt
import geometry.Offset
import geometry.Size
import paintutils.withAlpha
import style.TextDecoration

internal class StyledTextPaint(
    density: Float
) : TextPaint(ANTI_ALIAS_FLAG) {
    /**
     * brush and shaderSize record what built the current shader; applyBrush compares against them
     * to decide whether to rebuild.
     */
    var brush: Brush? = null
    var shaderSize: Size? = null

    var textDecoration: TextDecoration = TextDecoration.None
    var shadow: Shadow = Shadow.None

    var fragmentRef: v_2? = null

    init {
        this.density = density
    }

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                this.setShader(null)
                this.brush = null
                this.shaderSize = null
            }
            is SolidColor -> applyColor(withAlpha(alpha, brush.value))
            is FormSectionBinding -> {
                val currentShader = this.getShader()
                val selectedSize = this.shaderSize
                // The shader is rebuilt when there is no shader, the brush differs, no size is
                // recorded or the packed size changed; otherwise the existing shader is kept.
                val createBrush = currentShader == null ||
                        this.brush != brush ||
                        selectedSize == null ||
                        !Size.areEqual(selectedSize.packedValue, size)
                if (createBrush) {
                    // With an unspecified size nothing is built, and any earlier shader and cached
                    // brush stay in place.
                    if (size != Size.Unspecified) {
                        this.brush = brush
                        this.shaderSize = Size(size)
                        this.setShader(brush.createShader())
                    }
                }
                k2_2.k0(this, alpha)
            }
        }
    }

    fun applyColor(color: Long) {
        // The default color leaves the paint untouched, shader included; any other color replaces
        // the shader with a plain color.
        if (color != ColorDefaults.defaultColor) {
            val colorInt = color.toArgbInt()
            if (this.getColor() != colorInt) {
                this.setColor(colorInt)
            }

            this.setShader(null)
            this.brush = null
            this.shaderSize = null
        }
    }

    fun applyShadow(newShadow: Shadow?) {
        // A null shadow keeps the current setting, while Shadow.None clears the layer.
        if (newShadow == null) return
        if (shadow != newShadow) {
            shadow = newShadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                val blurRadius = shadow.blurRadius
                // setShadowLayer with radius 0 removes the shadow, so a zero blur becomes the
                // smallest positive float to keep a sharp shadow.
                val resolvedBlurRadius = if (blurRadius == 0f) Float.MIN_VALUE else blurRadius
                setShadowLayer(
                    resolvedBlurRadius,
                    Offset.getX(shadow.offset),
                    Offset.getY(shadow.offset),
                    shadow.color.toArgbInt()
                )
            }
        }
    }
    fun applyTextDecoration(decoration: TextDecoration?) {
        if (decoration == null) return
        if (textDecoration != decoration) {
            textDecoration = decoration

            // Both flags come from the one decoration, so a combined decoration sets underline and
            // strike-through together.
            isUnderlineText = decoration.contains(TextDecoration.Underline)
            isStrikeThruText = decoration.contains(TextDecoration.LineThrough)
        }
    }
}
