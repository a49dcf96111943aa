/*
 * Shows a non-cancelable permission prompt styled with Theme_MyApp, filled from the nested
 * PermissionDataModel. Callers set permissionData and the optional colours before the view is
 * created. onViewCreated wires the toolbar's first image to dismiss, copies each non-null text
 * into its view, and routes the accept and cancel views to the PermissionListener. Neither accept
 * nor cancel dismisses the dialog, so closing after a choice is left to the listener. With no
 * data, the dialog dismisses itself.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding2.ToolbarHeaderBinding
import com.proyecto.sportclub.custom.R

class PermissionsDialogFragment: DialogFragment() {

    var permissionData: PermissionDataModel? = null

    var tintColor: Int? = null
    var backgroundColor: Int? = null

    lateinit var binding: ToolbarHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarHeaderBinding.inflate(layoutInflater)
        // The tint colours the action button and the cancel text; the background colour is the
        // action button's text.
        binding.setTextColor(tintColor ?: ContextCompat.getColor(requireContext(), R.color.corporate_color))
        // A null backgroundColor falls back to white, and a null tintColor falls back to the
        // corporate colour.
        binding.setButtonTextColor(backgroundColor ?: ContextCompat.getColor(requireContext(), R.color.white))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Wired before the data check; it closes without calling onCancel.
        binding.toolbar.toolbarBinding.imageFirst.setOnClickListener {
            dismiss()
        }
        permissionData?.also { data ->
            with(binding.headerText.headerDoubleTextBinding) {
                data.title?.also{ titleView.text = it }
                data.subtitle?.also{ subtitleView.text = it }
            }

            data.message?.also { binding.descriptionView.text = it }
            data.descriptionmessage?.also { binding.subtitleView.text = it }
            data.acceptButton?.also { binding.actionButton.text = it }
            data.cancelButton?.also{ binding.titleView.text = it }

            binding.actionButton.setOnClickListener {
                // Only notifies the listener; the dialog stays open.
                data.listener?.run { onAccept() }
            }
            binding.titleView.setOnClickListener {
                data.listener?.run { onCancel() }
            }
        } ?: run { dismiss() }
    }

    /**
     * Every field defaults to null, so callers set only what they need. A null text leaves the
     * layout's own text in place, and a null listener makes both buttons do nothing.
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

    /**
     * onAccept is called from the action button and onCancel from the cancel text view.
     */
    interface PermissionListener {
        fun onAccept()
        fun onCancel()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
