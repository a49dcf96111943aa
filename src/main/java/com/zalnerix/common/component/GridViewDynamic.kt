/*
 * Makes a GridView that, when its height is WRAP_CONTENT, measures to the full height of all its
 * rows instead of the height its parent offers.
 */
package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

class GridViewDynamic : GridView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The size is shifted right by two so it fits below the two mode bits that MeasureSpec keeps
     * at the top of the int.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //EXPAND_SPEC value == 536870911
        super.onMeasure(
            widthMeasureSpec,
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
            else
                heightMeasureSpec
        )
    }
}
