/*
 * Goes back through the host activity's dispatcher and does nothing when no activity is attached.
 */
package com.zalnerix.login.fragment

class TermsBackAction(
    private val fragment: TermsConditionsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
