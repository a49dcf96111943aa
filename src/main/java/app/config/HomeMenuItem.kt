/*
 * Names the home menu entries, each with a fixed integer position from 0 to 17, with no gaps or
 * repeats.
 */
package app.config

enum class HomeMenuItem(val position: Int) {
    WELLNESS_STORE(0),
    HOME_PAYMENTS(1),
    HOME_REWARDS(2),
    FEES(3),
    SERVICES(4),
    BOOKING(5),
    WORKOUT(6),
    VIRTUAL_CLASSES(7),
    DIET(8),
    ROOM_OCCUPATION(9),
    QUESTIONNAIRES(10),
    NOTIFICATIONS(11),
    TAB_MY_PROFILE(12),
    TAB_MY_CHAT(13),
    MY_SCHEDULE(14),
    MY_WORKOUT(15),
    MY_COMPOSITION(16),
    MY_DIET(17)
}
