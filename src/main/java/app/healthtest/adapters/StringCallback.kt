/*
 * Single-method functional interface for reporting a changed string value, so a Kotlin lambda can
 * stand in for it.
 */
package app.healthtest.adapters

fun interface StringCallback {
    fun onValueChanged(value: String)
}
