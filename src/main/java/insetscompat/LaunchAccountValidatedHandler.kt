package insetscompat

import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.launch.ui.fragments.LaunchFragment

/**
 * Passes the validated account on to the launch fragment's view model.
 */
class LaunchAccountValidatedHandler(
    private val launchFragment: LaunchFragment
) : (Account) -> Unit {

    /**
     * Called once the account has been validated; it forwards the account to the fragment's view
     * model, which saves it and loads its settings.
     */
    override fun invoke(accountValidated: Account) {
        launchFragment.viewModel.selectAccount(accountValidated)
    }
}
