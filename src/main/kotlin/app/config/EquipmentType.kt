package app.config

import com.proyecto.sportclub.custom.R

/**
 * The kind of machine at a place of the room map (the position's idCategoryMachine) and its icon;
 * a category the app does not know is shown as OTHER.
 */
enum class EquipmentType(val typeId: Int, val iconRes: Int) {
    OTHER(0, R.drawable.ic_other_material)
}
