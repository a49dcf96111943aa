/*
 * Maps an index to NullRewardClick applied to items[index], yielding null for any valid index.
 */
package app.rewards2

class RewardItemLookup(
    val items: List<Any?>,
    mapper: NullRewardClick,
) : (Int) -> Any? {
    val mapper: (Any?) -> Any? = mapper

    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
