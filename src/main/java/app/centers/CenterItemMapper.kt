/*
 * Turns a list position into mapper's value for centers[index]. Because mapper is NullKeyLambda,
 * that value is always null.
 */
package app.centers

import com.zalnerix.common.entities.api.CentersDataList
import kotlin.jvm.internal.Lambda

internal class CenterItemMapper(
    private val centers: CentersDataList,
    private val mapper: NullKeyLambda
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int) = mapper(centers[index])
}
