/*
 * Renders a string resource in an inflated TextView and turns annotated ranges into clickable,
 * colored links. Each entry of links is matched to the first Annotation span in the resource whose
 * value equals the entry's key. The matched range gets a UrlClickableSpan, built from the
 * TextView, that entry and the link color, plus a ForegroundColorSpan. With an empty map the
 * resource is set as plain text.
 */
package linkedtext

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.config.UrlClickableSpan
import app.databinding2.LinkedTextBinding

@Composable
fun LinkedText(
    modifier: Modifier = Modifier,
    linkColor: Color,
    textResId: Int,
    links: Map<String, String>
) {
    AndroidViewBinding(factory = LinkedTextBinding::inflate, modifier = modifier) {
        if (links.isNotEmpty()) {
            val tv = this.linkedText
            val linkColorInt = linkColor.toArgb()
            val text = tv.context.getText(textResId) as SpannedString
            val spannableString = SpannableString(text)
            val allSpans = text.getSpans(0, text.length, Annotation::class.java)
            links.forEach { entry ->
                val span: ClickableSpan = UrlClickableSpan(
                    tv,
                    entry,
                    linkColorInt
                )
                // find returns the first match, so a key given to two annotations links only the
                // first one. Keys with no annotation, and annotations with no matching key, stay
                // plain. Example: an annotation with value "terms" matches the entry whose key is
                // "terms".
                val annotation = allSpans?.find { it.value == entry.key }
                annotation?.let { safeAnnotation ->
                    spannableString.setSpan(
                        span,
                        text.getSpanStart(safeAnnotation),
                        text.getSpanEnd(safeAnnotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    tv.context?.let {
                        spannableString.setSpan(
                            ForegroundColorSpan(linkColorInt),
                            text.getSpanStart(safeAnnotation),
                            text.getSpanEnd(annotation),
                            0
                        )
                    }
                }
            }

            tv.text = spannableString
            // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan, so
            // the links would not respond.
            tv.movementMethod = LinkMovementMethod.getInstance()

        } else {
            this.linkedText.setText(textResId)
        }

    }
}
