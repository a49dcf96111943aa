/*
 * Returns the mapper's result for items[index]; the mapper is NullReferralClick, so the result is
 * null.
 */
package app.rewards2

class ReferralItemLookup(
    val items: List<Any?>,
    mapper: NullReferralClick,
) : (Int) -> Any? {
    val mapper: (Any?) -> Any? = mapper

    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
