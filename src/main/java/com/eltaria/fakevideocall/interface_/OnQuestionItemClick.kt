/*
 * Callback that hands a tapped scripted Chats question to its listener.
 */
package com.eltaria.fakevideocall.interface_

import com.eltaria.fakevideocall.models.Chats

interface OnQuestionItemClick {
    fun onQuestionClick(chats: Chats)
}
