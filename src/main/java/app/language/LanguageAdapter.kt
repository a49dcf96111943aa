/*
 * Shows a list of language options in a RecyclerView. Each row is inflated with the app's primary
 * color as its tint and bound to one LanguageDataSettings entry. A tap on the row reports that
 * entry's code to the change-language view model, which serves as the LanguageListener.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.repository.SettingsRepository
import app.settings.binding.LanguageOptionBinding
import app.settings.viewmodel.ChangeLanguageViewModel
import com.zalnerix.common.entities.api.LanguageDataSettings

class LanguageAdapter(
    private val languageList: ArrayList<LanguageDataSettings>,
    onClickChangeLanguageListener: ChangeLanguageViewModel,
    private val settingsRepository: SettingsRepository
) : RecyclerView.Adapter<LanguageViewHolder>() {

    private val listener: LanguageListener = onClickChangeLanguageListener

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = languageList[position]
        holder.also {
            // The click listener is set before bind, but it reads the code when the click happens,
            // so a recycled row reports the language it was bound to last.
            it.apply(listener).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            LanguageOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                this.tintColor = this@LanguageAdapter.settingsRepository.customAppRepository.getPrimaryColorInt()
            }
        )
    }
}
