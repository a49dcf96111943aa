package com.zalnerix.login.fragment

import app.accountselector2.AccountSelectListener
import app.accountselector2.AccountSelectorAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.databinding4.AbstractAccountSelectorBinding
import com.zalnerix.common.entities.api.login.Account
import app.config.DelayedDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import ov.t_2
import status.State
import app.login.viewmodel2.AccountSelectorViewModel

class AccountSelectorFragment : Fragment(), AccountSelectListener {
    private val stateObserver = Observer<State> { onStateChange(it) }
    private val loadingObserver = Observer<NavDirections> {
        navController.navigate(it)
    }
    private val dataObserver = Observer<Account> {
    }

    private val viewModel by viewModel<AccountSelectorViewModel>()
    private val pagerAdapter by lazy {
        DelayedDialogHelper(
            childFragmentManager,
            viewModel.settingsRepository.theme.primary()
        )
    }
    private val navController by lazy {
        findNavController()
    }
    private lateinit var binding: AbstractAccountSelectorBinding
    private var account: Account? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AbstractAccountSelectorBinding.inflate(
            layoutInflater,
            container, false
        ).apply {
            primaryValue = viewModel.settingsRepository.theme.primary()
            secondaryValue = viewModel.settingsRepository.theme.secondary()
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.navigationEvent.removeObserver(loadingObserver)
        viewModel.selectedAccount.removeObserver(dataObserver)
        viewModel.loadingEvent.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onAccountSelected(account: Account) {
        this.account = account
        binding.button.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.savedAccounts.value?.let {
            if (it.isNotEmpty()) {
                binding.recyclerView.adapter = AccountSelectorAdapter(
                    savedAccounts = t_2.E1(it),
                    listener = this,
                    primaryValue = viewModel.settingsRepository.theme.primary()
                )

            }
        }
        binding.button.setOnClickListener {
            account?.run {
                viewModel.authWithAccountSelected(nuSinLog)
            }
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner, loadingObserver)
        viewModel.selectedAccount.observe(viewLifecycleOwner, dataObserver)
        viewModel.loadingEvent.observe(viewLifecycleOwner, stateObserver)
    }


    /**
     * LOADING
     */
    private fun onStateChange(state: State?) {
        when (state) {
            State.IS_WAITING -> {
                pagerAdapter.show(binding.root)
            }

            State.SHOW_INFO -> {

            }

            State.HIDE_INFO -> {
                pagerAdapter.remove()
            }
            else -> Unit
        }
    }
}
