/*
 * As a dialog callback, logs the analytics event "Evnt_Btn_ScheduleMeeting" with no parameters and
 * then sends a back press to the host activity.
 */
package induction

import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment
import app.dialogs.ResultScreenFragment

class InductionBookingDetailScheduleListener(
    val fragment: InductionBookingDetailFragment
) : ResultScreenFragment.VoidCallback {

    override fun invoke() {
        FirebaseAnalytics.getInstance(fragment.requireContext())
            .logEvent(
                "Evnt_Btn_ScheduleMeeting",
                null
            )
        // If the fragment has no activity at this point, the ?. call skips the back press.
        fragment.activity?.onBackPressed()
    }

}
