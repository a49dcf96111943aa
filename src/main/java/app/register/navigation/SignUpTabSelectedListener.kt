/*
 * Tab listener for SignUpLoginFragment. When its b callback receives a tab, it stores tab.d as
 * selectedTab and swaps the content of R.id.initViewPager.
 */
package app.register.navigation

import com.google.android.material.tabs.TabLayout
import com.proyecto.sportclub.custom.R
import com.zalnerix.login.fragment.SignUpLoginFragment

class SignUpTabSelectedListener(private val fragment: SignUpLoginFragment) :
    TabLayout.d {

    override fun a() {
    }

    override fun b(tab: TabLayout.f?) {
        // A null tab changes nothing.
        tab?.let {
            // This is stored first, so currentTabFragment() is called with the new value already
            // in place.
            fragment.selectedTab = tab.d
            fragment.childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.initViewPager,
                    fragment.currentTabFragment()
                )
                .commit()
        }
    }

    override fun c() {
    }
}
