/*
 * Loads a tapped sensor into the step-three fragment's edit form and switches the form to update
 * mode. It writes the sensor's ids, QR flag and QR code into the fragment's view model and fills
 * the text fields. It then shows or hides the QR area and Bluetooth icon depending on whether the
 * sensor is saved. The fragment must have a view and the view model's sensor type list must be
 * loaded before a click, because both are dereferenced with !!.
 */
package com.ixnotra.ui.addasset.asset

import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textfield.TextInputEditText
import com.ixnotra.R
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.utils.getQrBitmap
import com.ixnotra.utils.views.TextDropDownView

internal class SensorItemClickListener(
    private val sensorData: ComponentSensor,
    private val fragment: AssetStepThreeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mViewModel.defaultSensorId.value = sensorData.sensorID
        fragment.mViewModel.selectedSensorTypeId.value = sensorData.sensorTypeID
        fragment.mViewModel.isSensorQrCodeScan.value = sensorData.isSensorQrCodeScan
        fragment.mViewModel.sensorQrCode.value = sensorData.qrcode
        fragment.view!!.findViewById<TextInputEditText>(R.id.text_macid_name).setText(sensorData.macId)
        fragment.view!!.findViewById<TextInputEditText>(R.id.text_sensor_name).setText(sensorData.sensorName)

        // The type name is found by matching type ids. With no match the drop-down title keeps its
        // old text, and with several matches the last one wins.
        for (it in fragment.mViewModel.sensorTypeList.value!!) {
            if (it.sensortypeid == sensorData.sensorTypeID) {
                fragment.view!!.findViewById<TextDropDownView>(R.id.text_sensor_type_name).setTitleText(it.sensortypeName)
            }
        }

        // A nonzero sensorID marks a saved sensor, whose QR area is hidden; an unsaved sensor (0)
        // shows either its QR code or the scan prompt.
        if (sensorData.sensorID != 0) {
            fragment.view!!.findViewById<RelativeLayout>(R.id.relative_Qr_step3).visibility = View.GONE
            fragment.view!!.findViewById<AppCompatImageView>(R.id.bluetooth_img).visibility = View.GONE
        } else {
            fragment.view!!.findViewById<RelativeLayout>(R.id.relative_Qr_step3).visibility = View.VISIBLE
            fragment.view!!.findViewById<AppCompatImageView>(R.id.bluetooth_img).visibility = View.VISIBLE
            if (sensorData.isSensorQrCodeScan) {
                val bitmap: Bitmap = sensorData.qrcode.getQrBitmap()
                fragment.view!!.findViewById<AppCompatImageView>(R.id.scan_image).setImageBitmap(null)
                fragment.view!!.findViewById<AppCompatImageView>(R.id.scan_image).setImageBitmap(bitmap)
            } else {
                fragment.view!!.findViewById<AppCompatImageView>(R.id.scan_image).setImageBitmap(null)
                fragment.view!!.findViewById<AppCompatImageView>(R.id.scan_image).setBackgroundResource(R.drawable.ic_qr_code_scan_me)
            }
        }
        fragment.selectedEditSensorId = sensorData.id

        // This runs after the branch above, so the Bluetooth icon ends up visible only when the
        // type id is 2, whether or not the sensor is saved.
        if (fragment.mViewModel.selectedSensorTypeId.value == 2) {
            fragment.view!!.findViewById<AppCompatImageView>(R.id.bluetooth_img).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<AppCompatImageView>(R.id.bluetooth_img).visibility = View.GONE
        }

        fragment.mViewModel.selectedEditSensorId.value = fragment.selectedEditSensorId
        fragment.mViewModel.isSensorEdit.value = true
        fragment.mViewModel.selectedSensorId.value = sensorData.sensorID
        // The button's label and its tag both get the update string, so code that checks either
        // one sees update mode.
        fragment.view!!.findViewById<Button>(R.id.btn_add).text = fragment.getString(R.string.update)
        fragment.view!!.findViewById<Button>(R.id.btn_add).tag = fragment.getString(R.string.update)
    }
}
