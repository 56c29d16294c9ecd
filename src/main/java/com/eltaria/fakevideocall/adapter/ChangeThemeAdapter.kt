/*
 * Shows theme images that Glide loads from resource ids, and marks one row as selected with an
 * overlay and a label. The selection lives only in selectedPosition, which starts at
 * initialSelectedPosition. A tap on another row moves the selection, rebinds the old and the new
 * row so their overlays update, and then reports the new position to clicklistener.
 */
package com.eltaria.fakevideocall.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltaria.fakevideocall.databinding.ThemesItemViewBinding

class ChangeThemeAdapter(
    var context: Context,
    var activity: Activity,
    val data: ArrayList<Int>,
    val initialSelectedPosition: Int,
    val clicklistener: (position: Int) -> Unit,


): RecyclerView.Adapter<ChangeThemeAdapter.MyViewHolder>() {


    private var selectedPosition = initialSelectedPosition
    class MyViewHolder( var binding: ThemesItemViewBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ThemesItemViewBinding.inflate(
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
        // Each entry is a drawable resource id, which Glide loads into themeImage.
        val themeResId = data[position]

        // Hide the card before starting the load
        holder.binding.cardImage.visibility = View.INVISIBLE

        Glide.with(context)
            .load(themeResId)
            .into(holder.binding.themeImage)

        // Show the card again once the load is started
        holder.binding.cardImage.visibility = View.VISIBLE

        // Show/hide overlay and text based on selection
        if (position == selectedPosition) {
            holder.binding.selectedOverlay.visibility = View.VISIBLE
            holder.binding.themeText.visibility = View.VISIBLE
        } else {
            holder.binding.selectedOverlay.visibility = View.GONE
            holder.binding.themeText.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing and does not call
            // clicklistener. Example: with row 2 selected, tapping row 4 stores 4, rebinds rows 2
            // and 4 so only row 4 shows the overlay, and calls clicklistener(4).
            if (selectedPosition != position) {
                val previousPosition = selectedPosition
                selectedPosition = position

                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)

                clicklistener(position)
            }

        }

    }

}
