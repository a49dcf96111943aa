package com.zalnerix.common.utils

import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper: LinearLayoutManager(VERTICAL) {
    /**
     * Always returns false, whatever the base layout manager would return.
     */
    override fun D0(): Boolean {
        return false
    }
}
