package app.diary.nav

import android.os.Bundle
import com.proyecto.sportclub.custom.R
import e4.x_2

data class ActionNavToTutorialRewards(
    val openBeforeRewards: Boolean = false
) : x_2 {

    override fun b() = R.id.action_nav_to_tutorial_rewards

    override fun a(): Bundle {
        val result = Bundle()
        // Defaults to false when the action is built without the flag.
        result.putBoolean("openBeforeRewards", openBeforeRewards)
        return result
    }
}
