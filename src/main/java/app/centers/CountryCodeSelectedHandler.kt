/*
 * Handles a country click by launching, in the view model's scope, UpdateCountrySelectedCoroutine
 * built with the view model and this handler's country, so the click returns before that work
 * finishes.
 */
package app.centers

import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import app.viewmodels.SelectDialToPhoneNumberViewModel
import app.viewmodels.UpdateCountrySelectedCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Callback for a country click.
 * @param country CountryPhoneCode Current country
 */
class CountryCodeSelectedHandler(
    private val viewModel: SelectDialToPhoneNumberViewModel,
    private val country: CountryPhoneCode
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * The Boolean argument is never read, so the same country is applied whatever value arrives.
     */
    override fun invoke(ignore: Boolean) {
        viewModel.viewModelScope.launch {
            UpdateCountrySelectedCoroutine(viewModel, country)()
        }
    }
}
