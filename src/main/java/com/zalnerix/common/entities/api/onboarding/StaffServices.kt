/*
 * Staff record with string ids, unlike Staff's integer id.
 */
package com.zalnerix.common.entities.api.onboarding

/**
 * photo and urlPhoto are nullable and default to null, so they may be omitted.
 */
data class StaffServices (

        val id: String,
        val idStaff: String,
        val name: String,
        val lastName: String,
        val photo: String? = null,
        val publicToken: String,
        val urlPhoto: String? = null

        )
