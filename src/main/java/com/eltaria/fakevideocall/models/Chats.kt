package com.eltaria.fakevideocall.models

/**
 * One scripted exchange: the question the user taps and the character's answer.
 */
data class Chats(val question: String, val answer: String)
