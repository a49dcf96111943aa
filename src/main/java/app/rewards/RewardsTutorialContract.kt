/*
 * Opens the rewards tutorial screen with openBeforeRewards set to false. No input is needed, and
 * any result code or returned intent is ignored, so callers learn only that the screen closed.
 */
package app.rewards

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.zalnerix.rewards.activities.RewardsTutorialActivity

class RewardsTutorialContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, RewardsTutorialActivity::class.java).also { intent ->
            intent.putExtra("openBeforeRewards", false)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {}
}
