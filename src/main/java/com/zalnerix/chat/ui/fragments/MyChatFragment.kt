/*
 * Hosts the main chat screen. It inflates the chat binding and passes start, resume and view
 * teardown on to LegacyMyChatViewModel. It also listens for a new-messages broadcast while its
 * view exists. Three host callbacks each move the navigation graph on to one screen (QR, wallet or
 * settings), but only while the graph still shows main_chat. The NavController is taken from the
 * view in onViewCreated, so those callbacks need the view to exist first. A tap on the add-element
 * button opens the view model's input selector.
 */
package com.zalnerix.chat.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.chat.callbacks.LifecycleListener
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.component.AddElementButton
import chat.databinding.MainChatBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.chat.viewmodel.LegacyMyChatViewModel
import app.chat.viewmodel.LegacyTimerGetVideoCallViewModel
import app.chat.viewmodel.LegacyVideoCallIncomingViewModel

class MyChatFragment : Fragment(), LifecycleListener, AddElementButton.AddElementListener {

    companion object {
        /**
         * Action string used both by the intent filter and by the check in onReceive; broadcasts
         * with any other action are not acted on.
         */
        private const val NOTIFY_HAS_NEW_MESSAGES = "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES"
    }

    private val chatViewModel: LegacyMyChatViewModel by viewModel()
    private val navViewModel: LegacyVideoCallIncomingViewModel by viewModel()
    private val navViewModel1: LegacyTimerGetVideoCallViewModel by viewModel()

    /**
     * Assigned in onViewCreated; reading it earlier, for example from onLoad before the view
     * exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private lateinit var binding: MainChatBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // Inflated with the fragment's own layoutInflater and no parent, so the container passed
        // in is not used here.
        binding = MainChatBindingBase.inflate(layoutInflater)

        return binding.root
    }

    override fun onDestroyView() {
        // The view model's pause hook runs on view teardown, before the receiver is removed and
        // before the superclass call.
        chatViewModel.onPause()

        activity?.unregisterReceiver(newMessageReceiver)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        chatViewModel.onResume()
    }


    override fun onStart() {
        super.onStart()

        chatViewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = view.findNavController()

        activity?.let {
            val onNewMessagesFilter = IntentFilter(NOTIFY_HAS_NEW_MESSAGES)
            // Registered on every onViewCreated against the activity and unregistered in
            // onDestroyView, so the receiver lives as long as the view does.
            ContextCompat.registerReceiver(it, newMessageReceiver, onNewMessagesFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        chatViewModel.checkPendingMessages(viewLifecycleOwner)
    }

    override fun onLoad() {
        val currentNavDestination = navController.currentDestination
        // Both checks must hold: a null destination, or any destination other than main_chat,
        // leaves navigation untouched, so a repeated call after the QR screen is shown does
        // nothing.
        if (currentNavDestination != null && R.id.main_chat == currentNavDestination.id) {
            navController.navigate(R.id.nav_to_qr)
        }
    }


    override fun onRefresh() {
        val currentNavDestination = navController.currentDestination
        if (currentNavDestination != null && R.id.main_chat == currentNavDestination.id) {
            navController.navigate(R.id.nav_to_wallet)
        }
    }

    override fun onDispose() {
        val currentNavDestination = navController.currentDestination
        if (currentNavDestination != null && R.id.main_chat == currentNavDestination.id) {
            navController.navigate(R.id.nav_to_settings)
        }
    }

    /**
     * Receives the broadcast that indicates there's new messages
     */
    private val newMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == NOTIFY_HAS_NEW_MESSAGES) {
            }
        }
    }

    override fun onAddElementClick() {
        chatViewModel.openInputsSelector()
    }
}
