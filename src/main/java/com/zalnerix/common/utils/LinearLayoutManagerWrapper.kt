/*
 * Vertical, non-reversed LinearLayoutManager that turns off predictive item animations for its
 * RecyclerView.
 */
package com.zalnerix.common.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper(context: Context): LinearLayoutManager(context, VERTICAL, false) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
