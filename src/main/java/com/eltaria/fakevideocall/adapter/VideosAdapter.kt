/*
 * Lists Videos items with a profile image and a title, and makes each tap depend on the camera
 * permission. A tap without the permission only requests it and is not passed on, so the user has
 * to tap again once it is granted. When the permission is held, the tapped item goes to ItemClick.
 */
package com.eltaria.fakevideocall.adapter

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.fakevideocall.databinding.ItemViewBinding
import com.eltaria.fakevideocall.interface_.ItemClick
import com.eltaria.fakevideocall.models.Videos

class VideosAdapter(var context: Context,
                    var activity:Activity,
                    val data: ArrayList<Videos>,
                    val onItemClick: ItemClick):
    RecyclerView.Adapter<VideosAdapter.MyViewHolder>() {
    class MyViewHolder(val binding: ItemViewBinding):RecyclerView.ViewHolder(binding.root) {


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemViewBinding.inflate(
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
        val data=data[position]
        holder.itemView.setOnClickListener {
            // The check runs at tap time, not at bind time, so a permission granted or revoked
            // while the list is shown takes effect on the next tap.
            if (!cameraPermission()) {
                requestingCameraPermission(activity)
                Log.d("VideoAdapter2", "Camera permission requested")
            } else {
                onItemClick.onItemClick(data)
                Log.d("VideoAdapter", "Character clicked: ${data.title}")
            }
        }
           holder.binding.apply {
               imgProfile.setImageResource(data.url)
               titleProfile.text= data.title
        }
    }


    private fun cameraPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun requestingCameraPermission(context: Activity) {
        // The request is made through the activity, so its result is delivered to that activity's
        // permission callback with request code 102.
        context.requestPermissions(
            arrayOf(
                android.Manifest.permission.CAMERA
            ), 102
        )
    }
}
