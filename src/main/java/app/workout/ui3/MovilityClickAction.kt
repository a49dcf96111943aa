/*
 * Acts as a no-argument click handler that always reports WorkoutCategory.MOVILITY to its
 * callback.
 */
package app.workout.ui3

import app.config.WorkoutCategory

// Helper class for category click navigation
class MovilityClickAction(private val onItemSelectedMovility: (WorkoutCategory) -> Unit) :
    () -> Unit {
    override fun invoke() {
        val selectedCategory = WorkoutCategory.MOVILITY
        onItemSelectedMovility(selectedCategory)
    }
}
