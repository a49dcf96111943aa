/*
 * Decides whether new training can start by asking the repository for three resumes, one after
 * another, and folding the results into one ProgramAccessState. Each private check maps success to
 * PREVIOUS_TRAINING, a failure with its expected code to FREE, and any other failure to
 * ERROR_REQUEST. The combined result ranks ERROR_REQUEST above PREVIOUS_TRAINING, and
 * PREVIOUS_TRAINING above FREE.
 */
package app.workout.previoustraining

import apiresult.Result
import app.workout2.ProgramAccessState
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.home.WorkoutResumeRepository

class CheckHasPreviousTrainingController(
    private val workoutResumeRepository: WorkoutResumeRepository
) : PreviousTrainingChecker {

    /**
     * The checks run in sequence, not in parallel, and all three always run even after an earlier
     * one returns a non-FREE state.
     */
    override suspend fun hasPreviousTraining(): ProgramAccessState {
        val isRoutineActive = checkRoutineActive()

        val isWorkoutActive = checkWorkoutActive()

        val isProgramActive = checkProgramActive()

        return when {
            isRoutineActive != ProgramAccessState.FREE
                    || isWorkoutActive != ProgramAccessState.FREE
                    || isProgramActive != ProgramAccessState.FREE -> {

                // An error beats a found training: routine PREVIOUS_TRAINING, workout
                // ERROR_REQUEST and program FREE give ERROR_REQUEST.
                when {
                    isWorkoutActive == ProgramAccessState.ERROR_REQUEST
                            || isProgramActive == ProgramAccessState.ERROR_REQUEST
                            || isRoutineActive == ProgramAccessState.ERROR_REQUEST -> ProgramAccessState.ERROR_REQUEST

                    else -> ProgramAccessState.PREVIOUS_TRAINING
                }
            }

            else -> ProgramAccessState.FREE
        }
    }

    private suspend fun checkProgramActive(): ProgramAccessState {
        val result = withContext(Dispatchers.Default) {
            workoutResumeRepository.getProgramResume()
        }
        return when (result) {
            is Result.Success -> ProgramAccessState.PREVIOUS_TRAINING
            is Result.Failure -> {
                // Null data, or any code other than 204, counts as a request error; non-null data
                // that is not ErrorData makes this cast throw.
                val errorResume = result.data as ErrorData?
                when (errorResume?.code) {
                    204 -> ProgramAccessState.FREE
                    else -> ProgramAccessState.ERROR_REQUEST
                }
            }
        }
    }

    private suspend fun checkRoutineActive(): ProgramAccessState {
        val result = withContext(Dispatchers.Default) {
            workoutResumeRepository.getWorkoutResume()
        }
        return when (result) {
            is Result.Success -> ProgramAccessState.PREVIOUS_TRAINING
            is Result.Failure -> {
                val errorResume = result.data as ErrorData?
                when (errorResume?.code) {
                    // Unlike the other two checks, this one treats code 1001, not 204, as FREE.
                    1001 -> ProgramAccessState.FREE
                    else -> ProgramAccessState.ERROR_REQUEST
                }
            }
        }
    }

    private suspend fun checkWorkoutActive(): ProgramAccessState {
        val result = withContext(Dispatchers.Default) {
            workoutResumeRepository.getWorkoutResumeV2()
        }
        return when (result) {
            is Result.Success -> ProgramAccessState.PREVIOUS_TRAINING
            is Result.Failure -> {
                val errorResume = result.data as ErrorData?
                when (errorResume?.code) {
                    204 -> ProgramAccessState.FREE
                    else -> ProgramAccessState.ERROR_REQUEST
                }
            }
        }
    }
}
