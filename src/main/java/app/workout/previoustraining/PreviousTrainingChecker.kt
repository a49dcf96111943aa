/*
 * Abstracts the existing-training check; CheckHasPreviousTrainingController implements it.
 */
package app.workout.previoustraining

import app.workout2.ProgramAccessState

interface PreviousTrainingChecker {
    suspend fun hasPreviousTraining(): ProgramAccessState
}
