/*
 * Holds one VO2 test row, rooted at the binding's constraint root.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.InfoBasicDataBinding

class Vo2ItemHolder(
    val binding: InfoBasicDataBinding
) : RecyclerView.ViewHolder(binding.getConstraintRoot())
