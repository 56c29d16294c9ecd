/*
 * Shows a simulated voice call screen: a caller picture and name, a running call timer, and a
 * looping audio track played through a MediaPlayer. onCreate loads the caller data from the saved
 * state or from AppInfoUtil.CallDataSingleton, picks the track from the character name, and
 * prepares the player on a background thread. The mute, speaker, hold and end-call controls and
 * the pause and resume callbacks all act on the single mediaPlayer field, which is swapped once
 * the prepared player is ready. PrefUtil flags are set true when the screen is created and cleared
 * to false in onDestroy.
 */
package com.eltaria.fakevideocall.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.ActivityVoiceCallBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil
import com.eltaria.fakevideocall.utils.PrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoiceCallActivity : AppCompatActivity() {
    lateinit var binding: ActivityVoiceCallBinding
    /**
     * Interval in milliseconds between timer ticks.
     */
    private val delayMillis = 1000
    private lateinit var audioManager: AudioManager
    var callerName: String? = null
    var callerNumber: String? = null
    /**
     * UI toggle state. hold is also read by onResume and by the player handover, so a held call
     * does not restart its audio.
     */
    var micEnable = false
    var speaker = false
    var hold = false
    var callerImageUri: String? = null
    var drawableImage: Int = 0
    var character: String = "Janny"  // Default value, replaced by the call data
    var audioUri: Uri? = null
    /**
     * Starts as an empty player created in onCreate. It is replaced by the prepared looping player
     * once the IO step finishes, so handlers that run earlier act on the empty one and catch any
     * resulting exception.
     */
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Seconds shown by the timer. It is not written to the saved bundle, so it starts again at 0
     * whenever the activity is recreated.
     */
    private var secondsElapsed = 0L
    val TAG = "AudioCallActivityTAG"
    var backToHomePref = false

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.statusBarColor = ContextCompat.getColor(this, R.color.bg_color)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // Marks this screen as open. onDestroy sets the same key back to false.
        PrefUtil(this).setBool("VoiceCallFragment", true)  // Unique key for each fragment
        Log.d(TAG, "VoiceCallFragment: onCreate - setBool VoiceCallFragment true")
        mediaPlayer = MediaPlayer()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        backToHomePref = PrefUtil(this).getBool("BackToHome")

        // Only flips micEnable and shows or hides the mute overlay. No audio or microphone setting
        // is changed here.
        binding.muteLayout.setOnClickListener {
            micEnable = !micEnable
            if (micEnable) {
                binding.imgMuteBg.visibility = View.VISIBLE
            } else {
                binding.imgMuteBg.visibility = View.GONE
            }
        }

        binding.imgSpeaker.setOnClickListener {
            speaker = !speaker
            // Read before the toggle is applied, so the adjustment is relative to the volume as it
            // was.
            val currentVolume =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)  // Get current volume

            if (speaker) {
                binding.imgSpeakerBg.visibility = View.VISIBLE
                binding.imgSpeaker.setImageResource(R.drawable.ic_speaker1)

                try {
                    audioManager.isSpeakerphoneOn = true
                    val increaseValue = 5
                    // Raises the music stream by 5, capped at the stream maximum. For example,
                    // with current 12 and max 15 the result is 15; with current 4 it is 9.
                    val adjustedVolume = (currentVolume + increaseValue).coerceAtMost(
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    )
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        adjustedVolume,
                        AudioManager.FLAG_SHOW_UI
                    )
                    Log.e("AudioCallFragment", "onCreateView: if current Volume : $currentVolume")
                } catch (e: Exception) {
                    Log.e(TAG, "onCreateView: adjustedVolume Increase : " + e.message)
                }
            } else {
                binding.imgSpeakerBg.visibility = View.GONE
                binding.imgSpeaker.setImageResource(R.drawable.ic_speaker)

                try {
                    audioManager.isSpeakerphoneOn = false
                    val decreaseValue = 5
                    // Lowers the music stream by 5, floored at 0. For example, current 3 gives 0
                    // rather than -2.
                    val adjustedVolume = (currentVolume - decreaseValue).coerceAtLeast(0)
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        adjustedVolume,
                        AudioManager.FLAG_SHOW_UI
                    )

                    Log.e("AudioCallFragment", "onCreateView: else current Volume : $currentVolume")

                } catch (e: Exception) {
                    Log.e(TAG, "onCreateView: adjustedVolume Decrease : " + e.message)
                }

            }
        }

        // Hold pauses the looping track, and un-hold resumes it. Exceptions from a player that is
        // released or not yet prepared are swallowed silently.
        binding.imageView6.setOnClickListener {
            hold = !hold
            if (hold) {

                try {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                    }
                } catch (e: Exception) {
                }
                binding.imgHoldBg.visibility = View.VISIBLE
                binding.imageView6.setImageResource(R.drawable.ic_pause1)
            } else {

                try {
                    if (!mediaPlayer.isPlaying) {
                        mediaPlayer.start()
                    }
                } catch (e: Exception) {
                }
                binding.imgHoldBg.visibility = View.GONE
                binding.imageView6.setImageResource(R.drawable.ic_pause)
            }
        }

        binding.constraintLayout3.setOnClickListener {
            Toast.makeText(this, "You can select one call at a time", Toast.LENGTH_SHORT).show()
        }


        // lifecycleScope runs this on the main thread up to its first suspension before onCreate
        // continues. So callerName, character and the other fields are set before the when below
        // reads character, while audioUri is only read later, in the IO step.
        lifecycleScope.launch {
            if (savedInstanceState != null) {
                callerNumber = savedInstanceState.getString("caller_number")
                callerName = savedInstanceState.getString("caller_name")
                callerImageUri = savedInstanceState.getString("caller_img")
                drawableImage = savedInstanceState.getInt("drawable")
                // Falls back to "Unknown" when no character was saved. The when below maps that to
                // the default track.
                character = savedInstanceState.getString("character", "Unknown")
                // Any audio_uri restored here is overwritten by the when that follows this block
                // in onCreate, which derives the track from character alone.
                audioUri = savedInstanceState.getString("audio_uri")?.let { Uri.parse(it) }
                Log.d(
                    TAG,
                    "Restored from savedInstanceState: callerNumber=$callerNumber, callerName=$callerName, callerImageUri=$callerImageUri, drawableImage=$drawableImage, character=$character, audioUri=$audioUri"
                )
            } else {
                // Retrieving the call data from the singleton
                callerName = AppInfoUtil.CallDataSingleton.callerName
                callerNumber = AppInfoUtil.CallDataSingleton.phoneNumber
                callerImageUri = AppInfoUtil.CallDataSingleton.callerImageUri
                drawableImage = AppInfoUtil.CallDataSingleton.drawable
                // Null character becomes "Unknown Caller", which also hits the when's else branch.
                character = AppInfoUtil.CallDataSingleton.character ?: "Unknown Caller"
                Log.d(
                    TAG,
                    "Retrieved from arguments: callerNumber=$callerNumber, callerName=$callerName, callerImageUri=$callerImageUri, drawableImage=$drawableImage, character=$character"
                )
            }

            // Update UI on the main thread
            withContext(Dispatchers.Main) {
                Log.e(TAG, "onViewCreated: AudioCall :$character")
                // A custom contact is shown only when both the image URI and the name exist.
                // Otherwise, the built-in character name and its drawable resource are used for
                // both image views.
                if (callerImageUri != null && callerName != null) {
                    // Set profile image with Glide
                    Glide.with(this@VoiceCallActivity)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)

                    // Set caller name
                    binding.textView5.text = callerName

                    // Set background image with Glide
                    Glide.with(this@VoiceCallActivity)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imageViewBg)
                } else {
                    // Set character name
                    binding.textView5.text = character

                    // Set profile image with drawable resource
                    binding.imgProfile.setImageResource(drawableImage)

                    // Set background image with drawable resource
                    binding.imageViewBg.setImageResource(drawableImage)
                }
            }

            withContext(Dispatchers.IO) {
                try {
                    // Prepares a new player that loops the chosen track; it then replaces the
                    // MediaPlayer made in onCreate, which is released. If audioUri is null or
                    // preparing fails, the exception is logged and no audio plays. The other
                    // handlers then act on whichever player instance is current.
                    val player = MediaPlayer().apply {
                        setDataSource(this@VoiceCallActivity, audioUri!!)
                        isLooping = true // Set looping
                        // prepare() is synchronous and may block while the resource is opened,
                        // which is why this runs on Dispatchers.IO.
                        prepare()
                    }
                    // Handed over on the main thread: a screen destroyed meanwhile releases it, and
                    // one paused or on hold leaves the start to onResume or to un-hold.
                    withContext(Dispatchers.Main + NonCancellable) {
                        // Frees the placeholder player from onCreate, or whichever player is
                        // current, before the new one takes the field.
                        mediaPlayer.release()
                        mediaPlayer = player
                        if (isDestroyed) player.release()
                        else if (!hold && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) player.start()
                    }

                } catch (e: Exception) {
                    Log.e(TAG, "onViewCreated mediaPlayer.start(): " + e.message)
                }
            }
        }

        // Maps the character name to a raw resource through an android.resource URI. Any name not
        // listed, including the "Unknown" and "Unknown Caller" fallbacks, gets the same track as
        // "Janny". This assignment runs before the IO step reads audioUri.
        audioUri = when (character) {
            "Ronaldo" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud07}")
            "Lisa" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud03}")
            "Rock" -> Uri.parse("android.resource://${this.packageName}/${R.raw.audrock}")
            "Rose" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud09}")
            "Harry" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud15}")
            "Janny" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud10}")
            "Julia" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud04}")
            "Messi" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud05}")
            "Santa" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud06}")
            "Isabella" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud13}")
            "CarryMinati" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud02}")
            "Amelia" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud08}")
            "Anjali" -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud14}")
            else -> Uri.parse("android.resource://${this.packageName}/${R.raw.aud10}")
        }

        // End-call control: stops and releases the current player and then opens MainActivity. If
        // stop or release throws, a reset is tried instead, and MainActivity is opened in either
        // case.
        binding.constraintLayout8.setOnClickListener {
            try {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                mediaPlayer.release()

            } catch (e: Exception) {
                Log.e(TAG, "onViewCreated  binding.constraintLayout8.setOnClickListener: " + e.message)

                try {
                    mediaPlayer.reset()
                } catch (e: Exception) {
                    Log.e(TAG, "onViewCreated: " + e.message)
                }
            }

            startActivity(Intent(this, MainActivity::class.java))

        }
        // Starts the call clock at the current secondsElapsed, which is 0 on a fresh instance.
        timerStarting()

    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Stores caller fields for recreation under the keys the restore branch in onCreate reads.
     * audioUri is saved as a string and parsed back with Uri.parse.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("caller_name", callerName)
        outState.putString("caller_img", callerImageUri)
        outState.putInt("drawable", drawableImage)
        outState.putString("character", character)
        outState.putString("audio_uri", audioUri?.toString())
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Pauses the track whenever the screen leaves the foreground. onResume restarts it unless the
     * call is on hold.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        } catch (e: Exception) {
            Log.e(TAG, "onPause: " + e.message)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: ")
        // On hold, the two layout groups are hidden and the hold overlay is shown. The player is
        // left paused.
        if (hold) {
            binding.constraintLayout3.visibility = View.GONE
            binding.constraintLayout4.visibility = View.GONE
            binding.imgHoldBg.visibility = View.VISIBLE
        } else {
            try {
                // Also starts the prepared player if it was handed over while the screen was
                // paused. The handover only starts it when the state is at least RESUMED.
                if (!mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                }
            } catch (e: Exception) {
                Log.e(TAG, "onResume: " + e.message)
            }
            binding.constraintLayout3.visibility = View.VISIBLE
            binding.constraintLayout4.visibility = View.VISIBLE
            binding.imgHoldBg.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player may already have been released by the end-call control, so any exception here
        // is caught and logged.
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        } catch (e: Exception) {
            Log.e(TAG, "onDestroy: " + e.message)
        }


        // Resets the shared call flags, so other code reading these PrefUtil keys sees no call in
        // progress and this screen closed.
        PrefUtil(this).setBool("Calling", false)
        PrefUtil(this).setBool(
            "BackToHome",
            false
        )
        PrefUtil(this).setBool(
            "VoiceCallFragment",
            false
        )  // Unique key for each fragment
        Log.e(TAG, "VoiceCallActivity: onDestroy - setBool VoiceCallFragment false")

        Handler(Looper.getMainLooper()).removeCallbacksAndMessages(null)
    }

    @SuppressLint("SetTextI18n")
    private fun timerStarting() {
        val handler = Handler(Looper.getMainLooper())
        val runnable = object : Runnable {
            override fun run() {
                // Minutes are not wrapped into hours. For example, 125 seconds shows "02:05", and
                // 3725 seconds shows "62:05".
                val minutes = secondsElapsed / 60
                val seconds = secondsElapsed % 60

                val formattedTime = String.format("%02d:%02d", minutes, seconds)

                binding.textView7.text = formattedTime

                // Incremented after display, so the first tick shows 00:00 and the one a second
                // later shows 00:01.
                secondsElapsed++

                binding.textView7.postDelayed(this, delayMillis.toLong())
            }
        }

        // Post the runnable
        handler.post(runnable)
    }
}
