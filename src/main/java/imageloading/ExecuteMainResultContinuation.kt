/*
 * Runs an image request through the loader's interceptors as a two-state suspend lambda. invoke
 * builds a fresh copy through create and starts it. State 0 builds a RealInterceptorChain at index
 * 0 and calls proceed, and state 1 returns the value the chain later resumes with.
 */
package imageloading

import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import coil.size.Size
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda of `RealImageLoader.executeMain` that runs the request
 * through the loader's interceptor chain.
 */
internal class ExecuteMainResultContinuation(
	private val request: ImageRequest,
	private val loader: RealImageLoader,
	private val size: Size,
	private val eventListener: EventListener,
	private val bitmap: Bitmap?,
	completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

	var label = 0

	/**
	 * Copies the captured request, loader, size, listener and bitmap into a new instance bound to
	 * the given completion.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
		ExecuteMainResultContinuation(request, loader, size, eventListener, bitmap, completion)

	override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
		(create(p1, p2) as ExecuteMainResultContinuation).invokeSuspend(Result.success(Unit))

	override fun invokeSuspend(result: Result<Any?>): Any? {
		val outcome: Any?
		when (label) {
			0 -> {
				// Rethrows any failure the lambda was started with before any work begins.
				result.getOrThrow()
				val chain = RealInterceptorChain(
					request,
					loader.interceptors,
					0,
					request,           // the request being executed
					size,
					eventListener,
					bitmap != null,
				)
				// label moves to 1 before proceed, so if proceed suspends, the later resume lands
				// in branch 1 instead of building the chain again.
				label = 1
				outcome = chain.proceed(request, this)
				if (outcome === COROUTINE_SUSPENDED) {
					return COROUTINE_SUSPENDED
				}
			}
			1 -> outcome = result.getOrThrow()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return outcome
	}
}
