/*
 * Callbacks reporting a count's new integer value or that it was cleared.
 */
package app.training.listener

interface CounterListener {
    fun onCountCleared()
    fun onCountChanged(count: Int)
}
