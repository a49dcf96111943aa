/*
 * Replaces the selected tags with the dialog's list, keyed by id, then refreshes the filters.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.workout.tags.TagItem

internal suspend fun FilterByViewModel.updateTagsFromDialogFullTags(tags: List<TagItem>) {
    selectedTags.clear()
    tags.forEach {
        selectedTags[it.id] = it
    }
    updateFilters()
}
