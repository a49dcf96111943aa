/*
 * Lists professionals for starting a new chat under a search header. Position 0 is always the
 * header, and every later position shows professionalsForNewChat[position - 1]. The list starts
 * from the category's staff, or empty without a category, and submitList replaces it with a search
 * result and redraws everything. The header's views are looked up by hand and wrapped in a
 * ReorderableBinding inside a SearchHeaderHolder; it shows the category name and a no-results
 * notice. Item rows load the avatar with Glide and forward icon taps to the delegate's
 * onRangeChanged with the user and center ids.
 */
package app.ui.common

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.component.SearchComponent
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import com.zalnerix.common.ui.ToolbarComponent
import chat.databinding.ReorderableBinding
import chat.databinding.ProfessionalConversationBaseBinding
import app.ui.click.DelegateItemHolder
import app.ui.click.SearchHeaderHolder
import app.chat.callbacks.ClickAndRangeListener

/**
 * The delegate receives icon taps from rows and is also handed to the header holder; tintColor
 * tints each row's icon.
 */
class ProfessionalsAdapter(
    private val professionalCategory: ProfessionalCategory?,
    private val delegate: ClickAndRangeListener,
    private val tintColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val professionalsForNewChat: ArrayList<ProfessionalForNewChat>

    init {
        professionalsForNewChat = arrayListOf()
        professionalsForNewChat.clear()
        // A null category or a null staff list both leave the list empty, so only the header is
        // shown.
        professionalsForNewChat.addAll(professionalCategory?.staff ?: arrayListOf())
    }

    /** Shows [list] (a search's result) under the header. */
    fun submitList(list: List<ProfessionalForNewChat>?) {
        // Null counts as an empty result. The header is rebound too, so its no-results notice
        // follows the new list.
        professionalsForNewChat.clear()
        professionalsForNewChat.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    /**
     * Returns 1 for the header at position 0 and 2 for every professional row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            else -> 2
        }
    }

    override fun getItemCount(): Int {
        // One extra item for the header, so an empty list still gives a count of 1.
        return professionalsForNewChat.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.header_professional_for_new_chat, parent, false)
                // Enlaza las vistas de la cabecera; si falta alguna se indica el id de la primera que no aparece
                var missingId = R.id.search_component
                // Example: when search_component and separator are found but toolbar_component is
                // absent, missingId holds toolbar_component when the exception below is thrown.
                val searchComponent = ViewBindings.findChildViewById<View>(view, R.id.search_component) as SearchComponent?
                if (searchComponent != null) {
                    missingId = R.id.separator
                    val separator: View? = ViewBindings.findChildViewById<View>(view, R.id.separator)
                    if (separator != null) {
                        missingId = R.id.toolbar_component
                        val toolbarComponent = ViewBindings.findChildViewById<View>(view, R.id.toolbar_component) as ToolbarComponent?
                        if (toolbarComponent != null) {
                            missingId = R.id.tv_professional_category_for_new_chat_title
                            val titleView =
                                ViewBindings.findChildViewById<View>(view, R.id.tv_professional_category_for_new_chat_title) as TextView?
                            if (titleView != null) {
                                missingId = R.id.tv_professional_filter_without_results
                                val withoutResultsView =
                                    ViewBindings.findChildViewById<View>(view, R.id.tv_professional_filter_without_results) as TextView?
                                if (withoutResultsView != null) {
                                    // The root is cast to ConstraintLayout, so the header layout's
                                    // root has to be one.
                                    val layout = view as ConstraintLayout
                                    val binding = ReorderableBinding(
                                        layout,
                                        searchComponent,
                                        separator,
                                        toolbarComponent,
                                        titleView,
                                        withoutResultsView,
                                        0
                                    )
                                    // The holder receives the list size as a plain Int at
                                    // creation; later submitList calls do not change the value it
                                    // holds.
                                    return SearchHeaderHolder(binding, delegate, professionalsForNewChat.size)
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five lookups returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val binding: ProfessionalConversationBaseBinding =
                    ProfessionalConversationBaseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                // Tint is applied once per created row view, since every row uses the same color.
                binding.iconImage.imageTintList = ColorStateList.valueOf(tintColor)

                DelegateItemHolder(binding, delegate)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is SearchHeaderHolder -> {
                // The header shows the category name, or an empty string without a category.
                val name = professionalCategory?.name ?: ""
                val isEmpty = professionalsForNewChat.isEmpty()
                // The notice's visibility is recomputed on every header bind from the search
                // component's current text, trimmed, so whitespace-only text counts as no search.
                val binding = viewHolder.binding
                (binding.progressBarLoading as TextView).text = name
                // El aviso de sin resultados solo se muestra si hay texto de búsqueda y la lista está vacía
                (binding.recyclerSuperserieItems as TextView).visibility =
                    if ((binding.bottomBarButtons as SearchComponent).getText().trim().isNotEmpty() && isEmpty)
                        View.VISIBLE
                    else
                        View.GONE
            }
            else -> {
                val holder = viewHolder as DelegateItemHolder
                // Offset by one because position 0 is the header.
                val selectedProfessional = professionalsForNewChat[position - 1]

                val photoUrl = selectedProfessional.urlPhoto
                val binding: ProfessionalConversationBaseBinding = holder.binding
                // DiskCacheStrategy.ALL keeps both the original and the transformed image in
                // Glide's disk cache.
                Glide.with(binding.avatarImage).load(photoUrl)
                    .thumbnail(Glide.with(binding.avatarImage)
                        .load(null as String?)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.avatarImage)
                binding.nameText.text = selectedProfessional.name
                binding.categoryText.text = selectedProfessional.category

                // The listener is replaced on every bind, so a recycled row reports the
                // professional it now shows, passing idUser and idCenter to the delegate.
                binding.iconImage.setOnClickListener {
                    holder.delegate.onRangeChanged(selectedProfessional.idUser, selectedProfessional.idCenter)
                }
            }
        }
    }

}
