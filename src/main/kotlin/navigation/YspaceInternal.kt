/*
 * Each entry's position equals its ordinal, from 0 to 17, so matching by order and matching by
 * position find the same entry.
 */
package navigation

/**
 * The in-app places an ad can lead to; position is the ad's section number. HomeTabScreen matches
 * the entries by their order.
 */
enum class YspaceInternal(val position: Int) {
    EVENTS(0),
    EASY_QUERY(1),
    CHAT(2),
    FEES(3),
    SERVICES(4),
    TIMETABLE_BOOKING(5),
    DIET(6),
    NOTIFICATIONS(7),
    WORKOUT(8),
    CAPACITY(9),
    SHOP(10),
    QUESTIONNAIRES(11),
    REWARDS(12),
    PROFILE(13),
    DIARY_SECTION(14),
    TRAINING_SECTION(15),
    BODY_COMPOSITION_SECTION(16),
    DIET_SECTION(17)
}
