/*
 * Orders accounts by their name values via compareValues, which puts null names first.
 */
package app.repository

import com.zalnerix.common.entities.api.login.Account

class AccountNameComparator : Comparator<Account> {
    override fun compare(o1: Account, o2: Account): Int {
        return compareValues(o1.name, o2.name)
    }
}
