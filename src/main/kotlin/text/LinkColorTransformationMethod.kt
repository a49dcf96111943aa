/*
 * Returns a copy of the text with URL spans added for web addresses and sets the view's link
 * colour; the view's stored text is left unchanged.
 */
package text

import android.graphics.Rect
import android.text.SpannableString
import android.text.method.TransformationMethod
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

/** Shows the web addresses of a text as links, in [color]. */
class LinkColorTransformationMethod(private val color: Int) : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        // Null text stays null; a view that is not a TextView still gets the spans but no colour.
        if (source == null) return null
        (view as? TextView)?.setLinkTextColor(color)
        return SpannableString(source).also { Linkify.addLinks(it, Linkify.WEB_URLS) }
    }

    /**
     * Nothing to do on focus changes, because the transformation does not depend on focus.
     */
    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
}
