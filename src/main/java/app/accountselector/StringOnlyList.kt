/*
 * A concrete subclass of a String list, so Gson can read the element type from the class literal.
 */
package app.accountselector

internal class StringOnlyList : ArrayList<String>()
