/*
 * Validates the form locally and stops before any network call if a check fails. Otherwise it
 * posts the form on the IO dispatcher. On success it stores the member id, token, language and
 * centers, selects the first center, and loads and saves settings before calling onSuccess. Every
 * failure ends in updateState with error flags.
 */
package app.login.viewmodel

import apiresult.Result
import com.google.gson.Gson
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.acciona.AccionaSignUpData
import com.zalnerix.common.entities.api.acciona.AccionaSignUpResponse
import com.zalnerix.common.entities.api.register.centers.toCenterData
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Validates the form, signs the user up, stores the session data and loads the settings.
 */
suspend fun AccionaSignUpViewModel.signUp(onSuccess: () -> Unit) {
    val email = signUpData.email
    val isValidEmail = sessionCache.isValidEmail(email)
    // An address is corporate when it equals corporateEmail or contains the domain fragment below;
    // corporate addresses are rejected on this form.
    val isCorporateEmail = signUpData.email == corporateEmail ||
        signUpData.email.contains("@acciona")
    val password = signUpData.password
    // 8 to 15 characters with at least one digit and one letter
    val pwMatchesFormat = Pattern
        .compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(password).matches()
    val pwMatchesSame = signUpData.password == signUpData.repeatPassword
    // All four error flags are set in one call, so the form can show every failed check together.
    if (!isValidEmail || !pwMatchesFormat || !pwMatchesSame || isCorporateEmail) {
        updateState(
            errorEmail = !isValidEmail,
            errorRepeatPassword = !pwMatchesSame,
            errorPassword = !pwMatchesFormat,
            errorEmailCorporate = isCorporateEmail
        )
        return
    }
    when (val resource = withContext(Dispatchers.IO) {
        val countryCode = selectedCountryCode?.codeDial.orEmpty()
        // The dial code and number are joined by one space, e.g. "+34" and "600111222" give "+34
        // 600111222".
        val phone = String.format("%s %s", countryCode, signUpData.phone)
        accionaRepository.signUp(
            AccionaSignUpData(
                name = signUpData.name,
                lastName = signUpData.lastName,
                phone = phone,
                password = signUpData.password,
                birthday = signUpData.birthdate.orEmpty(),
                email = signUpData.email,
                sex = signUpData.sex,
                passRecoveryCodeAcciona = hash
            ),
            center.publicToken
        )
    }) {
        is Result.Success -> {
            val response = resource.data
            // A success whose payload is not the expected response type is shown as a generic
            // error.
            if (response !is AccionaSignUpResponse) {
                updateState(errorGeneric = true)
                return
            }
            loginRepository.loginPreferences.apply {
                setMemberId(response.idUser)
                setAccessToken(response.token)
                preferences.edit().putString(languageKey, response.codeLanguage).apply()
                setCenters(Gson().toJson(response.centers.map { it.toCenterData() }))
            }
            // The first returned center becomes the selected one, so this step relies on the
            // response listing at least one center.
            centersRepository.saveSelectedCenter(response.centers[0].toCenterData())
            val settings = settingsRepository.getSettings()
            // onSuccess runs only after the settings are fetched and saved. A failed fetch shows a
            // generic error, while the session data stored above stays in place.
            if (settings is Result.Success) { settingsRepository.saveSettings(settings.data); onSuccess() }
            else updateState(errorGeneric = true)
        }
        is Result.Failure -> when (val error = resource.data) {
            is ErrorData -> {
                updateState(
                    errorGeneric = true,
                    errorGenericMessage = error.message
                )
            }
            else -> updateState(errorGeneric = true)
        }
        else -> updateState(errorGeneric = true)
    }
}
