/*
 * Shows a list of alert settings, one row per AlertConfig, and writes every edit straight back
 * into those objects. The adapter sets each config's value to its max when it receives rows. Each
 * ViewHolder's bind fills a recycled row, detaches the listeners left from its previous row and
 * attaches new ones tied to the current config. The plus and minus buttons pass the row's value
 * text to calculateValue, which parses it, steps it and stores the result in the same config, so
 * the shown text and the config's value move together.
 */
package com.ixnotra.ui.configurealert

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.configurealert.data.AlertConfig
import com.ixnotra.ui.configurealert.data.WarningConfig
import com.ixnotra.utils.Parametertype
import kotlinx.android.synthetic.main.item_configure_alert.view.*
import java.util.Locale

/**
 * The list passed in is kept and changed in place by init and update, so the caller's list sees
 * those changes.
 */
class ConfigureAlertAdapter(
    private val alertConfigList: ArrayList<AlertConfig>, private val itemClick: ItemClick
) : RecyclerView.Adapter<ConfigureAlertAdapter.ViewHolder>() {

    // Each row's value starts at its max when the rows are handed in; a stepped value is kept
    // when the row is bound again.
    init { alertConfigList.forEach { it.value = it.max } }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Step sizes for the plus and minus buttons: rows whose text shows the Fahrenheit unit
         * move by whole degrees, others by hundredths.
         */
        private var vibrationIncrement = 0.01
        private var temperatureIncrement = 1.0
        /**
         * The watchers this holder attached last, kept so the next bind can detach them before the
         * row shows another config.
         */
        private var warningWatcher: TextWatcher? = null
        private var alarmWatcher: TextWatcher? = null

        fun bind(alertC: AlertConfig, itemClick: ItemClick) = with(itemView) {
            when (alertC.paramType) {
                // The enum constant's name without its underscore gives the code it matches, e.g.
                // _2 becomes 2; a paramType outside 1..5 leaves whatever title the recycled row
                // already had.
                Parametertype._1.name.replace("_", "").toInt() -> {
                    chk_alert_title.text = Parametertype._1.parametertype
                }
                Parametertype._2.name.replace("_", "").toInt() -> {
                    chk_alert_title.text = Parametertype._2.parametertype
                }
                Parametertype._3.name.replace("_", "").toInt() -> {
                    chk_alert_title.text = Parametertype._3.parametertype
                }
                Parametertype._4.name.replace("_", "").toInt() -> {
                    chk_alert_title.text = Parametertype._4.parametertype
                }
                Parametertype._5.name.replace("_", "").toInt() -> {
                    chk_alert_title.text = Parametertype._5.parametertype
                }
            }
            // Codes 1 to 3 show two decimals in inches per second and any other code one decimal
            // in Fahrenheit; the unit in this text later picks the step size and bounds in
            // calculateValue.
            if (alertC.paramType in 1..3) {
                text_value.text = "${String.format(Locale.US, "%.2f", alertC.value)} ${context.getString(R.string.inch_per_second)}"
            } else {
                text_value.text = "${String.format(Locale.US, "%.1f", alertC.value)} ${context.getString(R.string.fahrenheit)}"
            }
            // Clearing the listener first stops the isChecked assignment from firing a listener
            // from the row's previous bind, which would write this state into another config.
            chk_alert_title.setOnCheckedChangeListener(null)
            chk_alert_title.isChecked = alertC.isChecked
            chk_alert_title.setOnCheckedChangeListener { _, isChecked ->
                chk_alert_title.isChecked = isChecked
                alertC.isChecked = isChecked
            }
            // Old watchers come off before setText so the new text is not written into the config
            // this view showed earlier; new watchers are added only afterwards, so setText here
            // writes nothing.
            warningWatcher?.let { edt_warning.removeTextChangedListener(it) }
            alarmWatcher?.let { edt_alarm.removeTextChangedListener(it) }
            // A negative value means no entry and is shown as an empty field.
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
            edt_warning.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Empty or unparsable text is stored as -1.0, the marker bind turns back into
                    // an empty field; e.g. "7" is stored as 7.0 and shows as "7.0" after a rebind.
                    if (s.toString().isEmpty()) {
                        alertC.warningValue = -1.0
                    } else {
                        alertC.warningValue = s.toString().toDoubleOrNull() ?: -1.0
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }.also { warningWatcher = it })
            edt_alarm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().isEmpty()) {
                        alertC.alarmValue = -1.0
                    } else {
                        alertC.alarmValue = s.toString().toDoubleOrNull() ?: -1.0
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }.also { alarmWatcher = it })
            img_plus.setOnClickListener {
                // The unit in the text picks the step: with plus, "70.0 °F" becomes "71.0 °F",
                // while "0.50" inches per second becomes "0.51".
                if (text_value.text.contains(context.getString(R.string.fahrenheit))) {
                    calculateValue(true, text_value, temperatureIncrement, null, alertC)
                } else {
                    calculateValue(true, text_value, vibrationIncrement, null, alertC)
                }
            }
            img_minus.setOnClickListener {
                if (text_value.text.contains(context.getString(R.string.fahrenheit))) {
                    calculateValue(false, text_value, temperatureIncrement, null, alertC)
                } else {
                    calculateValue(false, text_value, vibrationIncrement, null, alertC)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Odd and even positions get different backgrounds so neighbouring rows can be told apart.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f6f6f6"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#eeecef"))
        }
        val items = this.alertConfigList[position]
        holder.bind(items, this.itemClick)
    }

    /**
     * Replaces the rows in place and, like init, sets each value to its max before every row is
     * rebound.
     */
    fun update(datas: ArrayList<AlertConfig>) {
        alertConfigList.clear()
        alertConfigList.addAll(datas)
        alertConfigList.forEach { it.value = it.max }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return alertConfigList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_configure_alert, parent, false
            )
        )

}

/**
 * Steps the "<value> <unit>" text of [view] up or down by [increment], stores the
 * rounded result in [alertC] and redraws the text (vibration values stay within 0..2).
 */
fun calculateValue(
    isAdd: Boolean, view: AppCompatTextView, increment: Double,
    warning: WarningConfig?, alertC: AlertConfig?
) {
    // The text must be "<number> <unit>" with the number first, as bind writes it; s[1] is only
    // the first word after the first space.
    val s = view.text.toString().split(" ")
    var valueN = s[0].toDouble()
    val indexN = s[1]
    valueN = if (isAdd) {
        valueN + increment
    } else {
        valueN - increment
    }
    // Temperature values have no bound; e.g. "70.0" minus 1.0 gives 69.0, stored as 69.0 and shown
    // as "69.0".
    if (indexN.contains(view.context.getString(R.string.fahrenheit)) || (valueN >= 0 && valueN <= 2)) {
        // The value is stored rounded to two decimals only when the text below changes.
        alertC?.value = String.format(Locale.US, "%.2f", valueN).toDouble()
    }
    when {
        indexN.contains(view.context.getString(R.string.fahrenheit)) -> {
            view.text = "${String.format(Locale.US, "%.1f", valueN)} $indexN"
        }
        // Outside 0..2 the text is not redrawn. For example, "2.00" plus 0.01 keeps showing "2.00"
        // and value stays 2.0.
        valueN >= 0 && valueN <= 2 -> {
            view.text = "${String.format(Locale.US, "%.2f", valueN)} $indexN"
        }
    }
}
