/*
 * Lists the score categories and ties each one to a string resource for its name, a color resource
 * and a drawable icon from the app's R class.
 */
package com.zalnerix.common.entities.uimodel.score

import com.proyecto.sportclub.custom.R

/**
 * These fields are var, so changing one at runtime changes that shared enum constant everywhere
 * for the rest of the process.
 */
enum class ScoreType(var nameId: Int, var resourceColor: Int, var resourceIcon: Int) {
    RISK_FACTORS(R.string.txt_risk_factors, R.color.score_yellow, R.drawable.ic_heart_fit),
    HEALTH_PERCEPTION(
        R.string.txt_health_perception,
        R.color.score_orange,
        R.drawable.ic_wellness
    ),
    SLEEP_QUALITY(R.string.txt_sleep_quality, R.color.score_red, R.drawable.ic_sleep_quality),
    MENTAL_HEALTH(R.string.txt_mental_health, R.color.score_violet, R.drawable.ic_mental_health),
    NUTRITION_DIET(R.string.txt_nutrition_diet, R.color.score_purple, R.drawable.ic_diet),
    PHYSICAL_ACTIVITY(R.string.txt_physical_activity, R.color.score_blue, R.drawable.ic_steps),
    PHYSICAL_CAPACITY(
        R.string.txt_physical_capacity,
        R.color.score_light_blue,
        R.drawable.ic_muscle
    );

}
