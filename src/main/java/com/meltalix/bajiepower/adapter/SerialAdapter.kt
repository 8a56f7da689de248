/*
 * Lists the configured serial ports one row at a time, and gives each row a spinner of every port
 * from CommonUtils.serialPorts, preselected to that row's current port. When the user picks a port
 * that no other row uses, the row text, the shared data list and the SDK's stored port JSON are
 * all updated. The JSON key is the one-based row number. Picking a port another row already holds
 * shows a toast and changes nothing. Every bind builds a fresh ArrayAdapter and a fresh selection
 * listener for the row.
 */
package com.meltalix.bajiepower.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltalix.bajiepower.R
import com.meltalix.bajiepower.databinding.ItemSerialBinding
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.hjq.toast.Toaster

import org.json.JSONObject

class SerialAdapter(
    private val context: Context,
    private val data: MutableList<String>
) : RecyclerView.Adapter<SerialAdapter.SerialViewHolder>() {

    /**
     * This array is read once at construction, and spinner indices map straight into it.
     */
    private var serialPorts: Array<String> = CommonUtils.serialPorts

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SerialViewHolder, position: Int) {
        val serialPort = data[position]
        // The one-based row number, kept by the listener. It is used both as the JSON key and,
        // minus one, as the index back into data.
        val number = (position + 1).toString()

        holder.tvSerialPort.text = serialPort
        holder.tvSerialNumber.text = String.format("%s", number)

        val arrayAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            serialPorts
        )
        holder.spinnerSerialPort.adapter = arrayAdapter
        arrayAdapter
            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // If the row's port is not in the choices, no selection is set and the spinner keeps its
        // default first entry. If a port appears twice, indexOf picks its first index.
        for (port in serialPorts) {
            if (port == serialPort) {
                holder.spinnerSerialPort.setSelection(
                    listOf(*serialPorts)
                        .indexOf(port)
                )
            }
        }
        holder.spinnerSerialPort.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                private var isFirstTime = false

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The first reported selection is ignored
                    if (!isFirstTime) {
                        // This flag belongs to this row's listener, so each row skips its own
                        // first callback.
                        isFirstTime = true
                        return
                    }

                    // Here position is the spinner index, which shadows the row position. The row
                    // itself is identified through number.
                    val selectedItem = serialPorts[position]
                    BaJieLog.d(TAG, "spinnerSerialPort onItemSelected $selectedItem")

                    // These are the ports already taken by other rows. This row's own entry is
                    // removed.
                    val list = ArrayList<String>()
                    list.addAll(data)
                    // For example, with data ["A","B","C"] on row "2", the list becomes ["A","C"].
                    // Picking "C" is then rejected, while picking "D" sets data to ["A","D","C"].
                    list.removeAt(number.toInt() - 1)

                    if (list.contains(selectedItem)) {
                        Toaster.show(R.string.exist_serial_port)
                        return
                    }

                    holder.tvSerialPort.text = selectedItem
                    // This writes into the list the caller passed in, so the caller sees the new
                    // port too.
                    data[number.toInt() - 1] = selectedItem

                    var serialPortJson = BaJiePowerInfo.get().serialPortJson
                    // Null means no ports are stored yet. Otherwise other rows' entries are kept
                    // and only this row's key is overwritten.
                    if (serialPortJson == null) {
                        serialPortJson = JSONObject()
                    }
                    serialPortJson.put(number, selectedItem)

                    // The whole object is saved back as a string after each accepted pick.
                    BaJiePowerInfo.get().setSerialPortJson(serialPortJson.toString())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SerialViewHolder {
        val binding = ItemSerialBinding.inflate(
            LayoutInflater.from(context), parent,
            false
        )
        return SerialViewHolder(binding.root, binding)
    }

    class SerialViewHolder(itemView: View, binding: ItemSerialBinding) :
        RecyclerView.ViewHolder(itemView) {

        val tvSerialPort: TextView = binding.tvSerialPort
        val tvSerialNumber: TextView = binding.tvSerialNumber
        val spinnerSerialPort: Spinner = binding.spinnerSerialPort
    }

    companion object {
        private const val TAG = "SerialAdapter"
    }
}
