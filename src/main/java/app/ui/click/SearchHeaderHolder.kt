/*
 * Header row for a list that sets up its toolbar and its search field when it is created. The
 * toolbar image calls the delegate's onClick. When the list has enough rows, a SearchTextWatcher
 * sends each change in the search text to the delegate. Otherwise the search component is hidden.
 */
package app.ui.click

import android.view.View
import android.widget.EditText
import com.zalnerix.common.ui.ToolbarComponent
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.component.SearchComponent
import app.chat.callbacks.ClickAndRangeListener
import app.chat.callbacks.ClickListener
import chat.databinding.ReorderableBinding

class SearchHeaderHolder(val binding: ReorderableBinding, delegate: ClickAndRangeListener, count: Int) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This property must be declared above the init block, because initializers run in order and
     * the watcher made there reads holder.delegate.
     */
    val delegate: ClickListener = delegate


    companion object {
        const val viewType = 0

    }

    init {
        (binding.layoutButtonAssignRoutine as ToolbarComponent).apply {
            setTitle(binding.root.context.getString(R.string.txt_tab_professionals))
            findViewById<View>(R.id.toolbar_image_first).setOnClickListener {
                delegate.onClick()
            }
        }
        // The search field is only offered once the list is long enough
        when {
            // With count 4 the search bar is GONE and no watcher is attached. With count 5 it is
            // shown and listens to text changes.
            count >= 5 -> {
                // The watcher holds this holder and reads its delegate field each time the text
                // changes.
                val watcher = SearchTextWatcher(this)
                (binding.bottomBarButtons as SearchComponent).apply {
                    findViewById<EditText>(R.id.et_search_generic).addTextChangedListener(watcher)
                    setVisibility(View.VISIBLE)
                }
            }
            else -> {
                (binding.bottomBarButtons as SearchComponent).apply {
                    setVisibility(View.GONE)
                }
            }
        }
    }

}
