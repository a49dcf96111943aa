/*
 * Maps a list index to a transformed element: invoke reads items[index] and passes it through
 * transform, so an index outside the list throws.
 */
package app.workout.ui3

import kotlin.jvm.internal.Lambda

class ListItemMapper(
    list: List<Any?>,
    transform: ItemTransformLambda,
) : Lambda<Any?>(1),
    Function1<Int, Any?> {

    @JvmField
    val transform: (Any?) -> Any? = transform

    @JvmField
    val items: List<Any?> = list

    override fun invoke(index: Int): Any? {
        return this.transform.invoke(this.items[index])
    }
}
