/*
 * Shows a date picker preset to today and puts the chosen, formatted date into the fragment's
 * installation date field.
 */
package com.ixnotra.ui.addComponent

import android.app.DatePickerDialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.ixnotra.R
import com.ixnotra.utils.formatDate
import java.util.Calendar

internal class DatePickerClickListener (private val fragment: AddComponentFragment): View.OnClickListener {
    override fun onClick(view: View?) {


        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // Calendar months are zero-based, as DatePickerDialog uses them, so selectedMonth reaches
        // formatDate zero-based.
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]

        val dpd = DatePickerDialog(view!!.context, { _, selectedYear, selectedMonth, selectedDay ->
            val formattedDate = formatDate(selectedYear, selectedMonth, selectedDay)
            // The fragment's view is fetched at pick time and must still exist then.
            fragment.view!!.findViewById<TextInputEditText>(
                R.id.text_installation_date
            ).setText(formattedDate)
        }, year, month, day)

        dpd.show()

    }
}
