/*
 * Contract for fetching a dynamic QR value as a string inside a Result.
 */
package qr.repository

import apiresult.Result

interface EvleRixDynamicRepository {
    suspend fun getQrDynamic(): Result<String>
}
