/*
 * A callback for list taps that a lambda can implement.
 */
package listeners

/** A tap on the row at [position] of a list (QuestionnaireAdapter); [type] tells apart kinds of tap. */
fun interface ItemClickListener {
    fun onItemClick(position: Int, type: Int)
}
