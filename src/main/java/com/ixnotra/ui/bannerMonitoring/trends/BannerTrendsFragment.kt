/*
 * Draws a line chart of trend readings for one sensor, whose id comes from the fragment's "macId"
 * argument. onViewCreated injects dependencies, builds the view model, styles the chart, wires the
 * click listeners, makes the first request and then observes the view model's trends LiveData.
 * Four fields hold the current query: parameter type, parameter, days and the probe flag. Each
 * handled click in onClick changes part of that query and calls callApiData again. Successful
 * responses become chart entries in setData or setDataVibration, and updateChartData draws them
 * with x-axis labels keyed by entry index.
 */
package com.ixnotra.ui.bannerMonitoring.trends

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Resource
import com.ixnotra.network.Status
import com.ixnotra.ui.trends.data.TrendTemperature
import com.ixnotra.ui.trends.data.TrendVibration
import com.ixnotra.ui.trends.data.TrendsData
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.getDateFormat
import com.ixnotra.utils.handleErrorCode
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as its own click listener. actionListner registers it on the four period labels and the
 * four radio buttons, and onClick dispatches on the view id.
 */
class BannerTrendsFragment : BaseFragment<BannerTrendsViewModel>(), View.OnClickListener {

    /**
     * Query defaults are vibration on the X axis over 7 days. These are the values the first
     * callApiData sends before any click.
     */
    private var parametertype: String = "vibration"
    private var parameter: String = "X"
    private var days: String = "7"
    /**
     * Chooses which temperature field setData plots: probeTemp when true, surfaceTemp otherwise.
     * Only the probe-temperature radio button sets it.
     */
    private var isProbeTemp: Boolean = false
    /**
     * Filled from the "macId" argument in onViewCreated. orEmpty turns a missing argument into an
     * empty string, so the value is non-null by the time callApiData reads it.
     */
    private var sensorID: String? = null

    /**
     * Created in onViewCreated before the observer is registered. The observer turns it on for
     * LOADING and off for SUCCESS and ERROR.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Filled by appComponent.inject in onViewCreated and passed to handleErrorCode for ERROR
     * responses.
     */
    @Inject
    lateinit var cache: IxnoTraCache

