/*
 * Names a list of referral entries as one type.
 */
package com.zalnerix.common.entities.api.reward.referrals

class Referrals : ArrayList<ReferralsItem>()
