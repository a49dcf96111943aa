/*
 * Wraps the byte array as a ByteBuffer that shares the array, without copying it.
 */
package mapper

import coil.request.Options
import java.nio.ByteBuffer

internal class ByteBufferMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(data: ByteArray, options: Options): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
