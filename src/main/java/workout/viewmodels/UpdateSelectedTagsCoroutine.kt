/*
 * Toggles a tag in selectedTags, treating id "-1" as an exclusive entry, then refreshes the
 * filters.
 */
package workout.viewmodels

import com.zalnerix.common.entities.api.workout.tags.TagItem

internal fun FilterByViewModel.updateSelectedTags(tagItem: TagItem) {
    val addAll = tagItem.id == "-1"
    when {
        // Picking "-1" when it is already selected empties the map; picking it otherwise leaves it
        // as the only entry.
        addAll && selectedTags.containsKey("-1") -> {
            selectedTags.clear()
        }
        tagItem.id == "-1" && !selectedTags.containsKey("-1") -> {
            selectedTags.clear()
            selectedTags[tagItem.id] = tagItem
        }
        selectedTags.containsKey(tagItem.id) && !selectedTags.containsKey("-1") -> {
            selectedTags.remove(tagItem.id)
        }
        // Picking any other tag drops "-1" first. If both that tag and "-1" are present, no branch
        // matches and the map is unchanged.
        !selectedTags.containsKey(tagItem.id) && selectedTags.containsKey("-1") -> {
            selectedTags.remove("-1")
            selectedTags[tagItem.id] = tagItem
        }
        !selectedTags.containsKey(tagItem.id) && !selectedTags.containsKey("-1") -> {
            selectedTags[tagItem.id] = tagItem
        }
    }
    updateFilters()
}
