/*
 * Declares suspend operations that read and change workout programs, their items, templates and
 * events, each returning an apiresult Result so callers handle success and failure the same way.
 */
package workout.repository

import apiresult.Result
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import com.zalnerix.common.entities.uimodel.programs.EventValidateConfig
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import com.zalnerix.common.entities.uimodel.workout.program.WorkoutProgram

interface WorkoutProgramsRepository {

    /**
     * Looks a program up by its id, whereas getProgramDetails takes a program code; both return
     * the same WorkoutProgram model.
     */
    suspend fun getWorkoutProgram(programId: String) : Result<WorkoutProgram>

    suspend fun finalizeProgram(
        planId: String,
        isActive: Boolean,
    ): Result<Boolean>

    suspend fun setProgramFavorite(
        planId: String,
        isFavorite: Boolean,
    ): Result<Boolean>

    suspend fun getProgramDetails(programCode: String) : Result<WorkoutProgram>

    suspend fun getSelfAssignedList(): Result<SelfAssignedListData>

    suspend fun deleteProgram(idProgram: String): Result<Unit>

    /**
     * The assigned result comes back as a String inside the Result.
     */
    suspend fun assignProgram(idProgram: String): Result<String>

    suspend fun saveProgramItemDetails(programId: String, programDetails: ProgramItemDetailsDto): Result<Boolean>

    suspend fun saveWorkoutTemplate(programId: String, programDetails: MyWorkoutTemplate): Result<Boolean>

    suspend fun validateEvent(programId: String,event: EventValidateConfig): Result<Boolean>

    /**
     * The event id is an Int while the program and item ids are Strings.
     */
    suspend fun getEventDetails(eventId: Int, programId: String, itemId: String): Result<ProgramItemDetailsDto>
}
