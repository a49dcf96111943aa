/*
 * Adapts a list and a mapper into an index-to-result function, and an out-of-range index throws.
 */
package app.centers

class CountryItemLambda<T, R>(
    private val items: List<T>,
    private val mapper: (T) -> R
) : (Int) -> R {
    override fun invoke(index: Int): R = mapper(
        items[index]
    )
}
