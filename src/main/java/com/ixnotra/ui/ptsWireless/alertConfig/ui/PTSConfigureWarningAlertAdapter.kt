/*
 * Shows a RecyclerView row for each PTSWarningConfig: a checkbox titled with the parameter type's
 * label and the warning's max value with a unit. Rows alternate between two grey backgrounds. The
 * adapter keeps the caller's list by reference, so the caller must call the notify methods after
 * it changes the list. onBindViewHolder picks the row's background, then hands the item to
 * ViewHolder.bind, which fills in the title and the value.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSWarningConfig
import com.ixnotra.utils.Parametertype

class PTSConfigureWarningAlertAdapter(private val warningConfigList: ArrayList<PTSWarningConfig>, private val itemClick: ItemClick):
    RecyclerView.Adapter<PTSConfigureWarningAlertAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pts_configure_alert,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Even positions get #eeecef and odd positions get #f6f6f6; for example, position 0 is
        // #eeecef and position 3 is #f6f6f6.
        if(position % 2  ==  1){
            holder.itemView.setBackgroundColor(Color.parseColor("#f6f6f6"))
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#eeecef"))
        }
        // The position is valid only while the list size still matches the getItemCount last
        // reported.
        val warningList = warningConfigList.get(position)
        holder.bind(warningList,itemClick)


    }

    override fun getItemCount(): Int {

        return warningConfigList.size
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        private var VIBRATION_INCREMENT = 0.01
        private var TEMPERATURE_INCREMENT = 1.0
       fun bind(warning: PTSWarningConfig, itemClick: ItemClick){

           // Turns each enum constant's name into a number by removing the underscore, so "_1"
           // becomes 1. A paramType outside 1..5 sets no title here, and the checkbox keeps
           // whatever text it already had.
           if (warning.paramType == Parametertype._1.name.replace("_","").toInt()){
               val checkBox = itemView.findViewById<CheckBox>(R.id.chk_alert_title)
               checkBox.text = Parametertype._1.parametertype
           }
           else if(warning.paramType == Parametertype._2.name.replace("_","").toInt()){
               val checkBox = itemView.findViewById<CheckBox>(R.id.chk_alert_title)
               checkBox.text = Parametertype._2.parametertype
           }
           else if(warning.paramType == Parametertype._3.name.replace("_","").toInt()){
               val checkBox = itemView.findViewById<CheckBox>(R.id.chk_alert_title)
               checkBox.text = Parametertype._3.parametertype
           }
           else if(warning.paramType == Parametertype._4.name.replace("_","").toInt()){
               val checkBox = itemView.findViewById<CheckBox>(R.id.chk_alert_title)
               checkBox.text = Parametertype._4.parametertype
           }
           else if(warning.paramType == Parametertype._5.name.replace("_","").toInt()){
               val checkBox = itemView.findViewById<CheckBox>(R.id.chk_alert_title)
               checkBox.text = Parametertype._5.parametertype
           }
           // Types 1..3 are shown in inches per second, the rest in Fahrenheit
           when(warning.paramType){
               in 1..3 ->{
                   // For example, paramType 2 with max 0.5 shows "0.5" followed by the
                   // inch-per-second string.
                   val maxValue = itemView.findViewById<AppCompatTextView>(R.id.text_value)
                   maxValue.text = (warning.max).toString() + " " + itemView.context.getString(R.string.inch_per_second)
               }
               else ->
               {
                 // Any paramType outside 1..3 lands here, including 4, 5 and unknown values such
                 // as 0.
                 val maxValue = itemView.findViewById<AppCompatTextView>(R.id.text_value)
                 maxValue.text = (warning.max).toString() + " " + itemView.context.getString(R.string.fahrenheit)

               }
           }

       }
    }
}
