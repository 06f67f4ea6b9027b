/* Stand-in for BRV (see BindingAdapter.kt): the library ships no data-binding layouts, so its mapper maps nothing. */
package com.drake.brv;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
