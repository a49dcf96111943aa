/*
 * Holder that is also a BooleanCallback: each value passed to onChanged becomes the enabled state
 * of the binding's button.
 */
package app.poll

import androidx.recyclerview.widget.RecyclerView

import app.diary.nav.BooleanCallback
import app.ui.binding4.TintBinding

class ToggleViewHolder(
    val binding: TintBinding
) : RecyclerView.ViewHolder(binding.root), BooleanCallback {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onChanged(value: Boolean) {
        binding.button.isEnabled = value
    }

}
