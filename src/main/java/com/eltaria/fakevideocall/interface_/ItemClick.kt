/*
 * Callback that hands a tapped Videos item to its listener.
 */
package com.eltaria.fakevideocall.interface_

import com.eltaria.fakevideocall.models.Videos

interface ItemClick {
    fun onItemClick(videos: Videos)
}
