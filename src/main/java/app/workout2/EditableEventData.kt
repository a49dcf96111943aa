package app.workout2

import android.os.Parcelable
import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto
import kotlinx.parcelize.Parcelize

/**
 * Datos necesarios para editar un evento en el calendario.
 * @param idProgram identificador del programa
 * @param programDetails detalles del programa
 * @param isActiveEvent si el evento es activo
 */
@Parcelize
data class EditableEventData(
    val idProgram: String,
    val programDetails: ProgramItemDetailsDto,
    val isActiveEvent: Boolean
) : Parcelable
