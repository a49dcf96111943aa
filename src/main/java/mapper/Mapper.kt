package mapper

import coil.request.Options

/**
 * Converts [T] into [V].
 */
fun interface Mapper<T, V> {

    /**
     * Convert [data] into [V].
     */
    fun map(data: T, options: Options): V
}
