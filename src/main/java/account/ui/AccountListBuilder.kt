/*
 * Fills a lazy list with accounts and is passed as a plain function value over a LazyListScope.
 * The header is always emitted first, followed by exactly one branch: a loading item, a no-results
 * message, or one row per account plus a bottom spacer. Loading is checked before emptiness, so an
 * empty list while loading shows the loader.
 */
package account.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.login.Account

class AccountListBuilder(
    val isLoading: Boolean,
    val accounts: List<Account>,
    val accountId: Long,
    val idSelectedAccount: Int,
    val generateKey: MutableState<Pair<Int, String>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            AccountsHeader(accounts)
        }

        when {
            isLoading -> {
                scope.item {
                    LoadingItem(accountId, idSelectedAccount)
                }
            }

            accounts.isEmpty() -> {
                scope.item(content = AccountListStates.emptySearchItem)
            }

            else -> {
                // The key spec and item content are built from the same accounts list as count.
                scope.items(
                    count = accounts.size,
                    contentType = AccountItemsSpec(accounts, AccountItemKeys.key),
                    itemContent = AccountItemContent(accounts, accountId, idSelectedAccount, generateKey)
                )

                scope.item(content = AccountListStates.spacerItem)
            }
        }
    }
}
