/*
 * Shows a scripted chat with either a preset character or a custom caller, whose details are read
 * once from CallDataSingleton in onCreate. The question list is filled from ChatUtils, using the
 * romantic set only for "Lisa". onQuestionClick appends the tapped question to the message list,
 * adds its answer after a delay, and removes the question from the choices. A custom caller gets a
 * Glide-loaded photo and no call buttons. Starting either call stores the call type in PrefUtil,
 * writes the drawable and character back to CallDataSingleton, opens CallActivity and finishes
 * this screen.
 */
package com.eltaria.fakevideocall.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.adapter.MessagesAdapter
import com.eltaria.fakevideocall.adapter.QuestionChatAdapter
import com.eltaria.fakevideocall.databinding.ActivityMessagesBinding
import com.eltaria.fakevideocall.interface_.OnQuestionItemClick
import com.eltaria.fakevideocall.models.Chats
import com.eltaria.fakevideocall.models.Chatting
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton
import com.eltaria.fakevideocall.utils.ChatUtils
import com.eltaria.fakevideocall.utils.PrefUtil

/**
 * The activity passes itself to QuestionChatAdapter as the click listener, so question taps arrive
 * in onQuestionClick.
 */
class MessagesActivity : AppCompatActivity(),OnQuestionItemClick {

    private lateinit var binding: ActivityMessagesBinding
    /**
     * Holds the questions still on offer; each tapped question is removed and the question adapter
     * is refreshed with what remains.
     */
    private var chatList: MutableList<Chats> = mutableListOf()
    private lateinit var messagesAdapter: MessagesAdapter
    /**
     * Starts with a single greeting message and only grows; the same list is handed to
     * MessagesAdapter on every refresh.
     */
    private lateinit var chattingList: ArrayList<Chatting>
    private var character: String? = null
    private lateinit var questionChatAdapter : QuestionChatAdapter
    private var profileResourceId: Int? = null
    private  var backToHome: Boolean=false
    private lateinit var handler: Handler
    /**
     * Gate that drops question taps while a question/answer exchange is running; onQuestionClick
     * clears it 3000 ms after it is set.
     */
    private var questionClicked: Boolean = false
    private var callerName: String? = null
    private var callerImageUri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

          window?.setStatusBarColor(ContextCompat.getColor(this, R.color.light_blue))

        // Set the navigation bar color
        window?.setNavigationBarColor(ContextCompat.getColor(this, R.color.white))

        // Set system UI flags for status bar
        window?.decorView?.apply {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or   // Sets status bar icons to dark
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR  // Sets navigation bar icons to dark
        }

        // Initialize handler
        handler = Handler(Looper.getMainLooper())
        // These are read only here, so changes made to CallDataSingleton after onCreate are not
        // reflected on this screen.
        character = CallDataSingleton.character
        profileResourceId = CallDataSingleton.profileResourceId
        backToHome = CallDataSingleton.backToHome
        callerName = CallDataSingleton.callerName
        callerImageUri = CallDataSingleton.callerImageUri
        chattingList = arrayListOf(Chatting("Hi there!"))

        Log.d("ActivityDebug", "character: $character, profileResourceId: $profileResourceId")
        Log.d("ActivityDebug", "callerName: $callerName, callerImageUri: $callerImageUri")

        // Retrieve chat questions based on character
        chatList = if (character == "Lisa") {
            // The match is exact and case-sensitive; a null or any other character gets the
            // general question list.
            ChatUtils().romanticChatQList
        } else {
            ChatUtils().chatQList
        }

        // Initialize adapters
        questionChatAdapter = QuestionChatAdapter(this, mutableListOf(), this)
        // The adapter was created with an empty list, so the questions only appear once
        // refreshAdapter is called below.
        binding.QuestionsRecyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.QuestionsRecyclerView.adapter = questionChatAdapter
        questionChatAdapter.refreshAdapter(chatList)

        messagesAdapter = MessagesAdapter(this, chattingList)
        binding.chattingRecyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.chattingRecyclerView.adapter = messagesAdapter

        // Setup UI
        setupUI()


