/*
 * Keeps two scripted sets of Chats, each pairing a question with its reply. Both are plain
 * properties filled at construction; there are no methods and no state shared between the two
 * lists.
 */
package com.eltaria.fakevideocall.utils

import com.eltaria.fakevideocall.models.Chats

/**
 * The scripted chat: questions the user can tap and the character's answers. Each instance gives
 * fresh lists, so a chat may remove the questions it has used.
 */
class ChatUtils {

    /**
     * Eight general pairs, typed as ArrayList rather than List so a caller can remove entries it
     * has already shown.
     */
    val chatQList: ArrayList<Chats> = arrayListOf(
        Chats("Hey, is it really you?", "The one and only! Don't tell anyone I'm texting you."),
        Chats("How is your day going?", "Busy, busy! But a chat with you is the best break."),
        Chats("What are you doing right now?", "Getting ready for a big show. Wish me luck!"),
        Chats("Can we take a selfie together?", "Only if you promise your best smile."),
        Chats("What's your favourite food?", "Pizza, every single time. No pineapple, please."),
        Chats("Do you ever get nervous?", "Always! I just pretend I'm talking to a friend like you."),
        Chats("Can you give me some advice?", "Work hard, be kind and never skip breakfast."),
        Chats("Will you call me sometime?", "Keep your phone close. You never know who might ring!")
    )

    /**
     * Same shape and size as chatQList, eight pairs, in a romantic tone; this class does not pick
     * which list a screen uses.
     */
    val romanticChatQList: ArrayList<Chats> = arrayListOf(
        Chats("Hi, were you thinking about me?", "Maybe a little... okay, a lot."),
        Chats("You look amazing today!", "Stop it, you're making me blush."),
        Chats("What are you up to?", "Just waiting for a message from someone special."),
        Chats("Can I tell you a secret?", "Only if I get to tell you one back."),
        Chats("Do you believe in love at first sight?", "I didn't, until this chat started."),
        Chats("What's your idea of a perfect date?", "A long walk, ice cream and good company."),
        Chats("Will you save me a dance?", "Every slow song is yours."),
        Chats("Good night, sweet dreams!", "Sweet dreams to you too. Talk tomorrow?")
    )
}
