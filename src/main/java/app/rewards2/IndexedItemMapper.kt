package app.rewards2

class IndexedItemMapper(
  val items: List<*>,
  val mapper: (Any?) -> Any?
) : (Int) -> Any? {
  /**
   * Throws IndexOutOfBoundsException when p1 is outside items.
   */
  override operator fun invoke(p1: Int): Any? {
    val item = items[p1]
    return mapper(item)
  }
}
