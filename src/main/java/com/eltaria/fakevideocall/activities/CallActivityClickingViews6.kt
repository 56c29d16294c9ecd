package com.eltaria.fakevideocall.activities

import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.eltaria.fakevideocall.databinding.Theme3CallingBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil
import com.eltaria.fakevideocall.utils.OnSwipeTouchListener

/**
 * Swipe handler for the msg view: a downward drag of at least 100dp records the caller in
 * CallDataSingleton and replaces this call screen with MessagesActivity.
 */
class CallActivityClickingViews6(
    private val activity: CallActivity,
    private val binding: Theme3CallingBinding
) :
    OnSwipeTouchListener(activity) {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {


            MotionEvent.ACTION_DOWN -> {
                // The start point lives on the activity, so every handler attached to it shares
                // one value and the next ACTION_DOWN overwrites it.
                activity.mTouchStartPointY = event.rawY


            }


            MotionEvent.ACTION_UP -> {
                // On release the view slides back to its rest position over 200 ms, whether or not
                // the trigger was reached.
                binding.msg.animate().translationY(0f).setDuration(200).start()
            }


            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - activity.mTouchStartPointY
                // Only downward movement is shown; an upward drag leaves the view where it is.
                if (deltaY > 0) {
                    binding.msg.translationY = deltaY
                }
                // 100dp converted to pixels, e.g. 300px at a density of 3.0, so the trigger
                // distance is the same physical length on every screen.
                val triggerSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
                        activity.resources.displayMetrics
                    ).toInt()

                // Once the screen is finishing, later MOVE events of the gesture open nothing more.
                if (Math.abs(deltaY) >= triggerSize && !activity.isFinishing) {
                    // An upward drag of the full distance is consumed without acting.
                    if (deltaY < 0) return true

                    activity.stoppingVibration()

                    activity.isPause = true

                    // data put to singleton and start messages activity
                    AppInfoUtil.CallDataSingleton.character = activity.character
                    // The singleton is filled before startActivity so MessagesActivity can read
                    // these values when it starts.
                    AppInfoUtil.CallDataSingleton.drawable = activity.drawableImage
                    AppInfoUtil.CallDataSingleton.callerName = activity.callerName
                    AppInfoUtil.CallDataSingleton.callerImageUri = activity.callerImageUri
                    AppInfoUtil.CallDataSingleton.backToHome = true
                    activity.startActivity(
                        Intent(
                            activity,
                            MessagesActivity::class.java
                        )
                    )
                    activity.finish()
                }
            }


        }
        // Returning true for every event keeps the gesture on this view, so ACTION_MOVE and
        // ACTION_UP keep arriving.
        return true
    }


}
