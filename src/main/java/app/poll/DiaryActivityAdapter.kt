/*
 * Adapts a list of diary activities to RecyclerView rows. Each row inflates an item binding and
 * shows the activity's name, its date and hour formatted in the given time zone, a remote or
 * placeholder image, and an action caption. A click listener is then chosen from the item's action
 * id. The navigation controller goes to every holder, and each listener gets the holder and the
 * item.
 */
package app.poll

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.DateUtils
import app.databinding2.ItemDiaryActivityBinding
import app.dialogs.DashboardClickListener
import app.dialogs.MultiActionClickListener2
import app.ui.click.ClickHandler
import app.ui.click.DialogActionClickListener
import app.ui.click.MultiActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityData
import dates.DateFormatter

class DiaryActivityAdapter(
    val listActivities: DiaryActivityData,
    val navController: e4.o,
    val timeZone: TimeZoneData?,
    val formatString: String
) : RecyclerView.Adapter<DiaryActivityViewHolder>() {

    /**
     * The row count is the size of listActivities, which onBindViewHolder also indexes by
     * position.
     */
    override fun getItemCount() = listActivities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaryActivityViewHolder {
        val binding =
            ItemDiaryActivityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return DiaryActivityViewHolder(
            binding,
            navController
        )
    }

    override fun onBindViewHolder(holder: DiaryActivityViewHolder, position: Int) {
        val item = listActivities[position]
        // Rows can be bound only when a time zone was supplied, because a null timeZone fails at
        // this assertion.
        val timeZoneData = this.timeZone!!
        holder.binding.apply {
            tvDiaryItemDiaryActivityTitle.text = item.name
            val date = item.date

            // The date pattern comes from string resources and the date symbols from DateUtils for
            // this context. Both are passed with the IANA zone id into formatDate.
            val dateFormat = root.context.getString(R.string.txt_format_date)
            val formatLiteral = root
                .context
                .let { DateUtils.getDateSymbols(it) }

            val dateText = DateFormatter.formatDate(
                date,
                dateFormat,
                timeZoneData.zoneIana,
                formatLiteral
            )
            tvDiaryItemDiaryActivityDate.text = dateText

            // The hour uses its own resource pattern and the same zone id, but no date symbols.
            tvDiaryItemDiaryActivityHour.also {
                val hourFormat = root.context.getString(R.string.txt_format_hour)
                it.text = DateFormatter.formatTime(item.date, hourFormat, timeZoneData.zoneIana)
            }

            val urlImage = item.urlImage
            // A null or empty URL falls back to the bundled no-photo drawable.
            if (urlImage == null || urlImage.isEmpty()) {
                ivDiaryItemDiaryActivityImage.also {
                    Glide
                        .with(it)
                        .load(R.drawable.nofoto)
                        .into(it)
                }
            } else {
                // Remote images use DiskCacheStrategy.ALL, so both the fetched and the transformed
                // data are kept in Glide's disk cache.
                ivDiaryItemDiaryActivityImage.also { imageView ->
                    Glide.with(imageView)
                        .load(urlImage)
                        .thumbnail(Glide.with(imageView).load(null as String?))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView)
                }
            }

            // Wait-queue entries show their own wait text when present, and the generic in-queue
            // string otherwise. Every other action shows the reservation caption.
            tvDiaryItemDiaryActivityTextAction.text = if (item.action == DiaryActivityActions.ACTIVITY_WAIT_QUEUE.id) {
                item.orderBookingWaitText ?: root.context.getString(R.string.txt_in_wait_queue)
            } else {
                root.context.getString(R.string.txt_show_reservation)
            }

            // The listener depends on the action id. Activities and wait-queue entries share
            // DashboardClickListener, while induction tasks, services, web activities and video
            // calls each get a different listener class.
            if (item.action == DiaryActivityActions.ACTIVITY.id || item.action == DiaryActivityActions.ACTIVITY_WAIT_QUEUE.id)
                root.setOnClickListener(DashboardClickListener(4, holder, item))
            else if (item.action == DiaryActivityActions.INDUCTION_TASK.id)
                root.setOnClickListener(MultiActionClickListener(4, item, holder))
            else if (item.action == DiaryActivityActions.SERVICE.id)
                root.setOnClickListener(DialogActionClickListener(4, item, holder))
            else if (item.action == DiaryActivityActions.ACTIVITY_TO_WEB.id)
                // holder.itemView is the same view as binding.root, because the holder is built on
                // binding.root.
                holder.itemView.setOnClickListener(ClickHandler(4, item, holder))
            else if (item.action == DiaryActivityActions.VIDEO_CALL_DIARY.id)
                holder.itemView.setOnClickListener(MultiActionClickListener2(3, item, holder))
        }
    }
}
