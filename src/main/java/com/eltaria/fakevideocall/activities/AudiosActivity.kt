/*
 * Shows twelve fixed characters in a three-column grid; tapping one opens TimerActivity with that
 * character's title, image resource and the "audioCall" call type. onCreate sets a flag in
 * PrefUtil, colours the system bars, fills the list and then wraps it in the adapter. The adapter
 * only reads the list and passes each tapped item back through its lambda, so starting
 * TimerActivity stays in the activity.
 */
package com.eltaria.fakevideocall.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.ActivityAudiosBinding
import com.eltaria.fakevideocall.databinding.MoreAudioItemLayoutBinding
import com.eltaria.fakevideocall.models.Audios
import com.eltaria.fakevideocall.utils.PrefUtil

class AudiosActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAudiosBinding
    /**
     * The adapter gets this same list object, so any item added after it is attached would also
     * need a notify call.
     */
    private val list = ArrayList<Audios>()
    private lateinit var adapter: AudioAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudiosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set flag to indicate AudiosActivity is open
        val prefUtil = PrefUtil(this)
        // Stores true under the key "AudioActivity"; nothing in this activity sets it back.
        prefUtil.setBool("AudioActivity", true)

        // Set status and navigation bar colors
        window?.statusBarColor = ContextCompat.getColor(this, R.color.light_blue)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        // The light flags make the status and navigation bar icons dark, so they stay visible on
        // the light colours set above.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        binding.backImg.setOnClickListener {
            onBackPressed()
        }

        // Fills the list before the adapter is built, so the first layout already counts all
        // twelve items.
        charactersAudios()

        adapter = AudioAdapter(this, this, list) { audios ->
            val intent = Intent(this, TimerActivity::class.java)
            intent.putExtra("title", audios.title)
            // Audios.url holds a drawable resource id (an Int), sent under the "drawable" key.
            intent.putExtra("drawable", audios.url)
            intent.putExtra("callType", "audioCall")
            startActivity(intent)
        }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
    }

    private fun charactersAudios() {
        // The grid follows add order, so Santa, Amelia and Anjali make the first row, and twelve
        // items make four rows of three.
        list.add(Audios("Santa", R.drawable.character_baba))
        list.add(Audios("Amelia", R.drawable.char_05))
        list.add(Audios("Anjali", R.drawable.char_anjali))
        list.add(Audios("Rock", R.drawable.char_rock))
        list.add(Audios("Messi", R.drawable.char_messi))
        list.add(Audios("Ronaldo", R.drawable.char_ronaldo))
        list.add(Audios("CarryMinati", R.drawable.char_carryminati))
        list.add(Audios("Rose", R.drawable.char_rose))
        list.add(Audios("Lisa", R.drawable.char_lisa))
        list.add(Audios("Isabella", R.drawable.char_bella))
        list.add(Audios("Julia", R.drawable.char_julia))
        list.add(Audios("Janny", R.drawable.char_jany))
    }

    class AudioAdapter(
        var context: Context,
        var activity: Activity,
        val data: ArrayList<Audios>,
        val clickListenerSetTime: (Audios) -> Unit
    ) : RecyclerView.Adapter<AudioAdapter.MyViewHolder>() {

        class MyViewHolder(var binding: MoreAudioItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            /**
             * attachToParent is false because RecyclerView adds the item view itself.
             */
            val binding = MoreAudioItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            return MyViewHolder(binding)
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val character = data[position]
            // The listener is set again on every bind, so a recycled holder reports its current
            // item, not the one it showed before.
            holder.itemView.setOnClickListener {
                Log.d("AudioAdapter", "Character clicked: ${character.title}")
                clickListenerSetTime(character)
            }
            holder.binding.imageView.setImageResource(character.url)
            holder.binding.titleTxt.text = character.title
        }
    }
}
