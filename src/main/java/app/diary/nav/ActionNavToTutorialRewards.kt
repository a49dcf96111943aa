/*
 * Holds the directions for R.id.action_nav_to_tutorial_rewards with one flag, openBeforeRewards.
 * It defaults to false and is always written, so the key exists even at its default.
 */
package app.diary.nav

import android.os.Bundle
import com.proyecto.sportclub.custom.R
import androidx.navigation.NavDirections

data class ActionNavToTutorialRewards(
    val openBeforeRewards: Boolean = false
) : NavDirections {

    override val actionId: Int get() = R.id.action_nav_to_tutorial_rewards

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("openBeforeRewards", openBeforeRewards)
        return result
    }
}
