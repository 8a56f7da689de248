/*
 * Advances the banner carousel in MainActivity. When ViewPager2 selects a page and the activity
 * holds more than one banner, a video page has its item rebound on a later frame. Then, if the
 * banner view exists, a call to onNextItem for that position is scheduled after the page's
 * playoutTime.
 */
package com.meltalix.bajiepower.activity

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.meltalix.bajiepowersdk.bean.BannerResource
import com.meltalix.bajiepowersdk.utils.BaJieLog

class BannerPageChangeCallback(activity: MainActivity) :
    ViewPager2.OnPageChangeCallback() {
    private val activity: MainActivity = activity

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (activity.bannerList.size <= 1) {
            return
        }
        val bannerResource: BannerResource = activity.bannerList.get(position)
        if (bannerResource.isVideo()) {
            if (activity.banner != null) {
                activity.banner!!.post {
                    // The adapter is re-checked inside the posted block because the block runs
                    // later, after this callback returns.
                    if (activity.bannerAdapter != null) {
                        (activity.bannerAdapter as RecyclerView.Adapter<*>).notifyItemChanged(position)
                    }
                }
            }
        }
        if (activity.banner != null) {
            activity.banner!!.postDelayed(Runnable {
                activity.onNextItem(
                    position
                )
            },
                bannerResource.playoutTime * 1000L
            )
        }
        BaJieLog.d(
            "MainActivity",
            "onPageSelected:$position,playoutTime: ${bannerResource.playoutTime}"
        )
    }
}
