/*
 * Holds a mutable booking action whose Parcelable implementation is generated by the Parcelize
 * plugin.
 */
package com.zalnerix.common.entities.api.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property must be Parcelable-supported; description is nullable but has no default, so
 * callers must pass it explicitly.
 */
@Parcelize
data class BookingAction(
    var id: String,
    var name: String,
    var description: String?,
    var bookingActionType: BookingActionType,
    var idTask: Int,
    var idMemberGroupTask: Int
) : Parcelable
