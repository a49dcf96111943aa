/*
 * Maps a list position to mapper's result for centers[index]. Because mapper is NullItemLambda,
 * that result is always null.
 */
package app.centers

import com.zalnerix.common.entities.api.CentersDataList
import kotlin.jvm.internal.Lambda

internal class CenterItemAccessor(
    private val centers: CentersDataList,
    private val mapper: NullItemLambda
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int) = mapper(centers[index])
}
