// Stand-in for SmartRefreshLayout (not served).
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * This extends SwipeRefreshLayout, unlike the library's SmartRefreshLayout, which is its own
 * ViewGroup.
 */
class SmartRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    fun finishRefresh() {
        isRefreshing = false
    }
}
