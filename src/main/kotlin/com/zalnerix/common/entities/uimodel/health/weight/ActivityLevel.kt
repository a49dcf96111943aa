/*
 * Example: activityLevel 2 gives MODERATE, so a basal metabolism of 1500 kcal becomes 1500 × 1.55
 * = 2325 kcal a day. getType(7) gives SEDENTARY with factor 1.2.
 */
package com.zalnerix.common.entities.uimodel.health.weight

/**
 * The member's physical activity level (personal data's activityLevel, 0 to 3) and the factor that
 * turns the basal metabolism into the daily energy expenditure.
 */
enum class ActivityLevel(val id: Int, val activityFactor: Double) {
    SEDENTARY(0, 1.2),
    LIGHT(1, 1.375),
    MODERATE(2, 1.55),
    INTENSE(3, 1.725);

    companion object {
        // A level outside 0..3 (not set yet) counts as sedentary.
        fun getType(id: Int): ActivityLevel = values().firstOrNull { it.id == id } ?: SEDENTARY
    }
}
