package app.rewards

import android.content.Intent
import androidx.activity.ComponentActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity

/**
 * Launches the rewards tutorial with no input and hands back no result; the returned result is
 * ignored.
 */
class RewardsTutorialContract : d.a_2<Unit, Unit>() {
    override fun a(input: Unit, context: ComponentActivity): Intent {
        return Intent(context, RewardsTutorialActivity::class.java).also { intent ->
            intent.putExtra("openBeforeRewards", false)
        }
    }

    override fun c(intent: Intent?, resultCode: Int) {}
}
