/*
 * Builds a CurrentWeightRepository for Koin from the Context, CurrentWeightApi and
 * LoginPreferences resolved in the scope. The get calls follow the constructor's parameter order.
 */
package app.di11

import android.content.Context
import api.CurrentWeightApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.LoginPreferences
import repository.home.CurrentWeightRepository

object CurrentWeightRepositoryDefinition : Function2<Scope, ParametersHolder, CurrentWeightRepository> {
	override operator fun invoke(scope: Scope, params: ParametersHolder): CurrentWeightRepository = CurrentWeightRepository(	
			scope.get<Context>(),
			scope.get<CurrentWeightApi>(),
			scope.get<LoginPreferences>()
		)
}
