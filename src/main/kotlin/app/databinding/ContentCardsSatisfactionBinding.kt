/*
 * Wraps the layout that holds the three satisfaction cards and gives each card its own RowBinding,
 * so callers fill each card's text and image without searching the view tree. It has no inflate;
 * ContentSatisfactionLayoutBinding builds it by calling bind on its included child.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.databinding2.RowBinding
import com.proyecto.sportclub.custom.R

/** The three satisfaction cards side by side; each card is bound by RowBinding (text, image). */
class ContentCardsSatisfactionBinding(
    private val rootView: LinearLayout,
    @JvmField val cardSatisfactionLeft: RowBinding,
    @JvmField val cardSatisfactionMiddle: RowBinding,
    @JvmField val cardSatisfactionRight: RowBinding
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Finds each card's root by id and binds it. A missing card throws at once through
         * requireView, and a root that is not a LinearLayout fails the cast.
         */
        @JvmStatic
        fun bind(rootView: View): ContentCardsSatisfactionBinding = ContentCardsSatisfactionBinding(
            rootView as LinearLayout,
            cardSatisfactionLeft = RowBinding.bind(requireView(rootView, R.id.card_satisfaction_left)),
            cardSatisfactionMiddle = RowBinding.bind(requireView(rootView, R.id.card_satisfaction_middle)),
            cardSatisfactionRight = RowBinding.bind(requireView(rootView, R.id.card_satisfaction_right)),
        )
    }
}
