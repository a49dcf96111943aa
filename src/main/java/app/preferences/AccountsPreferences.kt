package app.preferences

import android.content.Context

class AccountsPreferences(context: Context) {

    /**
     * The file name and key strings are what already stored data is found under; renaming either
     * loses existing values.
     */
    private val preferences = context.getSharedPreferences("AccountsLocalPreferences", android.content.Context.MODE_PRIVATE)
    private val accountsKey = "AccountsLocalPreferences_Accounts"

}
