/*
 * Callback through which the account list reports the account a user taps.
 */
package app.accountselector2

import com.zalnerix.common.entities.api.login.Account

interface AccountSelectListener {
    fun onAccountSelected(account: Account)
}
