/*
 * Stores a SavedStateOwner as a view tag; the lookup walks up through the parents and returns the
 * nearest owner it finds.
 */
package app.ui.savedstate

import android.view.View
import com.proyecto.sportclub.custom.R

fun View.findViewTreeOwner(): SavedStateOwner? =
    generateSequence(this, ParentViewFinder)
        .mapNotNull(SavedStateOwnerTagFinder)
        .firstOrNull()

fun View.setViewTreeOwner(viewTreeOwner: SavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, viewTreeOwner)
}
