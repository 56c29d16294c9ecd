/*
 * Loops an AnimatorSet: each time a watched animation ends, the set restarts while the
 * CallActivity's animationRunning flag stays true.
 */
package com.eltaria.fakevideocall.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

class Theme9AnimEndListener(private val activity: CallActivity,private val set: AnimatorSet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (activity.animationRunning) {
            set.start()
        }
    }
}
