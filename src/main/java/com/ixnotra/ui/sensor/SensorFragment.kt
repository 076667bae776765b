/*
 * Shows a component's sensors in a list and opens a monitoring screen for whichever sensor the
 * user taps. On view creation it injects dependencies, sets up the view model, reads the sensor
 * list and ids from the fragment arguments, then binds that list to a SensorListAdapter. The
 * fragment and the adapter share the same sensorList, so the row position the adapter reports
 * indexes straight into it. The sensor type of the tapped row picks one of three navigation
 * actions, each passed the component and device ids captured from the arguments.
 */
package com.ixnotra.ui.sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.ui.addComponent.reponseData.ComponentData
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.componentDetail.ComponentDetailViewModel
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.gone
import com.ixnotra.utils.visible
import com.ixnotra.utils.views.TextDropDownView
import javax.inject.Inject

class SensorFragment : BaseFragment<ComponentDetailViewModel>(), SensorListAdapter.ItemClick {
    @Inject
    lateinit var cache: IxnoTraCache
    private lateinit var sensorListAdapter: SensorListAdapter
    private val sensorList = ArrayList<ComponentSensor>()
    private var componentData = ComponentData()
    private lateinit var componentId: String
    private lateinit var assetId: String
    private lateinit var deviceID: String
    /**
     * Holds the customer id as text, and the monitoring route turns it back into an Int.
     */
    private lateinit var CustomerID: String


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reuses the component list layout, so the asset fields it also holds are hidden in
        // getArgumentData.
        return inflater.inflate(R.layout.fragment_component_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to run before anything reads cache.
        getAppComponent().inject(this)
        initViewModel(ComponentDetailViewModel::class.java)

        recordScreenView("SensorFragment")

        // Fills sensorList before the adapter is built around it, so the first layout already
        // shows the sensors without a change notification.
        getArgumentData()
        setComponentListAdapter()
    }

    private fun setComponentListAdapter() {
        sensorListAdapter = SensorListAdapter(sensorList, this)
        requireView().findViewById<RecyclerView>(R.id.recycle_component_list).apply {
            // Fixed size suits a list that is filled once from the arguments and not changed
            // afterwards.
            setHasFixedSize(true)
            adapter = sensorListAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }


    private fun getArgumentData() {
        sensorList.clear()
        // These asset controls belong to the shared layout and have no role on this screen.
        gone(requireView().findViewById<TextDropDownView>(R.id.text_asset_component))
        gone(requireView().findViewById<MaterialTextView>(R.id.text_asset_name_label))
        // The argument list is cast unchecked to ArrayList<ComponentSensor> and copied into the
        // shared list.
        @Suppress("UNCHECKED_CAST")
        sensorList.addAll(arguments?.let { SensorFragmentArgs.fromBundle(it).sensorsList }
                as ArrayList<ComponentSensor>)

        // Numeric ids are kept as strings with 0 as the default, so a missing "Assetid" key gives
        // "0" and an id of 42 gives "42".
        assetId = arguments?.getInt("Assetid", 0).toString()
        deviceID = arguments?.getInt("deviceID", 0).toString()
        CustomerID = arguments?.getInt("CustomerId", 0).toString()

        // The component id comes in as a string, and a missing key yields "0".
        componentId = arguments?.getString("componentID", "0").toString()

        // An empty argument list shows the no-data panel in place of rows.
        if (sensorList.size == 0) {
            visible(requireView().findViewById<LinearLayoutCompat>(R.id.text_no_data))
        } else {
            gone(requireView().findViewById<LinearLayoutCompat>(R.id.text_no_data))
        }


    }

    /**
     * position comes from the adapter and indexes the same sensorList that the rows display.
     */
    override fun itemClickListener(position: Int) {

        // Type 1 opens the wireless monitor, type 2 the monitoring screen, and type 3 the Banner
        // monitor. Any other type does nothing on click.
        when (sensorList[position].sensorTypeID) {
            1 -> {

                // The wireless route takes the sensor name first and the MAC id after the device
                // id, and it passes true as a flag.
                val action =
                    SensorFragmentDirections.actionSensorMonitorPTSWirelessFragment(
                        sensorList[position].sensorName,
                        componentId,
                        deviceID,
                        sensorList[position].macId,
                        true,
                        sensorList[position].sensorID,
                        sensorList[position].sensorTypeID
                    )
                findNavController().navigate(action)

            }

            2 -> {

                // CustomerID is turned back to an Int here, so "42" is passed as 42.
                val action =
                    SensorFragmentDirections.actionSensorMonitorToMonitoring(
                        sensorList[position].sensorID,
                        sensorList[position].sensorTypeID,
                        sensorList[position].macId,
                        componentId,
                        deviceID,
                        sensorList[position].sensorName,
                        CustomerID.toInt(),
                        true,
                        false
                    )
                findNavController().navigate(action)
            }

            3 -> {

                // Banner_Fragment and its screens take the sensor id as macId.
                val action =
                    SensorFragmentDirections.actionSensorMonitorPTSBannerFragment(
                        sensorList[position].sensorName,
                        componentId,
                        deviceID,
                        sensorList[position].sensorID.toString(),
                        true
                    )
                findNavController().navigate(action)
            }
        }
    }
}
