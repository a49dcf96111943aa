/*
 * Lists months in order; GmtDates indexes this by Calendar's zero-based month.
 */
package app.gmtdate

enum class Month {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER
}
