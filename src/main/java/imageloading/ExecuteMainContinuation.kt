/*
 * Keeps the suspended state of RealImageLoader.executeMain: label marks where it stopped, and the
 * other fields carry its locals across a suspension. invokeSuspend stores the resumed result and
 * calls executeMain again, passing this object as the continuation.
 */
package imageloading

import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.request.ImageRequest
import coil.request.RequestDelegate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended `RealImageLoader.executeMain` call.
 */
internal class ExecuteMainContinuation(
	private val outerLoader: RealImageLoader,
	completion: Continuation<*>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {

	var result: Any? = null
	var label: Int = 0
	var loader: RealImageLoader? = null
	var request: ImageRequest? = null
	var eventListener: EventListener? = null
	var bitmap: Bitmap? = null
	var requestDelegate: RequestDelegate? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// Sets the sign bit of label, while the lower bits still record the suspension point.
		this.label = this.label or Int.MIN_VALUE
		return outerLoader.executeMain(null, 0, this)
	}
}
