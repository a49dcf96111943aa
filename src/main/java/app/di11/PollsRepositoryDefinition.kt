package app.di11

import android.content.Context
import api.PollsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.polls.PollsRepository
import app.preferences.SettingsPreferences

object PollsRepositoryDefinition : Function2<Scope, ParametersHolder, PollsRepository> {
	/**
	 * Koin definition for PollsRepository; depends on SettingsPreferences rather than
	 * LoginPreferences.
	 */
	override operator fun invoke(p1: Scope, p2: ParametersHolder): PollsRepository = PollsRepository(	
			p1.get<Context>(),
			p1.get<PollsApi>(),
			p1.get<SettingsPreferences>()
		)
}
