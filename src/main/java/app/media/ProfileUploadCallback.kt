/*
 * Callback for a profile upload, adding start and finish hooks to BaseCallback.
 */
package app.media

interface ProfileUploadCallback : BaseCallback {
    fun onUploadStarted()
    fun onUploadFinished()
}
