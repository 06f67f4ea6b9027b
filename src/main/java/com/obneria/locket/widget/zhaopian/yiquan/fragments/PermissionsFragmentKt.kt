package com.obneria.locket.widget.zhaopian.yiquan.fragments
