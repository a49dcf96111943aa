/*
 * Shows a non-cancelable message dialog with a single confirm button that only closes it.
 * newInstance stores the data and color in fields. onCreateView inflates the layout and applies
 * the color. onViewCreated fills the texts and wires the button. If data is still null when the
 * view is created, the dialog dismisses itself instead of showing empty texts.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding2.QuadTextDataBinding
import com.proyecto.sportclub.custom.R

class ConfirmationDialog : DialogFragment() {

    private var data: DialogObligationData? = null
    private var customColor: Int? = null
    private lateinit var binding: QuadTextDataBinding

    //region FragmentFactory
    companion object {
        fun newInstance(
            data: DialogObligationData,
            customColor: Int?
        ) = ConfirmationDialog().apply {
            this.data = data
            this.customColor = customColor
        }
    }
    //endregion

    //region FragmentLifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close it, so the confirm button is the only way
        // out.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuadTextDataBinding.inflate(layoutInflater, null, false)
        // With no custom color, the corporate color from resources is used.
        binding.setTextColor(customColor ?: ContextCompat.getColor(
            requireContext(),
            R.color.corporate_color
        ))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        data?.let {
            binding.dialogTitle.text = it.title
            binding.dialogMessage.text = it.message
            it.acceptText?.let {
                binding.btnConfirm.text = it
            }
            // The layout's cancel button is hidden even though it exists, leaving one action.
            binding.btnCancel.visibility = View.GONE
            // The click only dismisses; no listener is notified.
            binding.btnConfirm.setOnClickListener { _ ->
                dismiss()
            }
        } ?: dismiss()
    }
    //endregion
}
