package com.zalnerix.training.calendar.fragment

import androidx.compose.runtime.Composable
import booking.BookingDetailContent
import com.proyecto.sportclub.custom.R

/**
 * This is declared as an extension of the fragment so that it can read args and service directly.
 */
@Composable
fun BookedActivityDetailsFragment.BookedActivityDetailsContent(
) {
    val data = args.data

    BookingDetailContent(
        titleStringRes = R.string.txt_activity_label,
        data = data,
        showPhone = service.value.customAppRepository.showPhoneServices,
        showEmail = service.value.customAppRepository.showEmailServices,
        onBack = { requireActivity().finish() },
    )
}
