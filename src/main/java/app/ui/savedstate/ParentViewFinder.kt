/*
 * Maps a view to its parent, or null when the parent isn't a View.
 */
package app.ui.savedstate

import android.view.View

internal val ParentViewFinder = { view: View ->
    view.parent as? View
}
