/*
 * Carries a header's title, subtitle, optional goal and two optional image URLs; the four-argument
 * constructor builds one with goal null.
 */
package app.training.adapter2

data class HeaderWorkout(
    val title: String,
    val subtitle: String,
    val goal: String?,
    val urlImageGoal: String?,
    val urlImageGoalBackground: String?
) {
    constructor(
        title: String,
        subtitle: String,
        urlImageGoal: String?,
        urlImageGoalBackground: String?
    ) : this(
        title = title,
        subtitle = subtitle,
        goal = null,
        urlImageGoal = urlImageGoal,
        urlImageGoalBackground = urlImageGoalBackground
    )
}
