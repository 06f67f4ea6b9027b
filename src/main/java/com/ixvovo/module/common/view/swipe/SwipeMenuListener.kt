package com.ixvovo.module.common.view.swipe

import android.view.View

interface SwipeMenuListener {
    /** An action of the open row was tapped. */
    fun onActionClicked(view: View, action: SwipeAction)

    fun onOpened(view: View)

    fun onClosed(view: View)

    /** The row was slid past all its actions; quickAction is the first of them. */
    fun onFullyOpened(view: View, quickAction: SwipeAction)
}
