/*
 * Shows one row per battery slot from a map keyed by adapter position, filling in a slot number, a
 * battery id and an info line. The info text depends on the model's isNull flag and on the SDK
 * transfer setting: with "dta" only the charge value is shown, otherwise the board id and firmware
 * version are shown as well. Tapping a row marks its model as empty, redraws that row and passes
 * the model to the registered listener.
 */
package com.meltalix.bajiepower.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltalix.bajiepower.databinding.ItemBatteryInfoBinding
import com.meltalix.bajiepower.model.BatteryInfoModel
import com.meltalix.bajiepowersdk.BaJiePowerInfo

import java.util.Locale

class BatteryInfoAdapter(
    private val context: Context,
    private val data: HashMap<Int, BatteryInfoModel>
) : RecyclerView.Adapter<BatteryInfoAdapter.BatteryInfoViewHolder>() {

    /**
     * Read once when the adapter is built, so a later change to this SDK value only takes effect
     * in a new adapter.
     */
    private val mTransfer = BaJiePowerInfo.get().transfer

    var onBatteryInfoClickListener: OnBatteryInfoClickListener? = null

    /**
     * The row count is the map size, but rows are looked up with the position as the key, so the
     * keys need to run from 0 to size-1. If a position has no key, the let block is skipped and
     * the recycled holder keeps its old text.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BatteryInfoViewHolder, position: Int) {
        val batteryInfoModel = data[position]

        batteryInfoModel?.let {
            holder.tvNumber.text = String.format(Locale.CHINA, "%d", it.number)

            if (!it.isNull) {
                holder.tvBattery.text = it.batteryId
                if (mTransfer == "dta") {
                    holder.tvInfo.text = String.format(Locale.CHINA, "电量:%d", it.power)
                } else {
                    holder.tvInfo.text = String.format(
                        Locale.CHINA, "底板:%s,固件:%d,电量:%d",
                        it.deviceId, it.version, it.power
                    )
                }
            } else {
                // For an empty slot the battery id is cleared, but outside "dta" mode the board id
                // and firmware version are still shown.
                holder.tvBattery.text = ""
                if (mTransfer == "dta") {
                    holder.tvInfo.text = ""
                } else {
                    holder.tvInfo.text = String.format(
                        Locale.CHINA,
                        "底板:%s,固件:%d", it.deviceId, it.version
                    )
                }
            }

            // The listener is replaced on every bind and keeps this bind's position and model.
            holder.itemView.setOnClickListener {
                // The model is changed in place before the rebind, so the row redraws through the
                // empty branch above and the listener gets the model already flagged as empty.
                batteryInfoModel.isNull = true
                notifyItemChanged(position)

                if (onBatteryInfoClickListener != null) {
                    onBatteryInfoClickListener!!.onBatteryInfoClick(batteryInfoModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatteryInfoViewHolder {
        val binding = ItemBatteryInfoBinding.inflate(
            LayoutInflater.from(context), parent,
            false
        )
        return BatteryInfoViewHolder(binding.root, binding)
    }

    class BatteryInfoViewHolder(itemView: View, binding: ItemBatteryInfoBinding) :
        RecyclerView.ViewHolder(itemView) {

        val tvNumber: TextView = binding.tvNumber
        val tvBattery: TextView = binding.tvBattery
        val tvInfo: TextView = binding.tvInfo
    }

    interface OnBatteryInfoClickListener {
        fun onBatteryInfoClick(batteryInfo: BatteryInfoModel)
    }
}
