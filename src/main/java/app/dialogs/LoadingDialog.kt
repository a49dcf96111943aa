/*
 * Shows a non-cancelable progress indicator on a semi-transparent dialog style, tinted with a
 * custom or the corporate color. The dialog window exists by the time onViewCreated runs, and that
 * method sets the status bar to semi-transparent white. onStart runs after it and again on every
 * later start, replacing that color with gray. The gray is set before super.onStart shows the
 * dialog. onResume closes an instance that is no longer added.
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
import app.databinding2.ProgressDataBinding
import com.proyecto.sportclub.custom.R

class LoadingDialog : DialogFragment() {

    private var customColor: Int? = null
    private lateinit var binding: ProgressDataBinding

    //region FragmentFactory
    companion object {
        fun newInstance(customColor: Int?) = LoadingDialog().apply {
            this.customColor = customColor
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogLoadingStyle_SemiTransparent)
        // Only code can close this dialog; back and outside taps are ignored.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressDataBinding.inflate(layoutInflater, null, false)
        // The binding's progress variable receives a color int, not a progress amount.
        binding.progress = customColor ?: ContextCompat.getColor(
            requireContext(),
            R.color.corporate_color
        )
        return binding.root
    }

    /**
     * A dialog resumed after it was removed from its manager is closed; an attached one stays
     * until its owner dismisses it.
     */
    override fun onResume() {
        super.onResume()
        // Close the dialog once it is resumed while no longer attached
        if (!this.isAdded) {
            dismiss()
        }
    }

    //region LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets the window draw the status bar background, without which statusBarColor has no
        // visible effect.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Override status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog?.window?.statusBarColor = resources.getColor(R.color.white_semi_transparent, null)
        } else {
            dialog?.window?.statusBarColor = resources.getColor(
                R.color.white_semi_transparent
            )
        }
    }

    /**
     * Because this runs after onViewCreated, the gray replaces the semi-transparent white on every
     * start, and it is applied before super.onStart shows the dialog.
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
