package com.eltaria.fakevideocall.models

/**
 * One message shown in the chat; question holds its text, whichever side sent it.
 */
data class Chatting(val question: String)
