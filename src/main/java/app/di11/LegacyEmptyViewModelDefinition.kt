/*
 * Koin definition that creates a new LegacyEmptyViewModel with no constructor arguments, so
 * nothing is resolved from the scope.
 */
package app.di11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.diary.legacy.LegacyEmptyViewModel

object LegacyEmptyViewModelDefinition : Function2<Scope, ParametersHolder, LegacyEmptyViewModel> {
	override operator fun invoke(scope: Scope, params: ParametersHolder): LegacyEmptyViewModel = LegacyEmptyViewModel(	
			
		)
}
