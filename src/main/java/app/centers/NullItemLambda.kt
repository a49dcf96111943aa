/*
 * Returns null for every item it receives, whatever its type.
 */
package app.centers

import kotlin.jvm.internal.Lambda

internal object NullItemLambda : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(item: Any?) = null
}
