/*
 * Keeps device log entries in the order they were added and shows each one in a RecyclerView row
 * through data binding. addLog appends an entry unless an equal one is already held, then redraws
 * the whole list. Each row's stable id is its entry's date in milliseconds.
 */
package device.log

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeviceLogBinding
import by.pellarex.connection.DeviceLog
import com.yukon.streamvision2.R
import java.util.LinkedList

open class DeviceLogAdapter : RecyclerView.Adapter<DeviceLogAdapter.LogViewHolder>() {

    private val logs = LinkedList<DeviceLog>()

    init {
        setHasStableIds(true)
    }

    fun addLog(item: DeviceLog) {
        // The check uses DeviceLog equality, so adding an equal entry again changes nothing and
        // causes no redraw.
        if (!logs.contains(item)) {
            logs.add(item)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = logs.size

    override fun getItemId(position: Int): Long = logs[position].date.time

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        holder.bind(logs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        val binding = DataBindingUtil.inflate<DeviceLogBinding>(
            LayoutInflater.from(parent.context), R.layout.item_device_log,
            parent, false)
        return LogViewHolder(binding)
    }

    class LogViewHolder(private val binding: DeviceLogBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DeviceLog) {
            binding.log = item
        }
    }
}
