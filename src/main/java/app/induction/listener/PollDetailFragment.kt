/*
 * Shows the details of one finished class or service poll. It fills a header whose wording depends
 * on the poll type and on whether the member rewards programme is active, and it wires five star
 * icons and two buttons to listeners. It also builds a vertical list of date, time-range, room and
 * staff rows. Callers set pollData, and optionally timeZoneData, before the view is bound, because
 * pollData is read once during j1 and every row is rebuilt from it. Settings come from the shared
 * PollsViewModel, and with no poll data nothing is bound and x1(false, false) is called.
 */
package app.induction.listener

import a3.v0_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.n_2
import androidx.fragment.app.t0_2
import androidx.lifecycle.p0_2
import app.ui.binding4.DialogDetailsBinding
import bu.x_2
import com.proyecto.sportclub.custom.R
import com.proyecto.sportclub.custom.databinding.ItemPollDetailDataBinding
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.PollInfoDetail
import com.zalnerix.common.entities.api.polls.PollInfoDetailType
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.ResultPollData
import dates.DateFormatter
import app.diary.legacy.PollsViewModel
import app.dialogs.DashboardClickListener
import app.dialogs.MultiActionClickListener
import java.util.TimeZone
import listeners.StarClickListener

class PollDetailFragment : n_2() {

    /**
     * Must be set before j1 runs; when it is null, all binding is skipped.
     */
    var pollData: ResultPollData? = null
    private lateinit var binding: DialogDetailsBinding
    /**
     * Supplies the zone used to print times; when this is null, or when it yields no zone, the
     * device default zone is used.
     */
    var timeZoneData: TimeZoneData? = null

    // The fragment owns the view model store; the factory comes from the fragment's scope
    private val viewModel: PollsViewModel by run {
        val ownerProducer: () -> p0_2 = { this }
        val scope = x_2.y(this)
        t0_2.V(
            this,
            PollsViewModel::class,
            { ownerProducer().M() },
            { v0_2.t(ownerProducer(), PollsViewModel::class, null, null, null, scope) }
        )
    }

    /**
     * Built on first access from the binding, so it is only usable after the binding has been
     * inflated; reading it earlier fails on the uninitialised lateinit field. The five icons are
     * kept in on-screen order.
     */
    val iconViews: ArrayList<ImageView> by lazy {
        binding.run {
            t0_2.o(ivStart1, ivStart2, ivStart3, ivStart4, ivStart5)
        }
    }

    /**
     * A single listener instance is attached to all five star icons.
     */
    private val iconClickListener = StarClickListener(9, this)

    override fun V0(savedInstanceState: Bundle?) {
        super.V0(savedInstanceState)
        B1(R.style.Theme_MyApp)
    }

    override fun W0(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with G0() rather than the inflater passed in; binding is assigned here and
        // every later use relies on it.
        binding = DialogDetailsBinding.inflate(G0())
        return binding.root
    }

    var position: Int = -1

