/*
 * Sends a back press through the host activity's dispatcher; requireActivity throws if the
 * fragment is detached.
 */
package com.zalnerix.login.fragment

class RecoverDataRefreshAction(
    private val fragment: RecoverDataAccessFragment
): () -> Unit {
    override fun invoke() = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}
