/*
 * Callback that lets a download row report the tapped entry's string.
 */
package app.healthtest.adapters

interface DownloadClickListener {
    fun onItemClick(id: String)
}
