/*
 * Shows one editable row per PTSAlertConfig in a RecyclerView and writes the user's edits straight
 * back into that config object, so the list itself holds the form's state. Each item's value
 * starts at its max, both on construction and on update. Each bind fills the title, the value with
 * its unit, the checkbox and the two threshold fields, then attaches fresh listeners. The plus and
 * minus buttons pass the displayed value text to calculateValue, which changes the number and
 * stores it back into the config.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.ui

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSAlertConfig
import com.ixnotra.utils.Parametertype
import kotlinx.android.synthetic.main.item_configure_alert.view.*
import java.util.Locale

/**
 * Holds a reference to the caller's list, not a copy: init sets each item's value to its max, and
 * update clears and refills that same list, so the caller sees both changes.
 */
class PTSConfigureAlertAdapter(
    private val alertConfigList: ArrayList<PTSAlertConfig>,
    private val itemClick: ItemClick
) :
    RecyclerView.Adapter<PTSConfigureAlertAdapter.ViewHolder>() {

    /* Max Number Defaultly Added for value Field */
    init { alertConfigList.forEach { it.value = it.max } }

    override fun getItemCount(): Int {
        return alertConfigList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Odd and even positions alternate two shades, and both branches set a color so a recycled
        // view never keeps the previous row's shade.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f6f6f6"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#eeecef"));
        }
        holder.bind(alertConfigList[position],itemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_configure_alert, parent, false)
        return ViewHolder(view)
    }

    // Replaces the contents of the list passed to the constructor in place, starts each value at
    // its max, then redraws every row.
    fun update(datas: ArrayList<PTSAlertConfig>) {
        alertConfigList.clear()
        alertConfigList.addAll(datas)
        alertConfigList.forEach { it.value = it.max }
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Steps for the plus and minus buttons: 0.01 for vibration rows and 1.0 for temperature
         * rows, matching the two and one decimals each is shown with.
         */
        private var vibrationIncrement = 0.01
        private var temperatureIncrement = 1.0
        /**
         * The watchers this holder attached last, kept so the next bind can detach them before the
         * fields are reused for another item.
         */
        private var warningWatcher: TextWatcher? = null
        private var alarmWatcher: TextWatcher? = null
        fun bind(alertC: PTSAlertConfig, itemClick: ItemClick) = with(itemView) {
            // Each branch compares against an enum entry's name with the underscore removed, so _3
            // becomes 3. A paramType outside 1 to 5 matches none, and the title keeps whatever
            // text the recycled view last held.
            if (alertC.paramType == Parametertype._1.name.replace("_", "").toInt()) {
                chk_alert_title.text = Parametertype._1.parametertype
            } else if (alertC.paramType == Parametertype._2.name.replace("_", "").toInt()) {
                chk_alert_title.text = Parametertype._2.parametertype
            } else if (alertC.paramType == Parametertype._3.name.replace("_", "").toInt()) {
                chk_alert_title.text = Parametertype._3.parametertype
            } else if (alertC.paramType == Parametertype._4.name.replace("_", "").toInt()) {
                chk_alert_title.text = Parametertype._4.parametertype
            } else if (alertC.paramType == Parametertype._5.name.replace("_", "").toInt()) {
                chk_alert_title.text = Parametertype._5.parametertype
            }

            if (alertC.paramType in 1..3) {
                text_value.text = "${String.format(Locale.US, "%.2f", alertC.value)} ${context.getString(R.string.inch_per_second)}"
            } else {
                text_value.text = "${String.format(Locale.US, "%.1f", alertC.value)} ${context.getString(R.string.fahrenheit)}"
            }

            // The listener is cleared before isChecked is set because a recycled view still
            // carries its previous item's listener, which would copy this item's state into that
            // config.
            chk_alert_title.setOnCheckedChangeListener(null)
            chk_alert_title.isChecked = alertC.isChecked
            chk_alert_title.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                    chk_alert_title.isChecked = isChecked
                    alertC.isChecked = isChecked
                }
            })


            // Old watchers are removed before setText for the same reason: otherwise filling the
            // fields would push this item's text into the previously bound config.
            edt_warning.removeTextChangedListener(warningWatcher)
            edt_alarm.removeTextChangedListener(alarmWatcher)
            // A negative threshold means unset and shows as an empty field. The watchers below
            // store -1.0 for empty or unparseable input, so typing abc stores -1.0, while a stored
            // 5 shows as 5.0.
            if (alertC.warningValue >= 0) {
                edt_warning.setText(alertC.warningValue.toString())
            } else {
                edt_warning.setText("")
            }
            if (alertC.alarmValue >= 0) {
                edt_alarm.setText(alertC.alarmValue.toString())
            } else {
                edt_alarm.setText("")
            }

            // Registered through also so the watcher is captured in warningWatcher and can be
            // removed on the next bind.
            edt_warning.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (s.toString().isEmpty()) {
                        alertC.warningValue = -1.0
                    } else {
                        alertC.warningValue = s.toString().toDoubleOrNull() ?: -1.0
                    }


                }
            }.also { warningWatcher = it })

            // Same pattern as the warning field, with the watcher saved in alarmWatcher for
            // removal on the next bind.
            edt_alarm.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (s.toString().isEmpty()) {
                        alertC.alarmValue = -1.0
                    } else {
                        alertC.alarmValue = s.toString().toDoubleOrNull() ?: -1.0
                    }
                }
            }.also { alarmWatcher = it })

            img_plus.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {

                    // The step is chosen by reading the unit from the displayed text, not from
                    // paramType. calculateValue then parses and rewrites that same text.
                    if (text_value.text.contains(context.getString(R.string.fahrenheit))) {
                        calculateValue(
                            true,
                            text_value,
                            temperatureIncrement,null,alertC
                        )
                    } else {
                        calculateValue(
                            true,
                            text_value,
                            vibrationIncrement,null,alertC
                        )
                    }

                }
            })

            // Mirrors the plus button with isAdd false, so the same step is subtracted.
            img_minus.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (text_value.text.contains(context.getString(R.string.fahrenheit))) {
                        calculateValue(
                            false,
                            text_value,
                            temperatureIncrement,null,alertC
                        )
                    } else {
                        calculateValue(
                            false,
                            text_value,
                            vibrationIncrement,null,alertC
                        )
                    }
                }
            })
        }

    }
}
