/*
 * Bound service that hands every client, through one shared binder, a direct reference to itself;
 * it keeps no other state.
 */
package com.eltaria.fakevideocall.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Bound service; a client reaches it through CallServiceBinder.getService().
 */
class CallService : Service() {

    private val binder = CallServiceBinder()

    inner class CallServiceBinder : Binder() {
        fun getService(): CallService = this@CallService
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
