/*
 * Lists the saved accounts, enables the button once the member taps one, and on click either signs
 * in through the view model or, for a 2FA account, first asks for the code in a sheet. The view
 * model answers through three LiveData. The loading event shows a delayed dialog, the selected
 * account opens the code sheet, and the navigation event closes the dialog and routes to the
 * screen that the account's settings call for. The observers are kept in fields so that the same
 * instances can be removed in onDestroyView.
 */
package com.zalnerix.login.fragment

import app.accountselector2.AccountSelectListener
import app.accountselector2.AccountSelectorAdapter
import app.chat.sheet.ChatSheetFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding4.AbstractAccountSelectorBinding
import com.zalnerix.common.entities.api.login.Account
import app.config.DelayedDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.login.viewmodel2.AccountSelectorViewModel
import app.navigation7.NavigationScreen
import com.proyecto.sportclub.custom.R

class AccountSelectorFragment : Fragment(), AccountSelectListener {
    private val loadingEventObserver = Observer<Unit?> { dialogHelper.showDelayed() }
    private val navigationObserver = Observer<NavigationScreen?> { onNavigation(it) }
    /**
     * An account with 2FA asks for the code in a sheet first; the account that the code unlocks
     * is then selected as any other.
     */
    private val selectedAccountObserver = Observer<Account?> { selected ->
        selected ?: return@Observer
        ChatSheetFragment().apply {
            account = selected
            onSelected = { viewModel.selectAccount(it) }
            show(this@AccountSelectorFragment.childFragmentManager, "VALIDATE_ACCESS_DIALOG")
        }
    }

    private val viewModel by viewModel<AccountSelectorViewModel>()
    /**
     * Built on first use, which is after the view model is available, with the custom primary
     * color, so every dialog shown on this screen shares that color.
     */
    private val dialogHelper by lazy {
        DelayedDialogHelper(
            childFragmentManager,
            viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
        )
    }
    private val navController by lazy {
        findNavController()
    }
    private lateinit var binding: AbstractAccountSelectorBinding
    /**
     * Null until the member taps an account in the list; while it is null the button click does
     * nothing.
     */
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
            primaryValue = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
            secondaryValue = viewModel.settingsRepository.customAppRepository.getButtonTextColorInt()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // These removals come on top of the view-lifecycle binding made in onViewCreated, so no
        // observer outlives the view even if an event arrives during teardown.
        viewModel.navigationEvent.removeObserver(navigationObserver)
        viewModel.selectedAccount.removeObserver(selectedAccountObserver)
        viewModel.loadingEvent.removeObserver(loadingEventObserver)
        super.onDestroyView()
    }

    override fun onAccountSelected(account: Account) {
        this.account = account
        binding.button.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.savedAccounts.let {
            // With no saved accounts the list gets no adapter, so nothing can be picked and the
            // button stays as the layout defines it.
            if (it.isNotEmpty()) {
                binding.recyclerView.adapter = AccountSelectorAdapter(
                    accounts = it,
                    listener = this,
                    primaryColor = viewModel.settingsRepository.customAppRepository.getPrimaryColorInt()
                )

            }
        }
        binding.button.setOnClickListener {
            account?.run {
                // A 2FA account is pushed into selectedAccount, where the observer turns it into
                // the code sheet; the sheet later calls selectAccount with the account that the
                // code unlocks. Any other account calls selectAccount at once.
                if (isEnabled2FA) viewModel.selectedAccount.value = this else viewModel.selectAccount(this)
            }
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner, navigationObserver)
        viewModel.selectedAccount.observe(viewLifecycleOwner, selectedAccountObserver)
        viewModel.loadingEvent.observe(viewLifecycleOwner, loadingEventObserver)
    }


    /**
     * The screen that the chosen account's settings call for; one that the graph does not hold
     * yet leaves the member on the selector, and a refused login (no screen) is told.
     */
    private fun onNavigation(screen: NavigationScreen?) {
        // Dismissed before the branch, so the loading dialog closes on every outcome, including
        // the error toast.
        dialogHelper.dismissDialog()
        val destination = when (screen) {
            NavigationScreen.HOME -> R.id.homeActivity
            NavigationScreen.CHANGE_PASSWORD -> R.id.createNewPasswordFragment
            NavigationScreen.TERMS_CONDITION -> R.id.termsConditionsFragment
            NavigationScreen.CONFIG_2FA -> R.id.config_2fa_graph
            NavigationScreen.INDUCTION -> R.id.inductionFragment
            NavigationScreen.VERIFY_EMAIL -> R.id.navigation_app_sign_up
            else -> {
                Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                return
            }
        }
        // A destination missing from the current graph is skipped silently. HOME still finishes
        // the activity below, even if it was not navigated to.
        if (navController.graph.findNode(destination) != null) {
            navController.navigate(destination)
        }
        // Finishing after opening home removes this login activity, so pressing back from home
        // does not return to the selector.
        if (screen == NavigationScreen.HOME) activity?.finish()
    }
}
