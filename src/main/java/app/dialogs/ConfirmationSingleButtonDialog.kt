/*
 * Shows a non-cancelable message dialog with one confirm button that closes it and then notifies
 * the listener in the data. The data comes through newInstance or the public data field and must
 * be set before the view is created. onCreateView reads its color, and onViewCreated fills the
 * title, the scrollable message and the button text. Without data, the dialog dismisses itself.
 */
package app.dialogs

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding2.TripleTextDataBinding
import com.proyecto.sportclub.custom.R

class ConfirmationSingleButtonDialog : DialogFragment() {

    var data: DialogConfirmationDataSingleButton? = null
    private lateinit var binding: TripleTextDataBinding

    //region FragmentFactory
    companion object {
        fun newInstance(data: DialogConfirmationDataSingleButton): ConfirmationSingleButtonDialog {
            return ConfirmationSingleButtonDialog().apply {
                this.data = data
            }
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TripleTextDataBinding.inflate(layoutInflater, null, false)
        // customColor in the data is a non-null Int, so the corporate color is used only when data
        // itself is null.
        binding.setTextColor(data?.customColor ?: ContextCompat.getColor(
            requireContext(),
            R.color.corporate_color
        ))
        return binding.root
    }

    //region FragmentLifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        data?.let {
            binding.dialogTitle.text = it.title
            binding.dialogMessage.apply {
                text = it.message
                // Lets a long message scroll inside its text view rather than being cut off.
                movementMethod = ScrollingMovementMethod()
            }
            it.acceptText?.let { acceptText ->
                binding.btnConfirm.text = acceptText
            }
            // The dialog is dismissed first; the listener, if any, is called afterwards.
            binding.btnConfirm.setOnClickListener { _ ->
                dismiss()
                it.listener?.onConfirm()
            }
        } ?: dismiss()
    }
    //endregion
}
