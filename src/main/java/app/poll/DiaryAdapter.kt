/*
 * Adapts a list of diary components to a RecyclerView, with a different card layout for each
 * component type. The view type of each row is the numeric value of the component's type enum.
 * onCreateViewHolder inflates the matching layout, checks its required children, wraps the kept
 * ones in a binding object and returns a holder for it. onBindViewHolder hands each component to
 * its holder's bind and marks the position in a parallel list of flags, and onViewRecycled calls
 * the holder's unbind. A layout that lacks a required child stops holder creation with a
 * NullPointerException naming that child's resource.
 */
package app.poll

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.t2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import app.databinding2.ButtonWithIconBinding
import app.databinding2.MultiTextBinding
import app.ui.binding4.AssistantBinding
import app.ui.binding4.ChartCardBinding
import app.ui.binding4.ConstraintBinding
import app.ui.binding4.DetailBinding
import app.ui.binding4.ExerciseListBinding
import app.ui.binding4.FrameHeaderBinding
import app.ui.binding4.HeaderDetailBinding
import app.ui.binding4.ItemCardBinding
import app.ui.binding4.ItemTextBinding
import app.ui.binding4.RecyclerBinding
import chat.databinding.ContentBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import diary.DiaryComponent

/**
 * items is only read by position and is never modified in this class. The flag list below is sized
 * from it once, so the two lists line up by index only while items keeps its construction-time
 * size.
 */
