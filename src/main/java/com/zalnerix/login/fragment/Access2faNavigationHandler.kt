/*
 * Picks the next screen after the two-factor step and publishes it on the view model's events. The
 * induction flow is chosen when onboarding is active but not yet answered, and the home screen in
 * every other case.
 */
package com.zalnerix.login.fragment

import app.navigation7.NavigationScreen

class Access2faNavigationHandler(
    private val fragment: ConfigVerifyAccess2faFragment
): (Boolean) -> Unit {
    override fun invoke(sendMail: Boolean) {
        val viewModel = fragment.viewModel
        val settingsRepository = viewModel.settingsRepository
        val answeredOnBoarding = settingsRepository.getMemberPermission().isAnsweredOnBoarding
        val events = viewModel.events
        when {
            !answeredOnBoarding && settingsRepository.getMemberPermission().isActiveOnBoarding -> {
                events.value = NavigationScreen.INDUCTION
            }

            else -> {
                events.value = NavigationScreen.HOME
            }
        }
    }
}
