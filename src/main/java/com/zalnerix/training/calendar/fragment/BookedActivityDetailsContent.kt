package com.zalnerix.training.calendar.fragment

import androidx.compose.runtime.Composable
import app.booking.detail.BookedActivityDetailScreen.BookingDetailContent
import com.proyecto.sportclub.custom.R

/**
 * This is declared as an extension of the fragment so that it can read args and settingsRepository directly.
 */
@Composable
fun BookedActivityDetailsFragment.BookedActivityDetailsContent(
) {
    val data = args.data

    BookingDetailContent(
        title = R.string.txt_activity_label,
        bookedActivity = data,
        enablePostButton = settingsRepository.value.customAppRepository.getPrimaryColorInt().toLong(),
        duration = data.duration.toLong(),
        closeActivity = { requireActivity().finish() },
    )
}
