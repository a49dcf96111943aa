/*
 * Shows a list of strings under a toolbar, in the app theme, and hands the strings, the listener
 * and a color to SingleSelectorAdapter. newInstance sets the items, title and color. The public
 * listener must be assigned before onViewCreated, because the adapter receives its value only
 * then. The toolbar's first image closes the dialog. This dialog stays cancelable, so back also
 * closes it.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerToolbarBinding
import com.proyecto.sportclub.custom.R

class SingleSelectorDialog : DialogFragment() {

    private lateinit var binding: RecyclerToolbarBinding

    var title: String? = null
    /**
     * Defaults to an empty list when the dialog is built without newInstance.
     */
    var items: ArrayList<String> = ArrayList()
    /**
     * Read once in onViewCreated; assigning it afterwards does not reach the adapter already
     * created.
     */
    var listener: OnItemSelectedListener? = null
    private var customColor: Int? = null

    //region FragmentFactory
    companion object {
        fun newInstance(
            customColor: Int,
            title: String,
            items: ArrayList<String>
        ): SingleSelectorDialog {
            return SingleSelectorDialog().apply {
                // The caller's list is stored by reference, so later changes by the caller affect
                // what the adapter is given.
                this.items = items
                this.title = title
                this.customColor = customColor
            }
        }
    }
    //endregion

    interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the other dialogs, isCancelable is left at its default, so back closes it.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerToolbarBinding.inflate(
            layoutInflater,
            null,
            false
        )
        return binding.root
    }

    //region LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title?.let {
            // The title is set only when present; a null title leaves the toolbar's own text.
            binding.toolbarComponent.setTitle(it)
        }

        binding.toolbarComponent.apply {
            // The toolbar's first image acts as the close button.
            toolbarBinding.imageFirst.setOnClickListener {
                dismiss()
            }
        }
        binding.list.apply {
            // Tells the RecyclerView that content changes do not alter its own size, so it can
            // skip relayout.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            adapter = SingleSelectorAdapter(
                elements = items,
                itemListener = listener,
                selectorColor = customColor ?: ContextCompat.getColor(
                    requireContext(),
                    R.color.corporate_color
                )
            )
        }
    }
    //endregion
}
