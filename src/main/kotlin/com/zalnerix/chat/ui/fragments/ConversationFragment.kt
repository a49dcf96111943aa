/*
 * Shows one conversation and lets the member write in it. The fragment listens to its toolbar, its
 * bottom bar and the adapter's paging, and forwards those events to ConversationViewModel. The
 * results come back through LiveData observed in onViewCreated, most of them handled by the
 * app.args observer classes, which get this fragment plus an index that selects their behaviour.
 * Two activity-result launchers are registered at construction, one for the storage permission and
 * one for the document picker. onViewCreated wires everything first and only then asks for basic
 * data, the first page and the connection.
 */
package com.zalnerix.chat.ui.fragments

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.ConversationEventObserver
import app.args.ConversationFragmentArgs
import app.args.ConversationInputObserver
import app.args.ConversationLiveDataObserver
import app.args.ConversationObserver
import app.args.ConversationScrollListener
import app.args.RoomObserver
import app.chat.viewmodel.LegacyTimerGetVideoCallViewModel
import app.chat.viewmodel.LegacyVideoCallIncomingViewModel
import app.ui.common.ConversationAdapter
import chat.databinding.ConversationBinding
import chat.viewmodel.ConversationViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent
import com.zalnerix.chat.ui.components.ToolbarConversationComponent
import com.zalnerix.common.entities.uimodel.chat.Message
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A conversation (conversation_graph): its messages page by page, the ones that arrive, and the bar
 * to write a text or attach a file. The observers in app.args draw what the view model reports.
 */
