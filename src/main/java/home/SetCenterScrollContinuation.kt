/*
 * Sets the center preferences' scroll-to-contact flag to true.
 */
package home

suspend fun setCenterScrollContinuation(homeViewModel: HomeViewModel) {
    homeViewModel.centerLocalPreferences.run {
        preferences.edit()
            .putBoolean(scrollToContactKey, true)
            .apply()
    }
}
