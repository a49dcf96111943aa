/*
 * Shows a confirmation message held in dialogData. V0 passes its cancelable flag to A1, W0 binds
 * the dialog_simple_layout_confirmation layout tinted with tintColor or the corporate color, and
 * j1 fills the message, the optional accept text and the accept listener. dialogData and tintColor
 * must be set before these run.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding2.DialogMessageBaseBinding
import com.proyecto.sportclub.custom.R

class ConfirmationDialogFragment : androidx.fragment.app.n_2() {

    companion object {
        const val DEFAULT_INT = 0
    }

    var dialogData: ConfirmationData? = null
    var tintColor: Int? = null
    private lateinit var binding: DialogMessageBaseBinding

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        // Falls back to true when dialogData is null; since ConfirmationData.cancelable is always
        // true, A1 receives true either way.
        A1(dialogData?.cancelable ?: true)
    }

    override fun W0(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ViewDataBinding.K0(
            G0(),
            R.layout.dialog_simple_layout_confirmation,
            null,
            false,
            null
        ) as DialogMessageBaseBinding
        // tintColor wins when set; otherwise the corporate_color resource is resolved against
        // s1().
        binding.setColor(tintColor ?: b3.a_2.b(s1(), R.color.corporate_color))
        return binding.root
    }

    override fun j1(view: View) {
        dialogData?.let {
            binding.messageView.text = it.message
            val text = it.acceptText
            // Inside this block it is the accept string; once the block closes, it is the
            // ConfirmationData again, which is what AcceptClickListener receives.
            text?.let {
                binding.titleView.text = text
            }
            binding.titleView.setOnClickListener(
                AcceptClickListener(
                    3, this, it
                )
            )

        } ?: kotlin.run { x1(false, false) }
    }
}