class DiaryAdapter(private val items: ArrayList<DiaryComponent<Any>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one Boolean per entry of items at construction, and all start false. Index i belongs
     * to adapter position i, so a list of 5 items gives flags 0 to 4.
     */
    private val selected = arrayListOf<Boolean>().apply {
        items.forEach { add(false) }
    }

    override fun getItemCount() = items.size

    /**
     * The enum's numeric value doubles as the view type, so onCreateViewHolder receives this exact
     * value and compares it against the same enum values. A value with no branch there falls
     * through to a plain empty holder.
     */
    override fun getItemViewType(position: Int): Int = items[position].componentType.value

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DiaryViewHolder)
        // Every bind of a position binds the holder, including a recycled holder; the flag records
        // that the position has been bound at least once.
        run {
            val component = items[position]
            // holder is typed DiaryViewHolder here because of the bare cast statement above, which
            // smart-casts the parameter for the rest of the method. If the holder is of any other
            // type, that cast throws ClassCastException before bind runs. The base bind only
            // resets the component, while subclasses bind their views first.
            holder.bind(component)
            // Set only after bind returns, so if bind throws, the position stays unmarked.
            selected[position] = true
        }
    }

    /**
     * Each branch inflates its layout, then calls t2_2.B with each required id and a parent view.
     * A null result throws the exception built by missingView, and a non-null result of the wrong
     * widget type fails its cast with ClassCastException. Results that are not stored still serve
     * a purpose: those statements only enforce that the child is present and of the expected type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is taken from the parent's context, so the rows use the same context and
        // theme as the list. Each inflate passes attachToRoot false, because RecyclerView attaches
        // rows itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            DiaryComponentEnum.HEADER.value -> {
                // The root must be a FrameLayout and the header child a HeaderAssistant. Both go
                // straight into FrameHeaderBinding, and no other children are checked.
                val root = inflater.inflate(R.layout.component_header_asssistant_diary, parent, false)
                val headerAssistant = t2_2.B(R.id.header_assistant_main_diary, root) as HeaderAssistant?
                    ?: throw missingView(root, R.id.header_assistant_main_diary)
                HeaderViewHolder(FrameHeaderBinding(root as FrameLayout, headerAssistant))
            }
            DiaryComponentEnum.ASSISTANT.value -> {
                // ContentBinding.bind receives the content child uncast, so only the checks inside
                // ContentBinding apply to it. The root LinearLayout fills two constructor slots of
                // AssistantBinding.
                val root = inflater.inflate(R.layout.component_your_assistant, parent, false)
                val contentLayout = t2_2.B(R.id.content_layout, root)
                    ?: throw missingView(root, R.id.content_layout)
                val contentBinding = ContentBinding.bind(contentLayout)
                val rootLayout = root as LinearLayout
                val layoutLoading = t2_2.B(R.id.layout_loading, root) as LinearLayout?
                    ?: throw missingView(root, R.id.layout_loading)
                // The progress bar and the title are only checked here. AssistantBinding gets the
                // loading container, not these two views.
                t2_2.B(R.id.progressBar_loading, root) as ProgressBar?
                    ?: throw missingView(root, R.id.progressBar_loading)
                t2_2.B(R.id.tv_diary_weight_title, root) as TextView?
                    ?: throw missingView(root, R.id.tv_diary_weight_title)
                SecondLinearBindingHolder(
                    AssistantBinding(rootLayout, contentBinding, rootLayout, layoutLoading)
                )
            }
            DiaryComponentEnum.WEIGHT.value -> {
                // Both button children are wrapped with ButtonWithIconBinding.bind. The
                // last-weight info block, by contrast, is assembled by hand below from nine texts.
                val root = inflater.inflate(R.layout.component_last_weight, parent, false)
                val btnManualRegisterWeight = t2_2.B(R.id.btn_manual_register_weight, root)
                    ?: throw missingView(root, R.id.btn_manual_register_weight)
                val manualRegisterBinding = ButtonWithIconBinding.bind(btnManualRegisterWeight)
                val btnRegisterNewWeight = t2_2.B(R.id.btn_register_new_weight, root)
                    ?: throw missingView(root, R.id.btn_register_new_weight)
                val registerNewBinding = ButtonWithIconBinding.bind(btnRegisterNewWeight)
                val lastWeightInfo = t2_2.B(R.id.layout_last_weight_info, root)
                    ?: throw missingView(root, R.id.layout_last_weight_info)
                // From here on, the parent passed is lastWeightInfo instead of root, so these
                // children must sit under that block. missingView also uses lastWeightInfo's
                // resources to build its message. The container card is only checked.
                t2_2.B(R.id.container_card_last_weight, lastWeightInfo) as LinearLayout?
                    ?: throw missingView(lastWeightInfo, R.id.container_card_last_weight)
                val leftBottom = t2_2.B(R.id.tv_info_rectangle_left_bottom, lastWeightInfo) as TextView?
                    ?: throw missingView(lastWeightInfo, R.id.tv_info_rectangle_left_bottom)
                val leftMiddle = t2_2.B(R.id.tv_info_rectangle_left_middle, lastWeightInfo) as TextView?
                    ?: throw missingView(lastWeightInfo, R.id.tv_info_rectangle_left_middle)
                val leftTop = t2_2.B(R.id.tv_info_rectangle_left_top, lastWeightInfo) as TextView?
                    ?: throw missingView(lastWeightInfo, R.id.tv_info_rectangle_left_top)
                val middleBottom = t2_2.B(R.id.tv_info_rectangle_middle_bottom, lastWeightInfo) as TextView?
                    ?: throw missingView(lastWeightInfo, R.id.tv_info_rectangle_middle_bottom)
                val middleMiddle = t2_2.B(R.id.tv_info_rectangle_middle_middle, lastWeightInfo) as TextView?
                    ?: throw missingView(lastWeightInfo, R.id.tv_info_rectangle_middle_middle)
                val middleTop = t2_2.B(R.id.tv_info_rectangle_middle_top, lastWeightInfo) as TextView?
                    ?: throw missingView(lastWeightInfo, R.id.tv_info_rectangle_middle_top)
                val rightBottom = t2_2.B(R.id.tv_info_rectangle_right_bottom, lastWeightInfo) as TextView?
                    ?: throw missingView(lastWeightInfo, R.id.tv_info_rectangle_right_bottom)
                val rightMiddle = t2_2.B(R.id.tv_info_rectangle_right_middle, lastWeightInfo) as TextView?
                    ?: throw missingView(lastWeightInfo, R.id.tv_info_rectangle_right_middle)
                val rightTop = t2_2.B(R.id.tv_info_rectangle_right_top, lastWeightInfo) as TextView?
                    ?: throw missingView(lastWeightInfo, R.id.tv_info_rectangle_right_top)
                // MultiTextBinding takes its nine TextViews by position: for each column (left,
                // middle, right), the bottom, middle and top views in that order. All nine
                // arguments share one type, so swapping two of them still compiles but fills the
                // wrong cell.
                val multiTextBinding = MultiTextBinding(
                    lastWeightInfo as FrameLayout,
                    leftBottom,
                    leftMiddle,
                    leftTop,
                    middleBottom,
                    middleMiddle,
                    middleTop,
                    rightBottom,
                    rightMiddle,
                    rightTop,
                )
                // The loading container is looked up from root again, outside the info block. The
                // progress bar and title are checked and then dropped.
                val layoutLoading = t2_2.B(R.id.layout_loading, root) as LinearLayout?
                    ?: throw missingView(root, R.id.layout_loading)
                t2_2.B(R.id.progressBar_loading, root) as ProgressBar?
                    ?: throw missingView(root, R.id.progressBar_loading)
                t2_2.B(R.id.tv_diary_weight_title, root) as TextView?
                    ?: throw missingView(root, R.id.tv_diary_weight_title)
                // The root must cast to ConstraintLayout. ConstraintBinding takes the
                // manual-register button binding first, then the register-new one, so their order
                // decides which component callback reaches which button.
                WeightViewHolder(
                    ConstraintBinding(
                        root as ConstraintLayout,
                        manualRegisterBinding,
                        registerNewBinding,
                        multiTextBinding,
                        layoutLoading,
                    )
                )
            }
            DiaryComponentEnum.TRAINING.value -> {
                // Here the content layout is the parent for the chart card's children, and it must
                // itself be a CardView when ChartCardBinding is built.
                val root = inflater.inflate(R.layout.component_training_plan, parent, false)
                val btnAutoAssignRoutine = t2_2.B(R.id.btn_auto_assign_routine, root)
                    ?: throw missingView(root, R.id.btn_auto_assign_routine)
                val autoAssignBinding = ButtonWithIconBinding.bind(btnAutoAssignRoutine)
                val contentLayout = t2_2.B(R.id.content_layout, root)
                    ?: throw missingView(root, R.id.content_layout)
                // The guideline is only checked for presence and type. The six score views after
                // it are all kept for ChartCardBinding.
                t2_2.B(R.id.guideline, contentLayout) as Guideline?
                    ?: throw missingView(contentLayout, R.id.guideline)
                val scoreImage = t2_2.B(R.id.iv_diary_item_info_score_percentage, contentLayout) as AppCompatImageView?
                    ?: throw missingView(contentLayout, R.id.iv_diary_item_info_score_percentage)
                val scoreProgress = t2_2.B(R.id.pb_diary_item_info_score_percentage, contentLayout) as ProgressBar?
                    ?: throw missingView(contentLayout, R.id.pb_diary_item_info_score_percentage)
                val detailsAction = t2_2.B(R.id.tv_diary_item_info_score_percentage_details_action, contentLayout) as TextView?
                    ?: throw missingView(contentLayout, R.id.tv_diary_item_info_score_percentage_details_action)
                val scoreSubtitle = t2_2.B(R.id.tv_diary_item_info_score_percentage_subtitle, contentLayout) as TextView?
                    ?: throw missingView(contentLayout, R.id.tv_diary_item_info_score_percentage_subtitle)
                val scoreTitle = t2_2.B(R.id.tv_diary_item_info_score_percentage_title, contentLayout) as TextView?
                    ?: throw missingView(contentLayout, R.id.tv_diary_item_info_score_percentage_title)
                val subscore = t2_2.B(R.id.tv_diary_item_info_score_porcentage_subscore, contentLayout) as TextView?
                    ?: throw missingView(contentLayout, R.id.tv_diary_item_info_score_porcentage_subscore)
                // ChartCardBinding is positional: first the image and progress bar, then the
                // details-action, subtitle, title and subscore TextViews. These four TextViews
                // share one type, so their order is not checked by the compiler.
                val chartCardBinding = ChartCardBinding(
                    contentLayout as CardView,
                    scoreImage,
                    scoreProgress,
                    detailsAction,
                    scoreSubtitle,
                    scoreTitle,
                    subscore,
                )
                // The no-data block is wrapped as an ExerciseListBinding, the same binding type
                // that the diet, diary and shop branches use for their no-data blocks.
                val contentLayoutNotData = t2_2.B(R.id.content_layout_not_data, root)
                    ?: throw missingView(root, R.id.content_layout_not_data)
                val exerciseListBinding = ExerciseListBinding.bind(contentLayoutNotData)
                val layoutLoading = t2_2.B(R.id.layout_loading, root) as LinearLayout?
                    ?: throw missingView(root, R.id.layout_loading)
                t2_2.B(R.id.progressBar_loading, root) as ProgressBar?
                    ?: throw missingView(root, R.id.progressBar_loading)
                // Unlike the weight and assistant branches, which drop their title after checking
                // it, this branch keeps its title view and passes it to DetailBinding.
                val tvDiaryTrainingDiaryTitle = t2_2.B(R.id.tv_diary_training_diary_title, root) as TextView?
                    ?: throw missingView(root, R.id.tv_diary_training_diary_title)
                LinearBindingHolder(
                    DetailBinding(
                        root as LinearLayout,
                        autoAssignBinding,
                        chartCardBinding,
                        exerciseListBinding,
                        layoutLoading,
                        tvDiaryTrainingDiaryTitle,
                    )
                )
            }
            DiaryComponentEnum.DIET.value -> {
                // The diet branch follows the training layout's shape but wraps the content layout
                // with ContentBinding, as the assistant branch does, instead of building a chart
                // card.
                val root = inflater.inflate(R.layout.component_diet_today, parent, false)
                val btnDiaryGenerateDiet = t2_2.B(R.id.btn_diary_generate_diet, root)
                    ?: throw missingView(root, R.id.btn_diary_generate_diet)
                val generateDietBinding = ButtonWithIconBinding.bind(btnDiaryGenerateDiet)
                val contentLayout = t2_2.B(R.id.content_layout, root)
                    ?: throw missingView(root, R.id.content_layout)
                val contentBinding = ContentBinding.bind(contentLayout)
                val contentLayoutNotData = t2_2.B(R.id.content_layout_not_data, root)
                    ?: throw missingView(root, R.id.content_layout_not_data)
                val exerciseListBinding = ExerciseListBinding.bind(contentLayoutNotData)
                val layoutLoading = t2_2.B(R.id.layout_loading, root) as LinearLayout?
                    ?: throw missingView(root, R.id.layout_loading)
                t2_2.B(R.id.progressBar_loading, root) as ProgressBar?
                    ?: throw missingView(root, R.id.progressBar_loading)
                // Only this text reaches ItemTextBinding. The title label below is checked and
                // then dropped.
                val tvDiaryHelpAHealthyLife = t2_2.B(R.id.tv_diary_help_a_healthy_life, root) as TextView?
                    ?: throw missingView(root, R.id.tv_diary_help_a_healthy_life)
                t2_2.B(R.id.tv_diary_title_label, root) as TextView?
                    ?: throw missingView(root, R.id.tv_diary_title_label)
                DietViewHolder(
                    ItemTextBinding(
                        root as LinearLayout,
                        generateDietBinding,
                        contentBinding,
                        exerciseListBinding,
                        layoutLoading,
                        tvDiaryHelpAHealthyLife,
                    )
                )
            }
            DiaryComponentEnum.DIARY.value -> {
                // The diary branch needs a nested RecyclerView, which is passed on. The frame
                // content is only checked.
                val root = inflater.inflate(R.layout.component_your_diary, parent, false)
                val contentLayoutNotData = t2_2.B(R.id.content_layout_not_data, root)
                    ?: throw missingView(root, R.id.content_layout_not_data)
                val exerciseListBinding = ExerciseListBinding.bind(contentLayoutNotData)
                t2_2.B(R.id.frame_content, root) as FrameLayout?
                    ?: throw missingView(root, R.id.frame_content)
                val itemBtnDiaryRegisterNewWeight = t2_2.B(R.id.item_btn_diary_register_new_weight, root)
                    ?: throw missingView(root, R.id.item_btn_diary_register_new_weight)
                val registerNewWeightBinding = ButtonWithIconBinding.bind(itemBtnDiaryRegisterNewWeight)
                val layoutLoading = t2_2.B(R.id.layout_loading, root) as LinearLayout?
                    ?: throw missingView(root, R.id.layout_loading)
                t2_2.B(R.id.progressBar_loading, root) as ProgressBar?
                    ?: throw missingView(root, R.id.progressBar_loading)
                val rvYourDiaryItems = t2_2.B(R.id.rv_your_diary_items, root) as RecyclerView?
                    ?: throw missingView(root, R.id.rv_your_diary_items)
                val tvDiaryTitleLabel = t2_2.B(R.id.tv_diary_title_label, root) as TextView?
                    ?: throw missingView(root, R.id.tv_diary_title_label)
                // HeaderDetailBinding has its own argument order: the loading container and title
                // come first, then the root as ConstraintLayout, the list, the button binding and
                // the no-data binding.
                SecondConstraintBindingHolder(
                    HeaderDetailBinding(
                        layoutLoading,
                        tvDiaryTitleLabel,
                        root as ConstraintLayout,
                        rvYourDiaryItems,
                        registerNewWeightBinding,
                        exerciseListBinding,
                    )
                )
            }
            DiaryComponentEnum.CHAT.value -> {
                // Of the eight required children, only the card and the badge image reach
                // ItemCardBinding. The two guidelines, the icon and the three texts are checked
                // only.
                val root = inflater.inflate(R.layout.component_chat, parent, false)
                val cardviewItemChat = t2_2.B(R.id.cardview_item_chat, root) as CardView?
                    ?: throw missingView(root, R.id.cardview_item_chat)
                t2_2.B(R.id.guideline_horizontal, root) as Guideline?
                    ?: throw missingView(root, R.id.guideline_horizontal)
                t2_2.B(R.id.guideline_vertical, root) as Guideline?
                    ?: throw missingView(root, R.id.guideline_vertical)
                val ivBadgeChat = t2_2.B(R.id.iv_badge_chat, root) as ImageView?
                    ?: throw missingView(root, R.id.iv_badge_chat)
                t2_2.B(R.id.iv_chat_icon, root) as ImageView?
                    ?: throw missingView(root, R.id.iv_chat_icon)
                t2_2.B(R.id.tv_chat_item_action, root) as TextView?
                    ?: throw missingView(root, R.id.tv_chat_item_action)
                t2_2.B(R.id.tv_chat_item_title, root) as TextView?
                    ?: throw missingView(root, R.id.tv_chat_item_title)
                t2_2.B(R.id.tv_chat_title, root) as TextView?
                    ?: throw missingView(root, R.id.tv_chat_title)
                PollFooterViewHolder(
                    ItemCardBinding(
                        root as LinearLayout,
                        cardviewItemChat,
                        ivBadgeChat,
                    )
                )
            }
            DiaryComponentEnum.SHOP.value -> {
                // Like the diary branch, this one requires a nested RecyclerView and a no-data
                // block. The frame content and the shop title are only checked.
                val root = inflater.inflate(R.layout.component_shop, parent, false)
                val btnShopDiaryGoToShop = t2_2.B(R.id.btn_shop_diary_go_to_shop, root)
                    ?: throw missingView(root, R.id.btn_shop_diary_go_to_shop)
                val goToShopBinding = ButtonWithIconBinding.bind(btnShopDiaryGoToShop)
                val contentLayoutNotData = t2_2.B(R.id.content_layout_not_data, root)
                    ?: throw missingView(root, R.id.content_layout_not_data)
                val exerciseListBinding = ExerciseListBinding.bind(contentLayoutNotData)
                t2_2.B(R.id.frame_content, root) as FrameLayout?
                    ?: throw missingView(root, R.id.frame_content)
                val layoutLoading = t2_2.B(R.id.layout_loading, root) as LinearLayout?
                    ?: throw missingView(root, R.id.layout_loading)
                t2_2.B(R.id.progressBar_loading, root) as ProgressBar?
                    ?: throw missingView(root, R.id.progressBar_loading)
                val rvShopDiaryProducts = t2_2.B(R.id.rv_shop_diary_products, root) as RecyclerView?
                    ?: throw missingView(root, R.id.rv_shop_diary_products)
                t2_2.B(R.id.tv_shop_title, root) as TextView?
                    ?: throw missingView(root, R.id.tv_shop_title)
                // RecyclerBinding takes the loading container first and the root ConstraintLayout
                // second, followed by the product list, the button binding and the no-data
                // binding.
                ConstraintBindingHolder(
                    RecyclerBinding(
                        layoutLoading,
                        root as ConstraintLayout,
                        rvShopDiaryProducts,
                        goToShopBinding,
                        exerciseListBinding,
                    )
                )
            }
            DiaryComponentEnum.REWARDS.value -> {
                // This holder's view is built in code rather than inflated, so no children are
                // checked and missingView cannot be thrown for this type.
                ComposeViewHolder(ComposeView(parent.context))
            }
            else -> {
                // Binding a row of this type still runs DiaryViewHolder.bind, which only resets
                // the component.
                DiaryViewHolder(View(parent.context)) // Empty holder for unknown view types
            }
        }
    }

    /**
     * RecyclerView calls this before it puts a holder back in its pool. The base unbind does
     * nothing, so only subclasses that override it release anything. The position's selected flag
     * is left as it was, and the cast fails for any holder that is not a DiaryViewHolder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as DiaryViewHolder).unbind()
    }

    // Error raised when a required child view is missing from an inflated layout
    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
