/*
 * Marks a callable that is also a Kotlin Function producing a non-null R.
 */
package app.contract

interface ResultHolder <out R: Any> : KCallable<R>, Function<R>
