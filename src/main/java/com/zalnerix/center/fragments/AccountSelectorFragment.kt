/*
 * Shows a Compose account-selection screen inside a fragment and turns the screen's three
 * callbacks into side effects. Picking an account opens a ChatSheetFragment dialog, and the
 * dialog's selection is passed to viewModel.saveCenterSelected. A true result in
 * onAccountValidated closes the activity, and a false one shows a toast. Going back sends a
 * sign-off broadcast and then navigates to one of two login actions, chosen by a string resource.
 * navController is only assigned in onViewCreated, so the callbacks depend on the view having been
 * created first.
 */
package com.zalnerix.center.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.commonfunctions.composable.ContentSurface
import app.chat.sheet.ChatSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import screens.AccountSelectorScreen
import center.accountselector.AccountSelectorViewModel

class AccountSelectorFragment : Fragment() {
    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    private val viewModel: AccountSelectorViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Built once for each view, then handed to every dialog, so the chosen account is always
        // saved through this fragment's view model.
        val validateAccountListener: (Account) -> Unit = { acc ->
            viewModel.saveCenterSelected(acc)
        }

        setContent {
            // Frees the composition when the view tree's lifecycle owner is destroyed, which is
            // tied to the fragment's view and not to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            ContentSurface {
                AccountSelectorScreen(
                    viewModel = viewModel,
                    onNavigateBack = {
                        requireActivity()
                            .sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))

                        val idTgCustom = getString(
                            R.string.idTgCustom
                        )
                        // Navigate only when the current destination declares the action
                        if (idTgCustom == "3011") {
                            val action = ActionOnlyNavDirections(R.id.action_navigate_acciona_login)
                            // If no destination is current, the safe call gives null and no
                            // navigation happens.
                            if (navController.currentDestination?.getAction(action.actionId) != null) {
                                navController.navigate(action)
                            }
                        } else {
                            // Any identifier other than the one checked above uses the generic
                            // login action.
                            val action = ActionOnlyNavDirections(R.id.action_navigate_login)
                            if (navController.currentDestination?.getAction(action.actionId) != null) {
                                navController.navigate(action)
                            }
                        }
                    },
                    onAccountSelected = { acc ->
                        ChatSheetFragment().apply {
                            account = acc
                            onSelected = validateAccountListener
                            // Shown through this fragment's parent manager, so the dialog is
                            // managed next to this fragment; the tag lets the manager find it
                            // later.
                            show(
                                this@AccountSelectorFragment.parentFragmentManager,
                                "VALIDATE_ACCESS_DIALOG"
                            )
                        }
                    },
                    onAccountValidated = { isValidate ->
                        if (isValidate) {
                            // The broadcast goes out before finish(), while the activity is still
                            // running.
                            requireActivity()
                                .sendBroadcast(
                                    Intent("com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM")
                                )
                            requireActivity().finish()
                        } else {
                            // A failed validation leaves the user on the selector and shows a
                            // short generic error.
                            Toast.makeText(
                                requireContext(),
                                R.string.txt_generic_error_message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Finds the NavController by walking up from this view, so the view must sit inside a
        // navigation host.
        navController = view.findNavController()
    }
}
