/*
 * Lets the user switch Google Fit syncing on or off. Turning the switch on requests the Fit
 * runtime permissions. Once they are granted, the code checks that the signed-in Google account
 * holds the Fit scopes and asks for them if not, with that answer arriving in onActivityResult.
 * Each outcome is written to viewModel.init, and statusObserver copies that value back onto the
 * switch. A denial shows a dialog, and turning the switch off calls viewModel.removeFitInfo.
 */
package com.zalnerix.profile.ui.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.sportclub.custom.R
import customapp.CustomAppRepository
import databinding.FragmentAppFitBinding
import app.dialogs.DialogConfirmationData
import app.dialogs.SimpleDialogFragment
import app.config.GoogleFitManager
import app.permission.SettingsRedirectListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.progress.FitPermissionRequester

class AppFitFragment : Fragment() {

    /**
     * The fragment itself is passed as a construction parameter to the view model.
     */
    val viewModel: FitPermissionRequester by viewModel { parametersOf(this) }

    private val customAppRepository: CustomAppRepository by inject()

    private lateinit var binding: FragmentAppFitBinding

    companion object {
        /**
         * These two request codes tell apart the Google account scope result in onActivityResult
         * and the runtime permission result in onRequestPermissionsResult.
         */
        private const val REQUEST_OAUTH_REQUEST_CODE = 12124
        private const val REQUEST_FIT_PERMISSIONS_CODE = 12123
    }

    var onPermissionGranted: (() -> Unit)? = null
    var onPermissionDenied: (() -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAppFitBinding.inflate(layoutInflater)
        // The layout is tinted with the app's configured primary colour.
        binding.setPrimaryColor(customAppRepository.getPrimaryColorInt())
        return binding.root
    }

    override fun onDestroyView() {
        // The observer was registered with the fragment as lifecycle owner, not the view, so it
        // would outlive the view and keep touching the old binding unless removed here.
        viewModel.init.removeObserver(statusObserver)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A failed or cancelled scope request disconnects the Fit client and writes false, which
        // unchecks the switch through statusObserver.
        if (requestCode == REQUEST_OAUTH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.init.value = true
            } else {
                viewModel.fragment.context?.let { context ->
                    GoogleFitManager.disconnect(context)
                }
                viewModel.init.value = false
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Results for any other request code are ignored.
        if (requestCode != REQUEST_FIT_PERMISSIONS_CODE) return
        // An empty grantResults array also passes this check, because all() returns true for an
        // empty array.
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            binding.txtTitleFitSwitch.visibility = View.VISIBLE
            binding.btnAppFitResponsePositive.visibility = View.VISIBLE
            val fragment = viewModel.fragment
            val account = GoogleSignIn.getLastSignedInAccount(fragment.requireContext())
            // When the scopes are missing, init is left unchanged here and is set later by
            // onActivityResult.
            if (!GoogleSignIn.hasPermissions(account, GoogleFitManager.fitnessOptions)) {
                // Ask Google for the Fit scopes; the answer arrives in onActivityResult
                GoogleSignIn.requestPermissions(
                    fragment,
                    REQUEST_OAUTH_REQUEST_CODE,
                    GoogleSignIn.getLastSignedInAccount(fragment.requireContext()),
                    GoogleFitManager.fitnessOptions
                )
                return
            }
            // The account already has the scopes, so Fit is marked ready straight away.
            viewModel.init.value = true
        } else {
            activity?.let {
                // shouldShowRequestPermissionRationale is false after a permanent denial. For
                // example, if one permission can still be asked for, the button reads OK; if none
                // can, it reads Settings, and the same flag is passed to the listener.
                val anyPermissionCanBeRequested =
                    GoogleFitManager().requiredPermissions
                        .any { fitPermission ->
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                fitPermission
                            )
                        }
                val title = getString(R.string.txt_information_label)
                val message = getString(R.string.txt_denied_permission_fit)
                val buttonText = if (anyPermissionCanBeRequested) {
                    getString(R.string.txt_ok)
                } else {
                    getString(R.string.btn_txt_settings)
                }
                // The dialog is tinted with the same primary colour and shown with an empty tag.
                SimpleDialogFragment().also { dialog ->
                    dialog.dialogData = DialogConfirmationData(
                        title = title,
                        message = message,
                        acceptText = buttonText,
                        listener = SettingsRedirectListener(
                            anyPermissionCanBeRequested,
                            this
                        ),
                        colorCustom = customAppRepository.getPrimaryColorInt()
                    )
                }.show(parentFragmentManager, "")

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.headerTitleSubtitle.headerDoubleTextBinding.titleView.text =
            getString(R.string.txt_app_fit_header_title)
        binding.headerTitleSubtitle.headerDoubleTextBinding.subtitleView.text =
            getString(R.string.txt_app_fit_header_subtitle, "Google Fit")

        binding.txtRedirectFitTerms.text =
            getString(
                R.string.txt_sync_google_fit_policy_privacy,
            )

        //Adjustment icon switch
        run {
            // Gives the first TextView inside the switch a top padding of 8 raw pixels, not dp,
            // and leaves any later TextViews alone.
            val childCount: Int = binding.btnAppFitResponsePositive.childCount

            for (i in 0 until childCount) {
                val v: View = binding.btnAppFitResponsePositive.getChildAt(i)
                if (v is TextView) {
                    v.setPadding(
                        0,
                        8, 0, 0
                    )
                    break
                }
            }
        }

        binding.toolbar.toolbarBinding.imageFirst.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // toggle() does not fire the switch's click listener, so the same request-or-remove logic
        // is repeated here.
        binding.txtTitleFitSwitch.setOnClickListener {
            binding.btnAppFitResponsePositive.toggle()
            if (binding.btnAppFitResponsePositive.isChecked) {
                requestPermissions(
                    GoogleFitManager().requiredPermissions.toTypedArray(),
                    REQUEST_FIT_PERMISSIONS_CODE
                )
            } else {
                viewModel.removeFitInfo()
            }

        }
        binding.btnAppFitResponsePositive.setOnClickListener {
            // By the time this listener runs, isChecked already holds the state the click
            // produced.
            if (binding.btnAppFitResponsePositive.isChecked) {
                requestPermissions(
                    GoogleFitManager().requiredPermissions.toTypedArray(),
                    REQUEST_FIT_PERMISSIONS_CODE
                )
            } else {
                viewModel.removeFitInfo()
            }
        }

        // The observer is tied to the fragment's lifecycle and is removed again in onDestroyView.
        viewModel.init.observe(this, statusObserver)
    }

    /**
     * A null value changes nothing. True checks the switch and false unchecks it. Setting
     * isChecked does not fire the click listener, so this cannot start a new permission request.
     */
    private val statusObserver = Observer<Boolean?> { result ->
        result?.let { initializationCompleted ->
            if (initializationCompleted) {
                if (binding.btnAppFitResponsePositive.isChecked.not()) {
                    binding.btnAppFitResponsePositive.isChecked = true
                }
            } else {
                if (binding.btnAppFitResponsePositive.isChecked) {
                    binding.btnAppFitResponsePositive.isChecked = false
                }
            }
        }
    }
}
