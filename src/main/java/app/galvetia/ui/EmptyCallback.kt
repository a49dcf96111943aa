/*
 * Holds a shared lambda that does nothing, for callback parameters.
 */
package app.galvetia.ui

val EmptyCallback: () -> Unit = {}
