/*
 * Declares a keyed lookup that is also a function from T to V, with get and invalidate.
 */
package app.contract

interface Lookup<in T: Any, out V>: KProperty<V>, (T) -> V {
    fun invalidate()
    operator fun get(key: T): V
}
