/*
 * Mapper that ignores its item and always returns null; INSTANCE is shared.
 */
package app.rewards2

class NullResultMapper : (Any?) -> Any? {
  override operator fun invoke(item: Any?): Any? = null

  companion object {
    @JvmField val INSTANCE = NullResultMapper()
  }
}
