/*
 * Bundles three lists in one value; equality compares all three.
 */
package com.zalnerix.common.entities.api.obsalin

data class WorkoutTemplates(
    val objectives: List<Objective>,
    val scaleBorgs: List<ScaleBorg>,
    val templates: List<Template>
)
