/*
 * Maps each kind of training equipment to a numeric typeId from 0 to 23 and an optional drawable
 * icon. The ids follow declaration order, so an entry's typeId equals its ordinal.
 */
package app.config

import androidx.annotation.DrawableRes
import com.proyecto.sportclub.custom.R

enum class EquipmentType(val typeId: Int, @DrawableRes val iconRes: Int?) {
    SPINNING(0, R.drawable.ic_spinning),
    ELLIPTICAL(1, R.drawable.ic_elliptical),
    STEP(2, R.drawable.ic_step),
    RUNNING(3, R.drawable.ic_running),
    SET_BAR_AND_DISCS(4, R.drawable.ic_set_bar_and_discs),
    FITBALL(5, R.drawable.ic_fitball),
    ROWING(6, R.drawable.ic_rowing),
    /**
     * A null iconRes means the entry has no drawable, so any code that shows icons must handle
     * null for this and the other null entries.
     */
    ELASTIC_TENSIONER(7, null),
    TRX(8, R.drawable.ic_trx),
    PULL_UP_BAR(9, null),
    PILATES_REFORMES(10, R.drawable.ic_pilates_reformes),
    BOSU(11, R.drawable.ic_bosu),
    CURVED_TAPE(12, null),
    CARDIO_LADDER(13, null),
    DRAWER(14, null),
    BATTLING_ROPES(15, null),
    RACK(16, R.drawable.ic_rack),
    BOXING_BAG(17, R.drawable.ic_boxing_bag),
    SAND_BAG(18, R.drawable.ic_sand_bag),
    MAT_YOGA(19, R.drawable.ic_mat_yoga),
    AIR_BIKE(20, R.drawable.ic_air_bike),
    SKIERG(21, null),
    NO_MATERIAL(22, R.drawable.ic_no_material),
    OTHER(23, R.drawable.ic_other_material)
}
