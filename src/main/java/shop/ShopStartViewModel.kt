/*
 * View model for the shop start screen whose only state is an add-to-cart Boolean event.
 */
package shop

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import app.repository.SettingsRepository
import app.settings.state.ShopRepository

class ShopStartViewModel(
	settingsRepository: SettingsRepository,
	shopRepository: ShopRepository,
) : ViewModel() {

	val addToCartEvent = SingleLiveEvent<Boolean>()

}
