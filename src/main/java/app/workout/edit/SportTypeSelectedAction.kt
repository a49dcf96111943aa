/*
 * Handles a chosen sport distance type by setting up the units picker with that type's units and
 * the form's currently selected unit.
 */
package app.workout.edit

import androidx.compose.runtime.MutableState
import app.units.setupUnitsPicker
import app.workout.detailevent.EventItemControlUi
import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType

internal class SportTypeSelectedAction(
    private val typeState: MutableState<EventItemControlUi>
): Function1<SportDistanceType, Unit> {
    override fun invoke(type: SportDistanceType) {
        // The lambda given to setupUnitsPicker puts a card built from the chosen type into
        // selectedItem of the shared state.
        setupUnitsPicker(unitsForType(type), typeState.getDistanceForm().selectedUnit) {
            typeState.update { copy(selectedItem = SmallCardData.fromSportType(type)) }
        }
    }
}
