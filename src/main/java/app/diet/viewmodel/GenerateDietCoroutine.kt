package app.diet.viewmodel

import apiresult.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.StateGenerationDiet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GenerateDietViewModel.generateDietCoroutine(generateDiet: GenerateDiet) {
    val response = withContext(Dispatchers.IO) {
        dietRepository.generateDiet(generateDiet)
    }

    // A failure whose data is not ErrorData sets a failed state without a code or message, so
    // observers still learn that generation ended.
    when(response){
        is Result.Success -> {
            generationState.value = StateGenerationDiet(isSuccess = true)
        }
        is Result.Failure -> {
            val errorData = response.data
            if (errorData is ErrorData) {
                // Carries the server's error code and message so the screen can show why
                // generation failed.
                generationState.value = StateGenerationDiet(
                    isSuccess = false,
                    code = errorData.code
                    , message = errorData.message
                )
            } else {
                generationState.value = StateGenerationDiet(isSuccess = false)
            }
        }
    }
}
