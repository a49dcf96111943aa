/*
 * Sends a back press through the host activity's dispatcher; requireActivity throws if the
 * fragment is detached.
 */
package com.zalnerix.login.fragment

class Access2faRefreshAction(
    private val fragment: ConfigVerifyAccess2faFragment
): () -> Unit {
    override fun invoke() = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}
