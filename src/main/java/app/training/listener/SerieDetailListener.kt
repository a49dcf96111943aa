/*
 * Extends SerieEditListener with callbacks for removing or updating a BraroVia, confirming an add,
 * and changing an index or note.
 */
package app.training.listener

import com.zalnerix.common.entities.api.training.series.BraroVia

interface SerieDetailListener:SerieEditListener {
    fun onSerieRemoved(serie: BraroVia)
    fun onSerieUpdated(serie: BraroVia)
    fun onSerieAddConfirmed()
    fun onSerieIndexChanged(index: Int)
    fun onSerieNoteChanged(note: String)
}
