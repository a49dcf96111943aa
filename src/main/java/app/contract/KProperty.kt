/*
 * Extends the callable marker into a property contract with covariant value type V.
 */
package app.contract

interface KProperty<out V>: KCallable<V>
