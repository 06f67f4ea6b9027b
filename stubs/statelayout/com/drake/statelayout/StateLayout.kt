/*
 * Stand-in for StateLayout (com.drake.statelayout), which the registry doesn't serve: a small
 * working replacement with only the members this app calls. It shows its own children (the
 * content), or instead the empty or the error layout that StateConfig names.
 */
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

object StateConfig {
    var emptyLayout = View.NO_ID
    var errorLayout = View.NO_ID
}

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val stateViews = HashMap<Int, View>()
    private var onError: (View.(Any?) -> Unit)? = null

    fun onError(block: View.(Any?) -> Unit): StateLayout {
        onError = block
        return this
    }

    fun showContent() = show(View.NO_ID)

    fun showEmpty() = show(StateConfig.emptyLayout)

    fun showError() = show(StateConfig.errorLayout)?.let { onError?.invoke(it, null) }

    /** Shows the state layout (inflated on first use) over hidden content, or the content alone. */
    private fun show(layout: Int): View? {
        val state = if (layout == View.NO_ID) null else stateViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child == state || (state == null && child !in stateViews.values)) View.VISIBLE else View.GONE
        }
        return state
    }
}
