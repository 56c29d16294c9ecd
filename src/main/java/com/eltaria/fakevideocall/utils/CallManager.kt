package com.eltaria.fakevideocall.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.eltaria.fakevideocall.activities.CallActivity
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton

/**
 * Schedules the incoming call: an exact alarm whose PendingIntent opens CallActivity when it is
 * due. One pending call at a time; a new one replaces the old.
 */
class CallManager(private val context: Context) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Rings after delayMs milliseconds (null counts as 0).
     */
    fun scheduleCall(delayMs: Long?) {
        // Wall-clock time to match RTC_WAKEUP; a delay of 30000 rings 30 s from now, and a time
        // already past fires at once.
        val triggerAt = System.currentTimeMillis() + (delayMs ?: 0L)
        // Exact and allowed while idle, so the call rings on time even when the device dozes.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, callPendingIntent())
    }

    /**
     * Records this custom caller for the call screen, then schedules the call.
     */
    fun scheduleCall(delayMs: Long?, name: String?, number: String?, image: String?) {
        // Written before scheduling, so the caller data is in place when the alarm opens
        // CallActivity.
        CallDataSingleton.callerName = name
        CallDataSingleton.phoneNumber = number
        CallDataSingleton.callerImageUri = image
        scheduleCall(delayMs)
    }

    fun cancelScheduledCall() {
        alarmManager.cancel(callPendingIntent())
    }

    /**
     * The same request code and target every time, so cancel and reschedule address one alarm.
     */
    private fun callPendingIntent(): PendingIntent {
        // NEW_TASK because the alarm starts the activity from outside any activity.
        val intent = Intent(context, CallActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // UPDATE_CURRENT keeps the one PendingIntent with the latest Intent; IMMUTABLE stops the
        // sender from filling in or changing it.
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    companion object {
        private const val REQUEST_CODE = 1001
    }
}
