/*
 * Koin definition that creates a ShopDiaryViewModel from the ShopRepository resolved in the scope.
 * That type is imported from app.settings.state.
 */
package app.di11

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings.state.ShopRepository
import app.diary.legacy.ShopDiaryViewModel

object ShopDiaryViewModelDefinition : Function2<Scope, ParametersHolder, ShopDiaryViewModel> {
	override operator fun invoke(p1: Scope, p2: ParametersHolder): ShopDiaryViewModel = ShopDiaryViewModel(	
			p1.get<ShopRepository>()
		)
}
