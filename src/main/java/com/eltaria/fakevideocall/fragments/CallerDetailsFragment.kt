/*
 * Builds the screen where the user enters the fake caller's name, number and photo, stores them,
 * and schedules or previews a call. onViewCreated styles the system bars and then calls
 * initializeViews, which finds the views, loads any saved photo and attaches every click listener.
 * A photo tap goes through requestStoragePermission and profileChooser to onActivityResult, which
 * shrinks and caches the picked image and keeps its URI in selectedImageUri. A save tap writes the
 * fields one second later to PrefUtil, CommonVars and PreferenceSetting, then may schedule a call
 * through CallManager. The fragment's fields carry state between these steps: the picked image,
 * the chosen delay, prefUtils and the delayed-save handler.
 */
package com.eltaria.fakevideocall.fragments

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.activities.MainActivity
import com.eltaria.fakevideocall.activities.TimerActivity
import com.eltaria.fakevideocall.databinding.FragmentCallerDetailsBinding
import com.eltaria.fakevideocall.utils.CallManager
import com.eltaria.fakevideocall.utils.CommonVars
import com.eltaria.fakevideocall.utils.PrefUtil
import com.eltaria.fakevideocall.utils.PreferenceSetting

import java.io.File
import java.io.FileOutputStream

/**
 * Holds the fragment's views and the state that the photo, permission, timer and save flows pass
 * to one another.
 */
class CallerDetailsFragment : Fragment() {

    /**
     * Holds the inflated binding; it is non-null only after onCreateView runs.
     */
    private var binding: FragmentCallerDetailsBinding? = null
    /**
     * Starts as the URI the picker returned, then becomes the URI of the compressed cache copy
     * once Glide has processed it; the save button stores whichever value it holds at that moment.
     */
    var selectedImageUri: Uri? = null
    /**
     * Request code that onActivityResult matches to tell apart results of the image chooser.
     */
    var SELECT_PICTURE = 200
    /**
     * Request code shared by both storage permission requests; onRequestPermissionsResult acts
     * only on this code.
     */
    var REQUEST_STORAGE_PERMISSION = 101
    /**
     * Dismissed in onPause if it is showing.
     */
    var dialog: Dialog? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Created once in initializeViews and reused by timerDialog, which gives it a new layout each
     * time it opens.
     */
    var alertDialog: Dialog? = null
    /**
     * Built in initializeViews. If that setup throws, it stays null and every prefUtils?. call
     * later becomes a no-op.
     */
    var prefUtils: PrefUtil? = null
    var edt_callername: EditText? = null
    var edt_callernumber: EditText? = null
    lateinit var edt_callervideo: TextView
    var btn_save: TextView? = null
    var btn_back: ConstraintLayout? = null
    var imageView: TextView? = null
    var caller_img: ImageView? = null
    private var callManager: CallManager? = null
    /**
     * Delay before the call, in milliseconds as text (for example "5000"). timerDialog is the only
     * code here that sets it, and the save flow schedules a call only while it is non-null.
     */
    private var selectedTime: String? = null
    /**
     * Runs the one-second delayed save. onDestroy clears its pending callbacks.
     */
    private val handler = Handler()
    /**
     * PrefUtil key under which timerDialog stores and reads the chosen delay.
     */
    private val SELECTED_TIME_KEY = "selectedTime"
    /**
     * Opened on first use, so requireContext() runs then. The save flow is where that first use
     * happens.
     */
    private val sharedPreferences by lazy {
        requireContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
    }

