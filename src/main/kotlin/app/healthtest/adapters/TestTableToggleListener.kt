/*
 * Toggles a test row's table between gone and visible and plays the matching arrow rotation. The
 * choice reads the content's current visibility, so an INVISIBLE view counts as shown and is
 * hidden.
 */
package app.healthtest.adapters

import android.view.View
import android.view.animation.AnimationUtils
import com.proyecto.sportclub.custom.R

/**
 * A test row's click (DashboardClickListener's action 8): a hidden
 * table opens and a shown one closes, the row's arrow turning with it.
 */
class TestTableToggleListener(private val content: View, private val arrow: View) : View.OnClickListener {
    override fun onClick(view: View) {
        val opening = content.visibility == View.GONE
        arrow.startAnimation(
            AnimationUtils.loadAnimation(arrow.context, if (opening) R.anim.anim_rotate_right else R.anim.anim_rotate_left)
        )
        content.visibility = if (opening) View.VISIBLE else View.GONE
    }
}
