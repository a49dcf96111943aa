package app.databinding

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view binding rule: a required child that the layout lacks fails at once, naming its id. */
internal fun requireView(rootView: View, id: Int): View =
    ViewBindings.findChildViewById<View>(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
