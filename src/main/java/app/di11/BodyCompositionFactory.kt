/*
 * Koin definition that builds a LegacyYourAssistantViewModel, resolving its member, body
 * composition and settings repositories by type from the scope; the parameters go unused.
 */
package app.di11

import app.diary.legacy.LegacyYourAssistantViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BodyCompositionFactory : Function2<Scope, ParametersHolder, LegacyYourAssistantViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): LegacyYourAssistantViewModel = LegacyYourAssistantViewModel(
        memberRepository = scope.get(),
        bodyCompositionRepository = scope.get(),
        settingsRepository = scope.get(),
    )
}
