package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding2.QuadTextBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.timetablebooking.FeeAndCreditsDialogData

class FeeAndCreditsTwoButtonDialog : DialogFragment() {

    var feeAndCreditsData: FeeAndCreditsDialogData? = null
    var tintColor: Int? = null

    lateinit var binding: QuadTextBinding

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        // Not cancelable, so closing goes through one of the two buttons.
        A1(false)
    }

    override fun W0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuadTextBinding.inflate(G0())
        binding.tintColor = tintColor ?: b3.a_2.b(s1(), R.color.corporate_color)
        return binding.O
    }

    override fun j1(view: View) {
        feeAndCreditsData?.also { data ->
            with(binding) {
                descriptionView.text = data.title
                messageView.text = data.message
                // Error code 7033 picks the credits action and onPrimary; any other code shows the
                // fee action and calls onSecondary, always on the same button.
                if (data.errorCode == 7033) {
                    data.actionCredits?.also { titleView.text = it }
                    titleView.setOnClickListener {
                        data.listener?.onPrimary()
                        x1(false, false)
                    }
                } else {
                    data.actionFee?.also { titleView.text = it }
                    titleView.setOnClickListener {
                        data.listener?.onSecondary()
                        x1(false, false)
                    }
                }

                // The second button only closes the dialog and reports nothing to the listener.
                subtitleView.setOnClickListener {
                    x1(false, false)
                }
            }
        } ?: run { x1(false, false) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
