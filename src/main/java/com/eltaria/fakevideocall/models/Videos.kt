package com.eltaria.fakevideocall.models

/**
 * A video-call character: its name and its picture; url holds a drawable resource id.
 */
data class Videos(val title: String, val url: Int)