    override fun j1(view: View) {

        val data = pollData
        if (data != null) {
            binding.headerComponent.headerDoubleTextBinding.run {
                // Only the two known poll types change the header; for any other type the title
                // and subtitle keep the values from the layout.
                if (data.pollDataItem.typePoll == PollType.TODAY_CLASS.id) {
                    titleView.text = K0(R.string.txt_comment_on)
                    // With the rewards programme active, the subtitle embeds the activity points
                    // from settings, so a value of 50 fills the placeholder in
                    // txt_today_class_rewards; otherwise a fixed text is used.
                    subtitleView.text = if (viewModel.settingsRepository.getSettings().isActivePollMemberProgram) {
                        L0(
                            R.string.txt_today_class_rewards,
                            viewModel.settingsRepository.getSettings().pointsPollMemberActivity)
                    } else {
                        K0(R.string.txt_today_class)
                    }
                } else if (data.pollDataItem.typePoll == PollType.ATTENTION_RECEIVED.id) {
                    titleView.text = K0(R.string.txt_comment_on)
                    // Service polls read the services points value instead of the activity one.
                    subtitleView.text = if (viewModel.settingsRepository.getSettings().isActivePollMemberProgram) {
                        L0(
                            R.string.txt_attention_received_rewards,
                            viewModel.settingsRepository.getSettings().pointsPollMemberServices
                        )
                    } else {
                        K0(R.string.txt_attention_received)
                    }
                }
            }
            binding.textQuestion.text = K0(R.string.txt_feedback)

            iconViews.forEach {
                it.setOnClickListener(iconClickListener)


            }

            binding.button.setOnClickListener(
                MultiActionClickListener(
                    2,
                    data,
                    this@PollDetailFragment
                )
            )

            binding.textTitle.setOnClickListener(
                DashboardClickListener(
                    6,
                    data,
                    this@PollDetailFragment
                )
            )
            // The class name is only overwritten when the poll carries one.
            pollData?.pollDataItem?.infoDetail?.name?.let { name ->

                binding.textClassName.text = name

            }

            // Each timestamp is parsed and printed as hours and minutes in the chosen zone, giving
            // values such as 18:30.
            val startOfClassTime = pollData?.pollDataItem?.infoDetail?.dateStart?.let { time ->
                DateFormatter.formatDate(
                    DateFormatter.parseDate(
                        DateFormatter.INSTANCE
                        ,
                        time
                        ,
                        null
                        ,
                        3)
                    ,
                    "HH:mm"
                    ,
                    timeZoneData?.getTimeZoneByIana() ?: TimeZone.getDefault()
                )
            }

            val endOfClassTime = pollData?.pollDataItem?.infoDetail?.dateEnd?.let { time ->
                DateFormatter.formatDate(DateFormatter.parseDate(
                    DateFormatter.INSTANCE
                    ,
                    time
                    ,
                    null
                    ,
                    3)
                    ,
                    "HH:mm"
                    ,
                    timeZoneData?.getTimeZoneByIana() ?: TimeZone.getDefault()
                )
            }

            // The date row reuses dateStart with a day-month-year pattern separated by dashes.
            val classDate = pollData?.pollDataItem?.infoDetail?.dateStart?.let { time ->
                DateFormatter.formatDate(
                    DateFormatter.parseDate(
                        DateFormatter.INSTANCE
                        ,
                        time
                        ,
                        null
                        ,
                        3)
                    ,
                    "dd-MM-yyyy"
                    ,
                    timeZoneData?.getTimeZoneByIana() ?: TimeZone.getDefault())
            }

            // Four fixed slots in display order: date, time range, room and staff. A slot is null
            // when its source field is missing, and null slots are skipped when rows are built.
            // The time-range slot depends only on dateStart and joins start and end as "18:30 -
            // 19:15".
            val pollDetailItems = t0_2.o(
                classDate?.let {
                    PollInfoDetail(
                        info = it,
                        type = PollInfoDetailType.POLL_INFO_DATE,
                    )
                },
                pollData?.pollDataItem?.infoDetail?.dateStart?.let {
                    PollInfoDetail(
                        info = "$startOfClassTime - $endOfClassTime",
                        type = PollInfoDetailType.POLL_INFO_DURATION,
                    )
                },
                pollData?.pollDataItem?.infoDetail?.roomName?.let {
                    PollInfoDetail(
                        info = it,
                        type = PollInfoDetailType.POLL_INFO_ROOM,
                    )
                },
                pollData?.pollDataItem?.infoDetail?.staff?.let {
                    PollInfoDetail(
                        info = it,
                        type = PollInfoDetailType.POLL_INFO_TECHNICAL,
                    )
                }
            )
            // The separator height comes from a dimension resource; the result is null when F0()
            // yields nothing.
            val layoutParams: LinearLayout.LayoutParams? = F0()?.resources?.let {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    it.getDimension(R.dimen.distance_item_booking_separator).toInt()
                )
            }
            // Clears earlier rows so that binding again does not stack duplicate rows.
            binding.layoutPollDetail.removeAllViews()
            pollDetailItems.forEachIndexed { index, pollInfoDetail ->
                pollInfoDetail?.let { pollItem ->
                    val itemPollDetailBinding = ItemPollDetailDataBinding.inflate(
                        LayoutInflater.from(
                            F0()
                        ), null, false
                    )

                    itemPollDetailBinding.run {
                        tvDiaryItemPollDetailDataTitle.text = root.context.getString(pollItem.type.resourceString)
                        tvDiaryItemPollDetailDataInfo.text = pollItem.info
                        ivDiaryItemPollDetailDataIcon.setImageResource(pollItem.type.resourceImage)
                        binding.layoutPollDetail.addView(root)
                        // The index counts all four slots, including null ones, so a separator
                        // follows every shown row except one that sits in the last slot.
                        if (index != pollDetailItems.size - 1) {
                            val view: View = View.inflate(F0(), R.layout.item_separator, null)
                            binding.layoutPollDetail.addView(view, layoutParams)
                        }
                    }
                }
            }
        } else {
            // Without poll data, no listeners or rows are set up.
            x1(false, false)
        }
    }

    companion object{
        const val ZERO_VALUE = 0
    }
}
