/*
 * Lists the templates that belong to one objective, one row per template, and reports a tapped
 * template to the delegate. Every row shows the objective's picture, so all rows load the same
 * image, and each row uses its template's description as the title.
 */
package app.training.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import app.databinding2.GenericTextSettingsBinding

internal class ObsaLinTemplateAdapter(
    private val context: Context,
    private val delegate: ObsaLinFilterCallback,
    templates: Pair<Objective, List<Template>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val templates: Pair<Objective, List<Template>> = templates

    /**
     * The objective in the pair is not a row; only its templates are counted.
     */
    override fun getItemCount(): Int = templates.second.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ObsaLinTemplateHolder) {
            val objective = templates.first
            val item = templates.second[position]

            val urlImage = objective.pictureUrl
            val urlDefaultImage: String? = null
            // The cast throws if the binding's toolbar component is not an ImageView.
            val imageView = binding.toolbarComponent as ImageView
            // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, so later
            // rows can reuse the one objective picture.
            Glide
                .with(imageView)
                .load(urlImage)
                .thumbnail(Glide.with(imageView).load(urlDefaultImage))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
            // A null or empty description shows the no-title text, while a description made only
            // of spaces is shown as it is.
            if (item.description.isNullOrEmpty()) {
                binding.titleView.text = context.getString(R.string.txt_no_title)
            } else {
                binding.titleView.text = item.description
            }
            itemView.setOnClickListener {
                // The template captured at bind time is reported, which can be stale if the list
                // changes without a rebind.
                delegate.onTemplateSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_self_training_template_by_objective, parent, false)
        return ObsaLinTemplateHolder(
            GenericTextSettingsBinding.bind(viewBinding)
        )
    }
}
