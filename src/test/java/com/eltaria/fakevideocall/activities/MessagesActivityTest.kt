/*
 * Robolectric tests for MessagesActivity's scripted chat. Tapping a suggested question appends it
 * to the chat at once; its answer follows after a delay, and the question leaves the suggestion
 * list. Taps within 3 s of the last accepted one are ignored. Other tests cover which question set
 * a character gets, the audio and video call buttons, the path from camera denial to app settings,
 * and the hidden call buttons for a custom caller. Chats are opened through ChattingActivity so
 * the intent and CallDataSingleton match a real tap.
 */
package com.eltaria.fakevideocall.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.ChatUtils
import com.eltaria.fakevideocall.utils.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class MessagesActivityTest {
    @Before
    fun reset() {
        // Every field, including drawable reset to 0, is cleared because the singleton outlives
        // each activity; one test's character or custom caller must not carry into the next.
        CallDataSingleton.character = null
        CallDataSingleton.profileResourceId = null
        CallDataSingleton.callerName = null
        CallDataSingleton.callerImageUri = null
        CallDataSingleton.drawable = 0
    }

    /** Opens the chat the way the user does: tapping the character in ChattingActivity. */
    private fun openChat(position: Int): MessagesActivity {
        val chats = Robolectric.buildActivity(ChattingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        chats.findViewById<RecyclerView>(R.id.chat_recyclerView)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The intent ChattingActivity recorded is passed unchanged to MessagesActivity, so any
        // extras it carries reach the chat.
        val intent = shadowOf(chats).nextStartedActivity
        val activity = Robolectric.buildActivity(MessagesActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** The texts of the rows on screen, top to bottom. */
    private fun texts(list: RecyclerView): List<String> {
        // Idles first so adapter changes are laid out. Rows that are not bound give null and
        // mapNotNull drops them, so the result can be shorter than itemCount.
        ShadowLooper.idleMainLooper()
        return (0 until list.adapter!!.itemCount).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView
                ?.findViewById<TextView>(R.id.txtQuestion)?.text?.toString()
        }
    }

    @Test
    fun tappedQuestionIsSentThenAnsweredAndLeavesTheList() {
        val activity = openChat(1)
        assertEquals("Lisa", activity.findViewById<TextView>(R.id.txtProfileTitle).text.toString())
        val questions = activity.findViewById<RecyclerView>(R.id.Questions_recyclerView)
        val chat = activity.findViewById<RecyclerView>(R.id.chatting_recyclerView)
        // Lisa, at position 1, is expected to get romanticChatQList; Rose at position 0 gets
        // chatQList in a later test.
        val romantic = ChatUtils().romanticChatQList
        assertEquals(romantic.size, questions.adapter!!.itemCount)
        assertEquals(romantic[0].question, texts(questions)[0])
        // A new chat starts with a single greeting row.
        assertEquals(listOf("Hi there!"), texts(chat))

        questions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The question row is added immediately, with no delay: 1 greeting plus 1 question gives
        // 2.
        assertEquals(2, chat.adapter!!.itemCount)
        assertEquals(romantic[0].question, texts(chat).last())
        // After 500 ms the answer row has been added, giving 3. The tapped question has also been
        // removed, so the list shrinks by one and romantic[1] moves to the top.
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        assertEquals(3, chat.adapter!!.itemCount)
        assertEquals(listOf(romantic[0].question, romantic[0].answer), texts(chat).takeLast(2))
        assertEquals(romantic.size - 1, questions.adapter!!.itemCount)
        assertEquals(romantic[1].question, texts(questions)[0])

        // A tap within 3 s of the last one is ignored.
        questions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // This tap comes 500 ms after the first, inside the 3 s window. Idling another 2000 ms
        // puts the clock at 2500 ms with nothing changed.
        ShadowLooper.idleMainLooper(2000, MILLISECONDS)
        assertEquals(3, chat.adapter!!.itemCount)
        assertEquals(romantic.size - 1, questions.adapter!!.itemCount)
        // By now the typing animation has given way to the answer's text.
        val answer = chat.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(View.VISIBLE, answer.findViewById<View>(R.id.txtQuestion).visibility)
        assertEquals(View.GONE, answer.findViewById<View>(R.id.lottieAnimationView).visibility)

        // 3 s after the first tap, the next one is taken.
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        questions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        // The accepted tap adds a question and its answer: 3 + 2 = 5.
        assertEquals(5, chat.adapter!!.itemCount)
        assertEquals(listOf(romantic[1].question, romantic[1].answer), texts(chat).takeLast(2))
    }

    @Test
    fun scrollingUpWhileTheAnswerIsTypedShowsTheSentQuestionsText() {
        val activity = openChat(1)
        val questions = activity.findViewById<RecyclerView>(R.id.Questions_recyclerView)
        val chat = activity.findViewById<RecyclerView>(R.id.chatting_recyclerView)
        // The first two taps are each followed by 3000 ms, which clears the tap window. After the
        // last tap only 700 ms pass, so its answer is still being typed when the list scrolls.
        repeat(3) {
            questions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            ShadowLooper.idleMainLooper(if (it < 2) 3000 else 700, MILLISECONDS)
        }
        // Scrolling up 2000 px brings the earlier rows back into view, so they are bound again
        // while the newest answer is still animating.
        chat.scrollBy(0, -2000)
        ShadowLooper.idleMainLooper()

        // Position 0 is the greeting, so position 1 is the first sent question. Once bound again
        // it must show its text, not the typing animation.
        val sent = chat.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, sent.findViewById<View>(R.id.txtQuestion).visibility)
        assertEquals(View.GONE, sent.findViewById<View>(R.id.lottieAnimationView).visibility)
    }

    @Test
    fun otherCharacterGetsTheCommonQuestionsAndAudioCallRingsAsAudio() {
        // Position 0 is Rose, whose chat uses the common chatQList.
        val activity = openChat(0)
        val questions = activity.findViewById<RecyclerView>(R.id.Questions_recyclerView)
        assertEquals(ChatUtils().chatQList[0].question, texts(questions)[0])
        assertEquals(ChatUtils().chatQList.size, questions.adapter!!.itemCount)

        activity.findViewById<View>(R.id.btnAudioCall).performClick()

        assertEquals(CallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The button stores the call type through PrefUtil under the key "type".
        assertEquals("audioCall", PrefUtil(activity).getString("type"))
        // The audio button also fills character and drawable in CallDataSingleton, then finishes
        // the chat.
        assertEquals("Rose", CallDataSingleton.character)
        assertEquals(R.drawable.char_rose, CallDataSingleton.drawable)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun videoCallWithCameraRingsAsVideo() {
        // With CAMERA granted up front, the video button can start the call without asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = openChat(1)

        activity.findViewById<View>(R.id.btnVideoCall).performClick()

        assertEquals(CallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("videoCall", PrefUtil(activity).getString("type"))
        assertEquals(R.drawable.char_lisa, CallDataSingleton.drawable)
    }

    @Test
    fun cameraDeniedForGoodOffersTheSettings() {
        val activity = openChat(1)
        val shadow = shadowOf(activity)
        // Taps video and checks that CAMERA was requested. It then drains the recorded prompt
        // intent, so later nextStartedActivity reads see only what the activity starts, and
        // delivers a denial through onRequestPermissionsResult.
        fun denyCamera() {
            activity.findViewById<View>(R.id.btnVideoCall).performClick()
            val request = shadow.lastRequestedPermission
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
            shadow.nextStartedActivity // the system's permission prompt
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
            ShadowLooper.idleMainLooper()
        }

        // A first denial (the system may still ask again) does nothing.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        denyCamera()
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadow.nextStartedActivity)

        // When no rationale is wanted after a denial, Android treats the permission as no longer
        // askable. The activity is expected to answer with a dialog whose positive button opens
        // this app's details settings.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        denyCamera()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val settings = shadow.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent names this app through a package: URI.
        assertEquals("package:${activity.packageName}", settings.data.toString())
    }

    @Test
    fun customCallerChatHidesTheCallButtons() {
        // Setting callerName and callerImageUri makes this a custom-caller chat. The activity is
        // built from an empty Intent rather than through ChattingActivity.
        CallDataSingleton.callerName = "Sam"
        CallDataSingleton.callerImageUri = "content://media/picked/1"
        val activity = Robolectric.buildActivity(MessagesActivity::class.java, Intent()).setup().get()

        assertEquals("Sam", activity.findViewById<TextView>(R.id.txtProfileTitle).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnAudioCall).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnVideoCall).visibility)
    }
}
