package app.zenberia

import com.zalnerix.common.entities.api.login.Account

/**
 * Orders accounts by name alone, so accounts with equal names keep no defined order among
 * themselves.
 */
internal class AccountNameComparator : Comparator<Account> {
    /**
     * Compares its two accounts by name.
     */
    override fun compare(o1: Account, o2: Account): Int = compareValues(o1.name, o2.name)

}