        binding.btnVideoCall.setOnClickListener {
            // Audio calls start at once, but video calls first need the CAMERA permission; when it
            // is missing, the launcher's callback decides whether the call starts.
            if (!cameraPermission()) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                startCallActivity("videoCall")
            }
        }


        binding.btnAudioCall.setOnClickListener{
            startCallActivity("audioCall")
        }

        binding.btnBack.setOnClickListener {
            navigateBack()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun setupUI() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // The custom-caller layout needs both the name and the image URI; if only one of them is
        // set, the screen falls back to the character branch.
        if (callerImageUri != null && callerName != null) {
            // Use Glide to load the image URI
            Glide.with(this)
                .load(callerImageUri)
                .placeholder(R.drawable.profile_ic) // Default image
                .error(R.drawable.profile_ic) // Fallback on error
                .into(binding.imgProfile)
            binding.txtProfileTitle.text = callerName
            binding.btnAudioCall.visibility= View.GONE
            binding.btnVideoCall.visibility= View.GONE


        } else {
            binding.txtProfileTitle.text = character
            // When no resource id was stored, the profile image keeps whatever the layout defines.
            profileResourceId?.let {
                binding.imgProfile.setImageResource(it)
            }
            binding.btnAudioCall.visibility=View.VISIBLE
            binding.btnVideoCall.visibility=View.VISIBLE
        }
    }

    private fun cameraPermission() = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Start CallActivity with video call
            startCallActivity("videoCall")
        } else {
            checkIfDenied()
        }
    }

    private fun startCallActivity(callType: String) {
        PrefUtil(this).setString("type", callType)
        // With a null resource id the error is logged and CallDataSingleton.drawable keeps its
        // previous value.
        profileResourceId?.let {
            CallDataSingleton.drawable = it
        } ?: Log.e("MessagesActivity", "profileResourceId is null")


        CallDataSingleton.character = character
        startActivity(Intent(this, CallActivity::class.java))
        // Finishing here means leaving the call screen does not return to this chat.
        finish()
    }

    private fun navigateBack() {
        if (backToHome) {
            finish()
        } else {
            finish()
        }
    }

    private fun checkIfDenied(){
        // After a denial, a false rationale result usually means the user chose not to be asked
        // again, so the only route is the settings dialog. When it is true, nothing is shown and
        // the next button press asks again.
        if(!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)){
            showSettingDialog()
        }
    }

    private fun showSettingDialog(){
        val dialog = AlertDialog.Builder(this).setTitle("Permission Required").setMessage("Permission Requires to Record Video")
            .setNegativeButton(getString(R.string.str_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.open_setting)){dialog,_->
                dialog.dismiss()
                openSettings()
            }.create()

        dialog.setOnShowListener {
            dialog.apply {
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@MessagesActivity,R.color.black))
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this@MessagesActivity,R.color.black))
            }
        }
        dialog.show()
    }

    private fun openSettings(){
        // Opens this app's system details page, where the camera permission can be granted by
        // hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package",packageName,null)
        }
        startActivity(intent)
    }

    /**
     * Example: with only the greeting (size 1), a tap adds the question (size 2) and scrolls to
     * index 1. After 500 ms the answer is added (size 3) and the list scrolls to index 2. Further
     * taps are ignored until the 3000 ms reset runs.
     */
    override fun onQuestionClick(chats: Chats) {
        if (!questionClicked) {
            questionClicked = true
            chattingList.add(Chatting(chats.question))
            handler.postDelayed({
                chattingList.add(Chatting(chats.answer))
                messagesAdapter.updateDataAndRefresh(chattingList)
                binding.chattingRecyclerView.smoothScrollToPosition(chattingList.size - 1)
            }, 500)
            messagesAdapter.updateDataAndRefresh(chattingList)
            binding.chattingRecyclerView.smoothScrollToPosition(chattingList.size - 1)

            // Removing the question keeps the same one from being asked twice.
            chatList.remove(chats)
            questionChatAdapter.refreshAdapter(chatList)

            handler.postDelayed({
                questionClicked = false
            }, 3000)
        }
    }
}
