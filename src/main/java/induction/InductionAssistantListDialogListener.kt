package induction

import app.callbacks2.CallbackDispatcher
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import app.dialogs.ResultScreenFragment

class InductionAssistantListDialogListener(
    val fragment: InductionAssistantListFragment
) : ResultScreenFragment.VoidCallback {
    override fun invoke() {
        // The observer is registered before the cancel request so the completion result is not
        // missed; it is bound to the view lifecycle and removed with the view.
        fragment.viewModel.actionCompleted.observe(
            fragment.viewLifecycleOwner,
            CallbackDispatcher(19, fragment)
        )
        fragment.viewModel.cancelInductionAssistant()
    }
}
