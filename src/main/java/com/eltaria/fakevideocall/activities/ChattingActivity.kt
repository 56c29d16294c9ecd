/*
 * Shows a three-column grid of twelve chat contacts, each a name paired with a drawable. Tapping a
 * contact stores its name and picture in CallDataSingleton and opens MessagesActivity. The list is
 * filled by messageList() before the adapter is built, so the adapter sees all entries when first
 * attached. The adapter gets this activity twice: once as a context and once as the
 * OnChatItemClick receiver.
 */
package com.eltaria.fakevideocall.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.adapter.AdapterChating
import com.eltaria.fakevideocall.databinding.ActivityChattingBinding
import com.eltaria.fakevideocall.interface_.OnChatItemClick
import com.eltaria.fakevideocall.models.Audios
import com.eltaria.fakevideocall.utils.AppInfoUtil.CallDataSingleton

class ChattingActivity : AppCompatActivity(), OnChatItemClick {
    private lateinit var binding: ActivityChattingBinding
    private lateinit var activity: Activity
    /**
     * Backing list handed to AdapterChating; the list is only appended to once, in onCreate, so it
     * never changes after the adapter is set.
     */
    private val chatList = ArrayList<Audios>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChattingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this

        window?.statusBarColor = ContextCompat.getColor(this, R.color.light_blue)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // Must run before the adapter is created below, otherwise the grid would start empty with
        // no change notification.
        messageList()
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Three columns: the twelve entries fill four rows.
        binding.chatRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.chatRecyclerView.adapter = AdapterChating(this, chatList, this)

        // On API 33 and above, the system back gesture is routed through onBackPressedDispatcher;
        // older versions use the default back handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) onBackInvokedDispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT
        ) { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Each Audios takes a display name and a drawable resource id; the id is what
     * onChatProfileClick passes on as the profile picture.
     */
    private fun messageList() {
        chatList.add(Audios("Rose", R.drawable.char_rose))
        chatList.add(Audios("Lisa", R.drawable.char_lisa))
        chatList.add(Audios("Isabella", R.drawable.char_bella))
        chatList.add(Audios("Julia", R.drawable.char_julia))
        chatList.add(Audios("Janny", R.drawable.char_jany))
        chatList.add(Audios("Rock", R.drawable.char_rock))
        chatList.add(Audios("Messi", R.drawable.char_messi))
        chatList.add(Audios("Ronaldo", R.drawable.char_ronaldo))
        chatList.add(Audios("CarryMinati", R.drawable.char_carryminati))
        chatList.add(Audios("Santa", R.drawable.character_baba))
        chatList.add(Audios("Amelia", R.drawable.char_05))
        chatList.add(Audios("Anjali", R.drawable.char_anjali))
    }

    /**
     * Called by the adapter when a tile is tapped; the singleton must be written before starting
     * MessagesActivity so the next screen can read it.
     */
    override fun onChatProfileClick(audios: Audios) {
        CallDataSingleton.character = audios.title
        CallDataSingleton.profileResourceId = audios.url
        startActivity(Intent(this, MessagesActivity::class.java))
        Log.e("Chatting1", "onChatProfileClick: ${audios.title}")

    }

}
