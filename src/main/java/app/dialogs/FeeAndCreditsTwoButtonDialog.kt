/*
 * Shows a non-cancelable dialog with one action view and one close view, filled from
 * FeeAndCreditsDialogData. The data's errorCode decides what the single action does. Code 7033
 * shows the credits text and calls onPrimary; any other code shows the fee text and calls
 * onSecondary. Without data set before the view is created, the dialog dismisses itself.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding2.QuadTextBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData

class FeeAndCreditsTwoButtonDialog : DialogFragment() {

    var feeAndCreditsData: FeeAndCreditsDialogData? = null
    var tintColor: Int? = null

    lateinit var binding: QuadTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuadTextBinding.inflate(inflater)
        // A null tintColor falls back to the corporate colour.
        binding.setTextColor(tintColor ?: ContextCompat.getColor(requireContext(), R.color.corporate_color))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        feeAndCreditsData?.also { data ->
            with(binding) {
                descriptionView.text = data.title
                messageView.text = data.message
                // Example: errorCode 7033 wires the credits path, while 500 or any other value
                // wires the fee path. Both paths dismiss even when the listener is null.
                if (data.errorCode == 7033) {
                    data.actionCredits?.also { titleView.text = it }
                    titleView.setOnClickListener {
                        data.listener?.onPrimary()
                        dismiss()
                    }
                } else {
                    data.actionFee?.also { titleView.text = it }
                    titleView.setOnClickListener {
                        data.listener?.onSecondary()
                        dismiss()
                    }
                }

                // Dismisses without notifying the listener.
                subtitleView.setOnClickListener {
                    dismiss()
                }
            }
        } ?: run { dismiss() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
