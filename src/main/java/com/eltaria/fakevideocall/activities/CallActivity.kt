package com.eltaria.fakevideocall.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.ActivityCallBinding
import com.eltaria.fakevideocall.databinding.Theme10CallingBinding
import com.eltaria.fakevideocall.databinding.Theme11CallingBinding
import com.eltaria.fakevideocall.databinding.Theme1CallingBinding
import com.eltaria.fakevideocall.databinding.Theme2CallingBinding
import com.eltaria.fakevideocall.databinding.Theme3CallingBinding
import com.eltaria.fakevideocall.databinding.Theme4CallingBinding
import com.eltaria.fakevideocall.databinding.Theme5CallingBinding
import com.eltaria.fakevideocall.databinding.Theme6CallingBinding
import com.eltaria.fakevideocall.databinding.Theme7CallingBinding
import com.eltaria.fakevideocall.databinding.Theme8CallingBinding
import com.eltaria.fakevideocall.databinding.Theme9CallingBinding
import com.eltaria.fakevideocall.slider.SwipeToAnswerView
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.CallManager
import com.eltaria.fakevideocall.utils.CommonVars
import com.eltaria.fakevideocall.utils.PrefUtil
import com.eltaria.fakevideocall.utils.PreferenceSetting
import com.eltaria.fakevideocall.utils.TimerD

import kotlin.math.abs

class CallActivity : AppCompatActivity() {

    /**
     * Set once a left drag passes 100 dp. It is cleared on every ACTION_UP so the next gesture
     * starts fresh.
     */
    private var isSwiped: Boolean = false
    private var initialTouchX: Float = 0f
    var drawableImage:Int=0
    var prefUtils: PrefUtil? = null
    var character = "Unknown Caller"
    var callerName: String? = null
    var callerNumber: String? = null
    var callerImageUri: String? = null
    var isPause = false
    var animationRunning = true
    private lateinit var ringtone: Ringtone
    private var gestureDetector: GestureDetectorCompat? = null
    private var isDarkModeToggled = false
    private lateinit var timerD: TimerD
    private var selectedTime: String? = null
    private lateinit var mContext: Context
    var mTouchStartPointY = 0f
    private val SELECTED_TIME_KEY = "selectedTime"
    private lateinit var vibrator: Vibrator
    private var isVibrating = false

    /**
     * Initialised from the companion constant 0 and not changed anywhere in this class.
     */
    private var mActionType = ACTION_TYPE_DEFAULT

    private lateinit var callManager: CallManager
    val TAG = "CallingFragmentTAG"
    var mTouchStartPointX = 0f
    private var flashOn = false
    var backToHome = false
    var backToHomePref = false
    private var handler: Handler? = null
    private var flashRunnable: Runnable? = null
    lateinit var number: String
    private var drawableImageUri: String? = null
    private lateinit var currentBinding: ViewBinding

    companion object {
        private const val ACTION_TYPE_DEFAULT = 0
        /**
         * Companion members are shared by every instance and outlive any single activity.
         */
        var shouldBeReset: Boolean = false
        var onEverySecond: Runnable? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This layout is shown right away, and the theme branch below replaces it by calling
        // setContentView again with the selected layout.
        val binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = this
        // CallManager and TimerD are created on every onCreate, including recreation, and TimerD
        // receives this activity's CallManager.
        callManager = CallManager(mContext)
        timerD = TimerD(mContext, callManager)
        // The vibrator is obtained here, before any path that can call stoppingVibration, because
        // that method uses it without a check.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        if (savedInstanceState != null) {
            // On recreation the caller fields come from the bundle and the ringtone is started
            // from restoreInstanceState. Both paths therefore start the ringtone exactly once per
            // onCreate.
            restoreInstanceState(savedInstanceState)
        } else {
            initializeValues()
            initializeRingtone()
        }

        // The extra and the stored preference are read separately. They are kept as two fields and
        // are not merged.
        backToHome = intent.getBooleanExtra("BackToHome", false)
        backToHomePref = PrefUtil(mContext).getBool("BackToHome")

