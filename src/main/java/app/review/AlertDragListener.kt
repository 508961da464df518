/*
 * Lets the user drag a view shown through WindowManager, then either keeps its new spot or
 * dismisses it. A touch down records the layout position and the raw finger point. Each move
 * shifts the layout params by the finger's offset and re-lays the view. The release either saves
 * the final position in the "Settings" preferences or removes the view.
 */
package app.review

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import callfilter.app.R
import callfilter.app.services.AlertService

class AlertDragListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val viewRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val alertService: AlertService
) : View.OnTouchListener
{
    // The layout position captured at touch down. Moves are applied relative to it, and after a
    // saved drag it holds the saved position.
    private var initialX = 0
    private var initialY = 0
    private var touchDownRawX = 0f
    private var touchDownRawY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = layoutParams.x
                initialY = layoutParams.y
                touchDownRawX = event.rawX
                touchDownRawY = event.rawY
                // Returning true claims the gesture, so the move and up events reach this
                // listener.
                return true
            }
            MotionEvent.ACTION_UP -> {
                // a release without vertical movement counts as a tap and closes the alert
                if (initialY != layoutParams.y) {
                    initialX = layoutParams.x
                    initialY = layoutParams.y
                    // alertX and alertY are written asynchronously through apply, and a toast
                    // confirms the save.
                    val sharedPref = alertService.applicationContext.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                    val editor = sharedPref?.edit()
                    editor?.putInt("alertX", initialX)
                    editor?.putInt("alertY", initialY)
                    editor?.apply()
                    Toast.makeText(alertService.applicationContext, alertService.getString(R.string.pas_ToastXYSaved), Toast.LENGTH_SHORT).show()
                } else {
                    (viewRef.element as View).visibility = View.GONE
                    windowManager.removeView(viewRef.element as View)
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are screen based, so the offset is unaffected by the view's own
                // movement. With initialX 100, a down at rawX 300 and a move to rawX 340, x
                // becomes 140.
                layoutParams.x = initialX + (event.rawX - touchDownRawX).toInt()
                layoutParams.y = initialY + (event.rawY - touchDownRawY).toInt()
                windowManager.updateViewLayout(viewRef.element as View, layoutParams)
                return true
            }
        }
        return false
    }
}
