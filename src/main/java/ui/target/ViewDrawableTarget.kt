package ui.target

import android.view.View

/**
 * A [DrawableTarget] that is bound to a view.
 *
 * @param T the type of the target view.
 */
interface ViewDrawableTarget<T : View?> : DrawableTarget {
    /**
     * The view this target draws into; the type bound permits null.
     */
    val view: T
}
