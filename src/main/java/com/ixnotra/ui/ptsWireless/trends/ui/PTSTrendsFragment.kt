/*
 * Shows a line chart of one sensor's readings over a time window and reloads it whenever the user
 * picks a parameter or a range. Each load starts from a click or a date pick. getToAndFromDate or
 * onDateSet sets the window strings, and callApiData sends the request to the view model. The
 * observer in observeLiveData then hides or shows the chart and passes the first result's readings
 * to setData for Temp or to setDataVibration otherwise. Both plot paths fill maxListTimestamp, fix
 * the y range and finish in updateVibrationChartData. The parameter field is shared state that
 * picks the request parameter, the plot path and the marker unit. A custom range is requested
 * after a delay through customRangeJob, which a preset or onDestroyView cancels.
 */
package com.ixnotra.ui.ptsWireless.trends.ui

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.textview.MaterialTextView
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.ptsWireless.requestData.PTSWirelessTrendsParametersData
import com.ixnotra.ui.ptsWireless.requestData.PTSWirelessTrendsRequestData
import com.ixnotra.ui.ptsWireless.responseData.GraphData
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.Constants
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.showSnack
import java.math.BigDecimal
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PTSTrendsFragment : BaseFragment<PTSTrendsViewModel>(), View.OnClickListener,
    DatePickerDialog.OnDateSetListener {
    /**
     * Injected in onViewCreated before observers are registered; both observers pass it to
     * handleErrorCode on an error.
     */
    @Inject
    lateinit var cache: IxnoTraCache
    /**
     * Epoch milliseconds of the readings in the current load. It is used to set the right end of the x
     * axis.
     */
    private var maxListTimestamp = arrayListOf<Long>()
    /**
     * Replaced in onViewCreated by the graphDeviceID argument, or by an empty string when that
     * argument is absent. callApiData applies toInt to it, so it must hold a decimal integer
     * whenever a request is built.
     */
    private var deviceID: String? = "0"
    /**
     * Replaced in onViewCreated by the sensorID argument; Bundle.getInt yields 0 when the key is
     * missing.
     */
    private var sensorID: Int? = 0
    private var parametertype: String? = "vibration"
    /**
     * Parameter name sent in each request and tested when plotting. onClick maps rb_probe_temp to
     * Temp, rb_vibrant_x to Vert, rb_vibrant_y to Axial and rb_vibrant_z to Horiz. Only Temp
     * selects the temperature scale and unit; every other value gets the vibration ones. The
     * initial Axial matches rb_vibrant_y.
     */
    private var parameter = "Axial"
    private var days: String? = "7"
    /**
     * Date picker state for the start of the window. Months are zero-based as in Calendar, and a
     * day of 0 means nothing is stored yet, which onClick replaces with today.
     */
    var myFromDay = 0
    var myFromYear = 0
    var myFromMonth = 0
    /**
     * Created in getToAndFromDate with the request pattern and used there to parse the end and
     * format the start.
     */
    var toDateFormat: SimpleDateFormat? = null
    /**
     * Same picker state for the end of the window, with the same zero-based month and zero-day
     * rule.
     */
    var myToDay = 0
    var myToYear = 0
    var myToMonth = 0
    /**
     * Tells onDateSet which end the open picker edits; onClick sets it just before showing the
     * dialog.
     */
    var isFrom = false
    /**
     * End of the request window as yyyy-MM-dd HH:mm:ss in local time. getToAndFromDate sets it to
     * now, and the custom-range job sets it to midnight of the picked day.
     */
    var toDateTime: String = ""
    /**
     * Start of the request window in the same format, set alongside toDateTime by the same two
     * paths.
     */
    var finaFromDate: String? = ""
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Pending custom-range request, kept so that a newer valid pick, a preset or view destruction
     * can cancel it before it fires.
     */
    private var customRangeJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pts_trends, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        // The custom-range job runs on GlobalScope, which is not tied to this view, and its
        // callApiData calls requireView. Cancelling here stops it from firing after the view is
        // gone.
        customRangeJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before anything reads cache or the view model.
        getAppComponent().inject(this)
        initViewModel(PTSTrendsViewModel::class.java)
        recordScreenView("PTSTrendsFragment")
        // Needs the view's context, so it is built here rather than at construction. Both
        // observers toggle it by status.
        loadingDialog = LoadingDialog(view.context)

        sensorID = arguments?.getInt("sensorID") ?: 0
        deviceID = arguments?.getString("graphDeviceID") ?: ""
        // Sets up the chart once so touch, axes and marker exist before data arrives. Each plot
        // path calls chatInit again with the parameter current at that time.
        chatInit(requireView().findViewById<LineChart>(R.id.chartview))
        actionListner()
        // Loads the last 168 hours, which is 7 days, with parameter still at its initial value,
        // and fills both date fields.
        getToAndFromDate(-168)
        // Observers are registered after the first request is sent. A LiveData observer receives
        // the latest value once it becomes active, so a result set in between still arrives.
        observeLiveData()
    }

    /**
     * Builds one request from the current window and parameter. It holds exactly one parameter
     * entry, the device id parsed from deviceID, and the sensor id. Both window strings must
     * already be set; getToAndFromDate and the custom job set them before calling here. Without a
     * connection nothing is sent, and the network error is shown on root_layout instead.
     */
    private fun callApiData() {
        if (CheckNetworkConnection.isOnline(context)) {
            val queryList = arrayListOf<PTSWirelessTrendsParametersData?>()
            queryList.add(PTSWirelessTrendsParametersData(parameter))
            mViewModel.getPTSTrendsDataData(
                PTSWirelessTrendsRequestData(
                    deviceID!!.toInt(),
                    finaFromDate.toString(),
                    toDateTime,
                    sensorId = sensorID!!,
                    parameters = queryList
                )
            )
        } else {
            CheckNetworkConnection.showNetworkError(requireView().findViewById<ConstraintLayout>(R.id.root_layout))
        }
    }

    private fun chartDataEmptyView(chartView: LineChart?) {
        if (requireView().findViewById<LineChart>(R.id.chartview).data != null) {
            (requireView().findViewById<LineChart>(R.id.chartview).data as LineData).clearValues()
            requireView().findViewById<LineChart>(R.id.chartview).invalidate()
            Toast.makeText(
                context,
                getString(
                    R.string.ooopss_no_data_found
                ),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun observeLiveData() {
        // Handles the result that drives the chart. Only the first element of result is plotted.
        // An empty list or an empty dtReceivedData hides the chart and both axis labels and shows
        // the no-data text, so an earlier chart does not stay in view.
        mViewModel.trendsPTSDataDataLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    if (it.data?.result != null) {
                        val responseList = it.data.result
                        // isNullOrEmpty is checked first, so responseList[0] is read only when the
                        // list has an element.
                        if (responseList.isNullOrEmpty() || responseList[0].dtReceivedData.isNullOrEmpty()) {
                            requireView().findViewById<LineChart>(R.id.chartview)
                                .visibility = View.INVISIBLE
                            requireView().findViewById<TextView>(R.id.text_no_Data_found)
                                .visibility = View.VISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.txt_unit)
                                .visibility = View.INVISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.txt_time)
                                .visibility = View.INVISIBLE
                        } else {
                            requireView().findViewById<LineChart>(R.id.chartview)
                                .visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.text_no_Data_found)
                                .visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.txt_unit)
                                .visibility = View.VISIBLE
                            requireView().findViewById<AppCompatTextView>(R.id.txt_time)
                                .visibility = View.VISIBLE
                            val trendsPTSDataList: List<GraphData?> = responseList[0].dtReceivedData
                            // Temp gets the -40 to 365 scale with the Fahrenheit label; Vert,
                            // Axial and Horiz get the 0 to 2 scale with the inch-per-second label.
                            if (parameter == "Temp") {
                                setData(
                                    trendsPTSDataList,
                                    requireView().findViewById(R.id.chartview)
                                )
                            } else {
                                setDataVibration(
                                    trendsPTSDataList,
                                    requireView().findViewById(R.id.chartview)
                                )
                            }
                        }
                    } else {
                        // A null result is treated as a message only. Its userMessage, when
                        // present, is shown as a toast, and the chart is left as it was.
                        if (it.data != null) {
                            if (it.data.userMessage != null) {
                                Toast.makeText(context, it.data.userMessage, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    // A missing code or message is passed on as 0 or an empty string.
                    context?.handleErrorCode(
                        it.code ?: 0,
                        it.message ?: "",
                        cache
                    )
                }
                else -> {}
            }
        })
        // This second stream only drives the loading dialog, messages and errors; nothing from its
        // result is plotted here.
        mViewModel.trendsDataDataLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    if (it.data?.result == null) {
                        if (it.data != null) {
                            if (it.data.userMessage != null) {
                                Toast.makeText(context, it.data.userMessage, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    context?.handleErrorCode(
                        it.code ?: 0,
                        it.message ?: "",
                        cache
                    )
                }
                else -> {}
            }
        })
    }


    /**
     * Plots temperature readings. Each receiptTime is parsed in the default time zone to epoch
     * milliseconds, which becomes both the x value and the entry's data tag, and convertedValue
     * becomes y. Every reading must have a non-null receiptTime and convertedValue, since both are
     * force-unwrapped.
     */
    private fun setData(
        dataList: List<GraphData?>,
        chartview: LineChart
    ) {
        val dataEntryList: ArrayList<Entry> = ArrayList<Entry>()
        // A LinkedHashMap keyed by the millisecond string keeps readings in arrival order. A
        // repeated timestamp keeps its first position but takes the later value.
        val valuesMap: MutableMap<String, BigDecimal?> = LinkedHashMap()
        maxListTimestamp.clear()
        dataList.forEach {
            val readingDate: Date =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    .parse(it?.receiptTime!!)!!
            val timeInLong = readingDate.time
            val timeKey = "" + timeInLong
            // The list is cleared before each load, so the x-axis maximum below is taken over the
            // current data set only.
            maxListTimestamp.add(timeInLong)
            valuesMap[timeKey] = it.convertedValue
        }

        for ((timeKey, value) in valuesMap) {
            // The x value is a Float. Near 1.7e12 ms, between 2^40 and 2^41, floats are 2^17 =
            // 131,072 ms apart, about 2.2 minutes. Readings closer than that can therefore share
            // an x position.
            dataEntryList.add(Entry(timeKey.toFloat(), value!!.toFloat(), null, timeKey))
        }
        // Old values are cleared before chatInit resets the chart, so the previous load does not
        // show while the new data set is built.
        if (chartview.data != null) {
            (chartview.data as LineData).clearValues()
        }
        // chatInit sets an x maximum of 3 and attaches a marker with the current parameter's unit.
        // updateVibrationChartData then replaces that maximum, so this call must come first.
        chatInit(chartview)
        // Both y axes get the same fixed range so that the left and right scales line up. The
        // range does not adapt to the data.
        chartview.axisRight.axisMaximum = 365F
        chartview.axisRight.axisMinimum = -40F

        chartview.axisLeft.axisMaximum = 365F
        chartview.axisLeft.axisMinimum = -40F

        requireView().findViewById<AppCompatTextView>(R.id.txt_unit)
            .text = getString(R.string.fahrenheit)
        requireView().findViewById<AppCompatTextView>(R.id.txt_time)
            .text = getString(R.string.inch_per_time)

        updateVibrationChartData(chartview, dataEntryList)
    }

    /**
     * Vibration counterpart of setData, with the same parsing, ordering, duplicate handling and
     * non-null requirements. It differs only in the fixed 0 to 2 y range and the inch-per-second
     * unit label.
     */
    private fun setDataVibration(
        trendVibrationlist: List<GraphData?>,
        chartview: LineChart
    ) {
        val dataEntryList: ArrayList<Entry> = ArrayList<Entry>()
        val valuesMap: MutableMap<String, BigDecimal?> = LinkedHashMap()
        maxListTimestamp.clear()
        trendVibrationlist.forEach {
            val readingDate: Date =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    .parse(it?.receiptTime!!)!!
            val timeInLong = readingDate.time
            val timeKey = "" + timeInLong
            maxListTimestamp.add(timeInLong)
            valuesMap[timeKey] = it.convertedValue
        }

        for ((timeKey, value) in valuesMap) {
            dataEntryList.add(Entry(timeKey.toFloat(), value!!.toFloat(), null, timeKey))
        }

        if (chartview.data != null) {
            (chartview.data as LineData).clearValues()
        }

        chatInit(chartview)
        chartview.axisRight.axisMaximum = 2F
        chartview.axisRight.axisMinimum = 0F

        chartview.axisLeft.axisMaximum = 2F
        chartview.axisLeft.axisMinimum = 0F

        updateVibrationChartData(chartview, dataEntryList)
        requireView().findViewById<AppCompatTextView>(R.id.txt_unit)
            .text = getString(R.string.inch_per_second)
        requireView().findViewById<AppCompatTextView>(R.id.txt_time)
            .text = getString(R.string.inch_per_time)
    }

    /**
     * Completes every plot, temperature included. It sets the x axis end from maxListTimestamp and
     * wraps the entries in one black line data set. It also enables or disables touch by whether
     * there are entries, then replaces the chart data and redraws.
     */
    private fun updateVibrationChartData(chartview: LineChart, values: ArrayList<Entry>) {
        // set up X axis
        var maxTimeStamp: Long = 0
        val leftAxis = chartview.xAxis
        try {
            // Collections.max throws on an empty list. The catch keeps maxTimeStamp at 0, so an
            // empty load gets an x maximum of 180,000.
            maxTimeStamp = Collections.max(maxListTimestamp)
        } catch (e: Exception) {

        }
        // Adds 3 * 60 * 1000 = 180,000 ms, three minutes, after the newest reading so the last
        // point is not on the edge. With spaceMax set to 0 in chatInit, this value is exactly the
        // right end of the axis.
        leftAxis.axisMaximum = maxTimeStamp.toFloat() + (3 * 60 * 1000)
        leftAxis.setLabelCount(4)
        leftAxis.position = XAxis.XAxisPosition.BOTTOM
        // A new formatter is created for each load. It clears the shared Constants.timeDataSet at
        // the start of each axis pass, so no day labels carry over between loads.
        leftAxis.valueFormatter = MyLoadXAxisValueFormatter()
        leftAxis.textColor = Color.BLACK
        val lineDataSet = LineDataSet(values, "");
        lineDataSet.apply {
            this.setDrawIcons(false)
            this.setDrawValues(false)
            this.color = Color.BLACK
            this.setCircleColor(Color.BLACK)
            this.lineWidth = 1f
            this.circleRadius = 3f
            this.setDrawCircleHole(false)
            this.formLineWidth = 1f
            this.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            this.formSize = 10f
            this.valueTextSize = 6f
        }
        leftAxis.setLabelCount(4);
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(lineDataSet)
        val data = LineData(dataSets)
        // An empty chart gets no touch, drag or zoom, and a non-empty one gets them back. The
        // boolean passed is the enabled state.
        if (values.size > 0) {
            disableZoom(chartview, true)
        } else {
            disableZoom(chartview, false)
        }
        chartview.data = data
        chartview.invalidate()
        chartview.animateX(1500)
    }

    /**
     * Sets touch, click, drag, scale and pinch zoom all to the same flag; true turns them on.
     */
    private fun disableZoom(chartview: LineChart, enable: Boolean) {
        chartview.setTouchEnabled(enable)
        chartview.isClickable = enable
        chartview.isDragEnabled = enable
        chartview.setScaleEnabled(enable)
        chartview.setPinchZoom(enable)
    }

    /**
     * Turns x values, which are epoch milliseconds, into two-line tick labels. It relies on the
     * axis requesting each pass's labels starting from mEntries[0]. getAxisLabel clears the shared
     * day map on that value, and getFormattedValue fills it as the later ticks come in.
     */
    class MyLoadXAxisValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // mEntries[0] is the first tick value the axis computed, so a match marks the start of
            // a new labelling pass.
            if (axis != null && axis.mEntryCount > 0 && value == axis.mEntries[0]) {
                Constants.timeDataSet.clear()
            }
            return getFormattedValue(value)
        }

        /**
         * For example, a tick at a local afternoon time formats to a string like Mar/05 14:30,
         * which splits at the space into a date part and a time part. The first label for that
         * date trims to 14:30 over Mar/05. A later tick on the same date gives 14:30 over a line
         * holding one space, which keeps every label two lines tall. Any parse or split failure
         * leaves the empty label.
         */
        override fun getFormattedValue(value: Float): String {
            var label = ""
            try {
                // Timestamp.toString gives local time with a fractional second. parse reads the
                // leading yyyy-MM-dd HH:mm:ss and ignores the remainder.
                val ms = Timestamp(value.toLong()).toString()
                // No locale is given, so the month abbreviation follows the device's default
                // locale.
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = df.parse(ms)
                df.applyPattern("MMM/dd HH:mm")
                val formatted = df.format(date!!)
                val labelDate = formatted.split(" ")
                // Constants.timeDataSet is cleared at the start of each axis pass. The first label
                // formatted for a day in that pass is remembered, and only that exact label shows
                // the date under the time. Other labels on that day show the time alone.
                if (Constants.timeDataSet[labelDate[0]] == null) {
                    // first label of a day shows the date below the time
                    Constants.timeDataSet[labelDate[0]] = formatted
                    label = """
     ${labelDate[1]}
     ${labelDate[0]}
     """.trimIndent()
                } else {
                    // The same formatted label can be requested again within one pass, so an exact
                    // match still shows the date.
                    if (Constants.timeDataSet[labelDate[0]] == formatted) {
                        label = """
     ${labelDate[1]}
     ${labelDate[0]}
     """.trimIndent()
                    } else {
                        label = "${labelDate[1]}" + "\n "
                    }
                }
            } catch (e: Exception) {

            }
            return label
        }
    }

    private fun reformatXAxis(xAxis: java.util.ArrayList<String>): ArrayList<String> {
        val xAxisFormatted: java.util.ArrayList<String> = java.util.ArrayList<String>()
        when (xAxis.size) {
            1 -> {
                xAxisFormatted.add(xAxis[0])
                xAxisFormatted.add(xAxis[0])
                xAxisFormatted.add(xAxis[0])
                xAxisFormatted.add(xAxis[0])
            }
            2 -> {
                xAxisFormatted.add(xAxis[0])
                xAxisFormatted.add(xAxis[0])
                xAxisFormatted.add(xAxis[1])
                xAxisFormatted.add(xAxis[1])
            }
            3 -> {
                xAxisFormatted.add(xAxis[0])
                xAxisFormatted.add(xAxis[1])
                xAxisFormatted.add(xAxis[2])
                xAxisFormatted.add(xAxis[2])
            }
            else -> {
                xAxisFormatted.addAll(xAxis)
            }
        }
        return xAxisFormatted
    }

    /**
     * Routes the range buttons, the four parameter radio buttons and both date fields to this
     * fragment's onClick. It uses requireView, so it must run after the view exists.
     */
    private fun actionListner() {
        requireView().findViewById<AppCompatTextView>(R.id.txt_7d).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_15d).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_1m).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_2m).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_custom).setOnClickListener(this)
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).setOnClickListener(this)
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).setOnClickListener(this)
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).setOnClickListener(this)
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.edit_from).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.edit_to).setOnClickListener(this)

    }

    /**
     * Resets the shared chart settings before each plot: white background, no description, touch,
     * drag and pinch zoom on, right axis shown, legend hidden. The x axis gets granularity 5, four
     * labels and no extra space at either end. It also gets a maximum of 3, which
     * updateVibrationChartData later replaces.
     */
    private fun chatInit(chartview: LineChart) {
        chartview.setBackgroundColor(resources.getColor(R.color.white))
        chartview.description.isEnabled = false

        // enable scaling and dragging
        chartview.setTouchEnabled(true)
        chartview.isClickable = false
        chartview.setDrawGridBackground(false);

        chartview.isDragEnabled = true
        chartview.setScaleEnabled(true)
        chartview.setPinchZoom(true);
        chartview.axisRight.isEnabled = true

        chartview.animateX(1500)


        val xAxis = chartview.xAxis
        xAxis.axisMaximum = 3F
        xAxis.granularity = 5F
        xAxis.setLabelCount(4)
        xAxis.isGranularityEnabled = true;

        val l = chartview.getLegend()
        chartview.xAxis.spaceMax = 0.0F
        chartview.xAxis.spaceMin = 0.0F

        l.form = Legend.LegendForm.LINE
        l.isEnabled = false

        // The marker's unit text is taken from parameter at this moment, so parameter must be
        // updated before a plot path calls chatInit.
        val mv =
            MyMarkerView(
                context,
                R.layout.custom_marker_view,
                if (parameter == "Temp") getString(R.string.fahrenheit) else getString(
                    R.string.inch_per_second
                )
            )

        // Set the marker to the chart
        mv.chartView = chartview
        chartview.marker = mv

    }

    /**
     * Resolves colorId through the activity, so it may only be called while the fragment is
     * attached; requireActivity throws otherwise.
     */
    fun setBackgroundColor(colorId: Int, view: View){
        view.setBackgroundColor(ContextCompat.getColor(requireActivity(), colorId))
    }
    /**
     * Keeps the radio buttons exclusive by hand: each branch checks its own button, clears the
     * other three, sets parameter and reloads with the current window. Each range button
     * highlights its own chip, resets the others, hides the custom date row and rebuilds the
     * window from now. The two date fields open a picker.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rb_probe_temp -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked =
                    true
                parametertype = "Temperature"
                parameter = "Temp"
                // The reload keeps the last window, so switching parameter does not change the
                // dates.
                callApiData()
            }
            R.id.rb_vibrant_x -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked =
                    true
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked =
                    false
                parametertype = "vibration"
                parameter = "Vert"
                callApiData()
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
                parameter = "Axial"
                callApiData()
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
                parameter = "Horiz"
                callApiData()
            }
            R.id.txt_7d -> {
                requireView().findViewById<AppCompatTextView>(R.id.txt_7d)
                    .setBackgroundResource(R.drawable.selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_15d)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_1m)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_2m)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_custom)
                    .setBackgroundResource(R.drawable.retangle_un_select)

                requireView().findViewById<LinearLayout>(R.id.relativeLayoutDateSelection).visibility =
                    View.GONE
                days = "7"
                // 168 hours is 7 days; the next branches use 360 hours for 15 days and 720 hours
                // for 30 days.
                getToAndFromDate(-168)
            }
            R.id.txt_15d -> {
                requireView().findViewById<AppCompatTextView>(R.id.txt_7d)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_15d)
                    .setBackgroundResource(R.drawable.selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_1m)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_2m)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_custom)
                    .setBackgroundResource(R.drawable.retangle_un_select)
                requireView().findViewById<LinearLayout>(R.id.relativeLayoutDateSelection).visibility =
                    View.GONE
                days = "15"
                getToAndFromDate(-360)
            }
            R.id.txt_1m -> {
                requireView().findViewById<AppCompatTextView>(R.id.txt_7d)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_15d)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_1m)
                    .setBackgroundResource(R.drawable.selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_2m)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_custom)
                    .setBackgroundResource(R.drawable.retangle_un_select)
                requireView().findViewById<LinearLayout>(R.id.relativeLayoutDateSelection).visibility =
                    View.GONE
                days = "30"
                getToAndFromDate(-720)
            }
            R.id.txt_2m -> {
                requireView().findViewById<AppCompatTextView>(R.id.txt_7d)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_15d)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_1m)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_2m)
                    .setBackgroundResource(R.drawable.selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_custom)
                    .setBackgroundResource(R.drawable.retangle_un_select)
                requireView().findViewById<LinearLayout>(R.id.relativeLayoutDateSelection).visibility =
                    View.GONE
                days = "60"
                // -1440 hours is 60 days.
                getToAndFromDate(-1440)
            }
            R.id.txt_custom -> {
                requireView().findViewById<AppCompatTextView>(R.id.txt_7d)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_15d)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_1m)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_2m)
                    .setBackgroundResource(R.drawable.un_selected_circle)
                requireView().findViewById<AppCompatTextView>(R.id.txt_custom)
                    .setBackgroundResource(R.drawable.retangle_select)
                requireView().findViewById<LinearLayout>(R.id.relativeLayoutDateSelection).visibility =
                    View.VISIBLE
                // Custom shows the date row and loads the last 7 days (-168 hours) until a valid
                // pair is picked.
                days = "120"
                getToAndFromDate(-168)
            }

            R.id.edit_from -> {
                // A zero day means nothing is stored, so the picker opens on today.
                // getToAndFromDate fills these fields, so after any preset the picker opens on the
                // start of the current window.
                if (myFromDay == 0) {
                    val today = Calendar.getInstance()
                    myFromDay = today.get(Calendar.DAY_OF_MONTH)
                    myFromMonth = today.get(Calendar.MONTH)
                    myFromYear = today.get(Calendar.YEAR)
                }
                // onDateSet serves both pickers, and this flag sends its result to the start of
                // the window.
                isFrom = true
                DatePickerDialog(view!!.context, this, myFromYear, myFromMonth, myFromDay).show()
            }
            R.id.edit_to -> {
                if (myToDay == 0) {
                    val today = Calendar.getInstance()
                    myToDay = today.get(Calendar.DAY_OF_MONTH)
                    myToMonth = today.get(Calendar.MONTH)
                    myToYear = today.get(Calendar.YEAR)
                }
                isFrom = false
                DatePickerDialog(view!!.context, this, myToYear, myToMonth, myToDay).show()
            }
        }
    }

    /*
Returns current date and time in the format: yyyy-MM-dd HH:mm:ss
*/
    fun getCurrentDateTimePostAPI(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(Date())
    }

    /**
     * Sets the window to end now and start the given number of hours earlier; callers pass a
     * negative value. It sends the request, then copies both ends into the picker state and the
     * date text views. It also cancels a waiting custom request so that the preset takes effect
     * instead.
     */
    fun getToAndFromDate(hours: Int) {
        customRangeJob?.cancel()
        // The time is formatted and then parsed back with the same pattern, so the start is exact
        // to the second with milliseconds dropped.
        toDateTime = getCurrentDateTimePostAPI().toString()
        try {
            toDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val dateObj = toDateFormat!!.parse(toDateTime)
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = dateObj!!
            // Calendar.add with a negative amount moves back in time; for -168 the start is 7 days
            // before the end.
            calendar.add(Calendar.HOUR, hours)
            finaFromDate = toDateFormat!!.format(calendar.time)
            callApiData()
        } catch (e: Exception) {
            // On failure the previous finaFromDate stays and no request is sent.
            e.printStackTrace()
        }

        // Splits the date part of the start. With month 03 and day 05, myFromMonth becomes 2,
        // zero-based for the picker, and myFromDay becomes 5. The day is not padded again, so
        // edit_fromValue ends in -03-5; the dd patterns used later still parse a single digit.
        val newIcdDate = finaFromDate.toString().split(" ")[0].split("-")
        myFromDay = newIcdDate[2].toInt()
        myFromYear = newIcdDate[0].toInt()
        myFromMonth = newIcdDate[1].toInt() - 1
        val fromDate = "$myFromYear-${newIcdDate[1]}-$myFromDay"
        requireView().findViewById<TextView>(R.id.edit_from).text =
            mobileDateTimeFormatTorqVsTime(fromDate)
        requireView().findViewById<TextView>(R.id.edit_fromValue).text = fromDate

        // Same split for the end, stored for the end-date picker.
        val newToDate = toDateTime.split(" ")[0].split("-")
        myToYear = newToDate[0].toInt()
        myToMonth = newToDate[1].toInt() - 1
        myToDay = newToDate[2].toInt()
        val toDate = "$myToYear-${newToDate[1]}-$myToDay"
        requireView().findViewById<TextView>(R.id.edit_to).text =
            mobileDateTimeFormatTorqVsTime(toDate)
        requireView().findViewById<TextView>(R.id.edit_toValue).text = toDate

    }


    /**
     * Picker months are zero-based, so month 2 and day 5 become 03 and 05. This gives a padded
     * yyyy-MM-dd string in edit_fromValue or edit_toValue, chosen by isFrom. It then checks the
     * pair read back from those views: both must be non-empty and the start strictly before the
     * end. Otherwise a snackbar names the problem and nothing is requested.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val newDayOfMonth: String = if (dayOfMonth > 9) "$dayOfMonth" else {
            "0$dayOfMonth"
        }
        val newmonth: String = if (month + 1 > 9) "${month + 1}" else "0${month + 1}"

            if (isFrom) {
                myFromDay = newDayOfMonth.toInt()
                myFromYear = year
                myFromMonth = month

                val date = "$myFromYear-${newmonth}-$newDayOfMonth"
                requireView().findViewById<TextView>(R.id.edit_from).text =
                    mobileDateTimeFormatTorqVsTime(date)
                requireView().findViewById<TextView>(R.id.edit_fromValue).text = date

            } else {
                myToDay = newDayOfMonth.toInt()
                myToYear = year
                myToMonth = month
                val date = "$myToYear-${newmonth}-$newDayOfMonth"
                requireView().findViewById<TextView>(R.id.edit_to).text =
                    mobileDateTimeFormatTorqVsTime(date)
                requireView().findViewById<TextView>(R.id.edit_toValue).text = date
            }
            // Both values are read from the views, so the end not just picked comes from whatever
            // getToAndFromDate or an earlier pick wrote there.
            val fromDate = requireView().findViewById<TextView>(R.id.edit_fromValue).text.toString()
            val toDate = requireView().findViewById<TextView>(R.id.edit_toValue).text.toString()
            if (fromDate != "") {
                if (toDate != "") {
                    val isFromOrTodateLess = isTimeValidGraph(fromDate, toDate)
                    if (isFromOrTodateLess) {
                        // The request waits 5 s and then covers whole days from midnight to
                        // midnight. A later valid pick or preset cancels a request still waiting.
                        customRangeJob?.cancel()
                        // Launched on the Main dispatcher, so callApiData runs on the UI thread.
                        // In this class the job ends only by finishing or by the cancel calls
                        // here, in getToAndFromDate and in onDestroyView.
                        customRangeJob = GlobalScope.launch(Dispatchers.Main) {
                            println("launched coroutine 1")
                            delay(5000L)
                            toDateTime = "$toDate 00:00:00"
                            finaFromDate = "$fromDate 00:00:00"
                            callApiData()
                        }
                    } else {
                        // Equal dates also land here, since isTimeValidGraph requires the start to
                        // be strictly before the end.
                        requireView().findViewById<MaterialTextView>(R.id.text_from).showSnack(
                            getString(
                                R.string.invalid_dateTime
                            )
                        )
                    }
                } else {
                    requireView().findViewById<MaterialTextView>(R.id.text_from).showSnack(
                        getString(
                            R.string.select_toDate
                        )
                    )
                }

            } else {
                requireView().findViewById<MaterialTextView>(R.id.text_from).showSnack(
                    getString(
                        R.string.select_fromDate
                    )
                )
            }
    }

    /**
     * Reformats yyyy-MM-dd into day, upper-case month abbreviation and year; a day 05 in March
     * shows as 05 MAR followed by the year. Both formats use the default locale. A string that
     * does not parse throws ParseException to the caller.
     */
    fun mobileDateTimeFormatTorqVsTime(myDate: String): String {
        val dateClose: Date = SimpleDateFormat("yyyy-MM-dd").parse(myDate)
        //date format used in Android Screen
        return SimpleDateFormat("dd MMM yyyy").format(dateClose).toString()
            .uppercase(Locale.getDefault())
    }


    /**
     * Compares at day precision using the ENGLISH locale, and equal dates return false. A
     * malformed string throws ParseException instead of returning false.
     */
    fun isTimeValidGraph(fromDate: String, toDate: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val strDate = sdf.parse(fromDate)
        val endDate = sdf.parse(toDate)
        if (strDate.before(endDate)) {
            return true
        }
        return false
    }
}
