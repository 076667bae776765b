/*
 * Shows one row per warning threshold in a RecyclerView, backed by the list passed in, which it
 * only reads. Rows alternate between two background colours by position. Each holder titles its
 * checkbox with the Parametertype label matching the warning's param type. It also shows the max
 * threshold with a unit: inches per second for types 1 to 3, Fahrenheit otherwise.
 */
package com.ixnotra.ui.configurealert

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.configurealert.data.WarningConfig
import com.ixnotra.utils.Parametertype

class ConfigureWarningAlertAdapter(private val warningConfigList: ArrayList<WarningConfig>, private val itemClick: ItemClick) :
    RecyclerView.Adapter<ConfigureWarningAlertAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            inflater.inflate(R.layout.item_configure_alert, parent, false)
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Alternate row background colours
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f6f6f6"))
        } else {
            // Both branches set a colour because a recycled holder keeps the background of the row
            // it last showed.
            holder.itemView.setBackgroundColor(Color.parseColor("#eeecef"))
        }
        holder.bind(warningConfigList[position], itemClick)
    }

    override fun getItemCount(): Int {
        return warningConfigList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private   var vibrationIncrement = 0.01
        private   var temperatureIncrement = 1.0
        fun bind(warning: WarningConfig, itemClick: ItemClick) {
            // Parametertype entries are named "_N", where N is the numeric param type
            when {
                // The enum name is turned into its number, so for _3 the name "_3" becomes "3" and
                // then 3, and a paramType of 3 gets Parametertype._3's label. A value outside 1 to
                // 5 matches no branch, so the title is not set here.
                warning.paramType == Parametertype._1.name.replace("_", "").toInt() -> {
                    itemView.findViewById<CheckBox>(R.id.chk_alert_title).text =
                        Parametertype._1.parametertype
                }
                warning.paramType == Parametertype._2.name.replace("_", "").toInt() -> {
                    itemView.findViewById<CheckBox>(R.id.chk_alert_title).text =
                        Parametertype._2.parametertype
                }
                warning.paramType == Parametertype._3.name.replace("_", "").toInt() -> {
                    itemView.findViewById<CheckBox>(R.id.chk_alert_title).text =
                        Parametertype._3.parametertype
                }
                warning.paramType == Parametertype._4.name.replace("_", "").toInt() -> {
                    itemView.findViewById<CheckBox>(R.id.chk_alert_title).text =
                        Parametertype._4.parametertype
                }
                warning.paramType == Parametertype._5.name.replace("_", "").toInt() -> {
                    itemView.findViewById<CheckBox>(R.id.chk_alert_title).text =
                        Parametertype._5.parametertype
                }
            }

            // The !! requires a non-null paramType. The range is inclusive, so type 3 with max 0.5
            // shows "0.5 " plus the inch-per-second string. Type 4 or 5, or any value below 1 or
            // above 3, gets the Fahrenheit unit.
            if (warning.paramType!!.toDouble() in 1.0..3.0) {
                itemView.findViewById<AppCompatTextView>(R.id.text_value).text =
                    warning.max.toString() + " " + itemView.context.getString(
                        R.string.inch_per_second
                    )
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.text_value).text =
                    warning.max.toString() + " " + itemView.context.getString(R.string.fahrenheit)
            }

        }
    }
}
