/*
 * Wraps a click action so it runs only when at least interval milliseconds of elapsedRealtime have
 * passed since the last run. With interval 1000, taps 300 and 900 ms after a run are dropped, and
 * a tap 1000 ms after it runs.
 */
package com.bean.edu.toefl.words.translate

import android.os.SystemClock
import android.view.View

/**
 * 防抖点击监听的封装
 * 处理方式：点击间隔不小于interval（毫秒）才执行点击事件
 */
class DebouncedClickListener(private val interval: Int, private val action: () -> Unit) :
    View.OnClickListener {

    private var lastClick = 0L // 记录上一次点击的时间（毫秒）

    override fun onClick(v: View?) {
        val currentTimeMillis = SystemClock.elapsedRealtime()
        // CheckOverFastClicks
        if (currentTimeMillis - lastClick < interval) return
        // 重置点击时间戳
        lastClick = SystemClock.elapsedRealtime()
        // 执行点击事件
        this.action()
    }
}
