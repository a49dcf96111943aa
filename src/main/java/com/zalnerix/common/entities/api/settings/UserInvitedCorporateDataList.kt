/*
 * Gives a named, mutable list type whose elements are UserInvitedCorporateData entries.
 */
package com.zalnerix.common.entities.api.settings

class UserInvitedCorporateDataList : ArrayList<UserInvitedCorporateData>()
