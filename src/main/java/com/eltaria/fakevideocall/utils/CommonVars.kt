package com.eltaria.fakevideocall.utils

import android.net.Uri

/**
 * Values shared across screens for the lifetime of the process; nothing here is persisted.
 */
object CommonVars {
    /** The ringtone the call screen saves and restores across recreation. */
    var tone: Uri? = null

    /** The custom caller last saved on the caller details screen. */
    var callername: String? = null
    /**
     * Null until the caller details screen saves a number, like callername.
     */
    var callernumber: String? = null

    var santaName: String = ""
    var santaImage: Int = 0
    var image: Int = 0
}
