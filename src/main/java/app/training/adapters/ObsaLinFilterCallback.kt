/*
 * Fragment-side callback for template taps, filter resets and searches by routine id, where -1
 * means all routines.
 */
package app.training.adapters

import com.zalnerix.common.entities.api.obsalin.Template

interface ObsaLinFilterCallback {
    fun onTemplateSelected(template: Template)
    fun onFilterReset()
    fun onSearchChanged(
        idRoutine: Int,
        query: String
    )
}
