/*
 * Shows a non-cancelable dialog with a primary action, a secondary action and a close view, filled
 * from FeeAndCreditsDialogData. Callers set feeAndCreditsData, and optionally tintColor, before
 * the view is created. onCreateView inflates the binding and applies the colour, and onViewCreated
 * then fills the texts and wires the clicks. If no data was set, the dialog dismisses itself
 * straight away.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding2.StatsBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData

class FeeAndCreditsThreeButtonDialog: DialogFragment() {

    var feeAndCreditsData: FeeAndCreditsDialogData? = null
    var tintColor: Int? = null

    lateinit var binding: StatsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close it; only the three views, or missing data,
        // dismiss it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StatsBinding.inflate(inflater)
        // Falls back to the corporate colour when no tint was set.
        binding.score = tintColor ?: ContextCompat.getColor(requireContext(), R.color.corporate_color)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        feeAndCreditsData?.also { data ->

            with(binding) {
                noteView.text = data.title
                unitView.text = data.message
                // Action texts replace the layout's text only when they are non-null.
                data.actionCredits?.also {
                    titleView.text = it
                }
                data.actionFee?.also {
                    valueView.text = it
                }

                titleView.setOnClickListener {
                    // Here dismiss runs only when a listener exists. The secondary view below
                    // dismisses even with a null listener.
                    data.listener?.run {
                        onPrimary()
                        dismiss()
                    }
                }
                valueView.setOnClickListener {
                    data.listener?.onSecondary()
                    dismiss()
                }
                // Closes without calling any listener method, including onDismiss.
                labelView.setOnClickListener {
                    dismiss()
                }
            }
        } ?: run { dismiss() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
