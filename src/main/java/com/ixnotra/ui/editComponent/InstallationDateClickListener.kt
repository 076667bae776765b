/*
 * Opens a DatePickerDialog preset to today's date when the view is clicked. It writes the chosen
 * date, formatted by formatDate, into the fragment's installation date field.
 */
package com.ixnotra.ui.editComponent

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputEditText
import com.ixnotra.R
import com.ixnotra.utils.formatDate
import java.util.Calendar

internal class InstallationDateClickListener(
    private val fragment: EditComponentFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based (January is 0), which is what DatePickerDialog expects, so
        // it is passed in unchanged.
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(
            view.context,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int
                ) {
                    // monthOfYear arrives zero-based and goes to formatDate as is. view!! throws
                    // if the fragment's view is gone when a date is picked.
                    fragment.view!!.findViewById<TextInputEditText>(R.id.text_installation_date)
                        .setText(formatDate(year, monthOfYear, dayOfMonth))
                }
            },
            year, month, day
        )
        dpd.show()
    }

}
