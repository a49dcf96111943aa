/*
 * Shows one category row with a check box and one nested check box per subcategory, and turns
 * clicks on them into listener calls that select or clear categories. bind clears and refills two
 * id-to-check-box maps. countCheckedChildren and applySelection then look boxes up in those maps
 * by category id, so they work only for ids registered by the latest bind. Each click first
 * adjusts the boxes, then calls applySelection. applySelection reads the boxes back and reports
 * onFilterSelected for what should filter and onCategoryClicked for what should be cleared.
 */
package app.shop2

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.shop.databinding.ShopFilterItemBinding
import app.shop.databinding.ShopSubsubfilterItemBinding
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

internal class CategoryCheckboxViewHolder(
    private val binding: ShopFilterItemBinding,
    private val listener: ShopCategoryListener,
    val level: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the bound category's own check box, keyed by its id; bind registers only that one, yet
     * the depth 2 branch of applySelection looks child ids up here.
     */
    val parentCheckBoxes = mutableMapOf<Int, CheckBox>()
    /**
     * Subcategory check boxes keyed by id, refilled on every bind.
     */
    val childCheckBoxes = mutableMapOf<Int, CheckBox>()

    /**
     * Gives null when the category has no children list, and throws through the non-null assertion
     * for a child id missing from childCheckBoxes. Example: boxes checked, unchecked, checked give
     * 2.
     */
    fun countCheckedChildren(category: ShopCategoryItemDto): Int? =
        category.children?.filter { childCheckBoxes[it.id]!!.isChecked }?.size

    fun isNoneChecked(): Boolean = parentCheckBoxes.values.all { !it.isChecked }

    /**
     * Reports to [listener] which categories under [category] are selected and which are cleared;
     * [depth] tells how deep in the category tree [category] sits.
     */
    fun applySelection(
        category: ShopCategoryItemDto,
        parent: ShopCategoryItemDto?,
        depth: Int
    ) {
        // A depth of 0 means no level was given
        if (depth == 0) throw NullPointerException()
        // depth is 1-based, so 1, 2 and 3 map to branches 0, 1 and 2; any other value
        // reports nothing.
        when (depth - 1) {
            // Depth 1 clears every child and grandchild and selects nothing.
            0 -> category.children?.forEach {
                listener.onCategoryClicked(it)
                it.children?.forEach { secondChild ->
                    listener.onCategoryClicked(secondChild)
                }
            }

            1 -> {
                // Depth 2 counts the checked children. A null children list makes both the count
                // and the size null, so it takes the all-checked branch below and selects the
                // category itself.
                val checkedCount =
                    category.children?.filter { parentCheckBoxes[it.id]!!.isChecked }?.size
                if (checkedCount == category.children?.size) {
                    var hasPartialSelection = false
                    // Each child is first reported with a "category / child" label. A child whose
                    // grandchildren are not all checked is then cleared, and its grandchildren are
                    // reported one by one: checked ones selected, the others cleared.
                    category.children?.forEach { child ->
                        listener.onFilterSelected(child to "${category.name ?: ""} / ${child.name ?: ""}")
                        if (child.children?.size != countCheckedChildren(child)) {
                            listener.onCategoryClicked(child)
                            child.children?.forEach { grandChild ->
                                if (childCheckBoxes[grandChild.id]!!.isChecked) {
                                    listener.onFilterSelected(
                                        grandChild to "${category.name ?: ""} / ${child.name ?: ""} / ${grandChild.name ?: ""}"
                                    )
                                } else {
                                    listener.onCategoryClicked(grandChild)
                                }
                            }
                            hasPartialSelection = true
                        }
                    }
                    // Any partly checked child clears the category. Otherwise the category is
                    // selected by its own name, and every child and grandchild is cleared, which
                    // leaves one filter.
                    if (hasPartialSelection) {
                        listener.onCategoryClicked(category)
                    } else {
                        listener.onFilterSelected(category to "${category.name ?: ""}")
                        category.children?.forEach {
                            listener.onCategoryClicked(it)
                            it.children?.forEach { grandChild ->
                                listener.onCategoryClicked(grandChild)
                            }
                        }
                    }
                } else if (checkedCount in (1..category.children?.size!!)) {
                    // Some but not all children are checked: the category is cleared and the
                    // checked children are selected. A child is cleared when its checked count
                    // differs from its grandchild count.
                    listener.onCategoryClicked(category)
                    category.children?.forEach {
                        if (parentCheckBoxes[it.id]!!.isChecked) {
                            listener.onFilterSelected(
                                it to "${category.name ?: ""} / ${it.name ?: ""}"
                            )
                        }
                        if (it.children?.size != countCheckedChildren(it)) {
                            listener.onCategoryClicked(it)
                        }
                    }
                } else if (checkedCount == 0) {
                    listener.onCategoryClicked(category)
                    category.children?.forEach {
                        listener.onCategoryClicked(it)
                    }
                }
            }

            // Depth 3 is the only depth bind uses. Example with 3 children: 3 checked selects the
            // category by name and clears each child; 2 checked clears the category and selects
            // those 2, labelled "parent / category / child" with an empty parent part for null; 0
            // clears everything. An empty list counts 0 of 0, so it selects the category.
            2 -> {
                // Level 3
                if (countCheckedChildren(category) == category.children?.size) {
                    listener.onFilterSelected(category to "${category.name ?: ""}")
                    category.children?.forEach {
                        listener.onCategoryClicked(it)
                    }
                } else if (countCheckedChildren(category) in (1..category.children?.size!!)) {
                    listener.onCategoryClicked(category)
                    category.children?.forEach {
                        if (childCheckBoxes[it.id]!!.isChecked) {
                            listener.onFilterSelected(
                                it to "${parent?.name ?: ""} / ${category.name ?: ""} / ${it.name ?: ""}"
                            )
                        }
                    }
                } else if (countCheckedChildren(category) == 0) {
                    listener.onCategoryClicked(category)
                    category.children?.forEach {
                        listener.onCategoryClicked(it)
                    }
                }
            }
        }
    }

    /**
     * Shows [category] with a check box, and its subcategories under it with theirs; a click on
     * either reports the selection through [applySelection] (the row's own check box checks or
     * clears all of its subcategories).
     */
    fun bind(category: ShopCategoryItemDto) {
        binding.checkBox.text = category.name
        // The holder is reused for other rows, so the previous category's boxes and nested views
        // are dropped before the new ones are added.
        parentCheckBoxes.clear()
        childCheckBoxes.clear()
        parentCheckBoxes[category.id] = binding.checkBox
        binding.container.removeAllViews()
        val children = category.children.orEmpty()
        binding.arrowIcon.visibility = if (children.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        children.forEach { child ->
            val childBinding = ShopSubsubfilterItemBinding.inflate(
                android.view.LayoutInflater.from(binding.root.context), binding.container, true
            )
            childBinding.color = level
            childBinding.checkBox.text = child.name
            childBinding.arrowIcon.visibility = android.view.View.GONE
            childCheckBoxes[child.id] = childBinding.checkBox
            // The row's box ends up checked only when every subcategory is checked; the whole row
            // is then reported at depth 3.
            childBinding.checkBox.setOnClickListener {
                binding.checkBox.isChecked = countCheckedChildren(category) == children.size
                applySelection(category, null, 3)
            }
        }
        binding.checkBox.setOnClickListener {
            val checked = binding.checkBox.isChecked
            if (children.isEmpty()) {
                if (checked) listener.onFilterSelected(category to (category.name ?: ""))
                else listener.onCategoryClicked(category)
            } else {
                // Copies the row's state onto every subcategory box, so applySelection finds all
                // of them checked or none.
                childCheckBoxes.values.forEach { it.isChecked = checked }
                applySelection(category, null, 3)
            }
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
