/*
 * Describes a plan by its list of items, a completion flag and an annotated status.
 */
package app.contract

interface Plan {
    val items: List<Item>
    val isComplete: Boolean
    val status: Annotated
}
