/*
 * Places a precomputed list of measured children inside a layout's placement scope, in list order,
 * each at its stored x and y offset.
 */
package ui.loadmore

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

//Размещает каждый элемент по его смещению
class PlaceablesLayout(val placeables: ArrayList<Pair<Placeable, IntOffset>>) : Function1<Placeable.PlacementScope, Unit>{
    override fun invoke(layout: Placeable.PlacementScope){
        for ((placeable,offset) in placeables){
            with(layout) { placeable.place(offset.x, offset.y) }
        }
    }
}
