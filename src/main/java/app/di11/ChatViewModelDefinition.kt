/*
 * Koin definition that creates a ChatViewModel from the ConversationActiveRepository resolved by
 * type in the scope it is invoked with.
 */
package app.di11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.ConversationActiveRepository
import app.diary.legacy.ChatViewModel

object ChatViewModelDefinition : Function2<Scope, ParametersHolder, ChatViewModel> {
	override operator fun invoke(p1: Scope, p2: ParametersHolder): ChatViewModel = ChatViewModel(	
			p1.get<ConversationActiveRepository>()
		)
}
