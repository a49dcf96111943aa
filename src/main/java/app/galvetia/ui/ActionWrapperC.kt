/*
 * A callable holder that delegates each invoke straight to its action lambda.
 */
package app.galvetia.ui

class ActionWrapperC(val action: () -> Unit) : (() -> Unit) {
    override operator fun invoke() {
        action()
    }
}
