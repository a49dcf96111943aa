/*
 * Stores a favorites-only toggle in the first header entry, then passes that stored value to the
 * holder's listener.
 */
package app.reservation.ui

internal class FavoriteToggleListener(
    private val holder: ScheduleSearchViewHolder,
    private val headerList: ArrayList<HeaderAuxData>
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        this.headerList[0].isCheckedFavorite = p1
        this.holder.listener.setFavoritesOnly(this.headerList[0].isCheckedFavorite)
    }
}
