/*
 * Runs a call-style screen: a bundled video loops full screen while a CameraX preview of the
 * device camera shows in its own view, and a counter shows elapsed time each second. onCreate
 * takes the character, image id and video either from the saved Bundle or from
 * AppInfoUtil.CallDataSingleton, then starts the camera, the video and the timer. The MediaPlayer
 * is only captured in the VideoView's prepared callback, so the speaker button and onDestroy both
 * allow for it still being null. onPause and onResume share videoPosition to resume playback, and
 * onSaveInstanceState writes the same keys onCreate reads back.
 */
package com.eltaria.fakevideocall.activities

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.MediaController

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.ActivityVideoCallBinding
import com.eltaria.fakevideocall.utils.AppInfoUtil
import com.eltaria.fakevideocall.utils.PrefUtil

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds the call screen's state in fields that the button listeners, the lifecycle callbacks and
 * the camera listener all read and change on the main thread.
 */
class VideoCallActivity : AppCompatActivity() {

    private val TAG = "VideoCallTAG"
    private lateinit var cameraExecutor: ExecutorService
    private var isUsingFrontCamera = false
    /**
     * Starting value, and the fallback when a restored Bundle has no character string.
     */
    private var character = "Anjali"
    private lateinit var binding: ActivityVideoCallBinding
    private var backToHomePref: Boolean = false
    private var drawableImage = 0
    private var videoUri: Uri? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Playback position in milliseconds saved in onPause; zero means onResume has nothing to
     * restore.
     */
    private var videoPosition: Long = 0
    private var isAudioMuted: Boolean = false
    private var micEnable: Boolean = false
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Cleared in onDestroy so the timer runnable stops re-posting itself.
     */
    private var running: Boolean = true
    /**
     * Elapsed call time in seconds, incremented once per timer tick.
     */
    private var seconds: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up executor and preferences
        cameraExecutor = Executors.newSingleThreadExecutor()
        backToHomePref = PrefUtil(this).getBool("BackToHome")

        // Restore state or initialize fresh
        if (savedInstanceState != null) {
            // Restore saved states
            drawableImage = savedInstanceState.getInt("drawable")
            // These keys match the ones written in onSaveInstanceState, so a recreated activity
            // keeps the same camera, character and video.
            isUsingFrontCamera = savedInstanceState.getBoolean("isUsingFrontCamera")
            character = savedInstanceState.getString("character") ?: "Anjali"
            // Re-parses the string form of the URI stored by onSaveInstanceState.
            videoUri = Uri.parse(savedInstanceState.getString("videoUri"))
            Log.d(TAG, "Restoring from savedInstanceState: character = $character, drawableImage = $drawableImage, videoUri = $videoUri")
        } else {
            // Initialize fresh state
            character = AppInfoUtil.CallDataSingleton.character.toString()
            drawableImage = AppInfoUtil.CallDataSingleton.drawable
            PrefUtil(this).getBool("direct")
            // Unknown character names fall through to the default video in
            // getVideoUriForCharacter.
            videoUri = getVideoUriForCharacter(character)
            Log.d(TAG, "Initializing: character = $character, drawableImage = $drawableImage, videoUri = $videoUri")
        }

        // Initialize camera, video, and timer
        cameraStarting()
        setupVideoCall()
        initializeTimer()

        // Button listeners
        binding.btnFinishCAll.setOnClickListener {
            // Stops the video and the camera executor, opens MainActivity, then goes back to close
            // this screen.
            binding.videoView.stopPlayback()
            cameraExecutor.shutdown()
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            onBackPressed()
        }

        binding.btnCamera.setOnClickListener {
            // Flips the lens, then cameraStarting unbinds the current preview and binds the other
            // camera.
            isUsingFrontCamera = !isUsingFrontCamera
            cameraStarting()
        }

        binding.btnAudio.setOnClickListener {
            // Only the icon changes here; the flag is not passed to any audio API in this class.
            micEnable = !micEnable
            val image = if (micEnable) R.drawable.ic_unmute_call else R.drawable.ic_mute_call
            binding.btnAudio.setImageResource(image)
        }

