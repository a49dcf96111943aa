/*
 * Shows a non-cancelable progress indicator on a white dialog style, tinted with a custom or the
 * corporate color. The color and the binding are public nullable fields. onCreateView fills the
 * binding and reads the color at that moment. onViewCreated makes the status bar white. onStart
 * then replaces that with gray on every start, before super.onStart shows the dialog. A Listener
 * interface is declared alongside for callers.
 */
package app.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding2.ProgressLayoutBinding
import com.proyecto.sportclub.custom.R

class LoadingMessageDialog : DialogFragment() {

    /**
     * Public, so it can be changed after newInstance, but only its value at onCreateView is
     * applied.
     */
    var colorPrimary: Int? = null
    var binding: ProgressLayoutBinding? = null

    //region FragmentFactory
    companion object {
        fun newInstance(customColor: Int?) = LoadingMessageDialog().apply {
            this.colorPrimary = customColor
        }
    }
    //endregion

    interface Listener {
        fun onConfirm()
        fun onDismiss()
        fun onMessageChanged(newMessage: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogLoadingStyle_White)
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProgressLayoutBinding.inflate(layoutInflater, null, false)
        // The progress variable takes a color int; null falls back to the corporate color.
        binding?.progress = colorPrimary ?: ContextCompat.getColor(
            requireContext(),
            R.color.corporate_color
        )
        return binding?.root
    }

    //region LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needed so that the statusBarColor assignments below become visible.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Override status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog?.window?.statusBarColor = resources.getColor(R.color.white, null)
        } else {
            dialog?.window?.statusBarColor = resources.getColor(
                R.color.white
            )
        }
    }

    /**
     * Runs after onViewCreated, so gray overrides the white set there on every start.
     */
    override fun onStart() {
        // Override status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog?.window?.statusBarColor = resources.getColor(R.color.gray, null)
        } else {
            dialog?.window?.statusBarColor = resources.getColor(
                R.color.gray
            )
        }
        super.onStart()
    }
    //endregion
}
