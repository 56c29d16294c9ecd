package com.eltaria.fakevideocall.models

/**
 * A character: its name and its picture; url holds a drawable resource id.
 */
data class Audios(val title: String, val url: Int)
