/*
 * Read-only hours, minutes and seconds shared by Time and AMPMHours.
 */
package app.picker

interface TimeValue {
    val hours: Int
    val minutes: Int
    val seconds: Int
}
