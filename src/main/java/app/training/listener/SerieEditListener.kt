/*
 * Callbacks for editing, cancelling or adding a BraroVia; only the edit passes the item.
 */
package app.training.listener

import com.zalnerix.common.entities.api.training.series.BraroVia

interface SerieEditListener {
    fun onSerieEdited(serieEdit: BraroVia)
    fun onSerieCancelled()
    fun onSerieAdded()
}
