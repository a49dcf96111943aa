/*
 * Declares a text view that adds nothing to AppCompatTextView beyond its two-argument constructor.
 */
package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LinkedTextView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set)
