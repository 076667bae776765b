/*
 * Removes a sensor from the step-three fragment's list and redraws the list; unsaved sensors
 * (sensorID 0) are dropped outright.
 */
package com.ixnotra.ui.addasset.asset

import android.view.View
import com.ixnotra.ui.addComponent.requestData.ComponentSensor

internal class SensorRemoveClickListener(
    private val sensorData: ComponentSensor,
    private val fragment: AssetStepThreeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (sensorData.sensorID == 0) {
            fragment.mViewModel.sensorDataTypeList.value?.remove(
                sensorData
            )
        } else {
            // Saved sensors are only flagged for deletion, not dropped from the list
            val pos = sensorData.id
            sensorData.markedForDeletion = true
            fragment.mViewModel.sensorDataTypeList.value?.set(pos, sensorData)
        }
        fragment.inflateSensorData()
    }
}
