package com.zalnerix.common.entities.api.wallet

/** WALLET/CREDITS **/
data class WalletData(
    val memberInfo: WalletMemberInfo,
    val subscription: Subscription
)
