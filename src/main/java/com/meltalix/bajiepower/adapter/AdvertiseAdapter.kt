/*
 * A RecyclerView adapter that shows each TemplateDetailInfo either as a video player or as a
 * Glide-loaded image in one shared item layout. Binding chooses by isVideo and hides the other
 * view, so a recycled holder never shows both. Playback follows window attachment: a holder whose
 * player is visible starts when attached and pauses when detached.
 */
package com.meltalix.bajiepower.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meltalix.bajiepower.R
import com.meltalix.bajiepower.databinding.ItemImageOrVideoBinding
import com.meltalix.bajiepowersdk.bean.TemplateDetailInfo

class AdvertiseAdapter(private val context: Context, private val data: ArrayList<TemplateDetailInfo>) :
    RecyclerView.Adapter<AdvertiseAdapter.AdvertiseHolder>() {
    class AdvertiseHolder(itemView: View, binding: ItemImageOrVideoBinding) :
        RecyclerView.ViewHolder(itemView) {
        val ivBanner = binding.ivBanner
        val videoPlayer = binding.videoPlayer
    }
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AdvertiseHolder, position: Int) {
        val banner = data[position]

        if (banner.isVideo()) {
            holder.ivBanner.visibility = View.GONE
            holder.videoPlayer.visibility = View.VISIBLE
            // The player gets only its data source here; it starts later in
            // onViewAttachedToWindow.
            holder.videoPlayer.setDataSource(banner.url)
        } else {
            holder.ivBanner.visibility = View.VISIBLE
            holder.videoPlayer.visibility = View.GONE
            // This stores the adapter position on the image view under the iv_banner id key.
            holder.ivBanner.setTag(R.id.iv_banner, position)
            Glide.with(context)
                .load(banner.url)
                .into(holder.ivBanner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvertiseHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemImageOrVideoBinding.inflate(LayoutInflater.from(context), parent, false)
        return AdvertiseHolder(binding.root, binding)
    }

    override fun onViewAttachedToWindow(holder: AdvertiseHolder) {
        super.onViewAttachedToWindow(holder)
        // The visibility set in onBindViewHolder is the only record of whether this holder
        // currently shows a video.
        if (holder.videoPlayer.visibility == View.VISIBLE) {
            holder.videoPlayer.start()
        }
    }

    override fun onViewDetachedFromWindow(holder: AdvertiseHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.videoPlayer.visibility == View.VISIBLE) {
            holder.videoPlayer.pause()
        }
    }


}
