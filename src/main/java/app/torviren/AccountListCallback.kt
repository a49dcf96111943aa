package app.torviren

import com.zalnerix.common.entities.api.login.Account

/** Forwards the received account list to [onSuccess]. */
class AccountListCallback(
    private val onSuccess: (listAccounts: List<Account>) -> Unit,
) : (List<Account>) -> Unit {
    /**
     * Passes the list through unchanged; an empty list is forwarded as is.
     */
    override fun invoke(listAccounts: List<Account>) = onSuccess(listAccounts)
}
