/*
 * Binds a list of component sensors to rows that show each sensor's name and MAC id, and reports
 * taps by row position. The list is held by reference, so it shows the caller's list as it
 * currently stands, and clicks go back through the ItemClick callback.
 */
package com.ixnotra.ui.sensor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.addComponent.requestData.ComponentSensor

/**
 * sensorList is the caller's own list instance, so its size and contents drive getItemCount and
 * binding.
 */
class SensorListAdapter(
    private var sensorList: ArrayList<ComponentSensor>, private val itemClick: ItemClick
) : RecyclerView.Adapter<SensorListAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sensorList[position], itemClick)
    }

    override fun getItemCount(): Int {
        return sensorList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sensor, parent, false)
        return ViewHolder(view)
    }

    /**
     * Receives the adapter position of the tapped row, and the receiver looks up the sensor
     * itself.
     */
    interface ItemClick {
        fun itemClickListener(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(sensor: ComponentSensor, itemClick: ItemClick) {
            // The type view shows the sensor name and the name view shows the MAC id, with "NA"
            // used when either is null.
            itemView.findViewById<AppCompatTextView>(R.id.text_sensor_type).text = sensor.sensorName ?:"NA"
            itemView.findViewById<AppCompatTextView>(R.id.text_sensor_name).text = sensor.macId ?:"NA"

            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row is bound, so a
                // recycled row reports its current slot.
                itemClick.itemClickListener(adapterPosition)
            }


        }
    }
}
