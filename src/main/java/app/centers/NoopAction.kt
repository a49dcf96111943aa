/*
 * Singleton callback that does nothing when invoked.
 */
package app.centers

object NoopAction : () -> Unit {
    override fun invoke() {
    }
}