class ConversationFragment : Fragment(), ConversationAdapter.PageRequestListener,
    BottomBarSendMessageComponent.BottomBarListener, ToolbarConversationComponent.ToolbarListener {

    val args: ConversationFragmentArgs by navArgs()

    /**
     * Koin passes the conversation's id as the view model's parameter; the lambda reads navArgs,
     * so the first access must come after the arguments exist, as it does in onViewCreated.
     */
    val chatViewModel: ConversationViewModel by viewModel {
        parametersOf(args.conversation.idConversation)
    }

    /** The incoming call card's accept and decline (JoinRoomLambda, HideVideoCallJoinRoomLambda). */
    private val incomingViewModel: LegacyVideoCallIncomingViewModel by viewModel()

    /** Asks every 10 s for a call that rings for the member; RoomObserver shows or hides its card. */
    private val roomViewModel: LegacyTimerGetVideoCallViewModel by viewModel()

    /** The new messages' broadcast receiver that RoomObserver's chat events unregister; none is registered here. */
    @JvmField
    var newMessageReceiver: BroadcastReceiver? = null

    /**
     * Set in onCreateView, and navController in onViewCreated; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConversationBinding
    lateinit var navController: NavController

    /**
     * Nothing in this class assigns it, so every use here checks for null first.
     */
    @JvmField
    var adapter: ConversationAdapter? = null

    /** True until the first page is shown, which scrolls the list to the newest message. */
    @JvmField
    val firstAttach = AtomicBoolean(true)

    /** The file picked to be sent (ConversationInputObserver reads it). */
    private val inputObserver = ConversationInputObserver(this)
    /**
     * Launchers must be registered before the fragment reaches CREATED, hence the property
     * initializers; the picked Uri, null when the picker is cancelled, goes straight to
     * inputObserver.
     */
    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
        inputObserver.onActivityResult(it)
    }

    /** The storage permission's answer and the try-again dialog when the chat can't connect. */
    private val liveDataObserver = ConversationLiveDataObserver(this)
    val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * The answer is a map of each requested permission to whether it was granted, and it is handed
     * to liveDataObserver.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        liveDataObserver.onActivityResult(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container supplies layout params only; attachToRoot false leaves adding the view to
        // the fragment manager.
        binding = ConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        val conversation = args.conversation

        binding.toolbarComponent.run {
            listener = this@ConversationFragment
            setNameConversation(conversation.name)
            setUrlPhoto(conversation.urlImage)
            setIsOnlineStatus(conversation.isOnline)
            // A missing staff category is passed as an empty string.
            setTypeProfessional(args.staffcategory ?: "")
        }
        binding.bottomBarComponent.listener = this
        binding.messagesList.layoutManager = LinearLayoutManager(requireContext())
        binding.messagesList.addOnScrollListener(ConversationScrollListener(this))
        binding.scrollButton.setOnClickListener {
            // Scrolls to the last item: with 40 items that is position 39. With no adapter the
            // button is only hidden.
            adapter?.let { binding.messagesList.scrollToPosition(it.itemCount - 1) }
            binding.scrollButton.isVisible = false
        }

        // One observer class serves several sources, and the second argument picks each instance's
        // role: 0 here, 1 for the active conversation.
        chatViewModel.lastMessages.observe(viewLifecycleOwner, ConversationObserver(this, 0))
        chatViewModel.conversationActiveEvent.observe(viewLifecycleOwner, ConversationObserver(this, 1))
        // The casts are unchecked: generics are erased, so a wrong value type would only fail as a
        // ClassCastException when a value is delivered.
        @Suppress("UNCHECKED_CAST")
        chatViewModel.messageEvent.observe(viewLifecycleOwner, ConversationEventObserver(this, 0) as Observer<Message?>)
        chatViewModel.errorEvent.observe(viewLifecycleOwner, inputObserver)
        chatViewModel.chatEvent.observe(viewLifecycleOwner) { event ->
            // A message sent (text or file) leaves the bar ready for the next one
            if (event == ConversationViewModel.ChatEvent.MESSAGE_SENT) binding.bottomBarComponent.resetInput()
        }
        chatViewModel.textEvent.observe(viewLifecycleOwner) { url -> presentUrl(url) }
        @Suppress("UNCHECKED_CAST")
        chatViewModel.noConnectionEvent.observe(viewLifecycleOwner, liveDataObserver as Observer<Boolean?>)
        @Suppress("UNCHECKED_CAST")
        roomViewModel.roomActive.observe(viewLifecycleOwner, RoomObserver(this, 1) as Observer<RoomActive?>)
        @Suppress("UNCHECKED_CAST")
        incomingViewModel.acceptResults.observe(viewLifecycleOwner, ConversationEventObserver(this, 1) as Observer<Pair<String, String?>?>)

        // This class never hides the progress bar again.
        binding.progressBar.isVisible = true
        chatViewModel.searchBasicData()
        // A null page and token ask for the first page; later pages come through onPageRequested.
        chatViewModel.getLastMessages(null, null)
        chatViewModel.connect()
    }

    fun getIncomingCallViewModel() = incomingViewModel

    override fun onPageRequested(nextPage: Int, token: String) {
        chatViewModel.getLastMessages(nextPage, token)
    }

    /** A message's file to see: [token] is its media's id. */
    override fun onNextToken(token: String) {
        chatViewModel.getFile(token)
    }

    /**
     * Swaps the send button for the sending indicator first, so the button cannot be tapped again
     * while the message is in flight; MESSAGE_SENT resets the input.
     */
    override fun onSendMessage(text: String) {
        binding.bottomBarComponent.binding.run {
            sendingIndicator.isVisible = true
            sendButton.isVisible = false
        }
        chatViewModel.sendMessage(text)
    }

    override fun onAttachClick() {
        // Attaching starts with the permission request, and its answer reaches liveDataObserver
        // rather than opening the picker here.
        permissionLauncher.launch(storagePermissions)
    }

    override fun onVoiceClick() {}

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    /** Opens a file's address in the browser; none, or no browser, says so. */
    private fun presentUrl(url: String?) {
        // Uri.parse(null) throws a NullPointerException, and startActivity throws
        // ActivityNotFoundException when no app can view the address; the catch turns both into
        // the generic error toast.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
