/*
 * Selects OutlinedButton's border, background and text style; DISABLE also blocks clicks.
 */
package app.ui

enum class SelectionState {
    SELECTED,
    UNSELECTED,
    DISABLE
}
