/*
 * Callback that receives either a c_2 result or an exception.
 */
package app.config

import va.c_2

interface ResultCallback2 {
    fun onSuccess(permissionsGranted: c_2)
    fun onError(exception: Exception)
}
