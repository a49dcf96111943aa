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
     * model to load the user info.
     */
    override fun invoke(accountValidated: Account) {
        launchFragment.viewModel.getUserInfoV54(accountValidated)
    }
}
