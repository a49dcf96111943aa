/*
 * Drives one weighing from the first checks to a result. onViewCreated wires observers on both
 * view models, then calls checkBluetooth. That leads through the Bluetooth enable request and the
 * permission request to startScaleConnection, which starts the classic measurement and the Pro
 * connection together. Both observers share one outcome: a DATA reading navigates to its detail
 * screen, while FINISH or a missing weight shows the error dialog. The dialog listeners are handed
 * this fragment. onResume reads permissionRetryPending to run the permission check again after a
 * visit to the settings. onDestroy closes the Pro connection unless the activity is only being
 * recreated.
 */
package com.zalnerix.health.ui.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.dialogs.DialogConfirmationData
import app.dialogs.SimpleDialogFragment
import app.health.weight.ActionToWeightDetails
import app.health.weight.ActionWeightDetailsPro
import app.health.weight.OpenAppSettingsListener
import app.health.weight.WeighDialogListener
import app.health.weight.BluetoothOffDialogListener
import app.health.weight.WeighErrorDialogListener
import app.options.SyncPhase
import app.weight.BasculeConnectionViewModel
import app.weight.WeightMeasureViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Weighing on the Bluetooth scale (the classic one or the Pro one, whichever is found):
 * Bluetooth on, the scale permissions granted, then the scale
 * is looked for and its measurement opens the weighing's detail. A denied permission shows the
 * app's dialog (ask again, or open the app's settings); no reading shows the weighing error.
 */
