/*
 * Styles a search item the first time its input is edited: the subtitle is hidden, the content
 * layout takes the model's active color and the left icon appears.
 */
package app.brarovia

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding2.SearchItemBaseBinding

internal class ParameterTextWatcher(val binding: SearchItemBaseBinding, val model: SerieParameterModel) : TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

	override fun afterTextChanged(s: Editable?) {
		binding.subtitle.visibility = View.GONE
		binding.contentLayout.setBackgroundColor(model.activeColor)
		binding.iconLeft.visibility = View.VISIBLE
		// Unregistering itself makes this styling happen only once.
		binding.input.removeTextChangedListener(this)
	}
}
