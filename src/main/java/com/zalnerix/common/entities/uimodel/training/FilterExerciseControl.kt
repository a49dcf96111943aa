/*
 * Holds filter settings whose fields can all be changed after construction.
 */
package com.zalnerix.common.entities.uimodel.training

data class FilterExerciseControl(
    var filterType: Int = 5,
    var subFilterId: Int = -1,
    var filterText: String? = null,
    var txtSubFilter: String? = null,
    var isEmpty: Boolean = false
)
