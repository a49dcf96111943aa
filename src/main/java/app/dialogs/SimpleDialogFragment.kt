package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding2.QuadTextDataBinding
import com.proyecto.sportclub.custom.R

class SimpleDialogFragment : androidx.fragment.app.n_2() {

    companion object {
        const val DEFAULT_INT = 0
    }

    var dialogData: DialogConfirmationData? = null
    private lateinit var binding: QuadTextDataBinding

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        // Never cancelable by back or outside tap; the buttons must close it.
        A1(false)
    }

    override fun W0(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ViewDataBinding.K0(
            G0(),
            R.layout.dialog_layout_confirmation,
            null,
            false,
            null
        ) as QuadTextDataBinding
        // Custom color when the data gives one, otherwise the corporate color.
        binding.setTextColor(
            dialogData?.colorCustom ?: b3.a_2.b(s1(), R.color.corporate_color)
        )
        return binding.root
    }

    override fun j1(view: View) {
        dialogData?.let {
            // Title goes into cancelView and cancel text into titleView; the binding names don't
            // match their use.
            binding.cancelView.text = it.title
            binding.messageView.text = it.message
            it.cancelText?.let {
                binding.titleView.text = it
            }
            it.acceptText?.let { accept ->
                binding.confirmView.text = accept
            }
            // titleView is the cancel action and confirmView the accept action.
            binding.titleView.setOnClickListener(
                CancelClickListener(
                    0, this, it
                )
            )
            binding.confirmView.setOnClickListener(
                AcceptClickListener(0, this, it)
            )

        } ?: kotlin.run {
            x1(false, false)
        }
    }
}
