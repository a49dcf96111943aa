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
        codeLanguage = item.codeLanguage
        itemBinding.rbSettingsItemChangeLanguage.apply {
            text = item.languageName
            isChecked = item.selected
        }
    }

    fun apply(listener: LanguageListener): LanguageViewHolder {
        with(itemBinding) {
            // A click reports the code of the row's language, the one the view model matches.
            container.setOnClickListener {
                listener.onLanguageSelected(codeLanguage)
            }
        }
        return this
    }

    /** The code of the language bound last, reported on a click. */
    private var codeLanguage = ""

    companion object {
        const val viewType = 0
    }
}
