/*
 * Shows a two-button dialog built from dialogData. onCreate makes it non-cancelable, onCreateView
 * inflates the binding tinted with the data's colorCustom or the corporate color, and
 * onViewCreated fills the title, message and button labels and hands the data to the cancel and
 * confirm listeners. With no dialogData the dialog dismisses itself.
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

class SimpleDialogFragment : DialogFragment() {

    companion object {
        const val DEFAULT_INT = 0
    }

    var dialogData: DialogConfirmationData? = null
    private lateinit var binding: QuadTextDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside the dialog do not dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = QuadTextDataBinding.inflate(layoutInflater, null, false)
        binding.setTextColor(
            dialogData?.colorCustom ?: ContextCompat.getColor(requireContext(), R.color.corporate_color)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialogData?.let {
            binding.dialogTitle.text = it.title
            binding.dialogMessage.text = it.message
            // Button labels are replaced only when non-null, leaving the layout's default text
            // otherwise.
            it.cancelText?.let {
                binding.btnCancel.text = it
            }
            it.acceptText?.let { accept ->
                binding.btnConfirm.text = accept
            }
            // Both listeners receive the same code 0 and the same data object.
            binding.btnCancel.setOnClickListener(
                CancelClickListener(
                    0, this, it
                )
            )
            binding.btnConfirm.setOnClickListener(
                AcceptClickListener(0, this, it)
            )

        } ?: kotlin.run {
            dismiss()
        }
    }
}
