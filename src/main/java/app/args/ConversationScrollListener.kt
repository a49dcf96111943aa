package app.args

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.chat.ui.fragments.ConversationFragment

internal class ConversationScrollListener(private val fragment: ConversationFragment) :
    RecyclerView.OnScrollListener() {
    /**
     * Hides the scroll button once the first visible position is within 3 items of the end; it is
     * never shown here.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.run {
            val firstVisiblePosition = (binding.messagesList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            adapter?.run {
                if (firstVisiblePosition >= itemCount - 3) {
                    binding.scrollButton.isVisible = false
                }
            }
        }
    }
}
