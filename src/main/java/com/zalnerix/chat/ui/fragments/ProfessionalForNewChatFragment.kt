package com.zalnerix.chat.ui.fragments

import app.ui.common.ProfessionalsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
     * When the nav args have no category, the view model is created with an empty staff list
     * instead of null.
     */
    private val viewModel: ProfessionalForNewChatViewModel by viewModel {
        parametersOf(
            navArgs.category?.staff ?: ArrayList<ProfessionalForNewChat>()
        )
    }

    /**
     * Nullable and accessed with !!, so any callback that arrives before onCreateView throws.
     */
    private var binding: NewChatProfessionalsBindingBase? = null
    private lateinit var navController: NavController

    private var selectedYear: Int? = null
    private var selectedMonth: Int? = null
    private var adapter: ProfessionalsAdapter? = null

    /**
     * The observer is kept in a field so the same instance can be removed in onDestroyView.
     */
    private val professionalsObserver = Observer<List<ProfessionalForNewChat>> {
        adapter?.submitList(it)

        // Any emission, including an empty list, hides the loading overlay.
        binding!!.frameLoading.setVisibility(View.GONE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = NewChatProfessionalsBindingBase.inflate(inflater, container, false)
        // The colour is set before the root is returned, so the first layout pass already uses it.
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
     * Year and month are kept for the try-again action, but only year is passed to the search.
     */
    override fun onRangeChanged(year: Int, month: Int) {
        binding!!.frameLoading.setVisibility(View.VISIBLE)
        selectedYear = year
        selectedMonth = month
        viewModel.searchProfessionalByCategory(year)
    }

    override fun onSelected(professionalId: String) {
        viewModel.checkIfConversationCanBeCreated(professionalId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // Built in onViewCreated because it needs navArgs and the view model, and this fragment is
        // its click listener.
        adapter = ProfessionalsAdapter(navArgs.category, this, viewModel.getColor())
        binding!!.recyclerView.adapter = adapter

        viewModel.professionalsResult.observe(viewLifecycleOwner, professionalsObserver)

        viewModel.conversationActiveResult.observe(viewLifecycleOwner, {
            if (it == true) {
                navController.navigate(R.id.nav_to_chat)
            }
        })

        viewModel.conversationStateResult.observe(viewLifecycleOwner, {
            // Both the active-chat and tomorrow states lead to my chat; HAS_NO_CHAT shows the
            // retry dialog, and any other value does nothing.
            if (it == RandomActiveChat.RANDOM_ACTIVE_CHAT ||
                it == RandomActiveChat.RANDOM_CHAT_TOMORROW
            ) {
                navController.navigate(R.id.nav_to_my_chat)
            } else if (it == RandomActiveChat.HAS_NO_CHAT){
                showTryAgainDialog()
            }
        })
    }


    fun showTryAgainDialog() {

        binding!!.frameLoading.setVisibility(View.GONE)

        val resultData = ResultData(
            getString(R.string.txt_ops), getString(R.string.txt_something_didnt_go_well),
            getString(R.string.txt_msg_modal_error_try_again),
            positionBtn1 = getString(R.string.btn_txt_try_again),
            isCancelable = false,
            typeResultScreen = TypeResultScreen.DOUBLE_TEXT,
            levelResultScreen = LevelResultScreen.ERROR
        )
        resultData.listener1 = ResultScreenFragment.OnActionListener {
            // Retry only works after a range has been chosen once; before that the button does
            // nothing.
            if (selectedYear != null && selectedMonth != null) {
                onRangeChanged(selectedYear!!.toInt(), selectedMonth!!.toInt())
            }
        }
        // Closing the dialog leaves this screen.
        resultData.closeAction = ResultScreenFragment.OnActionListener {
            activity?.onBackPressed()
        }

        val resultScreenFragment = ResultScreenFragment()
        resultScreenFragment.resultData = resultData
        // Shown on childFragmentManager so the dialog is tied to this fragment's lifecycle.
        resultScreenFragment.show(childFragmentManager, "TRY_AGAIN_DIALOG")
    }
}