        binding.btnSpeaker.setOnClickListener {
            // Only works once the prepared callback has stored the player and it is playing;
            // before then a press only logs an error.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                isAudioMuted = !isAudioMuted
                // Both channels get the same volume, 0 when muted and 1 otherwise.
                mediaPlayer?.setVolume(if (isAudioMuted) 0f else 1f, if (!isAudioMuted) 1f else 0f)
                val image = if (isAudioMuted) R.drawable.ic_speaker_off else R.drawable.ic_speaker_call
                binding.btnSpeaker.setImageResource(image)
            } else {
                Log.e("VideoCallActivity", "MediaPlayer is not initialized or not in a valid state")
            }
        }

    }

    // Helper function to fetch the corresponding video URI
    private fun getVideoUriForCharacter(character: String): Uri {
        // Maps each known name to a raw resource URI under this package; any other name gets the
        // same video as "Anjali".
        return when (character) {
            "Ronaldo" -> Uri.parse("android.resource://$packageName/${R.raw.vid07}")
            "Lisa" -> Uri.parse("android.resource://$packageName/${R.raw.vid03}")
            "Rock" -> Uri.parse("android.resource://$packageName/${R.raw.rock2}")
            "Rose" -> Uri.parse("android.resource://$packageName/${R.raw.vid09}")
            "Janny" -> Uri.parse("android.resource://$packageName/${R.raw.vid10}")
            "Julia" -> Uri.parse("android.resource://$packageName/${R.raw.vid04}")
            "Messi" -> Uri.parse("android.resource://$packageName/${R.raw.vid05}")
            "Santa" -> Uri.parse("android.resource://$packageName/${R.raw.vid06}")
            "Isabella" -> Uri.parse("android.resource://$packageName/${R.raw.vid13}")
            "CarryMinati" -> Uri.parse("android.resource://$packageName/${R.raw.vid02}")
            "Amelia" -> Uri.parse("android.resource://$packageName/${R.raw.vid08}")
            "Anjali" -> Uri.parse("android.resource://$packageName/${R.raw.vid14}")
            else -> Uri.parse("android.resource://$packageName/${R.raw.vid14}")
        }
    }


    private fun setupVideoCall() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The status and navigation bars share one color so they blend with the video screen.
        window.statusBarColor = ContextCompat.getColor(this, R.color.video_status)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.video_status)

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        val mediaController = MediaController(this).apply {
            setAnchorView(binding.videoView)
        }
        binding.videoView.apply {
            setVideoURI(videoUri)
            start()
            // The player is captured only once preparation finishes; looping keeps the video
            // repeating until the call ends.
            setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = true // Infinite loop
                this@VideoCallActivity.mediaPlayer = mediaPlayer
            }
        }
    }

    private fun initializeTimer() {
        // Runs on the main looper, so the runnable can update binding.view1 directly.
        handler = Handler(Looper.getMainLooper())
        runnable = object : Runnable {
            override fun run() {
                // Each run increments, redraws and schedules itself one second later, so the chain
                // ends once running is false or its callbacks are removed.
                if (running) {
                    seconds++
                    timerUpdating()
                    handler?.postDelayed(this, 1000)
                }
            }
        }
        // Posted right away, so the first tick shows 00:01 instead of 00:00.
        handler?.post(runnable!!)
    }

    private fun timerUpdating() {
        // Example: seconds = 75 gives minutes 1 and remainder 15, shown as "01:15"; past 99
        // minutes the minutes field just grows wider.
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        val time = String.format("%02d:%02d", minutes, remainingSeconds)
        binding.view1.text = time
    }

    private fun cameraStarting() {

        // The provider arrives through a future; the listener below runs on the main executor once
        // it is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            try {
                val cameraProvider =  cameraProviderFuture.get()
                // Unbinding first keeps a lens switch from leaving the old preview bound.
                cameraProvider.unbindAll()
                val cameraSelector =
                    if (isUsingFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA

                val preview = Preview.Builder().build()

                // Binding to this activity lets CameraX start and stop the camera with the
                // activity lifecycle.
                val camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview)

                val cameraId = Camera2CameraInfo.from(camera.cameraInfo).cameraId
                val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)

                val activeArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
                val streamConfigs = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)

                val sizes = streamConfigs?.getOutputSizes(SurfaceTexture::class.java)
                // Picks the first SurfaceTexture output size no bigger than the sensor's active
                // array; e.g. an active array of 4000x3000 with sizes [4032x3024, 1920x1080]
                // yields 1920x1080. A missing active array gives 0x0 limits, so nothing matches
                // and the first size is used; with no sizes the fallback is 640x480.
                val targetSize = sizes?.firstOrNull { size ->
                    size.width <= (activeArraySize?.width() ?: 0) && size.height <= (activeArraySize?.height() ?: 0)
                } ?: sizes?.first() ?: Size(640, 480)

                // The surface is attached after binding, so frames start flowing into cameraView
                // once it is set.
                preview.setSurfaceProvider(binding.cameraView.surfaceProvider)
                Log.d(TAG, "Selected Preview Size: ${targetSize.width}x${targetSize.height}")
            } catch (e: Exception) {
                // Any failure in lookup or binding is only logged, leaving the preview empty.
                Log.e(TAG, "startCamera: ${e.message}")
            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onPause() {
        super.onPause()
        // Only stop video if initialized and playing
        if (::binding.isInitialized && binding.videoView.isPlaying) {
            videoPosition = binding.videoView.currentPosition.toLong()
            binding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only resume video if initialized and position is saved
        if (::binding.isInitialized && videoPosition > 0) {
            binding.videoView.seekTo(videoPosition.toInt())
            binding.videoView.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop and release VideoView resources
        if (::binding.isInitialized) {
            try {
                if (binding.videoView.isPlaying) {
                    binding.videoView.stopPlayback()
                }
                // suspend frees the VideoView's decoder even when the video was already stopped.
                binding.videoView.suspend()
            } catch (e: Exception) {
                Log.e(TAG, "Error stopping VideoView: ${e.message}")
            }
        }
        // Stop and release MediaPlayer resources
        mediaPlayer?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                // reset only runs when the player still reports a valid position; state errors are
                // caught and logged below.
                if (it.currentPosition >= 0) {
                    it.reset()
                }
                it.release()
                mediaPlayer = null
            } catch (e: IllegalStateException) {
                Log.e(TAG, "MediaPlayer state error: ${e.message}")
            } catch (e: Exception) {
                Log.e(TAG, "Error releasing MediaPlayer: ${e.message}")
            }
        }
        // Shutdown camera executor
        cameraExecutor.shutdownNow()
        // Stop the call timer
        running = false
        handler?.removeCallbacks(runnable!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isUsingFrontCamera", isUsingFrontCamera)
        outState.putInt("drawable", drawableImage)
        outState.putString("character", this.character)
        // videoUri is stored as a string and parsed back with Uri.parse in onCreate.
        outState.putString("videoUri", videoUri.toString())
    }
}
