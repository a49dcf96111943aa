/*
 * Returns the result of trainingRepository.getSessionsTraining() unchanged, for
 * RequestTrainingDataCoroutine to unwrap.
 */
package app.training.viewmodel

class RequestTrainingDataResultCoroutine(private val viewModel: SessionsTrainingViewModel) {
    suspend operator fun invoke() =
        viewModel.trainingRepository.getSessionsTraining()
}
