/*
 * A HeaderListener that also reports a changed value of type T.
 */
package ui.header

interface ValueHeaderListener<T> : HeaderListener {
  fun onValueChanged(value: T)
}
