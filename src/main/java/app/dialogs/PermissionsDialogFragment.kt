package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding2.ToolbarHeaderBinding
import com.proyecto.sportclub.custom.R

class PermissionsDialogFragment: DialogFragment() {

    var permissionData: PermissionDataModel? = null

    var tintColor: Int? = null
    var backgroundColor: Int? = null

    lateinit var binding: ToolbarHeaderBinding

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        // Full-screen style set in onCreate so it is in place before the dialog is built; together
        // with non-cancelable, only the close icon or a listener can end it.
        B1(R.style.Theme_MyApp)
        A1(false)
    }

    override fun W0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarHeaderBinding.inflate(G0())
        binding.tintColor = tintColor ?: b3.a_2.b(s1(), R.color.corporate_color)
        binding.backgroundColor = backgroundColor ?: b3.a_2.b(s1(), R.color.white)
        return binding.O
    }

    override fun j1(view: View) {

        // The close icon is wired before the data check so the dialog can always be closed, even
        // while data is set.
        binding.toolbar.toolbarBinding.leftCloseIcon.setOnClickListener {
            x1(false, false)
        }
        permissionData?.also { data ->
            with(binding.headerText.headerDoubleTextBinding) {
                data.title?.also{ title.text = it }
                data.subtitle?.also{ subtitle.text = it }
            }

            data.message?.also { binding.descriptionView.text = it }
            data.descriptionmessage?.also { binding.subtitleView.text = it }
            data.acceptButton?.also { binding.actionButton.text = it }
            data.cancelButton?.also{ binding.titleView.text = it }

            // Neither button closes the dialog; the listener has to dismiss it itself, otherwise
            // the non-cancelable dialog stays open.
            binding.actionButton.setOnClickListener {
                data.listener?.run { onAccept() }
            }
            binding.titleView.setOnClickListener {
                data.listener?.run { onCancel() }
            }
        } ?: run { x1(false, false) }
    }

    /**
     * Every field is optional; a null text keeps whatever the layout already shows.
     */
    data class PermissionDataModel(
        val title: String? = null,
        val subtitle: String? = null,
        val message: String? = null,
        val descriptionmessage: String? = null,
        val acceptButton: String? = null,
        val cancelButton: String? = null,

        val listener: PermissionListener? = null
    )

    interface PermissionListener {
        fun onAccept()
        fun onCancel()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
