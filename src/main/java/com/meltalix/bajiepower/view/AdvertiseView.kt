/*
 * Builds an advertising screen from an AdvertiseInfo by placing each child at absolute pixel
 * coordinates inside a FrameLayout. The init block first adds one auto-rotating ViewPager2 banner
 * per template position. It then adds the optional QR image, the device-number text, a signal view
 * and an image, so these later children draw over the banners. The banner at leftTop or full also
 * sets the region of a hidden log list and a marquee info line. Children are public fields for
 * other code to fill, and with a null AdvertiseInfo nothing is added.
 */
package com.meltalix.bajiepower.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.meltalix.bajiebasicsdk.weight.SignalView
import com.meltalix.bajiepower.R
import com.meltalix.bajiepower.adapter.AdvertiseAdapter
import com.meltalix.bajiepower.databinding.ViewBannerBinding
import com.meltalix.bajiepowersdk.bean.AdvertiseInfo
import com.meltalix.bajiepowersdk.bean.TemplateDetailInfo
import logging.Logger2

@SuppressLint("ViewConstructor")
class AdvertiseView(
    context: Context, attributeSet: AttributeSet?, defStyleAttr: Int,
    advertiseInfo: AdvertiseInfo?
) :
    FrameLayout(context, attributeSet, defStyleAttr) {
    var qrCode: ImageView? = null
    var log: RecyclerView? = null
    /**
     * True when the info holds exactly one template. It turns the device number blue and the info
     * text white instead of red.
     */
    var isB1 = false
    var deviceId: TextView? = null
    var info: TextView? = null
    var signalView: SignalView? = null
    var pos: ImageView? = null

    /**
     * No AdvertiseInfo is passed, so the view stays empty and every child field stays null.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, advertiseInfo: AdvertiseInfo?) : this(context, null, advertiseInfo)

    constructor(context: Context, attributeSet: AttributeSet?, advertiseInfo: AdvertiseInfo?) :
            this(context, attributeSet, 0, advertiseInfo)

    companion object {
        const val TAG = "AdvertiseView"
    }

    init {
        if (advertiseInfo != null) {
            // This counts templates, not positions: two templates at one position still leave isB1
            // false.
            if (advertiseInfo.templateInfoList.size == 1) {
                isB1 = true
            }
            addAdvertise(advertiseInfo, context)
            if (advertiseInfo.qrCodeEnabled == 1) {
                val qrCode = ImageView(context).apply {
                    x = advertiseInfo.qrCodeX
                    y = advertiseInfo.qrCodeY
                    setImageResource(R.drawable.start)
                }
                this.qrCode = qrCode
                // Square, qrcodeSize px on each side.
                addView(qrCode, advertiseInfo.qrcodeSize, advertiseInfo.qrcodeSize)
            }

            deviceId = TextView(context).apply {
                x = advertiseInfo.deviceNoX
                y = advertiseInfo.deviceNoY

                textSize = 18f
                if (isB1) {
                    setTextColor(ContextCompat.getColor(context, R.color.blue))
                }
            }
            addView(deviceId)

            signalView = SignalView(context).apply {
                x = 30f
                y = 20f
            }
            addView(signalView, 42, 26)
            pos = ImageView(context).apply {
                x = 90f
                y = 20f
            }
            addView(pos, 50, 30)
        }
    }

    /**
     * 添加广告
     * @param advertiseInfo AdvertiseInfo
     * @param context Context
     */
    private fun addAdvertise(advertiseInfo: AdvertiseInfo, context: Context) {
        // Templates are grouped by position: for example, [A leftTop, B leftTop, C right] gives
        // leftTop the list [A, B] and right the list [C]. The groups are then added in HashMap
        // order, not list order.
        val map = HashMap<String, ArrayList<TemplateDetailInfo>>()
        advertiseInfo.templateInfoList.forEach {
            val pos = it.position
            if (map.containsKey(pos)) {
                map[pos]?.add(it)
            } else {
                map[pos] = arrayListOf(it)
            }
        }
        var x = 0f
        var y = 0f
        var width = 0
        var height = 0
        try {
            map.forEach { (key, value) ->
                val binding = ViewBannerBinding.inflate(LayoutInflater.from(context))
                // Only the first template of a group sets the pager's place and size.
                val itemX = value[0].x
                val itemY = value[0].y
                val itemWidth = value[0].width
                val itemHeight = value[0].height
                // If neither key exists, the region stays at 0, 0 with size 0. If both exist, the
                // one iterated last wins.
                if (key == "leftTop" || key == "full") {
                    x = itemX
                    y = itemY
                    width = itemWidth
                    height = itemHeight
                }
                binding.root.apply {
                    this.x = itemX
                    this.y = itemY
                    val adapter = AdvertiseAdapter(context, value)
                    offscreenPageLimit = 1
                    this.adapter = adapter
                    // Swiping is off, so pages change only through the callback below.
                    isUserInputEnabled = false
                    setPageTransformer(MarginPageTransformer(0))
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            if (value.size <= 1) {
                                return
                            }
                            val item = value[position]
                            if (item.isVideo()) {
                                post {
                                    adapter.notifyItemChanged(position)
                                }
                            }
                            // Each page schedules the next one after its own duration in ms,
                            // wrapping round. With 3 items, position 2 and duration 5000, item 0
                            // is shown 5 000 ms later, which fires this callback again.
                            postDelayed({
                                setCurrentItem((position + 1) % value.size, false)
                            }, item.duration * 1L)
                        }
                    })
                    this@AdvertiseView.addView(this, itemWidth, itemHeight)
                }
            }
        } catch (e: Exception) {
            // An exception ends the loop, and the groups already added stay in place.
            Logger2.e("addAdvertise: ", e.message, TAG)
        }

        //log信息
        try {
            log = RecyclerView(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.black))
                this.x = x
                this.y = y
                visibility = GONE
            }
            addView(log, width, height)

            info = TextView(context).apply {
                textSize = 25f
                this.x = 30f
                // The line sits 50 px above the region's bottom: with y 0 and height 1080 it is at
                // 1030.
                this.y = y + height - 50f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.MARQUEE
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isB1) R.color.white else {
                            R.color.red
                        }
                    )
                )
            }
            // Region width, and -2 (WRAP_CONTENT) height.
            addView(info, width, -2)
        } catch (e: Exception) {
            Logger2.e("add log info: ", e.message, TAG)
        }
    }
}
