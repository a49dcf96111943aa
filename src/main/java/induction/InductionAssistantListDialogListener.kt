package induction

import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import app.dialogs.ResultScreenFragment

class InductionAssistantListDialogListener(
    val fragment: InductionAssistantListFragment
) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        // The list observes the outcome (actionCompleted) with its view and leaves on success.
        fragment.viewModel.cancelInductionAssistant()
    }
}
