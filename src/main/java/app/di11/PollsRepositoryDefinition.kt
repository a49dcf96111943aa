/*
 * Builds a PollsRepository for Koin from the Context, PollsApi and SettingsPreferences resolved in
 * the scope it is invoked with.
 */
package app.di11

import android.content.Context
import api.PollsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.polls.PollsRepository
import app.preferences.SettingsPreferences

object PollsRepositoryDefinition : Function2<Scope, ParametersHolder, PollsRepository> {
	override operator fun invoke(scope: Scope, params: ParametersHolder): PollsRepository = PollsRepository(	
			scope.get<Context>(),
			scope.get<PollsApi>(),
			scope.get<SettingsPreferences>()
		)
}
