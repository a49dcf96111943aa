/*
 * Draws the pull-to-refresh indicator for a SwipeRefresh, passing its state and trigger distance
 * straight through and tinting only the spinner with the given color.
 */
package app.booking.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Used as the indicator slot of SwipeRefresh in BookingCancelContent.
 */
@Composable
fun TimeSlotSliderContent(
    timeControlState: SwipeRefreshState,
    refreshTriggerDistance: Dp,
    thumbColor: Color
) {
    // Pull-to-refresh indicator on a white background
    SwipeRefreshIndicator(
        state = timeControlState,
        refreshTriggerDistance = refreshTriggerDistance,
        backgroundColor = Color.White,
        contentColor = thumbColor
    )
}
