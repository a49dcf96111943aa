/*
 * Single-method functional interface taking a Boolean, which callers can invoke with plain
 * function-call syntax.
 */
package app.diary.nav

fun interface BooleanCallback {
    operator fun invoke(value: Boolean)
}
