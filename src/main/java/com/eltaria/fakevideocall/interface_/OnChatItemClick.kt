/*
 * Callback that hands a tapped Audios profile to its listener.
 */
package com.eltaria.fakevideocall.interface_

import com.eltaria.fakevideocall.models.Audios

interface OnChatItemClick {
    fun onChatProfileClick(audios: Audios)
}
