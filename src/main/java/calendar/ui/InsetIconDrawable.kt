/*
 * An InsetDrawable with equal side insets whose width is its height plus both insets.
 */
package calendar.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

class InsetIconDrawable(drawable: Drawable, val insetWidth: Int) : InsetDrawable(
	drawable,
	insetWidth,
	0,
	insetWidth,
	0
) {

	override fun getIntrinsicWidth(): Int {
		return intrinsicHeight + 2 * insetWidth
	}
}