    /**
     * Stored in "AppPrefs" so the overlay permission dialog appears at most once across app runs;
     * defaults to false.
     */
    private var hasShownOverlayDialog: Boolean
        get() = sharedPreferences.getBoolean("hasShownOverlayDialog", false)
        set(value) = sharedPreferences.edit().putBoolean("hasShownOverlayDialog", value).apply()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent. The root it returns is what onViewCreated later
        // receives, and initializeViews searches that root through requireView().
        binding = FragmentCallerDetailsBinding.inflate(inflater)
        var prefHelper = PrefUtil(requireContext())
        // Sets the "AddNewFragment" flag each time the view is created. Other code may read that
        // flag.
        prefHelper.setBool("AddNewFragment", true)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tints the host activity's status bar with bg_color and its navigation bar white while
        // this screen is shown.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.bg_color)
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)

        // The light flags switch the system bar icons to dark so they stay visible on the light
        // bar colours set above.
        @Suppress("DEPRECATION")
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // Must run after the view exists, because initializeViews looks up every widget with
        // requireView().
        initializeViews()
    }

    private fun initializeViews() {
        // Despite its name, imageView is a TextView; the photo is shown in caller_img.
        imageView = requireView().findViewById(R.id.imgProfile)
        caller_img = requireView().findViewById(R.id.caller_img)
        edt_callername = requireView().findViewById(R.id.caller_name)
        edt_callernumber = requireView().findViewById(R.id.caller_number)
        edt_callervideo = requireView().findViewById(R.id.caller_video)
        btn_save = requireView().findViewById(R.id.btn_save)
        btn_back = requireView().findViewById(R.id.imageView2)

        // Helpers and the saved photo are set up only while the fragment is attached. Any
        // exception is printed and swallowed, so the listeners below are still attached.
        val context = context
        if (context != null) {
            try {
                prefUtils = PrefUtil(context)
                progressDialog = ProgressDialog(context)
                alertDialog = Dialog(context)
                // CallManager is created here and used only by the save flow to schedule the call.
                callManager = CallManager(context)

                // Retrieve saved data from preferences
                val savedImageUri = prefUtils?.getString("imageUri")
                Log.d("ImageProcessing", "Retrieved savedImageUri: $savedImageUri")

                // A missing or empty saved URI leaves caller_img with whatever image the layout
                // gives it.
                if (!savedImageUri.isNullOrEmpty()) {
                    val uri = Uri.parse(savedImageUri)
                    // Decodes the saved URI as a bitmap. The add icon shows while it loads.
                    val requestBuilder = Glide.with(this)
                        .asBitmap()
                        .placeholder(R.drawable.addd_icon)
                        .load(uri)

                    requestBuilder.into(caller_img!!)
                } else {
                    Log.d("ImageProcessing", "No imageUri saved in preferences")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Set save button click listener
        btn_save?.setOnClickListener {
            // The click does nothing if the fragment has lost its context. The name and number are
            // trimmed, so input made only of spaces counts as empty.
            this@CallerDetailsFragment.context?.let { ctx ->
                val name = edt_callername?.text.toString().trim()
                val number = edt_callernumber?.text.toString().trim()

                // Validate input fields
                if (name.isEmpty() || number.isEmpty()) {
                    Toast.makeText(ctx, "Please fill all the fields", Toast.LENGTH_SHORT).show()
                    return@let
                }

                // Show progress dialog
                val progressDialog = Dialog(ctx).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.progress_dialog)
                    // Being non-cancelable keeps the user from interrupting the one-second save.
                    setCancelable(false) // Prevent dismissing by tapping outside

                    window?.apply {
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
                // Shown right away; it is dismissed inside the delayed block once the values are
                // written.
                progressDialog.show()

                // Delay for 1 second before saving
                handler.postDelayed({
                    // name and number were read when the button was tapped, so edits made during
                    // the one-second wait are not saved.
                    requireActivity().runOnUiThread {
                        if (name.isNotEmpty() && number.isNotEmpty()) {

                            // Save URI if available
                            selectedImageUri?.toString()?.let {
                                // Only a freshly picked image overwrites "imageUri"; if no photo
                                // was picked on this screen, the URI saved earlier stays.
                                prefUtils?.setString("imageUri", it)
                                Log.d("AddNewFragment", "Saved imageUri: $it")
                            } ?: Log.d("AddNewFragment", "selectedImageUri is null")

                            // Save name and number
                            prefUtils?.setString("name", name)
                            // The same name and number go to three places: PrefUtil keys, the
                            // CommonVars fields and PreferenceSetting, which initializeViews reads
                            // back into the text fields.
                            prefUtils?.setString("number", number)
                            Log.d("AddNewFragment", "Saved name: $name")
                            Log.d("AddNewFragment", "Saved number: $number")

                            // Store in common vars and preferences
                            CommonVars.callername = name
                            CommonVars.callernumber = number
                            PreferenceSetting.setUserName(ctx, name)
                            PreferenceSetting.setMobileNumber(ctx, number)

                            // Reset santaName if necessary
                            if (CommonVars.santaImage != CommonVars.image) {
                                // When the current image no longer matches santaImage, the santa
                                // caller's name is cleared.
                                CommonVars.santaName = ""
                            }

                            // Dismiss progress dialog
                            progressDialog.dismiss()
                            Toast.makeText(requireContext(), "Caller details set successfully", Toast.LENGTH_SHORT).show()

                            // Retrieve details from preferences
                            val image = prefUtils?.getString("imageUri")
                            // These are read back from PrefUtil, so image can be a URI saved on an
                            // earlier visit. If no image was ever saved, image is null and no call
                            // is scheduled.
                            val caller_name = prefUtils?.getString("name")
                            val caller_number = prefUtils?.getString("number")
                            // toLong() on selectedTime would throw if it held a non-numeric
                            // string; timerDialog only stores radio button tags or a default of
                            // "5000".
                            val selectedTimeLong = selectedTime?.toLong()

                            Log.e("AddNewFragment", "Image = $image")
                            Log.e("AddNewFragment", "Name = $caller_name")
                            Log.e("AddNewFragment", "Number = $caller_number")
                            Log.e("AddNewFragment", "Time = $selectedTimeLong")

                            // Check required data before proceeding
                            if (image != null && caller_name != null && caller_number != null && selectedTimeLong != null) {
                                // If the overlay permission is missing and the dialog has not yet
                                // been shown, this save opens the dialog and skips scheduling.
                                // Every later save schedules the call, whether or not permission
                                // was granted.
                                if (!Settings.canDrawOverlays(requireContext()) && !hasShownOverlayDialog) {
                                    overlayDialog()
                                    hasShownOverlayDialog = true
                                } else {
                                    // The name comes from CommonVars, which was just set to the
                                    // typed name, while the number comes from the value read back
                                    // from PrefUtil.
                                    callManager?.scheduleCall(
                                        selectedTimeLong,
                                        CommonVars.callername,
                                        caller_number,
                                        image
                                    )
                                }
                            }
                            // Return to the main screen
                            startActivity(Intent(requireContext(), MainActivity::class.java))
                        }
                    }
                }, 1000)
            }
        }

        // Prefills the fields from PreferenceSetting, so values saved earlier reappear when the
        // screen is opened again.
        context?.let { ctx ->
            edt_callername?.setText(PreferenceSetting.getUserName(ctx))
            edt_callernumber?.setText(PreferenceSetting.getMobileNumber(ctx))

            caller_img?.apply {
                // The photo picker needs both fields filled first, and the debounce stops a double
                // tap from starting two permission or chooser requests.
                clickWithDebounce {
                    val name = edt_callername?.text.toString().trim()
                    val number = edt_callernumber?.text.toString().trim()

                    if (name.isEmpty() || number.isEmpty()) {
                        Toast.makeText(ctx, "Please enter name and number first", Toast.LENGTH_SHORT).show()
                    } else {
                        requestStoragePermission() // Call permission only when valid data exists
                    }
                }
            }
        }




        // The preview opens TimerActivity only after a save has stored image, name and number in
        // PrefUtil. Before that, the tap does nothing.
        edt_callervideo.setOnClickListener {
            // Retrieve values from preferences and input fields
            val image = prefUtils?.getString("imageUri")
            val caller_name = prefUtils?.getString("name")
            val caller_number = prefUtils?.getString("number")
            val title = edt_callername?.text.toString().trim()
            // title and callType are read from the current text fields, while callerName and
            // phoneNumber come from the saved preferences, so unsaved edits reach the next screen
            // only as title.
            val callType = edt_callernumber?.text.toString().trim()

            // Log the retrieved values for debugging
            Log.e("AddNewFragment", "Image = $image")
            Log.e("AddNewFragment", "Name = $caller_name")
            Log.e("AddNewFragment", "Number = $caller_number")

            if (image != null && caller_name != null && caller_number != null) {
                // Create intent to navigate to TimerActivity
                val intent = Intent(requireContext(), TimerActivity::class.java).apply {
                    putExtra("title", title)
                    putExtra("callerName", caller_name)
                    putExtra("phoneNumber", caller_number)
                    putExtra("callerImageUri", image)
                    // Sends the in-memory image URI, which may be null, next to the saved URI
                    // string.
                    putExtra("drawable", selectedImageUri)
                    putExtra("callType", "audioCall")
                }

                startActivity(intent)
            }
        }


    }

    // Extension function to easily set click listener with debounce
    private fun View.clickWithDebounce(
        debounceTime: Long = 500L, // Default debounce time of 500ms
        action: () -> Unit
    ) {
        // Each call installs a new listener with its own lastClickTime. Because the time is
        // recorded after action() returns, the window counts from the end of the last run. Example
        // with the 500 ms default: a run ending at 10,000 ms means a tap at 10,300 is ignored and
        // a tap at 10,600 runs.
        this.setOnClickListener(object : View.OnClickListener {
            // Starts at 0. elapsedRealtime() counts from boot, so in practice the first tap always
            // passes the check.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
                action()  // Trigger the action if debounce time has passed
                lastClickTime = SystemClock.elapsedRealtime() // Update the last click time
            }
        })
    }

    fun saveBitmapToFile(bitmap: Bitmap, context: Context): Uri {
        val file = File(context.cacheDir, "image_${System.currentTimeMillis()}.jpg")
        // use closes the stream even if compress throws. The exception still reaches the caller,
        // and in onActivityResult it is caught and logged there.
        FileOutputStream(file).use { outputStream ->
            // Compress the Bitmap and write it to FileOutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            Log.d("ImageProcessing", "Bitmap compressed and written to file: ${file.absolutePath}")
        }
        return Uri.fromFile(file)
    }

    /**
     * Scales so the longer side matches its limit and keeps the aspect ratio. For example,
     * 1600x1200 with 800/800 gives ratio 1.333 and 800x600, while 1200x1600 gives ratio 0.75 and
     * 600x800. Smaller images are scaled up too: 400x300 becomes 800x600.
     */
    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        val aspectRatio = width.toFloat() / height.toFloat()

        // Square images take the else branch; 1000x1000 gives 800x800. The new side is cut down by
        // toInt(), so 1000x700 gives 800x560.
        val (newWidth, newHeight) = if (width > height) {
            maxWidth to (maxWidth / aspectRatio).toInt()
        } else {
            (maxHeight * aspectRatio).toInt() to maxHeight
        }

        Log.d("ImageProcessing", "Bitmap resized to $newWidth x $newHeight")
        // The final true turns on bilinear filtering for smoother scaling.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    /**
     * Asks the user to open the overlay permission settings. The save flow calls it once, as
     * recorded by hasShownOverlayDialog.
     */
    private fun overlayDialog() {
        var dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so the gotopermission button is the only way to close
        // it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.overlay_dialog)

        var gotopermission = dialog.findViewById<TextView>(R.id.gotopermission)
        dialog.show()
        gotopermission.setOnClickListener {
            // Settings opens only while permission is still missing; the dialog closes either way.
            if (!Settings.canDrawOverlays(requireContext())) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireContext().packageName}")
                )

                // Check if there is any activity available to handle this intent
                val packageManager = requireContext().packageManager
                // Checking for a matching activity first avoids starting an intent that no
                // settings screen can handle. Otherwise a toast explains that the setting is
                // missing.
                val activities = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )

                if (activities.isNotEmpty()) {
                    // onActivityResult here only acts on SELECT_PICTURE, so the result for request
                    // 123 does nothing in this class.
                    startActivityForResult(intent, 123)
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Overlay permission settings are not available on this device",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            dialog.dismiss()
        }

        // The window is styled after show(): a transparent background lets the layout's own shape
        // show, and the dialog spans the full width.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Picks the permission by API level: READ_MEDIA_IMAGES on Android 13 and later,
     * READ_EXTERNAL_STORAGE before that. If it is already granted, the chooser opens at once;
     * otherwise the answer arrives in onRequestPermissionsResult.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requireContext().checkSelfPermission(
                    android.Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Uses the fragment's requestPermissions, so the result is delivered to this
                // fragment's onRequestPermissionsResult.
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.READ_MEDIA_IMAGES
                    ),
                    REQUEST_STORAGE_PERMISSION
                )
            } else {
                profileChooser()
            }
        } else {
            if (requireContext().checkSelfPermission(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    REQUEST_STORAGE_PERMISSION
                )
            } else {
                profileChooser()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Only the first result is checked, because each request asks for exactly one
            // permission. An empty array, which the system gives when the request is interrupted,
            // counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                profileChooser()
            } else {
                checkIfDenied()
            }
        }
    }

    private fun checkIfDenied() {
        context?.let { ctx ->
            val activity = ctx as Activity
            // The cast assumes the fragment's context is its Activity. The permission checked here
            // matches the one requestStoragePermission asked for on the same API level.
            val showRationaleReadPermission = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES
                else android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // The settings dialog appears only when the image permission requestStoragePermission
            // asked for may not be asked again; after a first denial a tap on the photo asks again.
            if (!showRationaleReadPermission) {
                showSettingDialog()
            }
        }
    }

    private fun showSettingDialog() {
        val context = context
        if (context != null) {
            // The title and message are literal strings, while the button labels come from string
            // resources.
            val dialog = AlertDialog.Builder(context)
                .setTitle("permission_Required")
                .setMessage("Permission Requires to Access Photos")
                .setNegativeButton(getString(R.string.str_cancel)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setPositiveButton(getString(R.string.open_setting)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // The dialog is dismissed before settings open, so returning to the app shows
                    // this screen without it.
                    openSettings()

                }
                .create()

            // Buttons are recoloured in the show listener because AlertDialog creates its buttons
            // only when it is shown; getButton would return null before then.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.black))
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            dialog.show()
        }
    }

    private fun openSettings() {
        try {
            // Opens this app's details page in system settings, where the user can grant the photo
            // permission by hand. A failure to start it is printed and ignored.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Lets the user pick the call delay and stores it under SELECTED_TIME_KEY. The selection also
     * stays in the selectedTime field, which the save flow reads.
     */
    private fun timerDialog(title: String, s: String, callType: String, phoneNumber: String) {
        // Initialize PrefUtil and fetch previously stored selectedTime
        val prefUtils = PrefUtil(requireContext())
        // If nothing was stored before, the delay defaults to "5000", which preselects the time5s
        // button when its tag matches.
        selectedTime = prefUtils.getString(SELECTED_TIME_KEY) ?: "5000"

        Log.e("selectedTime", "Get : $selectedTime")

        // Set up alert dialog
        alertDialog?.apply {
            setContentView(R.layout.select_timer_dialog)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Forces a left-to-right layout so the dialog's rows keep the same order in
            // right-to-left locales.
            window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            // show() comes before the findViewById calls, so the views are looked up after the
            // dialog has been shown with its new layout.
            show()

            val btnDone = findViewById<AppCompatButton>(R.id.btnDone)
            val btnCloseDialog = findViewById<ImageView>(R.id.btnCloseDialog)
            val nowRadioButton = findViewById<RadioButton>(R.id.now)
            val time5sRadioButton = findViewById<RadioButton>(R.id.time5s)
            val time10sRadioButton = findViewById<RadioButton>(R.id.time10s)
            val time30sRadioButton = findViewById<RadioButton>(R.id.time30s)
            val time1minRadioButton = findViewById<RadioButton>(R.id.time1min)
            val time5minRadioButton = findViewById<RadioButton>(R.id.time5min)

            // Set up based on selectedTime from SharedPreferences
            when (selectedTime) {
                "0" -> nowRadioButton?.isChecked = true
                "5000" -> time5sRadioButton?.isChecked = true
                "10000" -> time10sRadioButton?.isChecked = true
                "30000" -> time30sRadioButton?.isChecked = true
                "60000" -> time1minRadioButton?.isChecked = true
                "300000" -> time5minRadioButton?.isChecked = true
            }

            // Collect the radio buttons
            val radioButtons = listOf(
                nowRadioButton,
                time5sRadioButton,
                time10sRadioButton,
                time30sRadioButton,
                time1minRadioButton,
                time5minRadioButton
            )

            // Set the checked state of each radio button from its tag
            radioButtons.forEach { radioButton ->
                radioButton?.let {
                    // This loop replaces the checks set by the when block above: each button is
                    // checked only if its tag string equals selectedTime. A button with no tag, or
                    // a stored value no tag matches, leaves every button unchecked.
                    val currentTag = it.tag as? String
                    it.isChecked = currentTag == selectedTime // Set initial state based on the saved time
                }
            }

            // Set listeners to update selectedTime and RadioButton state
            radioButtons.forEach { radioButton ->
                radioButton?.setOnClickListener {
                    Log.d("RadioButtonDebug", "RadioButton clicked: ${radioButton.tag}")

                    // Update selectedTime based on clicked radio button
                    selectedTime = radioButton.tag as? String ?: ""
                    // A button with no tag sets selectedTime to "", which the Done button rejects
                    // as blank.
                    Log.d("RadioButtonDebug", "selectedTime updated: $selectedTime")

                    // Uncheck all others and check the clicked radio button
                    radioButtons.forEach { otherRadioButton ->
                        otherRadioButton?.isChecked = otherRadioButton == radioButton
                    }
                }
            }

            // Handle close button click
            btnCloseDialog?.setOnClickListener {
                // Closing does not write to preferences, but a delay the user tapped remains in
                // the selectedTime field.
                dismiss() // Close the dialog when the "Close" button is clicked
            }

            // Handle done button click
            btnDone?.setOnClickListener {
                Log.d("SelectedTimeDebug", "Before RadioButton onClickListener: $selectedTime")

                // Done saves only a non-blank value, so a stored empty string never reaches the
                // toLong() call in the save flow.
                if (selectedTime.isNullOrBlank()) {
                    Log.d("SelectedTimeDebug", "Empty selectedTime")
                    Toast.makeText(requireContext(), "Please select a time slot", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Save the selectedTime to SharedPreferences
                    PrefUtil(requireContext()).setString(SELECTED_TIME_KEY, selectedTime!!)
                    Log.d("SelectedTimeDebug", "Saved selectedTime: $selectedTime")

                    // Dismiss the dialog
                    dismiss()
                }
            }
        }
    }

    /**
     * On Android 11 and later, the app uses ACTION_GET_CONTENT filtered to images; earlier
     * versions pick from the MediaStore external images collection. The answer comes back through
     * onActivityResult with SELECT_PICTURE.
     */
    private fun profileChooser() {
        var intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent = Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            );
        }
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
    }

    /**
     * Handles only a successful image pick. A cancelled picker or any other request code is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PICTURE) {
            val selectedImageUri = data?.data // Get the selected image URI

            selectedImageUri?.let {
                try {
                    // Stores the raw picked URI first, so a save tapped before Glide finishes
                    // still has an image to record.
                    this@CallerDetailsFragment.selectedImageUri = it

                    // Load the bitmap from the selected URI
                    Glide.with(this)
                        .asBitmap()
                        .load(it)
                        .into(object : CustomTarget<Bitmap>() {
                            // Runs when Glide has decoded the full bitmap. A failure in this
                            // callback is logged and leaves selectedImageUri at the raw picked
                            // URI.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                try {
                                    Log.d("ImageProcessing", "Image loaded from URI: $it")

                                    // Resize the Bitmap
                                    val resizedBitmap =
                                        resizeBitmap(resource, 800, 800) // Adjust size as needed
                                    // The real size is whatever resizeBitmap worked out, which
                                    // fits within 800x800 and keeps the aspect ratio.
                                    Log.d("ImageProcessing", "Image resized to 800x800")

                                    // Save the resized Bitmap to a temporary file
                                    val compressedUri =
                                        context?.let { ctx -> saveBitmapToFile(resizedBitmap, ctx) }
                                    // If the fragment has no context at this point, compressedUri
                                    // is null and the selectedImageUri assignment below sets the
                                    // field to null.
                                    Log.d(
                                        "ImageProcessing",
                                        "Image compressed and saved to: $compressedUri"
                                    )

                                    // Load the compressed image
                                    val requestBuilder = Glide.with(this@CallerDetailsFragment)
                                        .load(compressedUri)
                                        .placeholder(R.drawable.addd_icon)

                                    // Apply the RequestBuilder to the ImageView
                                    requestBuilder.into(caller_img!!)

                                    // Update selectedImageUri reference
                                    this@CallerDetailsFragment.selectedImageUri = compressedUri

                                } catch (e: Exception) {
                                    Log.e(
                                        "ImageProcessing",
                                        "Error processing image",
                                        e
                                    )
                                }
                            }

                            // Nothing to release here, because the bitmap is used only inside
                            // onResourceReady.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                // Called when the load is cleared
                            }
                        })

                    // Log where processing happens
                    Log.d("AddNewFragment", "Image selected: $it")

                } catch (e: Exception) {
                    // Only exceptions thrown while the request is being set up land here. Failures
                    // during decoding go through Glide's own callbacks instead.
                    e.printStackTrace()
                    Log.e("AddNewFragment", "Error processing image: ${e.message}")
                }
            } ?: run {
                Log.e("AddNewFragment", "Image URI is null")
            }
        }
    }

    /**
     * A dialog still showing when the fragment pauses is closed. Only the dialog field is checked;
     * dialogs held in local variables are not.
     */
    override fun onPause() {
        super.onPause()
        dialog?.also {
            if(it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A save still waiting on its one-second delay needs this fragment's activity; drop it.
        handler.removeCallbacksAndMessages(null)
    }
}
