/*
 * Holds the mapper's output, which pairs each objective with its matching templates in display
 * order.
 */
package com.zalnerix.common.entities.uimodel.obsalin

import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template

data class ObsaLinModel(
    var rows: ArrayList<Pair<Objective, ArrayList<Template>>>
)
