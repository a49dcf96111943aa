/*
 * A singleton no-argument action; invoking it has no effect at all.
 */
package app.ui

object ResetAction: () -> Unit {
    override fun invoke() {

    }

}
