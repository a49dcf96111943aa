package app.dialogs

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SingleSelectorBinding

internal class SingleSelectorAdapter(
    private val elements: ArrayList<String>,
    private val itemListener: SingleSelectorDialog.OnItemSelectedListener?,
    private val selectorColor: Int
) : RecyclerView.e_2<RecyclerView.b0_2>() {

    /**
     * One row per element.
     */
    override fun f(): Int = elements.size

    override fun l(holder: RecyclerView.b0_2, position: Int) {
        val viewHolder = holder as SelectorViewHolder

        val element = elements[position]
        val binding = viewHolder.binding
        val radioButton = binding.radioButton
        radioButton.text = element
        val clicker = binding.clicker
        // Each row's listener captures its position, reported on selection.
        clicker.setOnClickListener(SelectorClickListener(position, 0, radioButton, itemListener))
        // Hides the separator container on the last row only; the count is taken when the holder
        // is created.
        if (position == viewHolder.itemCount - 1) {
            binding.container.visibility = View.GONE
        } else {
            binding.container.visibility = View.VISIBLE
        }
    }

    override fun m(parent: RecyclerView, viewType: Int): RecyclerView.b0_2 {
        val binding = SingleSelectorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.setTintColor(selectorColor)
        // The holder keeps the item count current at creation; later list size changes are not
        // reflected.
        return SelectorViewHolder(binding, f())
    }
}
