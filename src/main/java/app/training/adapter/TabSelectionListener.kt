/*
 * On tab selection, position 0 shows the description layout and hides the muscle-group layout, and
 * any other position does the reverse. A null tab is ignored, and unselect and reselect do
 * nothing.
 */
package app.training.adapter

import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val holder: ExerciseViewHolder) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            if (it.position == 0) {
                holder.binding.lyGroupMucle.isVisible = false
                holder.binding.lyTabDescription.isVisible = true
            } else {
                holder.binding.lyTabDescription.isVisible = false
                holder.binding.lyGroupMucle.isVisible = true
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Not used
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Not used
    }
}
