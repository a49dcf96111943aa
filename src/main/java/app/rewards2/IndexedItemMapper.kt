/*
 * Maps an index to mapper(items[index]); bad indices throw IndexOutOfBoundsException.
 */
package app.rewards2

class IndexedItemMapper(
  val items: List<*>,
  val mapper: (Any?) -> Any?
) : (Int) -> Any? {
  override operator fun invoke(index: Int): Any? {
    val item = items[index]
    return mapper(item)
  }
}
