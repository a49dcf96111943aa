/*
 * Wraps a member's credit amount as a single non-null Int.
 */
package com.zalnerix.common.entities.api.wallet

data class WalletMemberInfo(
    val amountCredits: Int
)
