/*
 * Lists Chats items as question rows and hands the tapped item to OnQuestionItemClick.
 * refreshAdapter replaces the contents of the data list in place and then redraws every row.
 */
package com.eltaria.fakevideocall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.databinding.ChatQLayoutBinding
import com.eltaria.fakevideocall.interface_.OnQuestionItemClick
import com.eltaria.fakevideocall.models.Chats

class QuestionChatAdapter(var context: Context, val data: MutableList<Chats>,
                          var onQuestionItemClick: OnQuestionItemClick
):
    RecyclerView.Adapter<QuestionChatAdapter.MyViewHolder>() {
    class MyViewHolder(val binding: ChatQLayoutBinding):
        RecyclerView.ViewHolder(binding.root) {

        }


    /**
     * newData must be a different list from data: clear runs first, so passing data itself would
     * empty it before addAll copies anything.
     */
    fun refreshAdapter(newData: List<Chats>) {
        data.clear() // Clear old data
        data.addAll(newData) // Add new data
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return  MyViewHolder(
            ChatQLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )    }

    override fun getItemCount(): Int {
    return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data= data[position]

           holder.binding.apply {
               txtQuestion.text= data.question
           }

        // The listener captures this row's Chats item at bind time, so a rebind with another item
        // replaces it.
        holder.itemView.setOnClickListener {
            onQuestionItemClick.onQuestionClick(data)

        }
        }
    }
