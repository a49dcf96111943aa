/*
 * Provides a coroutine context element under the CoroutineExceptionHandler key, so exceptions
 * routed to it through that context end here, and it keeps a reference to the loader it was built
 * for.
 */
package imageloading

import coil.RealImageLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoaderExceptionHandler(
	private val loader: RealImageLoader,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
	CoroutineExceptionHandler {

	override fun handleException(context: CoroutineContext, exception: Throwable) {
		// Uncaught exceptions are ignored.
	}
}
