/*
 * Opens the private AccountsLocalPreferences store and exposes a single key name for callers to
 * use.
 */
package app.preferences

import android.content.Context

class AccountsPreferences(context: Context) {

    val preferences = context.getSharedPreferences("AccountsLocalPreferences", android.content.Context.MODE_PRIVATE)
    val accountsKey = "AccountsLocalPreferences_Accounts"

}
