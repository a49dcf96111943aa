package app.workout2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Datos necesarios para editar un evento en el calendario.
 * @param idProgram del programa
 * @param idTrainingProgramDetail del evento en el calendario
 * @param detailType del evento en el calendario
 */
@Parcelize
data class CalendarEditableEventData(
    val idProgram: String,
    val idTrainingProgramDetail: String,
    val detailType: Int
) : Parcelable
