package app.preferences

import android.content.Context

class InductionAssistantPreferences(context: Context) {

    /**
     * Renaming the file or key drops any stored completion state.
     */
    val preferences = context.getSharedPreferences("INDUCTION_ASSISTANT_PREFERENCES", Context.MODE_PRIVATE)

    val completeAssistantKey = "COMPLETE_ASSISTANT_KEY"

    /**
     * True once the member has finished the induction assistant on this device.
     */
    fun isOnBoardingAlreadyDone(): Boolean = preferences.getBoolean(completeAssistantKey, false)
}
