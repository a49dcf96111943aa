/*
 * Callable that triggers the host activity's back press, and does nothing when the fragment is
 * detached.
 */
package com.zalnerix.settings.ui

class BiometricBackPressAction(val fragment: BiometricDataManagementFragment): () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
