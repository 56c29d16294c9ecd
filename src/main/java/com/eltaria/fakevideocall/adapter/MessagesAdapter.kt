/*
 * Renders a chat thread of Chatting items in which even positions are question bubbles on the left
 * and odd positions are answer bubbles on the right, with the side chosen only by position parity.
 * The newest question, which is the last row at an even position, first shows a Lottie animation
 * in place of its text. A delayed main-thread task swaps in the text and a timestamp two seconds
 * later, provided the row is still last. Timestamps are not stored in Chatting: getCurrentTime is
 * read at each bind, so a rebound row shows the time of that bind.
 */
package com.eltaria.fakevideocall.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.R
import com.eltaria.fakevideocall.databinding.ChattingLayoutBinding
import com.eltaria.fakevideocall.models.Chatting
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MessagesAdapter(
    var context: Context, val data: ArrayList<Chatting>) :
    RecyclerView.Adapter<MessagesAdapter.MyViewHolder>() {

    fun updateDataAndRefresh(newData: ArrayList<Chatting>) {
        notifyDataSetChanged()
    }

    class MyViewHolder(val binding: ChattingLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ChattingLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // This local data shadows the list property and is the single Chatting of this row; only
        // its question is read.
        val data = data[position]
        val formattedTime = getCurrentTime()

        // Parity decides the side: in a list of three items, rows 0 and 2 are questions and row 1
        // is an answer, whatever the Chatting items contain.
        if (position % 2 == 1) {
            // Right side (Answer)
            holder.binding.txtSendingTime.text = formattedTime

            val questionConstraint =
                holder.binding.questionConstraint.layoutParams as ConstraintLayout.LayoutParams
            val timeConstraint =
                holder.binding.timeConstraint.layoutParams as ConstraintLayout.LayoutParams

            // Each branch anchors one side to the parent and unsets the other, because holders are
            // recycled between answer and question rows and would otherwise keep both anchors from
            // an earlier bind.
            questionConstraint.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            questionConstraint.startToStart = ConstraintLayout.LayoutParams.UNSET

            timeConstraint.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            timeConstraint.startToStart = ConstraintLayout.LayoutParams.UNSET

            // The edited params are assigned back so the views lay out with the new anchors.
            holder.binding.questionConstraint.layoutParams = questionConstraint
            holder.binding.timeConstraint.layoutParams = timeConstraint

            holder.binding.questionConstraint.setBackgroundResource(R.drawable.answer_background)


            // Visibility for answer side
            holder.binding.lottieAnimationView.visibility = View.GONE
            // Answer rows always show the text, the viewed icon and the time, and never the
            // animation.
            holder.binding.txtQuestion.visibility = View.VISIBLE
            holder.binding.imgMsgViewed.visibility = View.VISIBLE
            holder.binding.txtSendingTime.visibility = View.VISIBLE
        } else {
            // Left side (Question)
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                // The position is checked again when the delay ends, since an item added in the
                // two seconds makes this row no longer the last, and a holder rebound to another
                // row in that time no longer shows this one; either way it keeps its current
                // state.
                if (holder.bindingAdapterPosition == position && position == itemCount - 1) {

                    // Stop Lottie and show text
                    holder.binding.lottieAnimationView.visibility = View.GONE
                    holder.binding.txtQuestion.visibility = View.VISIBLE
                    holder.binding.txtSendingTime.visibility = View.VISIBLE
                    holder.binding.imgMsgViewed.visibility = View.GONE

                    val currentTime= getCurrentTime()
                    holder.binding.txtSendingTime.text=currentTime
                }
            },2000)

            val questionConstraint =
                holder.binding.questionConstraint.layoutParams as ConstraintLayout.LayoutParams
            val timeConstraint =
                holder.binding.timeConstraint.layoutParams as ConstraintLayout.LayoutParams

            questionConstraint.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            questionConstraint.endToEnd = ConstraintLayout.LayoutParams.UNSET

            timeConstraint.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            timeConstraint.endToEnd = ConstraintLayout.LayoutParams.UNSET

            holder.binding.questionConstraint.layoutParams = questionConstraint
            holder.binding.timeConstraint.layoutParams = timeConstraint

            // Logic for showing/hiding Lottie or question text
            if (position == itemCount - 1) {
                // Only the last row gets the animation, and only when it is a question; the
                // delayed task posted above replaces it with text if the row is still last when
                // the task runs.
                holder.binding.lottieAnimationView.visibility = View.VISIBLE
                holder.binding.txtQuestion.visibility = View.GONE
            } else {
                holder.binding.lottieAnimationView.visibility = View.GONE
                holder.binding.txtQuestion.visibility = View.VISIBLE
                holder.binding.imgMsgViewed.visibility = View.GONE
            }

            // Set question background
            holder.binding.questionConstraint.setBackgroundResource(R.drawable.qs_bg)
        }

        // Set question text
        holder.binding.txtQuestion.text = data.question
    }

    /**
     * Formats the current moment as 12-hour time with an AM/PM marker in the device locale; for
     * example, 14:05 gives "02:05 PM" in an English locale.
     */
    private fun getCurrentTime(): String {
        val currentTime = Calendar.getInstance().time
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return sdf.format(currentTime)
    }


}
