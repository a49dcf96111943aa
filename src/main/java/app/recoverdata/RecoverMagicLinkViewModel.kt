/*
 * Checks an email, asks the reset repository to act on it, and publishes the outcome through a
 * state flow. Each step replaces the whole state object, so at most one flag is true at a time:
 * loading, then one of errorEmail, showSuccess or showError. resetState sets every flag back to
 * false.
 */
package app.recoverdata

import androidx.lifecycle.viewModelScope
import apiresult.Result
import app.repository.ResetDataAccessRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Matcher
import java.util.regex.Pattern

class RecoverMagicLinkViewModel(
  settingsRepository: SettingsRepository,
  private val resetDataAccessRepository: ResetDataAccessRepository,
) : RecoverDataAccessViewModelBase(settingsRepository.customAppRepository) {

  private val mutableState = MutableStateFlow(RecoverDataAccessState())
  override val state = mutableState.asStateFlow()

  override fun recoverDataAccess(email: String) {
    // Set before the coroutine starts, so observers see loading at once.
    mutableState.value = RecoverDataAccessState(loading = true)

    viewModelScope.launch {
      val emailRegex = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-.]+[.][a-zA-Z0-9-.]{2,}"
      var matchedEmailText: String? = null
      val pattern: Pattern = Pattern.compile(emailRegex)
      val matcher: Matcher = pattern.matcher(email)
      if (matcher.find(0)) {
        matchedEmailText = matcher.group()
      }
      if (matchedEmailText.isNullOrEmpty()) {
        mutableState.value = RecoverDataAccessState(errorEmail = true)
        return@launch
      }

      // Runs the repository call on the IO dispatcher, off the main thread.
      when (withContext(Dispatchers.IO) {
        resetDataAccessRepository.resetPassword(email)
      }) {
        is Result.Success -> {
          mutableState.value = RecoverDataAccessState(showSuccess = true)
        }
        else -> {
          mutableState.value = RecoverDataAccessState(showError = true)
        }
      }
    }
  }

  override fun resetState() {
    mutableState.value = RecoverDataAccessState()
  }
}
