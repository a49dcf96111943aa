/*
 * Serves a caller-supplied list of fragments to a ViewPager2, one page per list entry.
 */
package app.reservation.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class ScheduleFragmentAdapter(
        fragmentParent: Fragment,
        private val fragments: ArrayList<Fragment>) :
        FragmentStateAdapter(fragmentParent) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Hands back the stored instance rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
