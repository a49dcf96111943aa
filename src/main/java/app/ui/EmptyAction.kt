package app.ui

/***********************************************
 *  Callback for no action
 *
 * ********************************************* */
object EmptyAction: () -> Unit {
    /**
     * Shared no-op for callers that require a click lambda.
     */
    override fun invoke() {
      // empty action
    }

}
