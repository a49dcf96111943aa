package app.preferences

import android.content.Context

class FaceRecognitionPreferences(context: Context) {

    /**
     * The file and key strings address stored state; renaming them resets it.
     */
    val preferences = context.getSharedPreferences("FACE_RECOGNITION_PREFERENCES", Context.MODE_PRIVATE)

    val faceRecognitionStateKey = "FACE_RECOGNITION_STATE_KEY"

    /**
     * The member's answer to the face recognition prompt (a ConfigAction id); 0 when never asked.
     */
    fun getFaceRecognitionState(): Int = preferences.getInt(faceRecognitionStateKey, 0)
}
