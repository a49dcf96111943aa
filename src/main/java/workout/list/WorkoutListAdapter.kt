/*
 * Lists workout items under a header row, and draws every row with Compose inside views inflated
 * from XML layouts. onCreateViewHolder builds a HeaderViewHolder for type 0 and an
 * ExerciseViewHolder for any other type. Each holder carries what its composables read: the title
 * and back callback, or the regional settings and colour. onBindViewHolder calls setContent on the
 * row's ComposeView and chooses the header, block, exercise or superserie composable. The
 * superserie composable in turn draws that superserie's exercises. Adapter positions map to
 * visibleItems at position minus one.
 */
package workout.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.binding.ItemHeaderReorderableBinding
import app.binding.ItemWorkoutBinding

class WorkoutListAdapter(private val title: String,
                         items: List<WorkoutItem>,
                         private val settings: RegionalConfigurationDataSettings,
                         private val color: Int,
                         private val onBack: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A copy of the list given, in the order the member drags it to; every index used on it here is
     * shifted by one for the header row.
     */
    val visibleItems: MutableList<WorkoutItem> = ArrayList(items)

    /**
     * Plus one for the header. For example, 5 items give 6 rows, and an empty list shows only the
     * header.
     */
    override fun getItemCount() = visibleItems.size + 1
    override fun getItemViewType(position: Int): Int {
        // Every row other than the first uses the single item type 1.
        if (position == 0) return TYPE_HEADER
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                (holder.binding.composeView as ComposeView).setContent {
                    HeaderComposable(holder)
                }
            }

            is ExerciseViewHolder -> {

                // Position 1 reads item 0.
                val item = visibleItems[position - 1]

                when (holder) {
                    is ExerciseViewHolder -> {
                        // The composable is chosen by the item's runtime subtype. Each of the
                        // three callees casts the item to the subtype matched here.
                        if (item is WorkoutBlockItem) {
                            (holder.binding.composeView as ComposeView).setContent { BlockItemComposable(holder, item) }
                        } else if (item is WorkoutExerciseItem) {
                            (holder.binding.composeView as ComposeView).setContent { ExerciseItemComposable(holder, item) }
                        } else if (item is WorkoutSuperSerieItem) {
                            (holder.binding.composeView as ComposeView).setContent {
                                SuperSerieHeaderComposable(holder, item)
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
       // Any viewType other than TYPE_HEADER gets an item row.
       return if (viewType == TYPE_HEADER) {
            val view = inflater.inflate(R.layout.item_header_reorderable, parent, false)
            val binding = ItemHeaderReorderableBinding.bind(view)
            // The header holder stores the adapter's title and back callback for HeaderComposable.
            HeaderViewHolder(binding, title, onBack)

        } else {
            val view = inflater.inflate(R.layout.item_workout, parent, false)
            val binding = ItemWorkoutBinding.bind(view)
            // The club's colour, which the row composables draw as each row's band.
            ExerciseViewHolder(binding, settings, color)
        }
    }

    /**
     * Its root must be a LinearLayout, or the cast fails when the holder is built.
     */
    class HeaderViewHolder(val binding: ItemHeaderReorderableBinding, val text: String, val onBack: () -> Unit) :
        RecyclerView.ViewHolder(binding.rootLayout as LinearLayout)

    /**
     * Carries the settings and colour that every row composable reads. The root is cast to
     * LinearLayout, as it is in the header holder.
     */
    class ExerciseViewHolder(
        val binding: ItemWorkoutBinding,
        val settings: RegionalConfigurationDataSettings,
        val color: Int
    ) : RecyclerView.ViewHolder(binding.rootLayout as LinearLayout)

    companion object {
        /**
         * The item view type is the literal 1 returned by getItemViewType.
         */
        const val TYPE_HEADER = 0
    }

}
