/*
 * Lists strings as radio-button rows. Each row is bound with its text and a click handler that
 * checks its radio button and reports the row's position to the listener after a delay. Each row's
 * container is hidden or shown by comparing its position with the holder's index, which is built
 * from the item count when the holder is created.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.databinding2.SingleSelectorBindingImpl
import com.proyecto.sportclub.custom.R

internal class SingleSelectorAdapter(
    private val elements: ArrayList<String>,
    private val itemListener: SingleSelectorDialog.OnItemSelectedListener?,
    private val selectorColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SelectorViewHolder

        val element = elements[position]
        val binding = viewHolder.binding
        val radioButton = binding.radioButton
        radioButton.text = element
        val clicker = binding.clicker
        clicker.setOnClickListener {
            radioButton.isChecked = true
            // The 400 ms delay on the main looper lets the checked state show before the listener
            // reacts; position is captured at bind time, and nothing is reported when itemListener
            // is null.
            Handler(Looper.getMainLooper()).postDelayed({ itemListener?.onItemSelected(position) }, 400)
        }
        // With index 3, position 2 hides the container while positions 0 and 1 show it; both
        // branches set visibility because holders are reused across positions.
        if (position == viewHolder.index - 1) {
            binding.container.visibility = View.GONE
        } else {
            binding.container.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SingleSelectorBindingImpl(
            null, LayoutInflater.from(parent.context).inflate(R.layout.single_selector_item, parent, false)
        )
        binding.setTintColor(selectorColor)
        // The holder gets itemCount as it stands at creation, not at later binds.
        return SelectorViewHolder(binding, itemCount)
    }
}