        // "Calling" stays true for the life of this screen. onDestroy and the reject handlers
        // reset it to false.
        PrefUtil(mContext).setBool("Calling", true)
        // Theme values 0 to 11 pick a layout. Any other stored value falls to the else branch,
        // which reuses the default layout.
        val pos = PrefUtil(this).getInt("Theme",0)
        when(pos){
            0 -> {
                currentBinding = ActivityCallBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as ActivityCallBinding

                // Theme 0 treats empty strings as missing. The other themes test only for null, so
                // an empty name there still takes the image-and-name branch.
                if (!callerImageUri.isNullOrEmpty() && !callerName.isNullOrEmpty() && !callerNumber.isNullOrEmpty()) {
                    Log.d("CallActivity11", "not null called")
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    Log.d("CallActivity11", "Fallback called")
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    Log.d("CallActivity11", "Fallback drawableImage: $drawableImage")
                    Log.d("CallActivity11", "Fallback character: $character")
                    // drawableImage defaults to 0. setImageResource(0) clears the image instead of
                    // failing.
                    binding.imgProfile.setImageResource(drawableImage)
                    binding.textView5.text = character
                }
            }
            1 -> {
                currentBinding = Theme1CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme1CallingBinding

                if (callerImageUri != null && callerName != null && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.imgProfile.setImageResource(drawableImage)
                    binding.textView5.text = character
                }
            }
            2 -> {
                currentBinding = Theme2CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme2CallingBinding
                if (callerImageUri != null && callerName != null && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }

                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
            }
            3 -> {
                currentBinding = Theme3CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme3CallingBinding
                if (callerImageUri != null && callerName != null && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
            }
            4 -> {
                currentBinding = Theme4CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme4CallingBinding
                if (callerImageUri != null && callerName != null && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
            }
            5 -> {
                currentBinding = Theme5CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme5CallingBinding
                if (callerImageUri != null && callerName != null  && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
                // The pulse animation is started directly on imageView8 in themes 5 to 10. Its
                // lifetime is tied to the view, not to the flash or vibration state.
                val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.pulse2)
                binding.imageView8.startAnimation(animation)

            }
            6 -> {
                currentBinding = Theme6CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme6CallingBinding

                if (callerImageUri != null && callerName != null  && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
                val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.pulse2)
                binding.imageView8.startAnimation(animation)

            }
            7 -> {
                currentBinding = Theme7CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme7CallingBinding
                if (callerImageUri != null && callerName != null  && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
                val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.pulse2)
                binding.imageView8.startAnimation(animation)

            }
            8 -> {
                currentBinding = Theme8CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme8CallingBinding

                if (callerImageUri != null && callerName != null  && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
                val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.pulse2)
                binding.imageView8.startAnimation(animation)

            }
            9 -> {
                currentBinding = Theme9CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme9CallingBinding

                if (callerImageUri != null && callerName != null  && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
                val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.pulse2)
                binding.imageView8.startAnimation(animation)

            }
            10 -> {
                currentBinding = Theme10CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme10CallingBinding
                if (callerImageUri != null && callerName != null  && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
                val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.pulse2)
                binding.imageView8.startAnimation(animation)

            }
            11 -> {
                currentBinding = Theme11CallingBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as Theme11CallingBinding
                if (callerImageUri != null && callerName != null  && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
            }
            else ->{
                currentBinding = ActivityCallBinding.inflate(layoutInflater)
                setContentView(currentBinding.root)
                val binding = currentBinding as ActivityCallBinding

                if (callerImageUri != null && callerName != null  && callerNumber != null ) {
                    Glide.with(this)
                        .load(callerImageUri)
                        .placeholder(R.drawable.profile_ic)
                        .error(R.drawable.profile_ic)
                        .into(binding.imgProfile)
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = callerName
                    binding.nmbr.text = callerNumber
                } else {
                    val type = PrefUtil(mContext).getString("type")
                    if (type == "videoCall") {
                        binding.textView7.text = "Incoming video call"
                    } else {
                        binding.textView7.text = "Incoming audio call"
                    }
                    binding.textView5.text = character
                    binding.imgProfile.setImageResource(drawableImage)
                }
            }
        }
        // clickingViews casts currentBinding to the theme's binding class, so it must run after
        // the when block has assigned it. The theme value is read from prefs again there, and the
        // two reads must agree.
        clickingViews()
        vibrationContinuous()
        // The torch is forced off before the blink loop starts. The first toggle, 600 ms later,
        // then turns it on from a known state.
        turningOnFlash(this,false)
        flashSwitching(this)
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
        callerName = savedInstanceState.getString("caller_name")
        callerNumber = savedInstanceState.getString("caller_number")
        callerImageUri = savedInstanceState.getString("caller_img")
        drawableImage = savedInstanceState.getInt("drawable_image")
        character = savedInstanceState.getString("character", "Unknown Caller")
        // The ringtone URI is stored as a Parcelable because Uri implements it. A missing key
        // restores null into CommonVars.tone.
        CommonVars.tone = savedInstanceState.getParcelable("ringtone_uri")
        isDarkModeToggled = savedInstanceState.getBoolean("isDarkModeToggled", false)
        flashOn = savedInstanceState.getBoolean("flashOn", false)
        isPause = savedInstanceState.getBoolean("isPause", false)
        // The saved switching flag is only logged. The loop is restarted by onResume, not by this
        // value.
        val restoredIsSwitching = savedInstanceState.getBoolean("isSwitching", false)
        Log.d("Calling", "Character2: $character")
        Log.d("Calling", "Drawable2: $drawableImage")
        Log.d(TAG, "onViewCreated: Restoring state: flashOn=$flashOn, isPause=$isPause, isSwitching=$restoredIsSwitching")
        initializeRingtone()
    }

    private fun initializeRingtone() {
        val ringToneName = PreferenceSetting.getRingTone(this)
        // An empty or missing preference falls back to the system default ringtone URI below.
        var tone: Uri? = if (ringToneName.isNullOrEmpty()) {
            null
        } else {
            Uri.parse(ringToneName)
        }
        // parse never returns null for a non-empty string, so in practice this branch handles only
        // the empty-preference case.
        if (tone == null) {
            tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        }
        Log.d("Ringtone", "Tone URI: $tone")
        try {
            ringtone = RingtoneManager.getRingtone(this, tone)
            // play is skipped when the ringtone already reports playing, so a restore path that
            // calls this again does not restart the sound.
            if (!ringtone.isPlaying) {
                ringtone.play()
            } else {
                Log.e("Ringtone", "Ringtone is already playing or failed to initialize.")
            }
        } catch (e: SecurityException) {
            Log.e("Ringtone", "SecurityException occurred, possibly due to new Android 14 restrictions: ${e.message}", e)
            handleAndroid14SecurityException()
        } catch (e: Exception) {
            Log.e("Ringtone", "Exception occurred while initializing ringtone for URI: $tone", e)
            // Any other failure retries once with the system default ringtone. An exception thrown
            // here is not caught.
            ringtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
            ringtone.play()
        }
    }

    private fun handleAndroid14SecurityException() {
        Toast.makeText(this, "Unable to access the selected ringtone. Please select a different ringtone.", Toast.LENGTH_LONG).show()
    }
    private fun initializeValues() {
        flashOn = false
        callerName = CallDataSingleton.callerName
        callerNumber = CallDataSingleton.phoneNumber
        callerImageUri = CallDataSingleton.callerImageUri
        // A rescheduled call has now read its caller, so this screen clears it again when it ends.
        shouldBeReset = false
        drawableImage = CallDataSingleton.drawable
        // A null character from the singleton becomes "Unknown Caller", the same default used when
        // restoring state.
        character = CallDataSingleton.character ?: "Unknown Caller"

        Log.d("SingletonCheck", "Drawable: ${CallDataSingleton.drawable}")
        Log.d("SingletonCheck", "Character: ${CallDataSingleton.character}")
        Log.d("SingletonCheck", "CallType: ${CallDataSingleton.callType}")
        Log.d("SingletonCheck", "callerImageUri: ${CallDataSingleton.callerImageUri}")
        Log.d("SingletonCheck", "callerName: ${CallDataSingleton.callerName}")

        // The "direct" flag only changes which log line is written. Both paths load the same
        // values.
        if (PrefUtil(mContext).getBool("direct")) {
            Log.e("Check", "Call from direct $drawableImage $character")
        } else {
            Log.e("Check", "Call from timer $drawableImage $character")
        }
        // Forces the torch off before any layout is set up, so a torch left on by an earlier
        // screen does not stay lit.
        turningOnFlash(mContext, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("caller_name", callerName)
        outState.putString("caller_number", callerNumber)
        outState.putString("caller_img", callerImageUri)
        outState.putInt("drawable_image", drawableImage)
        outState.putString("character", character)
        outState.putBoolean("isDarkModeToggled", isDarkModeToggled)
        outState.putBoolean("flashOn", flashOn)
        outState.putBoolean("isPause", isPause)
        // Saved as true only while both the handler and runnable exist, which is exactly the
        // condition onResume uses to restart blinking.
        outState.putBoolean("isSwitching", handler != null && flashRunnable != null)
        outState.putParcelable("ringtone_uri", CommonVars.tone)
        Log.d(TAG, "onSaveInstanceState: Saving state: flashOn=$flashOn, isPause=$isPause, isSwitching=${handler != null && flashRunnable != null}")
    }

    fun clickingViews() {
        val pos = PrefUtil(this).getInt("Theme",0)
        when(pos){
            0 -> {
                val theme0Binding = currentBinding as ActivityCallBinding

                // setOnActiveListener fires once the slide control reports the accept gesture
                // complete. Vibration and the ringtone stop before the next screen starts.
                theme0Binding.acceptCall.setOnActiveListener {
                    stoppingVibration()
                    val type = PrefUtil(mContext).getString("type")
                    if (callerImageUri != null && callerName != null && callerNumber != null) {
                        Log.d("CHECK", "not null part")
                        // The caller record is copied into the singleton because the next activity
                        // reads it from there, not from intent extras.
                        CallDataSingleton.phoneNumber = callerNumber
                        CallDataSingleton.callerName = callerName
                        CallDataSingleton.callerImageUri = callerImageUri
                        val intent = if (type == "videoCall") {
                            Intent(mContext, VideoCallActivity::class.java)
                        } else {
                            Intent(mContext, VoiceCallActivity::class.java)
                        }
                        startActivity(intent)
                        finish()
                    } else {
                        Log.d("CHECK", " null part")
                        // Without a caller record, only character and drawable are handed over,
                        // and earlier phone or name values in the singleton are left as they were.
                        CallDataSingleton.character = character
                        CallDataSingleton.drawable = drawableImage
                        val intent = if (type == "videoCall") {
                            Intent(mContext, VideoCallActivity::class.java)
                        } else {
                            Intent(mContext, VoiceCallActivity::class.java)
                        }
                        startActivity(intent)
                        finish()
                    }
                }
                theme0Binding.btnChat.setOnClickListener {
                    // Theme 0's chat button reads character and drawable from the singleton, while
                    // the other themes read them back from preferences. Whichever source is used
                    // is then written to the other.
                    val drawableImage1 = CallDataSingleton.drawable
                    val character1 = CallDataSingleton.character
                    Log.d("NavigationDebug", "drawableImage: $drawableImage1, character: $character1")
                    PrefUtil(mContext).setString("character", character1)
                    // Persisting these lets the other themes' chat buttons, which read "drawable"
                    // and "character" from prefs, recover them later.
                    PrefUtil(mContext).setInt("drawable", drawableImage1)
                    stoppingVibration()
                    // isPause is set so a pending blink tick turns the torch off instead of
                    // toggling it while the next screen opens.
                    isPause = true
                    CallDataSingleton.character = character1
                    CallDataSingleton.profileResourceId = drawableImage1
                    CallDataSingleton.backToHome = true
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri

                    val intent = Intent(mContext, MessagesActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                theme0Binding.timr.setOnClickListener {
                    val callType = PrefUtil(this@CallActivity).getString("type")
                    if (callerImageUri != null && callerName != null && callerNumber != null) {
                        Log.d("TimerValues", "NAME $callerName")
                        Log.d("TimerValues", "NUMBER $callerNumber")
                        Log.d("TimerValues", "IMAGE $callerImageUri")
                        // The properties are mutable vars and cannot be smart-cast, so each is
                        // copied into a local. The elvis returns only fire if a value changed
                        // after the null check above.
                        val number1 = callerNumber ?: return@setOnClickListener
                        val image = callerImageUri ?: return@setOnClickListener
                        val name = callerName ?: return@setOnClickListener
                        // callType!! throws if the "type" preference was never written, so this
                        // button requires that value to be set before the screen opens.
                        timerD.timerDialog(name,image, callType!!,number1)
                    } else {
                        // Without a full caller record, the timer is scheduled from the character
                        // name and drawable resource id instead.
                        timerD.timerDialog2(character, drawableImage, callType!!)
                    }
                }
            }
            1 -> {
                val theme1Binding = currentBinding as Theme1CallingBinding

                theme1Anim()
                theme12Anim()
                theme123Anim()

                // The swipe view is looked up by id on the inflated theme layout. R.id.circle must
                // exist in the theme 1 layout or this returns null and the call throws.
                val swipeToAnswerView = findViewById<SwipeToAnswerView>(R.id.circle)
                // The slide listener receives the activity and the binding, so it can reach
                // stoppingVibration and the theme views.
                swipeToAnswerView.setSlideListner(Theme1SlideListener(this@CallActivity, theme1Binding))

            }
            2 -> {
                val theme2Binding = currentBinding as Theme2CallingBinding

                theme2Anim()
                theme21Anim()

                val swipeToAnswerView = findViewById<SwipeToAnswerView>(R.id.circle2)
                swipeToAnswerView.setSlideListner(Theme2SlideListener(this@CallActivity, theme2Binding))
            }
            3 -> {
                val theme3Binding = currentBinding as Theme3CallingBinding
                theme3Anim()
                // Theme 3 handles message, accept and reject through raw touch listeners instead
                // of click listeners, so these views get the drag gestures directly.
                theme3Binding.msg.setOnTouchListener(
                    CallActivityClickingViews6(
                        this@CallActivity,
                        theme3Binding
                    )
                )
                theme3Binding.acceptCall.setOnTouchListener(
                    CallActivityClickingViews7(
                        this@CallActivity,
                        theme3Binding
                    )
                )
                theme3Binding.rejectCall.setOnTouchListener(
                    CallActivityClickingViews8(
                        this@CallActivity,
                        theme3Binding
                    )
                )
            }
            4 -> {
                val theme4Binding = currentBinding as Theme4CallingBinding
                // receivingButtonSwipe and declineButton pick their own branch from the stored
                // theme value. For theme 4, only receivingButtonSwipe has a matching branch, and
                // the decline gesture is wired by declineCallSwipe.
                receivingButtonSwipe()
                declineCallSwipe()
                theme4Binding.btnChat.setOnClickListener {
                    // A missing "drawable" preference yields 0 and a missing "character" yields an
                    // empty string, not "Unknown Caller".
                    drawableImage = PrefUtil(mContext).getInt("drawable",0)
                    character = PrefUtil(mContext).getString("character") ?: ""
                    stoppingVibration()
                    isPause = true
                    CallDataSingleton.character = character
                    CallDataSingleton.drawable = drawableImage
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri
                    CallDataSingleton.backToHome = true

                    val intent = Intent(mContext, MessagesActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                theme4Binding.timr.setOnClickListener {
                    val callType = PrefUtil(this@CallActivity).getString("type")
                    if (callerImageUri != null && callerName != null && callerNumber != null) {
                        val number1 = callerNumber ?: return@setOnClickListener
                        val image = callerImageUri ?: return@setOnClickListener
                        val name = callerName ?: return@setOnClickListener
                        timerD.timerDialog(name,image, callType!!,number1)
                    } else {
                        timerD.timerDialog2(character, drawableImage, callType!!)
                    }
                }
            }
            5 -> {
                val theme5binding=currentBinding as Theme5CallingBinding
                theme5Anim()
                theme5binding.acceptCall.setOnTouchListener(
                    Theme5AcceptSwipeListener(
                        this@CallActivity,
                        theme5binding
                    )
                )
                theme5binding.rejectCall.setOnTouchListener(
                    Theme5RejectSwipeListener(
                        this@CallActivity,
                        theme5binding
                    )
                )
                theme5binding.btnChat.setOnClickListener {
                    drawableImage = PrefUtil(mContext).getInt("drawable",0)
                    character = PrefUtil(mContext).getString("character") ?: ""
                    stoppingVibration()
                    isPause = true
                    CallDataSingleton.character = character
                    CallDataSingleton.drawable = drawableImage
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri
                    CallDataSingleton.backToHome = true

                    val intent = Intent(mContext, MessagesActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                theme5binding.timr.setOnClickListener {
                    val callType = PrefUtil(this@CallActivity).getString("type")
                    if (callerImageUri != null && callerName != null && callerNumber != null) {
                        val number1 = callerNumber ?: return@setOnClickListener
                        val image = callerImageUri ?: return@setOnClickListener
                        val name = callerName ?: return@setOnClickListener
                        timerD.timerDialog(name,image, callType!!,number1)
                    } else {
                        timerD.timerDialog2(character, drawableImage, callType!!)
                    }
                }
            }
            6 -> {
                val theme6Binding = currentBinding as Theme6CallingBinding
                theme6Anim()
                receivingButtonSwipe()
                declineButton()
                theme6Binding.msgIV.setOnClickListener {
                    drawableImage = PrefUtil(mContext).getInt("drawable",0)
                    character = PrefUtil(mContext).getString("character") ?: ""
                    stoppingVibration()
                    isPause = true
                    CallDataSingleton.character = character
                    CallDataSingleton.drawable = drawableImage
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri
                    CallDataSingleton.backToHome = true

                    val intent = Intent(mContext, MessagesActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
            7 -> {
                val theme7Binding = currentBinding as Theme7CallingBinding
                theme7Anim()
                receivingButtonSwipe()
                declineButton()
                theme7Binding.btnChat.setOnClickListener {
                    drawableImage = PrefUtil(mContext).getInt("drawable",0)
                    character = PrefUtil(mContext).getString("character") ?: ""
                    stoppingVibration()
                    isPause = true
                    CallDataSingleton.character = character
                    CallDataSingleton.drawable = drawableImage
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri
                    CallDataSingleton.backToHome = true

                    val intent = Intent(mContext, MessagesActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                theme7Binding.reminder.setOnClickListener {
                    val callType = PrefUtil(this@CallActivity).getString("type")
                    if (callerImageUri != null && callerName != null && callerNumber != null ) {
                        val number1 = callerNumber ?: return@setOnClickListener
                        val image = callerImageUri ?: return@setOnClickListener
                        val name = callerName ?: return@setOnClickListener
                        timerD.timerDialog(name,image, callType!!,number1)
                    } else {
                        timerD.timerDialog2(character, drawableImage, callType!!)
                    }
                }
            }
            8 -> {
                val theme8Binding = currentBinding as Theme8CallingBinding
                theme8Anim()
                theme8Binding.acceptCall.setOnTouchListener(
                    Theme8AcceptSwipeListener(
                        this@CallActivity,
                        theme8Binding
                    )
                )
                theme8Binding.rejectCall.setOnTouchListener(
                    Theme8RejectSwipeListener(
                        this@CallActivity,
                        theme8Binding
                    )
                )
                theme8Binding.msgIV.setOnClickListener {
                    drawableImage = PrefUtil(mContext).getInt("drawable",0)
                    character = PrefUtil(mContext).getString("character") ?: ""
                    stoppingVibration()
                    isPause = true
                    CallDataSingleton.character = character
                    CallDataSingleton.drawable = drawableImage
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri
                    CallDataSingleton.backToHome = true

                    val intent = Intent(mContext, MessagesActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
            9 -> {
                val theme9Binding = currentBinding as Theme9CallingBinding
                theme9Anim()
                receivingButtonSwipe()
                declineButton()
                theme9Binding.btnChat.setOnClickListener {
                    drawableImage = PrefUtil(mContext).getInt("drawable",0)
                    character = PrefUtil(mContext).getString("character") ?: ""
                    stoppingVibration()
                    isPause = true
                    CallDataSingleton.character = character
                    CallDataSingleton.drawable = drawableImage
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri
                    CallDataSingleton.backToHome = true

                    val intent = Intent(mContext, MessagesActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                theme9Binding.timr.setOnClickListener {
                    val callType = PrefUtil(this@CallActivity).getString("type")
                    if (callerImageUri != null && callerName != null && callerNumber != null ) {
                        val number1 = callerNumber ?: return@setOnClickListener
                        val image = callerImageUri ?: return@setOnClickListener
                        val name = callerName ?: return@setOnClickListener
                        timerD.timerDialog(name,image, callType!!,number1)
                    } else {
                        timerD.timerDialog2(character, drawableImage, callType!!)
                    }
                }

            }
            10 -> {
                val theme10Binding = currentBinding as Theme10CallingBinding
                theme10Binding.acceptCall.setOnClickListener {
                    stoppingVibration()
                    if (callerImageUri != null && callerName != null && callerNumber != null ) {
                        CallDataSingleton.phoneNumber = callerNumber
                        CallDataSingleton.callerName = callerName
                        CallDataSingleton.callerImageUri = callerImageUri
                        val intent = Intent(mContext, if (PrefUtil(mContext).getString("type") == "videoCall") VideoCallActivity::class.java else VoiceCallActivity::class.java)
                        startActivity(intent)
                        finish()
                        isPause = true
                    } else {
                        CallDataSingleton.character = character
                        CallDataSingleton.drawable = drawableImage
                        if (PrefUtil(mContext).getString("type") == "videoCall") {
                            val intent = Intent(mContext, VideoCallActivity::class.java)
                            startActivity(intent)
                            finish()
                            isPause = true
                        } else {
                            val intent = Intent(mContext, VoiceCallActivity::class.java)
                            startActivity(intent)
                            finish()
                            isPause = true
                        }
                    }
                }
                // Rejecting clears "Calling" and "BackToHome" immediately, and clears "direct"
                // only when it was set, before the screen finishes.
                theme10Binding.rejectCall.setOnClickListener {
                    stoppingVibration()
                    PrefUtil(mContext).setBool("Calling", false)
                    PrefUtil(mContext).setBool("BackToHome", false)
                    if (PrefUtil(mContext).getBool("direct")) {
                        PrefUtil(mContext).setBool("direct", false)
                    }
                    finish()
                }
                theme10Binding.btnChat.setOnClickListener {
                    drawableImage = PrefUtil(mContext).getInt("drawable",0)
                    character = PrefUtil(mContext).getString("character") ?: ""
                    stoppingVibration()
                    isPause = true
                    CallDataSingleton.character = character
                    CallDataSingleton.drawable = drawableImage
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri
                    CallDataSingleton.backToHome = true

                    val intent = Intent(mContext, MessagesActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                theme10Binding.timr.setOnClickListener {
                    val callType = PrefUtil(this@CallActivity).getString("type")
                    if (callerImageUri != null && callerName != null && callerNumber != null) {
                        val number1 = callerNumber ?: return@setOnClickListener
                        val image = callerImageUri ?: return@setOnClickListener
                        val name = callerName ?: return@setOnClickListener
                        timerD.timerDialog(name,image, callType!!,number1)
                    } else {
                        timerD.timerDialog2(character, drawableImage, callType!!)
                    }
                }
            }

            11 -> {
                val theme11Binding = currentBinding as Theme11CallingBinding
                theme11Anim()
                theme112Anim()
                receivingButtonSwipe()
                theme11Binding.btnChat.setOnClickListener {
                    drawableImage = PrefUtil(mContext).getInt("drawable",0)
                    character = PrefUtil(mContext).getString("character") ?: ""
                    stoppingVibration()
                    isPause = true
                    CallDataSingleton.character = character
                    CallDataSingleton.drawable = drawableImage
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri
                    CallDataSingleton.backToHome = true

                    val intent = Intent(mContext, MessagesActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                theme11Binding.timr.setOnClickListener {
                    val callType = PrefUtil(this@CallActivity).getString("type")
                    if (callerImageUri != null && callerName != null && callerNumber != null ) {
                        val number1 = callerNumber ?: return@setOnClickListener
                        val image = callerImageUri ?: return@setOnClickListener
                        val name = callerName ?: return@setOnClickListener
                        timerD.timerDialog(name,image, callType!!,number1)
                    } else {
                        timerD.timerDialog2(character, drawableImage, callType!!)
                    }
                }
            }

            else -> {

                val theme0Binding = currentBinding as ActivityCallBinding

                theme0Binding.acceptCall.setOnActiveListener {
                    stoppingVibration()
                    if (callerImageUri != null && callerName != null && callerNumber != null ) {
                        CallDataSingleton.phoneNumber = callerNumber
                        CallDataSingleton.callerName = callerName
                        CallDataSingleton.callerImageUri = callerImageUri
                        val intent = Intent(mContext, if (PrefUtil(mContext).getString("type") == "videoCall") VideoCallActivity::class.java else VoiceCallActivity::class.java)
                        startActivity(intent)
                        finish()
                        isPause = true
                    } else {
                        CallDataSingleton.character = character
                        CallDataSingleton.drawable = drawableImage
                        if (PrefUtil(mContext).getString("type") == "videoCall") {
                            val intent = Intent(mContext, VideoCallActivity::class.java)
                            startActivity(intent)
                            finish()
                            isPause = true
                        } else {
                            val intent = Intent(mContext, VoiceCallActivity::class.java)
                            startActivity(intent)
                            finish()
                            isPause = true
                        }
                    }
                }
                theme0Binding.btnChat.setOnClickListener {
                    drawableImage = PrefUtil(mContext).getInt("drawable",0)
                    character = PrefUtil(mContext).getString("character") ?: ""
                    stoppingVibration()
                    isPause = true
                    CallDataSingleton.character = character
                    CallDataSingleton.drawable = drawableImage
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri
                    CallDataSingleton.backToHome = true
                    val intent = Intent(mContext, MessagesActivity::class.java)

                    startActivity(intent)
                    finish()
                    Log.e(
                        "ChattingFragmentTAG",
                        "onCreate: profileResourceId = $drawableImage"
                    )
                    Log.e("ChattingFragmentTAG", "onCreate: character = $character")
                }
            }
        }

    }
    /**
     * Only the name, number and image URI are cleared. character and drawable stay in the
     * singleton for the next screen.
     */
    private fun resetSingletonValues() {
        Log.d("SingletonReset", "Resetting singleton values")
        CallDataSingleton.callerName = null
        CallDataSingleton.phoneNumber = null
        CallDataSingleton.callerImageUri = null
    }

    private fun declineCallSwipe() {
        val theme4Binding = currentBinding as Theme4CallingBinding

        theme4Binding.declineIcon.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // rawX is screen-relative, so the offset stays correct while the icon itself
                    // is being translated.
                    initialTouchX = event.rawX
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - initialTouchX

                    // Only leftward drags move the icon. A rightward drag leaves it in place but
                    // still consumes the event.
                    if (deltaX < 0) {
                        ViewCompat.setTranslationX(theme4Binding.declineIcon, deltaX)
                        // The label fades linearly with distance. For example, a 50 dp drag gives
                        // alpha 0.5, and anything past 100 dp clamps to 0.
                        theme4Binding.declineText.alpha = (1 - abs(deltaX) / dpToPx(100)).coerceAtLeast(0f)

                        // The decline threshold is 100 dp, converted to pixels so the required
                        // distance is the same on every screen density.
                        if (abs(deltaX) > dpToPx(100)) {
                            isSwiped = true
                        }
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    if (isSwiped) {
                        stoppingVibration()
                        // finish only schedules the close. The preference writes after it still
                        // run inside this handler.
                        finish()

                        PrefUtil(mContext).setBool("Calling", false)
                        isPause = true
                        PrefUtil(mContext).setBool("BackToHome", false)
                        if (PrefUtil(mContext).getBool("direct")) {
                            PrefUtil(mContext).setBool("direct", false)
                        }
                    } else {
                        // A drag that stops short snaps the icon back and restores full label
                        // opacity.
                        ViewCompat.setTranslationX(theme4Binding.declineIcon, 0f)
                        theme4Binding.declineText.alpha = 1f
                    }
                    isSwiped = false
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels for the current display. For example, 100 dp
     * at density 2.75 gives 275 px.
     */
    private fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        )
    }

    private fun flashSwitching(context: Context) {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        // Any earlier runnable is removed before a new one is built, so a second call (for example
        // from onResume) never leaves two loops toggling the torch against each other.
        stopFlashSwitching()
        flashRunnable = Runnable {
            Log.d(TAG, "flashSwitching: isPause=$isPause, flashOn before toggle=$flashOn")
            // While paused the loop keeps the torch off but still reschedules itself. Blinking
            // resumes without a new call once isPause goes false again.
            if (isPause) {
                turningOnFlash(context, false)
            } else {
                // The new flashOn value is what onSaveInstanceState stores, so a restore resumes
                // from the last toggled state.
                flashOn = !flashOn
                turningOnFlash(context, flashOn)
            }
            Log.d(TAG, "flashSwitching: flashOn after toggle=$flashOn")
            // The runnable posts itself again every 600 ms, so the blink loop runs until its
            // callbacks are removed. With the toggle below, one full on-off cycle takes 1200 ms.
            handler?.postDelayed(flashRunnable!!, 600)
        }
        // The first tick is delayed too, so the torch stays in the state set by the preceding call
        // for 600 ms.
        handler?.postDelayed(flashRunnable!!, 600)
    }

    private fun stopFlashSwitching() {
        flashRunnable?.let { handler?.removeCallbacks(it) }
    }

    /**
     * Nulling handler and flashRunnable makes the null check in onResume fail, so a destroyed or
     * finishing screen never restarts the blink loop.
     */
    private fun permanentlyStopFlashSwitching() {
        stopFlashSwitching()
        turningOnFlash(this, false)
        handler = null
        flashRunnable = null
    }

    private fun turningOnFlash(context: Context, isOn: Boolean) {
        // Devices without a camera flash return here, so every torch call in the blink loop
        // becomes a logged no-op instead of a camera-service call.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            Log.e(TAG, "Flash is not available on this device")
            return
        }

        // The camera service is fetched on each call. This method runs every 600 ms while blinking
        // is active.
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraIds = cameraManager.cameraIdList
            for (cameraId in cameraIds) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                // A missing FLASH_INFO_AVAILABLE value counts as no flash.
                val hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
                if (hasFlash) {
                    try {
                        // setTorchMode needs no camera permission and no open camera, but it fails
                        // with CameraAccessException if another client is using that camera. That
                        // failure is logged and then ignored.
                        cameraManager.setTorchMode(cameraId, isOn)
                        Log.d(TAG, "turningOnFlash: Torch mode set to $isOn")
                    } catch (ex: CameraAccessException) {
                        Log.e(TAG, "CameraAccessException: ${ex.message}")
                    } catch (ex: Exception) {
                        Log.e(TAG, "turnFlash: ${ex.message}")
                    }
                    // Only the first camera that reports a flash is switched. The method returns
                    // even when setTorchMode threw, so later cameras are never tried.
                    return
                }
            }
            Log.e(TAG, "No camera with flash found")
        } catch (ex: CameraAccessException) {
            Log.e(TAG, "CameraAccessException: ${ex.message}")
        } catch (ex: Exception) {
            Log.e(TAG, "turnFlash: ${ex.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: called, flashOn = $flashOn")
        // Reapplies the saved torch state first, so after a restore the torch matches flashOn
        // before the next 600 ms tick flips it.
        turningOnFlash(mContext, flashOn)
        // The loop restarts only if flashSwitching has already run and
        // permanentlyStopFlashSwitching has not cleared it. onPause removes only the callbacks and
        // keeps both references for this check.
        if (handler != null && flashRunnable != null) {
            flashSwitching(mContext)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the pending callback is removed. The torch stays in whatever state the last tick
        // left it until onResume reapplies flashOn.
        stopFlashSwitching()
    }

    override fun onDestroy() {
        // Both flags are cleared on every destroy, including finish after accept, reject or chat,
        // so no stale "Calling" state survives the screen.
        PrefUtil(mContext).setBool("Calling", false)
        PrefUtil(mContext).setBool("direct", false)
        Log.e("MainActivityTAG", "onDestroy: Called")
        super.onDestroy()
        // When the companion flag shouldBeReset is true, the singleton caller data survives this
        // screen's destruction, for the rescheduled call; that call's screen sets it back.
        if (!shouldBeReset) {
            resetSingletonValues()
        }
        // Blinking stops permanently, and the torch is turned off, before vibration and the
        // ringtone are stopped.
        permanentlyStopFlashSwitching()
        stoppingVibration()
        // The theme animations restart themselves only while this is set, so they end with the
        // screen instead of running on for the life of the process.
        animationRunning = false
    }

    private fun vibrationContinuous() {
        // This guard stops a second waveform from being queued while one is already repeating.
        if (isVibrating) return
        isVibrating = true
        // Wait 0 ms, then vibrate for 1000 ms. A repeat index of 0 loops the pattern from its
        // start, so the motor runs without pause until vibrator.cancel().
        val timings = longArrayOf(0, 1000)

        // VibrationEffect exists only from API 26. Older releases take the deprecated long-array
        // overload with the same pattern and repeat index.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(timings, 0))
        } else {
            vibrator.vibrate(timings, 0)
        }
    }
    /**
     * ringtone is lateinit and stays unassigned if getRingtone threw a SecurityException.
     * Accessing it then throws, and the catch below absorbs that, so this method is safe to call
     * from every exit path.
     */
    fun stoppingVibration() {
        try {
            // The flag is cleared before cancel so a later vibrationContinuous call can start
            // vibrating again.
            isVibrating = false
            vibrator.cancel()
            ringtone.stop()
        } catch (e: Exception) {
            Log.e(TAG, "stopContinuousVibration: ${e.message}")
        }
    }

    private fun receivingButtonSwipe() {
        // The theme is read from prefs on each check. Each branch casts currentBinding to that
        // theme's binding class and throws if the layout chosen in onCreate differs.
        val selectedTheme = PrefUtil(mContext).getInt("Theme",0)
        if(selectedTheme==4){
            val theme4Binding = currentBinding as Theme4CallingBinding
            theme4Binding.acceptCall.setOnActiveListener {
                stoppingVibration()
                if (callerImageUri != null && callerName != null && callerNumber != null ) {
                    CallDataSingleton.phoneNumber = callerNumber
                    CallDataSingleton.callerName = callerName
                    CallDataSingleton.callerImageUri = callerImageUri
                    val intent = Intent(mContext, if (PrefUtil(mContext).getString("type") == "videoCall") VideoCallActivity::class.java else VoiceCallActivity::class.java)
                    startActivity(intent)
                    finish()
                    isPause = true
                } else {
                    CallDataSingleton.character = character
                    CallDataSingleton.drawable = drawableImage
                    if (PrefUtil(mContext).getString("type") == "videoCall") {
                        val intent = Intent(mContext, VideoCallActivity::class.java)
                        startActivity(intent)
                        finish()
                        isPause = true
                    } else {
                        val intent = Intent(mContext, VoiceCallActivity::class.java)
                        startActivity(intent)
                        finish()
                        isPause = true
                    }
                }
            }
        }
        else if(PrefUtil(mContext).getInt("Theme",0)==2){
            val theme2Binding = currentBinding as Theme2CallingBinding
            theme2Binding.acceptCall.setOnTouchListener(
                CallActivityReceivingButtonSwipe2(
                    this@CallActivity,
                    theme2Binding
                )
            )
        }
        else if(PrefUtil(mContext).getInt("Theme",0)==8){
            val theme8Binding = currentBinding as Theme8CallingBinding
            theme8Binding.acceptCall.setOnTouchListener(
                CallActivityReceivingButtonSwipe3(
                    this@CallActivity,
                    theme8Binding
                )
            )
        }
        else if(PrefUtil(mContext).getInt("Theme",0)==6){
            val theme6Binding = currentBinding as Theme6CallingBinding
            theme6Binding.acceptCall.setOnTouchListener(
                CallActivityReceivingButtonSwipe4(
                    this@CallActivity,
                    theme6Binding
                )
            )
        }
        else if(PrefUtil(mContext).getInt("Theme",0)==7){

            val theme7Binding = currentBinding as Theme7CallingBinding
            theme7Binding.acceptCall.setOnTouchListener(
                CallActivityReceivingButtonSwipe5(
                    this@CallActivity,
                    theme7Binding
                )
            )
        }
        else if(PrefUtil(mContext).getInt("Theme",0)==9){
            val theme9Binding = currentBinding as Theme9CallingBinding
            theme9Binding.acceptCall.setOnTouchListener(
                CallActivityReceivingButtonSwipe6(
                    this@CallActivity,
                    theme9Binding
                )
            )
        }
        else if(PrefUtil(mContext).getInt("Theme",0)==10){
            val theme10Binding = currentBinding as Theme10CallingBinding
            theme10Binding.acceptCall.setOnTouchListener(
                ThemeTenAcceptSwipeListener(
                    this@CallActivity,
                    theme10Binding
                )
            )
        }
        else if(PrefUtil(mContext).getInt("Theme",0)==11){

            val theme11Binding = currentBinding as Theme11CallingBinding
            // Theme 11 uses the slide view with id circle2 instead of a touch listener on
            // acceptCall.
            findViewById<SwipeToAnswerView>(R.id.circle2).setSlideListner(ThemeElevenSlideListener(this@CallActivity, theme11Binding))
        }
    }

    fun declineButton() {

        // Themes not listed here (4 and 11 among them) install no reject listener through this
        // method.
        val selectedTheme= PrefUtil(mContext).getInt("Theme",0)
       if(selectedTheme==8){
           val theme8Binding = currentBinding as Theme8CallingBinding
           theme8Binding.rejectCall.setOnTouchListener(
               CallActivityDeclineButton1(
                   this@CallActivity,
                   theme8Binding
               )
           )
       }
       else if(PrefUtil(mContext).getInt("Theme",0)==6){
           val theme6Binding = currentBinding as Theme6CallingBinding
           theme6Binding.rejectCall.setOnTouchListener(
               CallActivityDeclineButton2(
                   this@CallActivity,
                   theme6Binding
               )
           )
       }
        else if(PrefUtil(mContext).getInt("Theme",0)==7){

            val theme7Binding = currentBinding as Theme7CallingBinding
            theme7Binding.rejectCall.setOnTouchListener(
                CallActivityDeclineButton3(
                    this@CallActivity,
                    theme7Binding
                )
            )
        }
        else if(PrefUtil(mContext).getInt("Theme",0)==9){

            val theme9Binding = currentBinding as Theme9CallingBinding
            theme9Binding.rejectCall.setOnTouchListener(
                CallActivityDeclineButton4(
                    this@CallActivity,
                    theme9Binding
                )
            )
        }
        else if(PrefUtil(mContext).getInt("Theme",0)==10){

            val theme10Binding = currentBinding as Theme10CallingBinding
            theme10Binding.rejectCall.setOnTouchListener(
                CallActivityDeclineButton5(
                    this@CallActivity,
                    theme10Binding
                )
            )
        }
    }

    private fun theme1Anim() {
        val theme1Binding = currentBinding as Theme1CallingBinding
        // Three fade-ins followed by three fade-outs make six 200 ms steps. Chained with before,
        // they run strictly one after another, 1200 ms in all after the 600 ms start delay.
        val forwardAnimators = ArrayList<ObjectAnimator?>(6)

        val imageViews = arrayOf<View>(
            theme1Binding.img1,
            theme1Binding.img2,
            theme1Binding.img3
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators.add(fadeIn)
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators.add(fadeOut)
        }

        val animatorSet = AnimatorSet()
        // The listener receives the set itself, so it can restart the same sequence when one run
        // ends.
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet)) // Pass animatorSet to the listener

        animatorSet.startDelay = 600
        // Each animator is ordered before the next, so the six form a single chain and the first
        // one starts the whole sequence.
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }
        animatorSet.start()
    }

    private fun theme12Anim() {
        val theme1Binding = currentBinding as Theme1CallingBinding
        val forwardAnimators = ArrayList<ObjectAnimator?>(6)

        // Array of ImageViews
        val imageViews = arrayOf<View>(
            theme1Binding.img11,
            theme1Binding.img22,
            theme1Binding.img33
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators.add(fadeIn)
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators.add(fadeOut)
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet)) // Pass animatorSet to the listener

        animatorSet.startDelay = 600
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }

        animatorSet.start()
    }

    private fun theme123Anim() {
        val theme1Binding = currentBinding as Theme1CallingBinding
        val forwardAnimators = ArrayList<ObjectAnimator?>(6)

        // Array of ImageViews
        val imageViews = arrayOf<View>(
            theme1Binding.img333,
            theme1Binding.img222,
            theme1Binding.img111
        )

        // Fade-in animators
        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators.add(fadeIn)
        }

        // Fade-out animators
        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators.add(fadeOut)
        }

        // AnimatorSet for forward animations
        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet)) // Pass animatorSet to the listener

        animatorSet.startDelay = 600 // Delay before forward animations
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }

        animatorSet.start()
    }

    private fun theme2Anim() {
        val theme2Binding = currentBinding as Theme2CallingBinding
        val forwardAnimators = ArrayList<ObjectAnimator?>(6)

        // Array of ImageViews
        val imageViews = arrayOf<View>(
            theme2Binding.img11,
            theme2Binding.img22,
            theme2Binding.img33
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators.add(fadeIn)
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators.add(fadeOut)
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet)) // Pass animatorSet to the listener

        animatorSet.startDelay = 600
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }
        animatorSet.start()
    }

    private fun theme21Anim() {
        val theme2Binding = currentBinding as Theme2CallingBinding

        val forwardAnimators = ArrayList<ObjectAnimator?>(6)

        val imageViews = arrayOf<View>(
            theme2Binding.img333,
            theme2Binding.img222,
            theme2Binding.img111
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators.add(fadeIn)
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators.add(fadeOut)
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet)) // Pass animatorSet to the listener

        animatorSet.startDelay = 600
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }
        animatorSet.start()
    }

    private fun theme11Anim() {
        val theme11Binding = currentBinding as Theme11CallingBinding
        val forwardAnimators = ArrayList<ObjectAnimator?>(6)


        // Array of ImageViews
        val imageViews = arrayOf<View>(
            theme11Binding.img33,
            theme11Binding.img22,
            theme11Binding.img11
        )

        // Fade-in animators
        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators.add(fadeIn)
        }

        // Fade-out animators
        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators.add(fadeOut)
        }

        // AnimatorSet for forward animations
        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet)) // Pass animatorSet to the listener

        animatorSet.startDelay = 600 // Delay before forward animations
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }
        animatorSet.start()
    }

    private fun theme112Anim() {
        val theme11Binding = currentBinding as Theme11CallingBinding
        val forwardAnimators = ArrayList<ObjectAnimator?>(6)

        val imageViews = arrayOf<View>(
            theme11Binding.img333,
            theme11Binding.img222,
            theme11Binding.img111
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators.add(fadeIn)
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators.add(fadeOut)
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet)) // Pass animatorSet to the listener

        animatorSet.startDelay = 600 // Delay before forward animations
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }
        animatorSet.start()
    }

