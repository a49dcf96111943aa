/*
 * Lists the professionals of the category given in the navigation arguments. Once one is picked,
 * it opens the member's conversation with them or creates a new one. A pick goes through
 * onRangeChanged, which shows the loading frame, keeps the user and centre ids, and asks the view
 * model for an existing conversation. That answer arrives on conversationActiveResult, which
 * either navigates to the chat or calls newConversationWithStaff; the answer to that call arrives
 * on conversationStateResult. Each failure ends in showTryAgainDialog, whose retry button replays
 * onRangeChanged with the stored ids.
 */
package com.zalnerix.chat.ui.fragments

import app.ui.common.ProfessionalsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.args.ProfessionalForNewChatFragmentArgs
import app.chat.callbacks.ClickAndRangeListener
import chat.viewmodel.ProfessionalForNewChatViewModel
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import chat.databinding.NewChatProfessionalsBindingBase
import app.dialogs.ResultScreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfessionalForNewChatFragment : Fragment(), ClickAndRangeListener {

    companion object

    private val navArgs: ProfessionalForNewChatFragmentArgs by navArgs()
    /**
     * Koin builds the view model with the category's staff list, or with an empty list when the
     * argument has no category or no staff.
     */
    private val viewModel: ProfessionalForNewChatViewModel by viewModel {
        parametersOf(
            navArgs.category?.staff ?: ArrayList<ProfessionalForNewChat>()
        )
    }

    private var binding: NewChatProfessionalsBindingBase? = null
    private lateinit var navController: NavController

    /**
     * Both stay null until the first pick; the retry button and the new-conversation call depend
     * on them being set.
     */
    private var selectedUserId: Int? = null
    private var selectedCenterId: Int? = null
    private var adapter: ProfessionalsAdapter? = null

    /**
     * Hides the loading frame on every list update, including a null one.
     */
    private val professionalsObserver = Observer<List<ProfessionalForNewChat>?> {
        adapter?.submitList(it)

        binding!!.frameLoading.setVisibility(View.GONE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = NewChatProfessionalsBindingBase.inflate(inflater, container, false)
        binding?.color = viewModel.getColor()

        return binding!!.root
    }

    override fun onDestroyView() {
        viewModel.professionalsResult.removeObserver(professionalsObserver)
        super.onDestroyView()
    }

    override fun onClick() {
        activity?.onBackPressed()
    }

    /**
     * A professional chosen (their user and centre): kept for the try-again action and for a new
     * conversation; the member's conversation with them is looked up first.
     */
    override fun onRangeChanged(idUser: Int, idCenter: Int) {
        binding!!.frameLoading.setVisibility(View.VISIBLE)
        selectedUserId = idUser
        selectedCenterId = idCenter
        viewModel.searchConversationWithStaff(idUser)
    }

    /**
     * Passes the id to searchProfessionals; any resulting list comes back through
     * professionalsObserver.
     */
    override fun onSelected(professionalId: String) {
        viewModel.searchProfessionals(professionalId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // The adapter gets this fragment as its ClickAndRangeListener, along with the category and
        // the view model's colour.
        adapter = ProfessionalsAdapter(navArgs.category, this, viewModel.getColor())
        binding!!.recyclerView.adapter = adapter

        viewModel.professionalsResult.observe(viewLifecycleOwner, professionalsObserver)

        viewModel.conversationActiveResult.observe(viewLifecycleOwner, {
            // The member's conversation with the professional opens in place of the picker; with
            // none yet, a new one is created with them
            val conversation = it?.second
            // The value is a pair of a success flag and a conversation: (true, conversation) opens
            // it, (true, null) creates one, and (false, anything) or a null pair shows the retry
            // dialog.
            if (it?.first == true && conversation != null) {
                navController.navigate(R.id.nav_to_chat, bundleOf("conversation" to conversation))
                activity?.finish()
            } else if (it?.first == true) {
                // The !! here relies on onRangeChanged having stored both ids before it started
                // the search.
                viewModel.newConversationWithStaff(selectedUserId!!, selectedCenterId!!)
            } else {
                showTryAgainDialog()
            }
        })

        viewModel.conversationStateResult.observe(viewLifecycleOwner, {
            // The new conversation opens in place of the picker; a refused one shows the retry dialog
            val conversation = it?.second
            // Only a true flag with a conversation opens the chat; a true flag with a null
            // conversation also lands in the retry dialog.
            if (it?.first == true && conversation != null) {
                navController.navigate(R.id.nav_to_chat, bundleOf("conversation" to conversation))
                activity?.finish()
            } else {
                showTryAgainDialog()
            }
        })
    }


    fun showTryAgainDialog() {

        // The loading frame is hidden first so it doesn't stay on screen under the dialog.
        binding!!.frameLoading.setVisibility(View.GONE)

        // A non-cancelable error dialog: the only ways out are the retry button and the close
        // action, which steps back from this screen.
        val resultData = ResultData(
            getString(R.string.txt_ops), getString(R.string.txt_something_didnt_go_well),
            getString(R.string.txt_msg_modal_error_try_again),
            textButton1 = getString(R.string.btn_txt_try_again),
            cancelable = false,
            type = TypeResultScreen.DOUBLE_TEXT,
            level = LevelResultScreen.ERROR
        )
        resultData.listener1 = ResultScreenFragment.VoidCallback {
            if (selectedUserId != null && selectedCenterId != null) {
                onRangeChanged(selectedUserId!!, selectedCenterId!!)
            }
        }
        resultData.closeAction = ResultScreenFragment.VoidCallback {
            activity?.onBackPressed()
        }

        val resultScreenFragment = ResultScreenFragment()
        resultScreenFragment.resultData = resultData
        resultScreenFragment.show(childFragmentManager, "TRY_AGAIN_DIALOG")
    }
}
