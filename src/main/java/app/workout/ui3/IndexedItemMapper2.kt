/*
 * Maps an index to transform applied to that list element.
 */
package app.workout.ui3

private class IndexedItemMapper2<T, R>(
  private val transform: (T) -> R,
  private val list: List<T>
) : (Int) -> R {
  override fun invoke(index: Int): R =
    transform(list[index])
}
