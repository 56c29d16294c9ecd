/*
 * Follows a user-made caller from the details form to a ringing call. Along the way it checks the
 * validation toasts, the runtime image permission, the picked photo's resized copy in the cache,
 * and what Save writes to PrefUtil, PreferenceSetting and CommonVars. Between saving and ringing,
 * it opens Lisa's chat and Rock's call and checks that each shows its own character rather than
 * the saved caller. Setup clears the caller fields of CallDataSingleton and CommonVars, grants the
 * overlay permission so the timer does not stop at its dialog, and registers the ringtone the call
 * screen plays. waitForPicture polls with real sleeps because the photo loads on another thread.
 */
package com.eltaria.fakevideocall.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.activities.CallActivity
import com.eltaria.fakevideocall.activities.ChattingActivity
import com.eltaria.fakevideocall.activities.MainActivity
import com.eltaria.fakevideocall.activities.MessagesActivity
import com.eltaria.fakevideocall.activities.TimerActivity
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.CommonVars
import com.eltaria.fakevideocall.utils.PrefUtil
import com.eltaria.fakevideocall.utils.PreferenceSetting
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class CallerDetailsFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        CallDataSingleton.callerName = null
        CallDataSingleton.phoneNumber = null
        CallDataSingleton.callerImageUri = null
        CommonVars.callername = null
        CommonVars.callernumber = null
        ShadowSettings.setCanDrawOverlays(true)
        val tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, tone), MediaInfo(30000, 0))
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** Opens the caller details screen with MainActivity's FAB. */
    private fun openDetails(main: Activity) {
        // The FAB swaps in the fragment; idling runs the pending fragment transaction so its views
        // can be found.
        main.tap(R.id.addFab)
        ShadowLooper.idleMainLooper()
    }

    /** Lets Glide's background work run until the view shows a picture other than [placeholder]. */
    private fun waitForPicture(view: ImageView, placeholder: Int) {
        val until = System.currentTimeMillis() + 5000
        // Stops after 5 s, or once the drawable no longer comes from the placeholder.
        while (shadowOf(view.drawable).createdFromResId == placeholder && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(view.drawable is BitmapDrawable)
        // -1 means the drawable was not created from a resource, so it is the decoded photo.
        assertEquals(-1, shadowOf(view.drawable).createdFromResId)
    }

    @Test
    fun savedCallerWithPhotoRingsThroughTheTimer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openDetails(main)
        // Time passes while the user looks at the form (the photo button ignores taps within 0.5 s).
        ShadowLooper.idleMainLooper(1000, MILLISECONDS)
        val name = main.findViewById<EditText>(R.id.caller_name)
        val number = main.findViewById<EditText>(R.id.caller_number)
        val photo = main.findViewById<ImageView>(R.id.caller_img)

        main.tap(R.id.btn_save)
        // Save with both fields empty only shows a toast.
        assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast())
        photo.performClick()
        // The photo button first requires name and number.
        assertEquals("Please enter name and number first", ShadowToast.getTextOfLatestToast())

        name.setText("Alex")
        number.setText("+1 555 0100")
        // Another second, so this tap is past the photo button's 0.5 s guard since the last one.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS)
        photo.performClick()
        val request = shadowOf(main).lastRequestedPermission
        // The photo button asks for READ_MEDIA_IMAGES alone.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Grants the permission in the shadow, then delivers the result by hand, as the system
        // would after its dialog.
        main.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        val picker = shadowOf(main).nextStartedActivityForResult
        // The picker is a chooser; its wrapped intent asks for any image type.
        assertEquals("image/*", picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        // The user picks a 40x40 picture.
        val picked = File(context.cacheDir, "picked.png")
        picked.outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Answers that same request with RESULT_OK and a file URI, as the gallery would.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val fragment = main.supportFragmentManager.findFragmentById(R.id.frameLayout) as CallerDetailsFragment
        waitForPicture(photo, R.drawable.addd_icon)
        // The shown copy is the picture resized to 800x800, saved in the cache.
        val copy = fragment.selectedImageUri!!.path!!
        // The shown copy lives under cacheDir, and the 40x40 picture comes back as 800x800.
        assertTrue(copy.startsWith(context.cacheDir.path))
        // inJustDecodeBounds reads only the size, without decoding pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(copy, bounds)
        assertEquals(800, bounds.outWidth)
        assertEquals(800, bounds.outHeight)

        main.tap(R.id.btn_save)
        // One second lets Save's work and its toast complete.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS)
        assertEquals("Caller details set successfully", ShadowToast.getTextOfLatestToast())
        val prefs = PrefUtil(context)
        assertEquals("Alex", prefs.getString("name"))
        assertEquals("+1 555 0100", prefs.getString("number"))
        // The saved imageUri is the cached copy, not the picked file.
        assertEquals(fragment.selectedImageUri.toString(), prefs.getString("imageUri"))
        assertEquals("Alex", PreferenceSetting.getUserName(context))
        assertEquals("+1 555 0100", PreferenceSetting.getMobileNumber(context))
        assertEquals("Alex", CommonVars.callername)
        val home = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)

        // Back home, the FAB opens the form again, filled in; "caller_video" leads to the timer.
        val main2 = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        openDetails(main2)
        assertEquals("Alex", main2.findViewById<EditText>(R.id.caller_name).text.toString())
        main2.tap(R.id.caller_video)
        val timerIntent = shadowOf(main2).nextStartedActivity
        assertEquals(TimerActivity::class.java.name, timerIntent.component!!.className)
        assertEquals("Alex", timerIntent.getStringExtra("title"))
        // caller_video still passes "audioCall" as the call type.
        assertEquals("audioCall", timerIntent.getStringExtra("callType"))

        // Left without Done, the timer sets up no call: Lisa's chat and Rock's call that follow are theirs.
        val chats = Robolectric.buildActivity(ChattingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The row at position 1 opens Lisa's chat.
        chats.findViewById<RecyclerView>(R.id.chat_recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chat = Robolectric.buildActivity(MessagesActivity::class.java, shadowOf(chats).nextStartedActivity).setup().get()
        assertEquals("Lisa", chat.findViewById<TextView>(R.id.txtProfileTitle).text.toString())
        val rockTimer = Intent(context, TimerActivity::class.java).putExtra("title", "Rock")
            .putExtra("drawable", R.drawable.char_rock).putExtra("callType", "audioCall")
        val rock = Robolectric.buildActivity(TimerActivity::class.java, rockTimer).setup().get()
        rock.tap(R.id.now)
        rock.tap(R.id.btnDone)
        // The call screen built from Rock's timer shows Rock and his picture, not the saved
        // caller.
        val rockCall = Robolectric.buildActivity(CallActivity::class.java, shadowOf(rock).nextStartedActivity).setup().get()
        assertEquals("Rock", rockCall.findViewById<TextView>(R.id.textView5).text.toString())
        val rockPicture = rockCall.findViewById<ImageView>(R.id.imgProfile).drawable
        assertEquals(R.drawable.char_rock, shadowOf(rockPicture).createdFromResId)

        // Built from the intent saved earlier, so this timer carries Alex's extras.
        val timer = Robolectric.buildActivity(TimerActivity::class.java, timerIntent).setup().get()
        timer.tap(R.id.now)
        timer.tap(R.id.btnDone)
        val ring = shadowOf(timer).nextStartedActivity
        assertEquals(CallActivity::class.java.name, ring.component!!.className)

        val call = Robolectric.buildActivity(CallActivity::class.java, ring).setup().get()
        assertEquals("Alex", call.findViewById<TextView>(R.id.textView5).text.toString())
        assertEquals("+1 555 0100", call.findViewById<TextView>(R.id.nmbr).text.toString())
        assertEquals("Incoming audio call", call.findViewById<TextView>(R.id.textView7).text.toString())
        // The call screen reads the same image URI that Save stored.
        assertEquals(prefs.getString("imageUri"), call.callerImageUri)
        val callPhoto = call.findViewById<ImageView>(R.id.imgProfile)
        // profile_ic shows until the saved photo has loaded.
        waitForPicture(callPhoto, R.drawable.profile_ic)
    }
}
