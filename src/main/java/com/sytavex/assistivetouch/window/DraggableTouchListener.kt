package com.sytavex.assistivetouch.window

import android.annotation.SuppressLint
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Drags the window holding this view: positionListener gets each new window position while
 * moving, endListener the last one on release. A touch that does not move past the touch slop is
 * left to the view, so its click and long-click listeners still run.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.registerDraggableTouchListener(
    initialPosition: () -> Point,
    positionListener: (x: Int, y: Int) -> Unit,
    endListener: (x: Int, y: Int) -> Unit
) {
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var start = Point()
    var downX = 0f
    var downY = 0f
    var dragging = false
    setOnTouchListener { view, event ->
        // Raw coordinates are on the screen, so they do not shift as the window moves
        val x = start.x + (event.rawX - downX).toInt()
        val y = start.y + (event.rawY - downY).toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                start = initialPosition()
                downX = event.rawX
                downY = event.rawY
                dragging = false
                false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)) {
                    dragging = true
                    // A drag is neither a click nor a long press
                    view.cancelLongPress()
                    view.isPressed = false
                }
                if (dragging) positionListener(x, y)
                dragging
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) endListener(x, y)
                dragging
            }
            else -> false
        }
    }
}
