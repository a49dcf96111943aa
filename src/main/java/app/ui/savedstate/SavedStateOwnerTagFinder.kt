/*
 * Reads a SavedStateOwner from a view's tag, or gives null otherwise.
 */
package app.ui.savedstate

import android.view.View
import com.proyecto.sportclub.custom.R

internal val SavedStateOwnerTagFinder = { view: View ->
    view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
}
