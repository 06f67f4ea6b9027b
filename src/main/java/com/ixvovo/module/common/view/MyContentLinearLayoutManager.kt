package com.ixvovo.module.common.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The vertical list manager of the country picker. */
class MyContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
