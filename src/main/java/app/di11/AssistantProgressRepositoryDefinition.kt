/*
 * Builds an AssistantProgressRepository for Koin by resolving its Context, LoginPreferences and
 * AssistantProgressDataApi from the given scope and passing them in constructor order.
 */
package app.di11

import android.content.Context
import api.AssistantProgressDataApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.LoginPreferences
import repository.home.AssistantProgressRepository

object AssistantProgressRepositoryDefinition : Function2<Scope, ParametersHolder, AssistantProgressRepository> {
	override operator fun invoke(scope: Scope, params: ParametersHolder): AssistantProgressRepository = AssistantProgressRepository(	
			scope.get<Context>(),
			scope.get<LoginPreferences>(),
			scope.get<AssistantProgressDataApi>()
		)
}
