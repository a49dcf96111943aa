/*
 * Lists three sync phases, in order: connected, data, finish.
 */
package app.options

enum class SyncPhase {
    CONNECTED,
    DATA,
    FINISH
}
