/*
 * Holds a template row binding; its root must be a FrameLayout, or construction throws.
 */
package app.training.adapters

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.GenericTextSettingsBinding

internal class ObsaLinTemplateHolder(val binding: GenericTextSettingsBinding) :
    RecyclerView.ViewHolder(binding.rootView as FrameLayout)
