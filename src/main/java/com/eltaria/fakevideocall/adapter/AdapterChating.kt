/*
 * Lists Audios items as rows with a title and a profile image, and passes the tapped item to
 * OnChatItemClick so the caller decides what a tap does. Rows are inflated from
 * ImagesItemViewBinding and read straight from the data list, so any change to that list has to be
 * followed by a notify call on this adapter.
 */
package com.eltaria.fakevideocall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.databinding.ImagesItemViewBinding
import com.eltaria.fakevideocall.interface_.OnChatItemClick
import com.eltaria.fakevideocall.models.Audios

class AdapterChating(var context: Context,val data: ArrayList<Audios>,val onChatItemClick: OnChatItemClick): RecyclerView.Adapter<AdapterChating.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ImagesItemViewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = data[position]

        holder.binding.apply {
            txtTitle.text=data.title
            // url holds a drawable resource id rather than a web address, since it is passed to
            // setImageResource.
            imgProfile.setImageResource(data.url)
        }
        holder.itemView.setOnClickListener {
            onChatItemClick.onChatProfileClick(data)
        }
    }
    class MyViewHolder(var binding: ImagesItemViewBinding):RecyclerView.ViewHolder(binding.root){

    }

}
