/*
 * Runs the password change on a background dispatcher and reports one Boolean on
 * changePasswordResult: true only when the reply JSON holds the string "true" under resultKey; a
 * failed call, bad JSON, a missing key or a null payload all give false.
 */
package app.settings.viewmodel

import apiresult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

suspend fun changePasswordContinuation(viewModel: DataAccessSettingsViewModel, actualPassword: String, newPassword: String) {
    val task = withContext(Dispatchers.Default) {
        viewModel.changePasswordRepository.changePassword(actualPassword, newPassword)
    }

    if (task is Result.Success) {
        try {
            // The nested d.d access is inside the try, so a null payload is caught
            // below and reported as false.
            val jsonData = JSONObject(task.data.d.d)
            val resultado = jsonData.getString(viewModel.resultKey)
            // Exact string comparison: "true" gives true, while "True" or "1" gives false.
            viewModel.changePasswordResult.value = resultado == "true"
        } catch (exception: JSONException) {
            viewModel.changePasswordResult.value = false
        } catch (exception: NullPointerException) {
            viewModel.changePasswordResult.value = false
        }
    } else if (task is Result.Failure) {
        viewModel.changePasswordResult.value = false
    }
}
