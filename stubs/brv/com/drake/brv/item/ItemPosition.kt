/* Stand-in for BRV (see BindingAdapter.kt). */
package com.drake.brv.item

/** A model that is told its position in the list when its row is bound. */
interface ItemPosition {
    var itemPosition: Int
}