class WeighFragment : Fragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    val weightViewModel: WeightMeasureViewModel by viewModel()

    /** The Pro (8-electrode) scale, looked for beside the classic one. */
    val basculeViewModel: BasculeConnectionViewModel by viewModel()

    val navController: NavController
        get() = findNavController()

    /**
     * Fetched anew on every read, so each check sees the adapter's current on or off state.
     */
    val bluetoothAdapter: BluetoothAdapter
        get() = requireContext().getSystemService(BluetoothManager::class.java).adapter

    /** The scale's permissions: nearby devices from Android 12 on, the location before. */
    val requiredPermissions: List<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Every entry must be granted: requestPermissions connects only when all of this list
            // is granted.
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    /** Set when the member went to the app's settings: the permissions are checked on return. */
    val permissionRetryPending = AtomicBoolean(false)

    /**
     * Both are set in onViewCreated; startScaleConnection and showWeighError use them, so those
     * must run only after the view exists.
     */
    private lateinit var messageView: TextView
    private lateinit var progressBar: ProgressBar

    // The activity result is not inspected; the adapter's current state decides
    private val enableBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs when the system's enable prompt closes, whether the member accepted it or not.
        if (bluetoothAdapter.isEnabled) {
            requestPermissions()
        } else {
            // Bluetooth is still off: the member is told, and BluetoothOffDialogListener is handed
            // this fragment for the answer.
            showDialog(
                "INFO_PERMISSION_DIALOG",
                DialogConfirmationData(
                    title = getString(R.string.txt_information_label),
                    message = getString(R.string.txt_bascule_bluetooth_message),
                    acceptText = getString(R.string.txt_ok),
                    listener = BluetoothOffDialogListener(this),
                    colorCustom = getPrimaryColor()
                )
            )
        }
    }

    // The scale connection starts only when every requested permission was granted
    private val permissionsRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (results.values.all { it }) {
            // Goes back through checkBluetooth rather than straight to the scale. For example, on
            // Android 12 with Bluetooth off, CONNECT is asked for first. Its grant leads to the
            // enable prompt, that result leads to requestPermissions, and that leads to
            // startScaleConnection. An empty result map also passes all, and requestPermissions
            // then checks each permission again.
            checkBluetooth()
            return@registerForActivityResult
        }
        val activity = requireActivity()
        // The rationale dialog only when every permission may still be asked for; else the
        // member is sent to the app's settings
        val showRationale = requiredPermissions.all { activity.shouldShowRequestPermissionRationale(it) }
        // Chooses between the Android 12 texts and the older ones, matching the split in
        // requiredPermissions.
        val isAndroid12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        if (showRationale) {
            showDialog(
                "INFO_PERMISSION_DIALOG",
                DialogConfirmationData(
                    title = getString(R.string.txt_information_label),
                    message = getString(if (isAndroid12) R.string.txt_permission_scale_android_s else R.string.txt_permission_scale_android),
                    acceptText = getString(R.string.txt_ok),
                    listener = WeighDialogListener(this),
                    colorCustom = getDialogColor()
                )
            )
        } else {
            // Offers cancel or settings; OpenAppSettingsListener is handed this fragment to act on
            // the choice.
            showDialog(
                "INFO_FORCE_PERMISSION_DIALOG",
                DialogConfirmationData(
                    getString(R.string.txt_information_label),
                    getString(if (isAndroid12) R.string.txt_force_permission_scale_android_s else R.string.txt_force_permission_scale_android),
                    getString(R.string.btn_txt_cancel),
                    getString(R.string.btn_txt_settings),
                    OpenAppSettingsListener(this),
                    getDialogColor()
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_weigh, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        messageView = view.findViewById(R.id.tv_weigh_message)
        progressBar = view.findViewById(R.id.data_downloading_progress_bar)
        view.findViewById<View>(R.id.iv_weigh_back).setOnClickListener { activity?.finish() }

        // Each state is a pair of phase and weight. It is observed with the view's lifecycle, so
        // updates stop when the view is destroyed.
        weightViewModel.measureState.observe(viewLifecycleOwner) { state ->
            when (state?.first) {
                SyncPhase.CONNECTED -> messageView.setText(R.string.txt_weigh_measuring)
                SyncPhase.DATA -> {
                    // A DATA phase without a weight counts as a failed reading.
                    val weight = state.second ?: return@observe showWeighError()
                    // Both scales run at once, so each navigation is guarded by whether the
                    // current destination still offers its action.
                    val destination = navController.currentDestination
                    // Only while this screen is shown, so a late result after leaving it is dropped
                    if (destination?.getAction(R.id.action_to_weight_details) != null) {
                        navController.navigate(ActionToWeightDetails(weight, WeightDetailsType.BASCULE))
                    }
                }
                // The measurement ended without a reading.
                SyncPhase.FINISH -> showWeighError()
                null -> Unit
            }
        }
        // The Pro scale uses the same pair shape; it navigates with its own action and its own
        // detail destination.
        basculeViewModel.weightResults.observe(viewLifecycleOwner) { result ->
            val weight = result?.second
            when (result?.first) {
                SyncPhase.DATA -> {
                    if (weight == null) return@observe showWeighError()
                    val destination = navController.currentDestination
                    if (destination?.getAction(R.id.action_weight_details_pro) != null) {
                        navController.navigate(ActionWeightDetailsPro(weight))
                    }
                }
                SyncPhase.FINISH -> showWeighError()
                SyncPhase.CONNECTED -> messageView.setText(R.string.txt_weigh_measuring)
                null -> Unit
            }
        }
        // Runs only on first creation. After a recreation, the view models keep their state and
        // the Pro connection, because onDestroy skips disconnect during a configuration change.
        if (savedInstanceState == null) checkBluetooth()
    }

    override fun onResume() {
        super.onResume()
        // getAndSet clears the flag as it reads it, so one return from the settings triggers one
        // check.
        if (permissionRetryPending.getAndSet(false)) requestPermissions()
    }

    private fun checkBluetooth() {
        // With Bluetooth on, the flow goes straight to the permission check.
        if (bluetoothAdapter.isEnabled) {
            requestPermissions()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
        ) {
            // On Android 12 the enable request itself needs BLUETOOTH_CONNECT, so the permissions
            // are asked first and their grant comes back here.
            permissionsRequest.launch(requiredPermissions.toTypedArray())
        } else {
            enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    fun requestPermissions() {
        val context = requireContext()
        // Connects only when every required permission is granted; otherwise the whole list is
        // requested and the answer arrives in permissionsRequest.
        if (requiredPermissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            startScaleConnection()
        } else {
            permissionsRequest.launch(requiredPermissions.toTypedArray())
        }
    }

    fun startScaleConnection() {
        messageView.setText(R.string.txt_weigh_step_on)
        progressBar.visibility = View.VISIBLE
        // Both scales are started together, and the observers act on whichever one reports.
        weightViewModel.startMeasure()
        basculeViewModel.connect(requireActivity().application)
    }

    override fun onDestroy() {
        // During a configuration change the view models survive, so the Pro connection is kept for
        // the recreated fragment.
        if (!requireActivity().isChangingConfigurations) basculeViewModel.disconnect(requireActivity().application)
        super.onDestroy()
    }

    /** No reading from the scale: try again, or leave. */
    fun showWeighError() {
        // Stops the progress indicator and leaves the error text on screen behind the dialog.
        progressBar.visibility = View.INVISIBLE
        messageView.setText(R.string.txt_weigh_error)
        showDialog(
            "WEIGH_ERROR_DIALOG",
            DialogConfirmationData(
                getString(R.string.txt_ops),
                getString(R.string.txt_weigh_error),
                getString(R.string.btn_txt_cancel),
                getString(R.string.btn_txt_try_again),
                WeighErrorDialogListener(this),
                getPrimaryColor()
            )
        )
    }

    fun getPrimaryColor(): Int = ContextCompat.getColor(requireContext(), R.color.corporate_color)

    /** The scale's dialogs take the app's colour. */
    fun getDialogColor(): Int = getPrimaryColor()

    private fun showDialog(tag: String, data: DialogConfirmationData) {
        // A dialog already shown under this tag is kept and the new one is dropped. So FINISH from
        // both scales gives a single error dialog.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        SimpleDialogFragment().apply { dialogData = data }.show(childFragmentManager, tag)
    }
}
