package com.eltaria.fakevideocall.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.activities.AudiosActivity
import com.eltaria.fakevideocall.activities.ChattingActivity
import com.eltaria.fakevideocall.activities.TimerActivity
import com.eltaria.fakevideocall.adapter.VideosAdapter
import com.eltaria.fakevideocall.interface_.ItemClick
import com.eltaria.fakevideocall.models.Videos

/**
 * The home screen: the audio-call and chat entries on top, and below them the video-call
 * characters, each of which leads to TimerActivity as a video call.
 */
class MainFragment : Fragment() {

    /**
     * Belongs to the fragment, not its view, so it outlives a view rebuilt from the back stack.
     */
    private val list = ArrayList<Videos>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ConstraintLayout>(R.id.call).setOnClickListener {
            startActivity(Intent(requireContext(), AudiosActivity::class.java))
        }
        view.findViewById<ConstraintLayout>(R.id.chatsConstraint).setOnClickListener {
            startActivity(Intent(requireContext(), ChattingActivity::class.java))
        }

        // Without the clear, every view recreation would append the twelve characters again.
        list.clear()
        charactersVideos()

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Three columns, so the twelve characters fill four rows.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // The adapter gets this same list, filled just above, not a copy made here.
        recyclerView.adapter = VideosAdapter(
            requireContext(),
            requireActivity(),
            list,
            object : ItemClick {
                // VideosAdapter calls this only once the camera permission is granted.
                override fun onItemClick(videos: Videos) {
                    openTimer(videos)
                }
            })
    }

    /**
     * The same characters and pictures as AudiosActivity, in the same order.
     */
    private fun charactersVideos() {
        list.add(Videos("Santa", R.drawable.character_baba))
        list.add(Videos("Amelia", R.drawable.char_05))
        list.add(Videos("Anjali", R.drawable.char_anjali))
        list.add(Videos("Rock", R.drawable.char_rock))
        list.add(Videos("Messi", R.drawable.char_messi))
        list.add(Videos("Ronaldo", R.drawable.char_ronaldo))
        list.add(Videos("CarryMinati", R.drawable.char_carryminati))
        list.add(Videos("Rose", R.drawable.char_rose))
        list.add(Videos("Lisa", R.drawable.char_lisa))
        list.add(Videos("Isabella", R.drawable.char_bella))
        list.add(Videos("Julia", R.drawable.char_julia))
        list.add(Videos("Janny", R.drawable.char_jany))
    }

    /**
     * The extras AudiosActivity passes for an audio call, with callType "videoCall".
     */
    private fun openTimer(videos: Videos) {
        val intent = Intent(requireContext(), TimerActivity::class.java)
        // These keys must match the extras AudiosActivity sends, because both open TimerActivity.
        intent.putExtra("title", videos.title)
        // "drawable" carries the drawable resource id held in url.
        intent.putExtra("drawable", videos.url)
        intent.putExtra("callType", "videoCall")
        startActivity(intent)
    }
}
