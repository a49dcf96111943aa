/*
 * Describes a type by a string id and an accepts check that also takes null.
 */
package app.contract

interface TypeDescriptor<out T: Any>: Annotated {
    val id: String
    fun accepts(value: Any?): Boolean
    override fun hashCode(): Int
}
