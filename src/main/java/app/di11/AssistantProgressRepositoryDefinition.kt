package app.di11

import android.content.Context
import api.AssistantProgressDataApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.LoginPreferences
import repository.home.AssistantProgressRepository

object AssistantProgressRepositoryDefinition : Function2<Scope, ParametersHolder, AssistantProgressRepository> {
	/**
	 * Koin definition for AssistantProgressRepository; Context, LoginPreferences and
	 * AssistantProgressDataApi must all be registered, passed in constructor order.
	 */
	override operator fun invoke(p1: Scope, p2: ParametersHolder): AssistantProgressRepository = AssistantProgressRepository(	
			p1.get<Context>(),
			p1.get<LoginPreferences>(),
			p1.get<AssistantProgressDataApi>()
		)
}
