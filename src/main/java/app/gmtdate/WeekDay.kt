/*
 * Lists weekdays starting Monday, the order GmtDates maps Calendar's Sunday-first numbers onto.
 */
package app.gmtdate

enum class WeekDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
