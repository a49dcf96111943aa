/*
 * Three exclusive values: ENABLED, DISABLED and CANCEL.
 */
package app.ui

enum class EnabledState {
    ENABLED,
    DISABLED,
    CANCEL
}