    companion object {
        fun newInstance(): BannerTrendsFragment {
            return BannerTrendsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View?
        view = inflater.inflate(R.layout.fragment_pts_trends, container, false)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection and initViewModel must run before callApiData, because the request uses
        // mViewModel and the error path uses cache.
        appComponent.inject(this)
        initViewModel(BannerTrendsViewModel::class.java)
        recordScreenView("BannerTrendsFragment")
        loadingDialog = LoadingDialog(view.context)
        sensorID = arguments?.getString("macId").orEmpty()

        // The chart is styled and the listeners are wired before the first request, so the first
        // result lands on a configured chart.
        val chartview = requireView().findViewById<LineChart>(R.id.chartview)
        chatInit(chartview)
        actionListner()

        callApiData()

        // The request starts before the observer is added. LiveData hands a new observer its
        // latest value once the owner is active, so a result posted in between still arrives here.
        observeLiveData()
    }


    /**
     * When online, sends the current sensor, days, parameter type and parameter to the view model.
     * When offline, it only shows the network error on the root layout and leaves the chart as it
     * was.
     */
    private fun callApiData() {
        if (CheckNetworkConnection.isOnline(context))
            mViewModel.getTrendsDataData(sensorID!!, days, parametertype, parameter)
        else
            CheckNetworkConnection.showNetworkError(requireView().findViewById<ConstraintLayout>(R.id.root_layout))

    }

    /**
     * Clears the values of a chart that already holds data, then shows a no-data toast. If the
     * chart has never received data, it does nothing.
     */
    private fun chartDataEmptyView(chartView: LineChart) {
        if (requireView().findViewById<LineChart>(R.id.chartview).data != null) {
            (requireView().findViewById<LineChart>(R.id.chartview).data as LineData).clearValues()
            requireView().findViewById<LineChart>(R.id.chartview).invalidate()
            Toast.makeText(
                context,
                getString(R.string.ooopss_no_data_found),
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    private fun observeLiveData() {
        // The observer is bound to viewLifecycleOwner, so it only receives updates while the view
        // exists, and the requireView calls inside it have a view to use.
        mViewModel.trendsDataDataLiveData.observe(viewLifecycleOwner, object : Observer<Resource<TrendsData?>> {
            override fun onChanged(trendsDataDataResource: Resource<TrendsData?>) {
                when (trendsDataDataResource.status) {
                    Status.LOADING -> {
                        loadingDialog.setLoading(true)
                    }

                    Status.SUCCESS -> {
                        loadingDialog.setLoading(false)
                        // A non-null result is checked for temperatures first, then vibrations. A
                        // result with both lists filled is drawn as temperatures only. A result
                        // with neither list (null or empty) clears the chart.
                        if (trendsDataDataResource.data?.result != null) {
                            if (!trendsDataDataResource.data?.result?.trendTemperatures.isNullOrEmpty()) {
                                // The !! on the list is covered by the isNullOrEmpty check just
                                // above it.
                                setData(
                                    trendsDataDataResource.data?.result?.trendTemperatures!!,
                                    requireView().findViewById(R.id.chartview)
                                )
                            } else if (!trendsDataDataResource.data?.result?.trendVibrations.isNullOrEmpty()) {
                                setDataVibration(
                                    trendsDataDataResource.data?.result?.trendVibrations!!,
                                    requireView().findViewById(R.id.chartview)
                                )
                            } else {
                                chartDataEmptyView(requireView().findViewById<LineChart>(R.id.chartview))
                            }
                        } else {
                            // A null result shows the server's userMessage as a toast when one is
                            // present, and the chart keeps its previous data.
                            trendsDataDataResource.data?.let {
                                if (it.userMessage != null) {
                                    Toast.makeText(
                                        context,
                                        it.userMessage,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                    // A missing code falls back to 0 and a missing message to an empty string
                    // before handleErrorCode runs. With no context, nothing is shown.
                    Status.ERROR -> {
                        loadingDialog.setLoading(false)
                        context?.handleErrorCode(
                            trendsDataDataResource.code ?: 0,
                            trendsDataDataResource.message ?: "",
                            cache
                        )
                    }
                    else -> {}
                }
            }
        })
    }


    /**
     * Maps each temperature reading to an Entry whose x is its list index and whose data object is
     * its time, which updateChartData later formats into the x-axis label. For example, three
     * readings become x = 0, 1 and 2 in list order.
     */
    private fun setData(dataList: List<TrendTemperature>, chartview: LineChart) {
        val values: ArrayList<Entry> =
            ArrayList<Entry>()
        for ((index, i) in dataList.withIndex()) {
            if (isProbeTemp) {
                // Formatting with Locale.US always writes a dot as the decimal separator, so
                // toFloat can parse it whatever the device locale is. The value is also rounded to
                // five decimals, so 21.1234567 becomes "21.12346" and then 21.12346f.
                val floatNumber = String.format(Locale.US, "%.5f", i.probeTemp)
                val value =
                    Entry(
                        index.toFloat(), floatNumber.toFloat(),
                        null, i.time
                    )
                values.add(value)
            } else {
                val floatNumber = String.format(Locale.US, "%.5f", i.surfaceTemp)
                val value =
                    Entry(
                        index.toFloat(), floatNumber.toFloat(),
                        null, i.time
                    )
                values.add(value)
            }
        }

        // Values already in the chart are cleared before updateChartData installs a new LineData
        // object.
        if (chartview.data != null) {
            (chartview.getData() as LineData).clearValues();
        }
        updateChartData(chartview, values)
    }


    /**
     * Uses the same mapping as the temperature path, applied to vibration readings: the list index
     * as x, the rounded vibration as y and the time as the entry data.
     */
    private fun setDataVibration(trendVibrationlist: List<TrendVibration>, chartview: LineChart) {
        val values: ArrayList<Entry> = ArrayList<Entry>()
        for ((index, i) in trendVibrationlist.withIndex()) {
            val floatNumber = String.format(Locale.US, "%.5f", i.vibration)
            val value =
                Entry(
                    index.toFloat(), floatNumber.toFloat(),
                    null, i.time
                )
            values.add(value)
        }

        if (chartview.data != null) {
            (chartview.getData() as LineData).clearValues();
        }
        updateChartData(chartview, values)
    }


    /**
     * Builds one styled black dataset from the entries and one label per entry, then replaces the
     * chart data. Labels line up with entries because both are built in the same order from
     * values.
     */
    private fun updateChartData(chartview: LineChart, values: ArrayList<Entry>) {
// create a dataset and give it a type
        val set1: LineDataSet = LineDataSet(values, "")
        set1.setDrawIcons(false)
        set1.setColor(Color.BLACK)
        set1.setCircleColor(Color.BLACK)
        set1.lineWidth = 1f
        set1.setCircleRadius(3f)
        set1.setDrawCircleHole(false)
        set1.formLineWidth = 1f
        set1.formLineDashEffect =
            DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set1.formSize = 15f
        set1.valueTextSize = 9f
        val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets
        // create a data object with the data sets
        val data =
            LineData(dataSets)
        // x-axis labels are the formatted dates carried by each entry
        val labels: ArrayList<String> =
            ArrayList<String>()
        for (px in values) {
            labels.add(getDateFormat(px.data.toString()))
        }


        // Replaces the integer formatter set in chatInit. An axis value is truncated to an index,
        // and an index outside the labels, such as -1 or labels.size, shows as an empty label. For
        // example, 2.0 shows labels[2].
        chartview.xAxis.valueFormatter =
            object : IndexAxisValueFormatter(labels) {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    return if (index >= 0 && index < labels.size) labels[index] else ""
                }
            }
        // chatInit capped the x axis at 3. Resetting the maximum lets the axis span every entry,
        // for example x = 0 to 29 for 30 readings.
        chartview.xAxis.resetAxisMaximum()
        chartview.data = data
        chartview.invalidate()
        // The animation replays on every data update, so each new query redraws from left to right
        // over 1.5 seconds.
        chartview.animateX(1500)
    }

    /**
     * Registers this fragment as the click listener for the views that onClick handles. These ids
     * must match the branches there.
     */
    private fun actionListner() {
        requireView().findViewById<AppCompatTextView>(R.id.txt_7d).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_15d).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_1m).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_2m).setOnClickListener(this)
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).setOnClickListener(this)
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).setOnClickListener(this)
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).setOnClickListener(this)
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp)
            .setOnClickListener(this)

    }


    /**
     * Applies fixed chart styling: touch is off, both y axes are fixed to 0 to 100, and the x axis
     * sits at the bottom with a step of 1 and seven requested labels. Readings outside 0 to 100
     * are not scaled into view.
     */
    private fun chatInit(chartview: LineChart) {
        chartview.setBackgroundColor(getResources().getColor(R.color.light_grey))
        chartview.getDescription().setEnabled(false)

// Disable Touch
        chartview.setTouchEnabled(false)

// Set Clickable
        chartview.setClickable(false)

        chartview.setDrawGridBackground(false)
        chartview.setDrawGridBackground(false)
        chartview.setDragEnabled(false)
        chartview.setScaleEnabled(true)
        chartview.setPinchZoom(false)
        chartview.getAxisRight().setEnabled(true);
        chartview.getAxisRight().setAxisMaximum(100f);
        chartview.getAxisRight().setAxisMinimum(0f);
        val leftAxis = chartview.getAxisLeft();
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        chartview.animateX(1500);
        val xAxis = chartview.getXAxis();
        // This maximum of 3 is provisional. updateChartData resets it once real data arrives.
        xAxis.setAxisMaximum(3f)
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7)
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Shows plain integer labels until updateChartData swaps in date labels.
        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        });
        val legend = chartview.getLegend();//for line chart
        // Leaves no extra space before the first or after the last x value, so the line runs edge
        // to edge.
        chartview.getXAxis().setSpaceMax(0f)
        chartview.getXAxis().setSpaceMin(0f)
        // The EMPTY form hides the legend's colour key, and the dataset label is empty too.
        legend.setForm(Legend.LegendForm.EMPTY);
    }

    private fun setData(count: Int, range: Int, chartview: LineChart) {
        val values: ArrayList<Entry> =
            ArrayList<Entry>()
        for (i in 0 until count) {
            val yVal: Float = (Math.random() * range).toFloat() - 30
            System.out.print("----------")
            println("pos = $i , x = " + i.toFloat() + " , y = $yVal")
            System.out.print("----------")
            values.add(Entry(i.toFloat(), yVal, null))
        }
        // create a dataset and give it a type
        val set1 = LineDataSet(values, "")
        set1.setDrawIcons(false)
        set1.setColor(Color.BLACK)
        set1.setCircleColor(Color.BLACK)
        set1.lineWidth = 1f
        set1.setCircleRadius(3f)
        set1.setDrawCircleHole(false)
        set1.formLineWidth = 1f
        set1.formLineDashEffect =
            DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set1.formSize = 15f
        set1.valueTextSize = 9f
        val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets
        // create a data object with the data sets
        val data =
            LineData(dataSets)
        chartview.setData(data)
        chartview.animateX(1500)
    }

    /**
     * Resolves a colour resource through the activity and paints the view with it. onClick uses it
     * to mark the selected period dark and the other three light.
     */
    fun setBackgroundColor(colorId: Int, view: View) {
        view.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), colorId)
        )
    }

    /**
     * Each branch updates the visible selection and one part of the query, then calls callApiData.
     * Clicks on any other view do nothing. The radio buttons are checked by hand so that one of
     * the four remains checked after a click.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_vibrant_x -> {

                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked =
                    true
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked =
                    false
                // The vibration branches send type "vibration" with the axis letter as the
                // parameter. Only the parameter differs between X, Y and Z.
                parametertype = "vibration"
                parameter = "X"
                callApiData();

            }
            R.id.rb_vibrant_y -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked =
                    true
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked =
                    false

                parametertype = "vibration"
                parameter = "Y"
                callApiData();
            }
            R.id.rb_vibrant_z -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked =
                    true
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked =
                    false
                parametertype = "vibration"
                parameter = "Z"
                callApiData();

            }
            R.id.rb_probe_temp -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked =
                    true
                // Temperature sends the same string as both type and parameter, and sets
                // isProbeTemp so setData plots probeTemp instead of surfaceTemp.
                parametertype = "Temperature"
                parameter = "Temperature"
                isProbeTemp = true
                callApiData();

            }

            // The period labels set days as a string: 7, 15, 30 for one month and 60 for two
            // months. Only the day count changes; the selected parameter is kept.
            R.id.txt_7d -> {
                setBackgroundColor(
                    R.color.glossy_grape_dark,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_7d)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_15d)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_1m)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_2m)
                )
                days = "7"
                callApiData();
            }
            R.id.txt_15d -> {
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_7d)
                )
                setBackgroundColor(
                    R.color.glossy_grape_dark,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_15d)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_1m)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_2m)
                )
                days = "15"
                callApiData();
            }
            R.id.txt_1m -> {
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_7d)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_15d)
                )
                setBackgroundColor(
                    R.color.glossy_grape_dark,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_1m)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_2m)
                )
                days = "30"
                callApiData();

            }
            R.id.txt_2m -> {
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_7d)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_15d)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_1m)
                )
                setBackgroundColor(
                    R.color.glossy_grape_dark,
                    requireView().findViewById<AppCompatTextView>(R.id.txt_2m)
                )
                days = "60"
                callApiData();

            }
        }
    }
}
