/*
 * Turns touch events on a view into a single-tap callback and four swipe callbacks. onTouch passes
 * each event to a GestureDetector, and onTouch returns what the detector returns. The detector's
 * inner listener sorts each fling by its stronger axis and calls the matching open callback. Each
 * callback returns false unless a subclass overrides it.
 */
package com.nordetro.features.templates

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

  private val gestureDetector: GestureDetector

  override fun onTouch(view: View, event: MotionEvent): Boolean {
    return gestureDetector.onTouchEvent(event)
  }

  open fun onClick(): Boolean = false
  open fun onSwipeTop(): Boolean = false
  open fun onSwipeBottom(): Boolean = false
  open fun onSwipeLeft(): Boolean = false
  open fun onSwipeRight(): Boolean = false

  init {
    gestureDetector = GestureDetector(context, SwipeGestureListener())
  }

  private companion object {
    // Minimum distance and velocity for a fling to count as a swipe
    private const val SWIPE_THRESHOLD: Int = 100
    private const val VELOCITY_THRESHOLD: Int = 100
  }

  private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * Claiming the down event keeps the detector reporting the rest of the gesture, so later
     * flings and confirmed taps reach this listener.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
      var result = false
      // If the fling has no start event, the start is taken as coordinate 0 on both axes.
      val diffX = e2.x - (e1?.x ?: 0f)
      val diffY = e2.y - (e1?.y ?: 0f)
      // The larger movement picks the axis. For example, diffX = 150, diffY = -40 and velocityX =
      // 300 give a right swipe; diffX = 100 exactly fails the strict threshold and returns false.
      if (abs(diffX) > abs(diffY)) {
        if (isHorizontalSwipe(diffX, velocityX))
          result = if (diffX > 0) onSwipeRight() else onSwipeLeft()
      } else {
        if (isVerticalSwipe(diffY, velocityY))
          result = if (diffY > 0) onSwipeBottom() else onSwipeTop()
      }
      return result
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
      return onClick()
    }

    private fun isHorizontalSwipe(diffX: Float, velocityX: Float): Boolean =
      abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > VELOCITY_THRESHOLD

    private fun isVerticalSwipe(diffY: Float, velocityY: Float): Boolean =
      abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > VELOCITY_THRESHOLD
  }
}
