/*
 * Builds a search field with a hint and a legend. The constructor inflates a layout, looks up the
 * edit text, its input layout and the legend by id, wraps them in a GenericTextSettingsBinding and
 * adds the root to itself. Each public method then reaches a view through a binding field and
 * casts it back to its concrete type, so a cast fails if that field holds a different view type.
 * The hint and legend come from styled attributes at construction and can be replaced later
 * through the setters.
 */
package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportclub.custom.R
import app.databinding2.GenericTextSettingsBinding

class SearchComponent(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    /**
     * Assigned once in init; every method below reaches the views only through it.
     */
    private val binding: GenericTextSettingsBinding

    init {
        var searchEditText: TextInputEditText
        var searchLayout: TextInputLayout
        var legendView: AppCompatTextView
        val attributes = context.obtainStyledAttributes(attr, R.styleable.search_attrs)

        val view = LayoutInflater.from(context).inflate(R.layout.item_search_generic, this, false)
        view.apply {
            run loop@{
                // Each of the three lookups throws a NullPointerException naming the id when the
                // child is absent, so construction fails instead of leaving a variable unset.
                searchEditText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_search_generic) ?: run {
                    val missingId = R.id.et_search_generic
                    val resourceName = resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                searchLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.et_search_generic_layout) ?: run {
                    val missingId = R.id.et_search_generic_layout
                    val resourceName = resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                legendView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_search_generic_legend) ?: run {
                    val missingId = R.id.tv_search_generic_legend
                    val resourceName = resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                return@loop
            }
        }

        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        binding = GenericTextSettingsBinding(
            view as ConstraintLayout,
            searchEditText,
            searchLayout,
            legendView,
            1
        )

        // An absent attribute yields null, which clears the hint or the legend.
        searchLayout.hint = attributes.getString(R.styleable.search_attrs_search_hint)
        legendView.text = attributes.getString(R.styleable.search_attrs_search_legend)

        addView(binding.rootView)
        attributes.recycle()
    }

    fun getText(): String = (binding.tvSettingsGenericTextMessage as TextInputEditText).text.toString()

    fun setText(text: String?) {
        (binding.tvSettingsGenericTextMessage as TextInputEditText).setText(text)
    }

    /**
     * The IME option is set before the listener so that the keyboard offers a search action; the
     * listener then receives IME_ACTION_SEARCH when the user taps it.
     */
    fun setActionSearch(listener: TextView.OnEditorActionListener) {
        (binding.tvSettingsGenericTextMessage as TextInputEditText).imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.tvSettingsGenericTextMessage.setOnEditorActionListener(listener)
    }

    fun setHint(text: String) {
        (binding.tvSettingsGenericTextTitle as TextInputLayout).hint = text
    }

    fun setLegend(text: String) {
        (binding.toolbarComponent as AppCompatTextView).text = text
    }

    /**
     * The position must lie within the current text, for example 0 to 5 for "hello"; a value
     * outside that range throws IndexOutOfBoundsException.
     */
    fun setSelection(position: Int) {
        (binding.tvSettingsGenericTextMessage as TextInputEditText).setSelection(position)
    }
}
