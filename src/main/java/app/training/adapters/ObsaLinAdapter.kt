/*
 * Feeds a RecyclerView with a header at position 0. After it come either all objective rows of the
 * model or, when filterActive is set, the template and objective pairs in filterList. View type 0
 * is the header, 1 is a filtered template and 2 is an objective row, and both onCreateViewHolder
 * and onBindViewHolder branch on them. The header wires a reset button, a routine filter dialog
 * and a debounced search box, and all of them report to the fragment as ObsaLinFilterCallback.
 * Nothing here notifies the RecyclerView when filterList or filterActive change.
 */
package app.training.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRowDoubleBinding
import app.databinding2.CardOptionBinding
import app.databinding2.ProductsShopRowBinding
import app.databinding2.ToolbarLayoutBinding
import app.dialogs.SelectorClickListener
import app.dialogs.SingleSelectorDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment

class ObsaLinAdapter(
    private val context: Context,
    private val obsaLinModel: ObsaLinModel,
    private val childFragmentManager: FragmentManager,
    fragment: ObsaLinFragment,
    private val listId: Int
) : androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Template and objective pairs shown while filterActive is true. Because of the header,
     * position p reads filterList[p - 1].
     */
    @JvmField val filterList = arrayListOf<Pair<Template, Objective>>()
    /**
     * Chooses which list backs the rows after the header. getItemCount, getItemViewType and
     * onBindViewHolder all depend on it, so it must not change between counting and binding.
     */
    @JvmField var filterActive = false
    /**
     * The fragment is stored as the callback, so every holder reports taps and searches to it.
     */
    private val delegate: ObsaLinFilterCallback = fragment



    /**
     * Adds one slot for the header. A model with 5 rows gives 6, and an active filter with an
     * empty list still gives 1, so the header always shows.
     */
    override fun getItemCount(): Int {
        return if (filterActive) filterList.size + 1 else obsaLinModel.rows.size + 1
    }

    /**
     * INITIAL_VALUE is 0, so position 0 is always the header. Other positions depend only on
     * filterActive, not on the row contents.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == FilterHeaderViewHolder.INITIAL_VALUE) {
            return 0
        }
        return if (filterActive) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            0 -> {
                val headerBinding = ToolbarLayoutBinding.inflate(inflater, parent, false)

                // Only objectives that have templates can be used as filters
                val routinesById = HashMap<Int, String>()
                for (row in obsaLinModel.rows) {
                    val objective = row.first
                    if (row.second.isNotEmpty()) {
                        routinesById[objective.idObjective] = objective.objective
                    }
                }

                return FilterHeaderViewHolder(
                    delegate,
                    routinesById,
                    childFragmentManager,
                    headerBinding,
                    listId
                )
            }
            else -> {
                // Type 2 inflates an objective row. Any other non-header type gets a template row
                // wrapped in BindingHolder.
                if (viewType == 2) {
                    val view = inflater.inflate(R.layout.item_self_training_by_objective, parent, false)
                    val itemRowDoubleBinding = ItemRowDoubleBinding.bind(view)

                    return ObjectiveViewHolder(delegate, itemRowDoubleBinding)
                } else {
                    val view = inflater.inflate(R.layout.item_self_training_template, parent, false)
                    val itemProductBinding = ProductsShopRowBinding.bind(view)

                    return BindingHolder(itemProductBinding)
                }
            }
        }
    }

    /**
     * Dispatches on holder class rather than on view type. Rows after the header index their list
     * with position minus one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterHeaderViewHolder) {
            val toolbarComponent =
                holder.binding.thirdView as ToolbarComponent

            // The header's back button clears the filter through the callback.
            toolbarComponent.toolbarBinding.backButton.setOnClickListener {
                holder.delegate.onFilterReset()
            }

            val cardOptionBinding = holder.binding.firstView as CardOptionBinding
            // Each tap builds a fresh dialog of routine names. The listener keeps the holder so
            // the choice updates its label and selectedRoutineId.
            cardOptionBinding.cardView.setOnClickListener {
                val filterDialog = SingleSelectorDialog(
                    title = R.string.btn_txt_filter_by,
                    options = holder.routinesById.values.toList(),
                    recyclerId = holder.listId
                )
                filterDialog.onItemSelectedListener =
                    RoutineFilterSelectionListener(holder, filterDialog)

                filterDialog.show(holder.childFragmentManager, "filterSelectorDialog")
            }

            cardOptionBinding.textView.text = holder.itemView.context.getString(R.string.btn_txt_filter_by)
            cardOptionBinding.imageView.setImageDrawable(
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_filter)
            )

            // Typing goes through SearchTextWatcher, which runs the search only after a 1.5 second
            // pause.
            holder.searchInput.addTextChangedListener(SearchTextWatcher(holder))
        } else {
            if (holder is ObjectiveViewHolder) {
                // Reads the model rows directly, so this holder only matches positions while
                // filterActive is false. Position 1 maps to rows[0].
                val row = obsaLinModel.rows[position - 1]

                // Objectives without templates keep their slot but hide both columns, matching
                // their absence from the filter map.
                if (row.second.isNotEmpty()) {
                    holder.binding.column1Text.text = row.first.objective
                    holder.binding.column1Text.visibility = View.VISIBLE
                    val templatesView = holder.binding.column2Text as RecyclerView
                    templatesView.setHasFixedSize(true)
                    // A new nested adapter is created on each bind. It receives the whole row so
                    // it can list the templates and report a selection.
                    templatesView.adapter =
                        ObsaLinTemplateAdapter(context, holder.delegate, row)
                    templatesView.visibility = View.VISIBLE
                } else {
                    holder.binding.column1Text.visibility = View.GONE
                    (holder.binding.column2Text as RecyclerView).visibility = View.GONE
                }
            } else if (holder is BindingHolder) {
                // The listener captures the binding position as it is now.
                holder.itemView.setOnClickListener(SelectorClickListener(this, position, holder))

                // For example, position 3 reads filterList[2].
                val adapterPosition = position - 1
                val item = filterList[adapterPosition]

                val template = item.first

                // A null or empty description falls back to the no-title string.
                val templateDescription =
                    template.description.isNullOrEmpty()

                if (templateDescription) {
                    (holder.binding.tertiaryView as TextView).text =
                        context.getString(R.string.txt_no_title)
                } else {
                    (holder.binding.tertiaryView as TextView).text = template.description
                }

                // The picture comes from the objective in the pair, not from the template.
                val urlImage = item.second.pictureUrl
                val imageView = holder.binding.ivObsaLinTemplate as ImageView

                // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
                Glide.with(imageView)
                    .load(urlImage)
                    .thumbnail(Glide.with(imageView).load(null as Any?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
            }
        }
    }
}