    private fun theme5Anim() {
        val theme5Binding = currentBinding as Theme5CallingBinding

        // All six slots are filled by the two loops below, indices 0 to 2 and 3 to 5, so no null
        // reaches play.
        val forwardAnimators = arrayOfNulls<ObjectAnimator>(6)

        val imageViews = arrayOf<View>(
            theme5Binding.img333,
            theme5Binding.img222,
            theme5Binding.img111
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators[i] = fadeIn
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators[i + 3] = fadeOut
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet))
        animatorSet.startDelay = 600
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }

        val forwardAnimatorsForward = arrayOfNulls<ObjectAnimator>(6)

        val imageViewsForward = arrayOf<View>(
            theme5Binding.img11,
            theme5Binding.img22,
            theme5Binding.img33
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 0f, 1f)
                .setDuration(200)
            forwardAnimatorsForward[i] = fadeIn
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 1f, 0f)
                .setDuration(200)
            forwardAnimatorsForward[i + 3] = fadeOut
        }

        val animatorSetForward = AnimatorSet()
        animatorSetForward.addListener(Theme9AnimEndListener(this@CallActivity, animatorSetForward))
        animatorSetForward.startDelay = 600
        for (i in 0 until forwardAnimatorsForward.size - 1) {
            animatorSetForward.play(forwardAnimatorsForward[i]).before(forwardAnimatorsForward[i + 1])
        }

        // Both sets start together, so the two image groups animate in step, each delayed by 600
        // ms.
        animatorSet.start()
        animatorSetForward.start()
    }

    private fun theme6Anim() {
        val theme6Binding = currentBinding as Theme6CallingBinding

        // Theme 6 animates two views per group, so each chain has four steps totalling 800 ms.
        val forwardAnimators = arrayOfNulls<ObjectAnimator>(4)

        val imageViews = arrayOf<View>(
            theme6Binding.img222,
            theme6Binding.img111
        )

        for (i in 0..1) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators[i] = fadeIn
        }

        for (i in 0..1) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators[i + 2] = fadeOut
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet))
        animatorSet.startDelay = 600
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }

        val forwardAnimatorsForward = arrayOfNulls<ObjectAnimator>(4)

        val imageViewsForward = arrayOf<View>(
            theme6Binding.acceptArrow2,
            theme6Binding.acceptArrow
        )

        for (i in 0..1) {
            val fadeIn = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 0f, 1f)
                .setDuration(200)
            forwardAnimatorsForward[i] = fadeIn
        }

        for (i in 0..1) {
            val fadeOut = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 1f, 0f)
                .setDuration(200)
            forwardAnimatorsForward[i + 2] = fadeOut
        }

        val animatorSetForward = AnimatorSet()
        animatorSetForward.addListener(Theme9AnimEndListener(this@CallActivity, animatorSetForward))
        animatorSetForward.startDelay = 600
        for (i in 0 until forwardAnimatorsForward.size - 1) {
            animatorSetForward.play(forwardAnimatorsForward[i]).before(forwardAnimatorsForward[i + 1])
        }

        animatorSet.start()
        animatorSetForward.start()
    }

    private fun theme3Anim() {
        val theme3Binding = currentBinding as Theme3CallingBinding
        val forwardAnimators = arrayOfNulls<ObjectAnimator>(6)

        val imageViews = arrayOf<View>(
            theme3Binding.img1,
            theme3Binding.img2,
            theme3Binding.img3
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators[i] = fadeIn
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators[i + 3] = fadeOut
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet))
        animatorSet.startDelay = 600
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }

        val forwardAnimatorsForward = arrayOfNulls<ObjectAnimator>(6)

        // The second group runs in reverse index order, img6 to img4, against the first group's
        // img1 to img3.
        val imageViewsForward = arrayOf<View>(
            theme3Binding.img6,
            theme3Binding.img5,
            theme3Binding.img4
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 0f, 1f)
                .setDuration(200)
            forwardAnimatorsForward[i] = fadeIn
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 1f, 0f)
                .setDuration(200)
            forwardAnimatorsForward[i + 3] = fadeOut
        }

        val animatorSetForward = AnimatorSet()
        animatorSetForward.addListener(Theme9AnimEndListener(this@CallActivity, animatorSetForward))
        animatorSetForward.startDelay = 600
        for (i in 0 until forwardAnimatorsForward.size - 1) {
            animatorSetForward.play(forwardAnimatorsForward[i]).before(forwardAnimatorsForward[i + 1])
        }

        val forwardAnimatorsForward2 = arrayOfNulls<ObjectAnimator>(6)

        val imageViewsForward2 = arrayOf<View>(
            theme3Binding.msg1,
            theme3Binding.msg2,
            theme3Binding.msg3
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViewsForward2[i], View.ALPHA, 0f, 1f)
                .setDuration(200)
            forwardAnimatorsForward2[i] = fadeIn
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViewsForward2[i], View.ALPHA, 1f, 0f)
                .setDuration(200)
            forwardAnimatorsForward2[i + 3] = fadeOut
        }

        val animatorSetForward2 = AnimatorSet()
        animatorSetForward2.addListener(Theme9AnimEndListener(this@CallActivity, animatorSetForward2))
        animatorSetForward2.startDelay = 600
        for (i in 0 until forwardAnimatorsForward2.size - 1) {
            animatorSetForward2.play(forwardAnimatorsForward2[i]).before(forwardAnimatorsForward2[i + 1])
        }

        animatorSet.start()
        animatorSetForward.start()
        animatorSetForward2.start()
    }

    private fun theme8Anim() {
        val theme8Binding = currentBinding as Theme8CallingBinding
        val forwardAnimators = arrayOfNulls<ObjectAnimator>(6)

        val imageViews = arrayOf<View>(
            theme8Binding.img1,
            theme8Binding.img2,
            theme8Binding.img3
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators[i] = fadeIn
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators[i + 3] = fadeOut
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet))
        animatorSet.startDelay = 600
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }

        val forwardAnimatorsForward = arrayOfNulls<ObjectAnimator>(6)

        // Array of ImageViews
        val imageViewsForward = arrayOf<View>(
            theme8Binding.img6,
            theme8Binding.img5,
            theme8Binding.img4
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 0f, 1f)
                .setDuration(200)
            forwardAnimatorsForward[i] = fadeIn
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 1f, 0f)
                .setDuration(200)
            forwardAnimatorsForward[i + 3] = fadeOut
        }

        val animatorSetForward = AnimatorSet()
        animatorSetForward.addListener(Theme9AnimEndListener(this@CallActivity, animatorSetForward))
        animatorSetForward.startDelay = 600
        for (i in 0 until forwardAnimatorsForward.size - 1) {
            animatorSetForward.play(forwardAnimatorsForward[i]).before(forwardAnimatorsForward[i + 1])
        }

        animatorSet.start()
        animatorSetForward.start()
    }

    private fun theme7Anim() {
        val theme7Binding = currentBinding as Theme7CallingBinding
        // Theme 7 likewise uses two views per group, giving a four-step, 800 ms chain.
        val forwardAnimators = arrayOfNulls<ObjectAnimator>(4)

        val imageViews = arrayOf<View>(
            theme7Binding.img4,
            theme7Binding.img6
        )

        for (i in 0..1) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators[i] = fadeIn
        }

        for (i in 0..1) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators[i + 2] = fadeOut
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet))
        animatorSet.startDelay = 600
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }

        val forwardAnimatorsForward = arrayOfNulls<ObjectAnimator>(4)

        val imageViewsForward = arrayOf<View>(
            theme7Binding.img1,
            theme7Binding.img3
        )

        for (i in 0..1) {
            val fadeIn = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 0f, 1f)
                .setDuration(200)
            forwardAnimatorsForward[i] = fadeIn
        }

        for (i in 0..1) {
            val fadeOut = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 1f, 0f)
                .setDuration(200)
            forwardAnimatorsForward[i + 2] = fadeOut
        }

        val animatorSetForward = AnimatorSet()
        animatorSetForward.addListener(Theme9AnimEndListener(this@CallActivity, animatorSetForward))
        animatorSetForward.startDelay = 600
        for (i in 0 until forwardAnimatorsForward.size - 1) {
            animatorSetForward.play(forwardAnimatorsForward[i]).before(forwardAnimatorsForward[i + 1])
        }

        animatorSet.start()
        animatorSetForward.start()
    }

    private fun theme9Anim() {
        val theme9Binding = currentBinding as Theme9CallingBinding
        val forwardAnimators = arrayOfNulls<ObjectAnimator>(6)

        val imageViews = arrayOf<View>(
            theme9Binding.img6,
            theme9Binding.img5,
            theme9Binding.img4
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 0f, 1f).setDuration(200)
            forwardAnimators[i] = fadeIn
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViews[i], View.ALPHA, 1f, 0f).setDuration(200)
            forwardAnimators[i + 3] = fadeOut
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(Theme9AnimEndListener(this@CallActivity, animatorSet))
        animatorSet.startDelay = 600 // Delay before starting the forward animation
        for (i in 0 until forwardAnimators.size - 1) {
            animatorSet.play(forwardAnimators[i]).before(forwardAnimators[i + 1])
        }

        val forwardAnimatorsForward = arrayOfNulls<ObjectAnimator>(6)

        // Array of ImageViews
        val imageViewsForward = arrayOf<View>(
            theme9Binding.img3,
            theme9Binding.img2,
            theme9Binding.img1
        )

        for (i in 0..2) {
            val fadeIn = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 0f, 1f)
                .setDuration(200)
            forwardAnimatorsForward[i] = fadeIn
        }

        for (i in 0..2) {
            val fadeOut = ObjectAnimator.ofFloat(imageViewsForward[i], View.ALPHA, 1f, 0f)
                .setDuration(200)
            forwardAnimatorsForward[i + 3] = fadeOut
        }

        val animatorSetForward = AnimatorSet()
        animatorSetForward.addListener(Theme9AnimEndListener(this@CallActivity, animatorSetForward))

        animatorSetForward.startDelay = 600
        for (i in 0 until forwardAnimatorsForward.size - 1) {
            animatorSetForward.play(forwardAnimatorsForward[i]).before(forwardAnimatorsForward[i + 1])
        }

        animatorSet.start()
        animatorSetForward.start()
    }

    /**
     * The empty override without a super call means the back key never closes the incoming call
     * screen. Only the accept, reject or chat actions leave it.
     */
    override fun onBackPressed() {
    }
}
