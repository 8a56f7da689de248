/*
 * A RecyclerView adapter for the banner carousel that shows each BannerResource as a video or a
 * Glide-loaded image. It keeps a map from adapter position to the VideoPlayer bound there. Binding
 * updates the map, and pauseAllVideos, resumeAllVideos and playVideo walk it, so they affect only
 * the mapped players. getItem and getMediaPlayer return null for positions with no data or no
 * video.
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
import com.meltalix.bajiepower.player.VideoPlayer
import com.meltalix.bajiepowersdk.bean.BannerResource

class BannerImageOrVideoAdapter(private val context: Context, private val data: ArrayList<BannerResource>) :
    RecyclerView.Adapter<BannerImageOrVideoAdapter.BannerImageOrVideoHolder>() {

    class BannerImageOrVideoHolder(itemView: View, binding: ItemImageOrVideoBinding) :
        RecyclerView.ViewHolder(itemView) {
        val ivBanner = binding.ivBanner
        val videoPlayer = binding.videoPlayer
    }

    /**
     * The key is the adapter position. Each player sits under at most one key, because binding
     * drops the player's old entry before adding a new one.
     */
    private val playingVideos = mutableMapOf<Int, VideoPlayer>()

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * 暂停所有播放中的视频。
     */
    fun pauseAllVideos() {
        for ((_, player) in playingVideos) {
            if (player.isPlaying) {
                player.pause()
            }
        }
    }


    /**
     * 恢复所有播放的视频。
     */
    fun resumeAllVideos() {
        for ((_, player) in playingVideos) {
            if (player.isPlaying) {
            } else {
                player.start()
            }
        }
    }

    fun getItem(position: Int): BannerResource? {
        // getOrNull gives null for out-of-range positions, for example -1 or data.size.
        return data.getOrNull(position)
    }

    fun getMediaPlayer(position: Int): VideoPlayer? {
        return playingVideos[position]
    }

    /**
     * 播放当前页的视频，暂停其他页的视频。
     */
    fun playVideo(position: Int) {
        // If the position has no mapped player, as on an image page, this loop only pauses every
        // video that is playing.
        for ((pos, player) in playingVideos) {
            if (pos == position) {
                if (!player.isPlaying) player.start()
            } else if (player.isPlaying) {
                player.pause()
            }
        }
    }

    override fun onBindViewHolder(holder: BannerImageOrVideoHolder, position: Int) {
        val banner = data[position]
        // Removing by identity clears the entry left from this holder's previous binding. For
        // example, a holder that moves from position 0 to 3 would otherwise still be returned for
        // position 0. A holder rebound to an image also leaves the map here.
        playingVideos.values.removeAll { it === holder.videoPlayer }
        if (banner.isVideo()) {
            holder.ivBanner.visibility = View.GONE
            holder.videoPlayer.visibility = View.VISIBLE
            holder.videoPlayer.setDataSource(banner.url)
            // Rebinding the same position to another holder replaces the earlier player under that
            // key.
            playingVideos[position] = holder.videoPlayer
        } else {
            holder.ivBanner.visibility = View.VISIBLE
            holder.videoPlayer.visibility = View.GONE
            holder.ivBanner.setTag(R.id.iv_banner, position)
            Glide.with(context)
                .load(banner.url)
                .into(holder.ivBanner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerImageOrVideoHolder {
        val binding = ItemImageOrVideoBinding.inflate(LayoutInflater.from(context), parent, false)
        return BannerImageOrVideoHolder(binding.root, binding)
    }

    companion object{
        const val TAG = "BannerImageOrVideoAdapter"
    }
}
