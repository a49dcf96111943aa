/*
 * Builds the screen model from an objectives-and-templates response. Each objective gets the
 * templates that share its family id, sorted by description, and then the pairs are sorted by
 * objective.
 */
package com.zalnerix.common.entities.uimodel.obsalin

import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates

object ObsaLinMapper {

    fun getWorkouts(data: WorkoutTemplates): ObsaLinModel {
        val obsaLin = ArrayList<Pair<Objective, ArrayList<Template>>>()
        data.objectives.forEach { objective ->
            val templates = ArrayList<Template>()
            // A template whose family id matches no objective is dropped, and one matching several
            // objectives is placed in each of their groups.
            templates.addAll(data.templates.filter { objective.idFamily == it.idFamily })
            val list = Pair(objective, templates)
            if (list.second.size > 1) {
                list.second.sortBy { it.description }
            }
            obsaLin.add(list)
        }
        if (obsaLin.size > 1) {
            obsaLin.sortBy { it.first.objective }
        }
        return ObsaLinModel(obsaLin)
    }
}
