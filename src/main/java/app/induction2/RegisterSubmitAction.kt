/*
 * Wraps one registration request as a no-argument function, so it can be passed wherever a () ->
 * Unit is expected.
 */
package app.induction2

import app.login.viewmodel2.RegisterTermsViewModel
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

internal class RegisterSubmitAction(
    private val viewModel: RegisterTermsViewModel,
    private val registerData: RegisterData,
    private val centerInfo: CenterRegisterInfo,
    private val onResult: (Boolean, Boolean) -> Unit
) : () -> Unit {
    /**
     * Each call forwards the same captured data and callback to register.
     */
    override fun invoke() = viewModel.register(registerData, centerInfo, onResult)
}
