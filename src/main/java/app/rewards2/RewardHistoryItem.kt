/*
 * Renders one reward-history card per list index by turning a RewardHistory entry into display
 * values. Points become a localized count with a plus sign for gains. The date is formatted with
 * the configured pattern in the IANA time zone, and the user field picks the icon.
 */
package app.rewards2

import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.proyecto.sportclub.custom.R
import app.date.DateFormatter
import app.ui.RewardHistoryCard

/**
 * Renders one reward-history row per index; index must be a valid index into items.
 */
class RewardHistoryItem (
  val items: List<RewardHistory>,
  val dateFormat: String,
  val timeZoneData: TimeZoneData
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    val item = items[index]
    val title = item.title
    val points = item.points
    // Formats points into the txt_points_count resource string.
    val pointsCount = stringResource(R.string.txt_points_count, points)
    val timeZone = timeZoneData.timeZoneByIana
    val date = DateFormatter.formatDate(item.date, dateFormat, timeZone)
    // Only positive values get a '+' prefix: points 50 gives "+" before the formatted text, while
    // 0 or -20 keep the formatted text unchanged.
    val sign = if (points > 0) "+$pointsCount" else pointsCount
    val description = item.description
    val userName = item.user
    // A non-blank user name selects ic_trainer; null, empty or whitespace-only names select
    // ic_mobile.
    val userImageResId = if (userName.isNullOrBlank().not()) R.drawable.ic_trainer else R.drawable.ic_mobile
    RewardHistoryCard(
            reward_title = title,
            reward_date = date,
            reward_points = sign,
            reward_description = description,
            user_name = userName,
            user_photo = painterResource(userImageResId)
    )
  }
}
