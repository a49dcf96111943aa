package app.language

import androidx.recyclerview.widget.RecyclerView
import app.settings.binding.LanguageOptionBinding
import com.zalnerix.common.entities.api.LanguageDataSettings

class LanguageViewHolder internal constructor(
    private val itemBinding: LanguageOptionBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * The radio button's checked state follows item.selected, so changing the selection means
     * updating the data and rebinding.
     */
    fun bind(item: LanguageDataSettings) {
        itemBinding.rbSettingsItemChangeLanguage.apply {
            text = item.languageName
            isChecked = item.selected
        }
    }

    fun apply(listener: LanguageListener): LanguageViewHolder {
        with(itemBinding) {
            // A click reports the name displayed on the radio button, not an id, so listeners must
            // match on the language name.
            container.setOnClickListener {
                listener.onLanguageSelected(
                    itemBinding.rbSettingsItemChangeLanguage.text.toString()
                )
            }
        }
        return this
    }

    companion object {
        const val viewType = 0
    }
}
