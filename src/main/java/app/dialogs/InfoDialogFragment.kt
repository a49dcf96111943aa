/*
 * Shows an informational dialog with a message and one action button, filled from InfoDataModel.
 * When set, tintColor and backgroundColor replace the default corporate and white colours. The
 * button invokes the data's listener, if there is one, and then calls x1(false, false). With no
 * data, x1(false, false) is called as soon as the view is set up.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding2.ButtonTextBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel

class InfoDialogFragment: DialogFragment() {

    var infoData: InfoDataModel? = null
    var tintColor: Int? = null
    var backgroundColor: Int? = null

    lateinit var binding: ButtonTextBinding

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        B1(R.style.Theme_MyApp)
    }

    override fun W0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonTextBinding.inflate(G0())
        binding.tintColor = tintColor ?: b3.a_2.b(s1(), R.color.corporate_color)
        binding.backgroundColor = backgroundColor ?: b3.a_2.b(s1(), R.color.white)
        return binding.O
    }

    override fun j1(view: View) {
        infoData?.also { data ->
            data.message?.also { binding.labelView.text = it }
            data.textButton?.also { binding.actionButton.text = it }
            binding.actionButton.setOnClickListener {
                data.listener?.invoke()
                x1(false, false)
            }
        } ?: run { x1(false, false) }
    }

    /**
     * Declares no methods, so it carries no callback of its own.
     */
    interface InfoDialogListener

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
