/*
 * Maps each activity kind to an integer code; the codes are not sequential.
 */
package app.config

enum class ActivityType(val code: Int) {
    STRENGTH(5),
    MOVILITY(7),
    CARDIO(6),
    SWIMMING(8),
    ACTIVITY(0),
    SPORT(13),
    BOOKED_ACTIVITY(14)
}
