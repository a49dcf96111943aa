/*
 * Names a list of redeemable reward items as one type.
 */
package com.zalnerix.common.entities.api.reward.redeemAvailable

class RedeemAvailable : ArrayList<RedeemAvailableItem>()
