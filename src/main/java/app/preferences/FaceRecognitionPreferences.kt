package app.preferences

import android.content.Context

class FaceRecognitionPreferences(context: Context) {

    /**
     * The file and key strings address stored state; renaming them resets it.
     */
    private val preferences = context.getSharedPreferences("FACE_RECOGNITION_PREFERENCES", Context.MODE_PRIVATE)

    private val faceRecognitionStateKey = "FACE_RECOGNITION_STATE_KEY"


}
