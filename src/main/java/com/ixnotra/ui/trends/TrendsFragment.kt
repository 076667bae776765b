/*
 * Plots sensor readings on two line charts. chartview shows temperature or vibration against
 * epoch-millisecond time. chartview_fft_twf shows FFT data (frequency against velocity) or TWF
 * data (sample time against vibration) for axis X, Y or Z. onClick updates the request fields and
 * calls a loader, which asks BluetoothViewModel for data or, when ComponentToMonitor is false,
 * draws lists the view model already holds. Three LiveData observers pass each result to a set*
 * method that builds Entry lists and starting axis bounds, then to an update*ChartData method that
 * sets final limits, labels and styling. maxListTimestamp, shared by both stages, sets most x-axis
 * ends.
 */
package com.ixnotra.ui.trends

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
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.bluetooth.BluetoothViewModel
import com.ixnotra.ui.bluetooth.*
import com.ixnotra.ui.ptsWireless.trends.ui.MyMarkerView
import com.ixnotra.ui.ptsWireless.trends.ui.PTSTrendsFragment
import com.ixnotra.ui.trends.data.FFTFrequencies
import com.ixnotra.ui.trends.data.TimeDomains
import com.ixnotra.ui.trends.data.TrendTemperature
import com.ixnotra.ui.trends.data.TrendVibration
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.Constants
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.customPrintln
import com.ixnotra.utils.formatValue
import com.ixnotra.utils.formatValueToFourDecimalFloat
import com.ixnotra.utils.gone
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.isTimeValidGraph
import com.ixnotra.utils.mobileDateTimeFormatTime
import java.math.BigDecimal
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import javax.inject.Inject

/**
 * Every tap is handled by the one onClick below, which dispatches on view id. onDateSet is
 * required by the interface but is empty, because each DatePickerDialog gets its own callback
 * lambda.
 */
class TrendsFragment : BaseFragment<BluetoothViewModel>(), View.OnClickListener,
    DatePickerDialog.OnDateSetListener {

    /**
     * Only passed on to handleErrorCode when a request fails. It is set by appComponent.inject in
     * onViewCreated, so it must not be read before then.
     */
    @Inject
    lateinit var cache: IxnoTraCache
    /**
     * Created in onViewCreated before observeLiveData registers the observers. Those observers
     * call setLoading(true) on LOADING and setLoading(false) on SUCCESS or ERROR.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Sent as the request type. It is "vibration" for the X, Y and Z buttons and "Temperature" for
     * both temperature buttons.
     */
    private var parametertype: String = "vibration"
    /**
     * Axis sent with trend, FFT and TWF requests: "X", "Y" or "Z", or "Temperature" after a
     * temperature button. The no-argument FFT and TWF loaders also read it to pick which view
     * model lists to plot, and any other value gives them an empty chart.
     */
    private var parameter: String = "X"
    private var sensorID: String?=null
    /**
     * Day count sent with trend requests, as a string: "7", "15", "30" or "60" from the range
     * buttons. It is also sent along with a custom date range.
     */
    private var days: String = "7"
    /**
     * Chooses probeTemp over surfaceTemp in setData. Both temperature buttons send the same
     * request, so this flag is the only thing that tells them apart.
     */
    private var isProbeTemp = false
    /**
     * True after the FFT tab and false after the TWF tab. The Axial, Radial and Horizontal tabs
     * read it to reload the matching chart. It starts false, so those tabs load TWF data until the
     * FFT tab is tapped.
     */
    private var isFFT = false

    /**
     * The no-argument setFFTFrequencies and setTwfTimeDomains, setData and setDataVibration clear
     * this list; every other loader appends to it. Most update functions take its largest element
     * as the x-axis end, so a value from an earlier load still counts when a chart is drawn after a
     * loader that does not clear it.
     */
    private val maxListTimestamp = ArrayList<Long>()

    companion object {
        fun newInstance() = TrendsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_trends, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. Injection and view model setup come before any step that reads cache or
        // mViewModel, and loadingDialog exists before any observer can call it. Both charts get
        // their base settings before data arrives. The first trend request goes out before the
        // observers are registered. LiveData hands its latest value to an observer when it starts
        // observing, so a result that is already posted still reaches the chart.
        appComponent.inject(this)
        initViewModel(BluetoothViewModel::class.java)
        recordScreenView("TrendsFragment")

        loadingDialog = LoadingDialog(view.context)
        // These are base settings only; each set* method runs chatInit again before drawing.
        chatInit(requireView().findViewById(R.id.chartview))
        chatInit(requireView().findViewById(R.id.chartview_fft_twf))
        // Registers this fragment as the click listener on every tab, range, axis, temperature and
        // date view.
        actionListner()

        // The initial load uses the field defaults: vibration trend, axis X, last 7 days.
        callApiData()
        observeLiveData()
    }

    /**
     * Requests the trend series for the current sensor, days, parametertype and parameter, without
     * a date range, and the result arrives through TrendsDataDataLiveData. SensorId.value is
     * forced non-null, so a sensor id must be set in the view model before any load. When offline,
     * only the network error is shown and the chart keeps what it had.
     */
    private fun callApiData() {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getTrendsDataData(
                mViewModel.SensorId.value!!,
                days,
                parametertype,
                parameter
            )
        } else {
            CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.root_layout))
        }
    }

    private fun callApiFFTData() {
        // The test is == false on a nullable Boolean. Only an explicit false draws the FFT lists
        // already stored in the view model. True or null sends a network request for the current
        // parameter, answered through FFTsDataLiveData.
        if (mViewModel.ComponentToMonitor.value == false) {
            setFFTFrequencies(requireView().findViewById(R.id.chartview_fft_twf))
        } else {
            if (CheckNetworkConnection.isOnline(context)) {
                mViewModel.getFFTsData(
                    mViewModel.SensorId.value!!,
                    parameter
                )
            } else {
                CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.root_layout))
            }
        }
    }

    private fun callApiTWFData() {
        // Same split as callApiFFTData. An explicit false draws the stored time-domain lists,
        // while true or null requests TWF data, answered through TWFDataLiveData.
        if (mViewModel.ComponentToMonitor.value == false) {
            setTwfTimeDomains(requireView().findViewById(R.id.chartview_fft_twf))
        } else {
            if (CheckNetworkConnection.isOnline(context)) {
                mViewModel.getTWFData(
                    mViewModel.SensorId.value!!,
                    parameter
                )
            } else {
                CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.root_layout))
            }
        }
    }

    /**
     * Plots FFT data stored in the view model for the current parameter. The FFTtime*XValues list
     * gives each x, passed through formatValue, and the matching FFTtime*YValues list gives the y
     * at the same index. Each data list must be no longer than its x list, since values[index] is
     * read for every data item. Extra x values keep y = 0 and add nothing to maxListTimestamp. A
     * parameter other than X, Y or Z leaves values empty.
     */
    private fun setFFTFrequencies(chartview: LineChart) {

        val values = ArrayList<Entry>()
        // Cleared so that the x-axis end computed in updateChartData comes only from this draw.
        maxListTimestamp.clear()

        val TimestampX = mViewModel.FFTtimexXValues.asReversed()
        val DataX = mViewModel.FFTtimexYValues.asReversed()
        val TimestampY = mViewModel.FFTtimeyXValues.asReversed()
        val DataY = mViewModel.FFTtimeyYValues.asReversed()
        val TimestampZ = mViewModel.FFTtimezXValues.asReversed()
        val DataZ = mViewModel.FFTtimezYValues.asReversed()


        when (parameter) {
            "X" -> {
                // Reversed twice, both lists are read in the order the sensor sent them, so each
                // value pairs with the frequency sent with it.
                TimestampX.asReversed().forEach({
                    values.add(Entry(it.toFloat().formatValue(), 0f, null, null))
                })
                DataX.asReversed().forEachIndexed { index, f ->
                    val entry: Entry = values[index]
                    entry.setY(f.formatValue())
                    values[index] = entry

                    // Truncated to a whole number here, so updateChartData ends the x axis at the
                    // whole-number part of the largest x. For example, x values 12 and 48 give an
                    // axis ending at 48, and any fractional part is dropped.
                    maxListTimestamp.add(entry.x.toLong())
                }
            }
            "Y" -> {
                TimestampY.asReversed().forEach({
                    values.add(Entry(it.toFloat().formatValue(), 0f, null, null))
                })
                DataY.asReversed().forEachIndexed { index, f ->
                    val entry: Entry = values[index]
                    entry.setY(f.formatValue())
                    values[index] = entry
                    maxListTimestamp.add(entry.x.toLong())
                }
            }
            "Z" -> {
                TimestampZ.asReversed().forEach({
                    values.add(Entry(it.toFloat().formatValue(), 0f, null, null))
                })
                DataZ.asReversed().forEachIndexed { index, f ->
                    val entry: Entry = values[index]
                    entry.setY(f.formatValue())
                    values[index] = entry
                    maxListTimestamp.add(entry.x.toLong())
                }
            }
        }

        values.forEach {
            println("X = " + it.x + " ,Y = " + it.y)
        }

        // Emptying the old data and then calling clear() and invalidate() removes the previous
        // series before chatInit resets the base settings.
        if (chartview.data != null) {
            (chartview.data as LineData).clearValues()
        }
        chartview.clear()
        chartview.invalidate()

        chatInit(chartview)

        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_unit).text =
            getString(R.string.inch_per_second)
        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_time).text =
            getString(R.string.inch_per_ms)


        // These are starting bounds only. updateChartData replaces both tops with the largest y
        // plus 0.5 (50 with no points) and leaves the bottoms at -10. Example: a largest y of 12
        // gives an axis from -10 to 12.5.
        chartview.axisRight.axisMaximum = 100f
        chartview.axisRight.axisMinimum = -10f
        chartview.axisLeft.axisMaximum = 100f
        chartview.axisLeft.axisMinimum = -10f

        updateChartData(chartview, values)
    }

    /**
     * Plots time-domain data stored in the view model for the current parameter. It pairs the
     * Time*XValues list (x, used as is) with the Time*YValues list (y, through formatValue) by
     * index. The same length rule holds as in the no-argument setFFTFrequencies. This path also
     * ends in updateChartData, so the x axis ends at the whole-number part of the largest x.
     */
    private fun setTwfTimeDomains(chartview: LineChart) {

        val values = ArrayList<Entry>()

        val timeX = mViewModel.TimexXValues.asReversed()
        val dataX = mViewModel.TimexYValues.asReversed()
        val timeY = mViewModel.TimeyXValues.asReversed()
        val dataY = mViewModel.TimeyYValues.asReversed()
        val timeZ = mViewModel.TimezXValues.asReversed()
        val dataZ = mViewModel.TimezYValues.asReversed()


        maxListTimestamp.clear()
        when (parameter) {
            "X" -> {
                timeX.asReversed().forEach({
                    values.add(Entry(it.toFloat(), 0f, null, null))
                })

                dataX.asReversed().forEachIndexed { index, f ->
                    val entry: Entry = values[index]
                    entry.setY(f.formatValue())
                    values[index] = entry
                    maxListTimestamp.add(entry.x.toLong())
                }
            }
            "Y" -> {
                timeY.asReversed().forEach({
                    values.add(Entry(it.toFloat(), 0f, null, null))
                })

                dataY.asReversed().forEachIndexed { index, f ->
                    val entry: Entry = values[index]
                    entry.setY(f.formatValue())
                    values[index] = entry
                    maxListTimestamp.add(entry.x.toLong())
                }
            }
            "Z" -> {
                timeZ.asReversed().forEach({
                    values.add(Entry(it.toFloat(), 0f, null, null))
                })

                dataZ.asReversed().forEachIndexed { index, f ->
                    val entry: Entry = values[index]
                    entry.setY(f.formatValue())
                    values[index] = entry
                    maxListTimestamp.add(entry.x.toLong())
                }
            }
        }


        // Only the data values are emptied here; chatInit and updateChartData then replace the
        // series and settings.
        if (chartview.data != null) {
            (chartview.data as LineData).clearValues()
        }

        values.forEach {
            println("X = " + it.x + " ,Y = " + it.y)
        }

        chatInit(chartview)

        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_unit).text =
            getString(R.string.inch_per_second)
        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_time).text =
            getString(R.string.inch_per_ms)


        // The bottoms stay at 0 after updateChartData, which only moves the tops to the largest y
        // plus 0.5 (50 when empty).
        chartview.axisRight.axisMaximum = 100f
        chartview.axisRight.axisMinimum = 0f
        chartview.axisLeft.axisMaximum = 100f
        chartview.axisLeft.axisMinimum = 0f
        updateChartData(chartview, values)
    }

    /**
     * Acts on the chart given. When that chart has no data yet, nothing happens, not even the
     * toast.
     */
    private fun chartDataEmptyView(chartView: LineChart) {
        if (chartView.data!=null){
            (chartView.data as LineData).clearValues()
            // Only the data sets are emptied. The axis limits and label formatter from the
            // previous draw stay in place.
            chartView.invalidate()
            Toast.makeText(context,getString(R.string.ooopss_no_data_found),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registers one observer per request type, tied to viewLifecycleOwner so that none fires after
     * the view is destroyed. All three follow one flow. LOADING shows the dialog. SUCCESS hides it
     * and either draws the result or clears the chart when the list is empty. ERROR hides it and
     * hands the code and message to handleErrorCode. A SUCCESS with no result shows the server's
     * userMessage instead.
     */
    private fun observeLiveData() {

        mViewModel.TrendsDataDataLiveData.observe(viewLifecycleOwner, Observer {

            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {

                    loadingDialog.setLoading(false)

                    if (it.data?.result != null) {
                        // Temperatures take precedence, so when a response holds both lists only
                        // the temperature series is drawn. If both lists are missing or empty, the
                        // trend chart is cleared.
                        if (it.data!!.result!!.trendTemperatures != null && it.data!!.result!!.trendTemperatures!!.size > 0) {
                            setData(
                                it.data!!.result!!.trendTemperatures,
                                requireView().findViewById(R.id.chartview)
                            )
                        } else if (it.data!!.result!!.trendVibrations != null && it.data!!.result!!.trendVibrations!!.size > 0) {
                            setDataVibration(
                                it.data!!.result!!.trendVibrations,
                                requireView().findViewById(R.id.chartview)
                            )
                        }else{
                            chartDataEmptyView( requireView().findViewById(R.id.chartview))
                        }
                    } else {
                        // Shown only when userMessage is non-null; otherwise nothing changes on
                        // screen.
                        it.data?.userMessage?.let {
                            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)

                    // A null code is passed as 0 and a null message as an empty string. When the
                    // fragment is no longer attached, context is null and the error is dropped.
                    context?.let { it1 ->
                        handleErrorCode(
                            it1,
                            it.code ?: 0, it.message ?: "",
                            cache
                        )
                    }
                }
            }
        })

        mViewModel.FFTsDataLiveData.observe(viewLifecycleOwner, Observer {

            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {

                    loadingDialog.setLoading(false)

                    if (it.data?.result != null) {
                        // Only a non-empty list is drawn. The else branch does the same work as
                        // chartDataEmptyView on chartview_fft_twf.
                        if (it.data!!.result!!.FFTFrequencies != null && it.data!!.result!!.FFTFrequencies!!.size > 0) {
                            setFFTFrequencies(
                                it.data!!.result!!.FFTFrequencies,
                                requireView().findViewById(R.id.chartview_fft_twf)
                            )
                        }
                        else{
                            if (requireView().findViewById<LineChart>(R.id.chartview_fft_twf).data!=null){
                                (requireView().findViewById<LineChart>(R.id.chartview_fft_twf).data as LineData).clearValues()
                                requireView().findViewById<LineChart>(R.id.chartview_fft_twf).invalidate()
                                Toast.makeText(context,getString(R.string.ooopss_no_data_found),Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        it.data?.userMessage?.let {
                            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)

                    context?.let { it1 ->
                        handleErrorCode(
                            it1,
                            it.code ?: 0, it.message ?: "",
                            cache
                        )
                    }
                }
            }
        })

        mViewModel.TWFDataLiveData.observe(viewLifecycleOwner, Observer {

            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.SUCCESS -> {

                    loadingDialog.setLoading(false)

                    if (it.data?.result != null) {
                        if (it.data!!.result!!.timeDomains != null && it.data!!.result!!.timeDomains!!.size > 0) {
                            setTwfTimeDomains(
                                it.data!!.result!!.timeDomains,
                                requireView().findViewById(R.id.chartview_fft_twf)
                            )
                        }else{
                            chartDataEmptyView(requireView().findViewById(R.id.chartview_fft_twf))
                        }
                    } else {
                        var msg = it.data?.userMessage
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)

                    context?.let { it1 ->
                        handleErrorCode(
                            it1,
                            it.code ?: 0, it.message ?: "",
                            cache
                        )
                    }
                }
            }
        })
    }

    /**
     * Plots the trend temperatures on chartview, one point per parsed time. x is the epoch
     * milliseconds of time, read as yyyy-MM-dd'T'HH:mm:ss in the device's default time zone. y is
     * probeTemp or surfaceTemp, depending on isProbeTemp.
     */
    private fun setData(trendTemperatures: List<TrendTemperature>, chartview: LineChart) {

        val values = ArrayList<Entry>()
        // Keyed by the epoch-millisecond string. LinkedHashMap keeps arrival order, and a repeated
        // time overwrites the earlier value but keeps its first position.
        val map: MutableMap<String, BigDecimal> = LinkedHashMap()
        // Refilled from this list only, so updateChipProbeChartData ends the x axis 180000 ms
        // after this list's latest reading. Duplicate times are still added here.
        maxListTimestamp.clear()
        if (isProbeTemp) {
            trendTemperatures.forEach({
                val df = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                )
                // A time that does not fit the pattern makes parse throw, and nothing is drawn for
                // this response.
                val date: Date = Objects.requireNonNull(df.parse(it.time))

                (date.time).toString()

                maxListTimestamp.add((date.time))
                map.put(
                    (date.time).toString(),
                    it.probeTemp
                )

            })
        } else {
            trendTemperatures.forEach({
                val df = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                )
                val date: Date = Objects.requireNonNull(df.parse(it.time))

                (date.time).toString()

                maxListTimestamp.add((date.time))
                map.put(
                    (date.time).toString(),
                    it.surfaceTemp
                )
            })
        }

        for ((key, value) in map.entries) {
            // x becomes a Float. Near epoch-millisecond values of about 1.7e12, a Float moves in
            // steps of 131072 ms, so readings about two minutes apart or closer can land on the
            // same x. The key string is kept as the entry's data.
            values.add(Entry(key.toFloat(), value.toFloat(), null, key))
        }

        if (chartview.data != null) {
            (chartview.data as LineData).clearValues()
        }
        chatInit(chartview)
        // These are starting bounds. updateChipProbeChartData replaces them with the lowest y
        // minus 5 and the highest y plus 5.
        chartview.axisRight.axisMaximum = 365f
        chartview.axisRight.axisMinimum = -40f
        chartview.axisLeft.axisMaximum = 365f
        chartview.axisLeft.axisMinimum = -40f
        requireView().findViewById<AppCompatTextView>(R.id.txt_unit).text =
            getString(R.string.inch_per_second)
        requireView().findViewById<AppCompatTextView>(R.id.txt_time).text =
            getString(R.string.inch_per_time)
        // Set after chatInit, which installs a marker with no unit text. Reversing the two would
        // lose the Fahrenheit unit on this chart.
        val mv: MarkerView = MyMarkerView(context, R.layout.custom_marker_view, getString(R.string.fahrenheit))
        mv.chartView = chartview // For bounds control
        chartview.marker = mv // Set the marker to the chart
        updateChipProbeChartData(chartview, values)
    }

    /**
     * Builds the vibration trend the same way setData builds temperatures. x is the epoch
     * milliseconds of time and vibration is y, with one point per distinct second in arrival
     * order. maxListTimestamp is refilled from this list, so updateVibrationChartData ends the x
     * axis 180000 ms after the latest reading.
     */
    private fun setDataVibration(trendVibrationlist: List<TrendVibration>, chartview: LineChart) {

        val values = ArrayList<Entry>()
        val map: MutableMap<String, BigDecimal> = LinkedHashMap()
        maxListTimestamp.clear()
        trendVibrationlist.forEach({
            val df = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            )
            val date: Date = Objects.requireNonNull(df.parse(it.time))
            (date.time).toString()
            maxListTimestamp.add((date.time))
            map.put((date.time).toString(), it.vibration)
        })
        for ((key, value) in map.entries) {
            values.add(
                Entry(
                    key.toFloat(),
                    value.toFloat(), null, key
                )
            )
        }
        if (chartview.data != null) {
            (chartview.data as LineData).clearValues()
        }
        chatInit(chartview)
        // The bottoms stay at 0, and updateVibrationChartData moves the tops to the largest
        // vibration plus 0.5. Example: a peak of 1.2 gives an axis from 0 to 1.7.
        chartview.axisRight.axisMaximum = 2f
        chartview.axisRight.axisMinimum = 0f
        chartview.axisLeft.axisMaximum = 2f
        chartview.axisLeft.axisMinimum = 0f
        updateVibrationChartData(chartview, values)

        requireView().findViewById<AppCompatTextView>(R.id.txt_unit).text =
            getString(R.string.inch_per_second)
        requireView().findViewById<AppCompatTextView>(R.id.txt_time).text =
            getString(R.string.inch_per_time)
    }

    /**
     * Plots a fetched FFT list on chartview_fft_twf. x is frequency, y is velocity passed through
     * formatValueToFourDecimalFloat, and the frequency is kept as the entry's data. Entries keep
     * list order, so the list should arrive sorted by frequency for the line to run left to right.
     * Each item's time must still parse even though only the frequency is plotted, because a bad
     * time throws.
     */
    private fun setFFTFrequencies(dataList: List<FFTFrequencies>, chartview: LineChart) {

        val values = ArrayList<Entry>()
        val map: MutableMap<String, BigDecimal> = LinkedHashMap()

        dataList.forEach({

            val df = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            )
            val date: Date = Objects.requireNonNull(df.parse(it.time))

            (date.time).toString()
            // The parsed time only feeds maxListTimestamp. updateFFTVibrationChartData takes the
            // x-axis end from the frequencies whenever there is at least one entry.
            maxListTimestamp.add((date.time))

            map.put(it.frequency.toString(), BigDecimal(it.velocity.toString().formatValueToFourDecimalFloat().toString()))

            values.add(Entry(it.frequency.toFloat(), it.velocity.toString().formatValueToFourDecimalFloat(), null, it.frequency))
        })

        if (chartview.data != null) {
            (chartview.data as LineData).clearValues()
        }
        chartview.clear()
        chartview.invalidate()

        chatInit(chartview)
        // The bottoms stay at -5, and updateFFTVibrationChartData sets the tops to the highest
        // velocity plus 0.5. Example: a peak of 0.8 gives an axis from -5 to 1.3.
        chartview.axisRight.axisMaximum = 10f
        chartview.axisRight.axisMinimum = -5f
        chartview.axisLeft.axisMaximum = 10f
        chartview.axisLeft.axisMinimum = -5f

        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_unit).text =
            getString(R.string.inch_per_second)
        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_time).text =
            getString(R.string.inch_per_ms)

        values.forEach {
            println("FFT " + " X = " + it.x + " ,Y = " + it.y + " , d = " + it.data)
        }

        updateFFTVibrationChartData(chartview, values)
    }

    /**
     * Plots a fetched TWF list on chartview_fft_twf in list order. sampleTime is x, and it is also
     * kept as the entry's data as a Double. vibration is y. As in the FFT version, every time must
     * parse, and the parsed times only serve as a fallback for the x-axis end.
     */
    private fun setTwfTimeDomains(dataList: List<TimeDomains>, chartview: LineChart) {

        val values = ArrayList<Entry>()
        val map: MutableMap<String, BigDecimal> = LinkedHashMap()

        dataList.forEach({
            val df = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            )
            val date: Date = Objects.requireNonNull(df.parse(it.time))
            (date.time).toString()
            maxListTimestamp.add((date.time))

            map.put(it.sampleTime.toString(), it.vibration)

            values.add(
                Entry(
                    it.sampleTime.toFloat(),
                    it.vibration.toFloat(), null, it.sampleTime.toDouble()
                )
            )
        })

        if (chartview.data != null) {
            (chartview.data as LineData).clearValues()
        }
        // The old series is emptied and the chart cleared before chatInit resets the base
        // settings. The redraw comes later, from updateTwfVibrationChartData.
        chartview.clear()

        chatInit(chartview)
        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_unit).text =
            getString(R.string.inch_per_second)
        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_time).text =
            getString(R.string.inch_per_ms)
        // The bottoms stay at -5, and updateTwfVibrationChartData moves the tops to the largest
        // vibration plus 0.5.
        chartview.axisRight.axisMaximum = 10f
        chartview.axisRight.axisMinimum = -5f
        chartview.axisLeft.axisMaximum = 10f
        chartview.axisLeft.axisMinimum = -5f

        values.forEach {
            println("TwfTimeDomains X = " + it.x + " ,Y = " + it.y)
        }
        updateTwfVibrationChartData(chartview, values)
    }

    /**
     * Final draw step for fetched FFT lists. It sets the y tops from the data, the x-axis end, the
     * FFT label formatter and the line styling, then swaps in a new LineData with one data set.
     * Touch, drag and zoom are turned on only when there is at least one point.
     */
    private fun updateFFTVibrationChartData(chartview: LineChart, values: ArrayList<Entry>) {
        val xAxis = chartview.xAxis
        // Example: a highest velocity of 3.2 gives tops of 3.7. With no entries the tops are 2.
        var maxY = values.maxByOrNull { it.y }

         chartview.axisRight.axisMaximum = maxY?.y?.plus(0.5f)?:2f
        chartview.axisLeft.axisMaximum = maxY?.y?.plus(0.5f)?:2f

        // Collections.max throws on an empty list, and the catch turns that into 0. With no
        // entries and no recorded values, the fallback x end is therefore 180000.
        var data = try {
            Collections.max(maxListTimestamp).toLong()
        } catch (e: Exception) {0L}
        // The axis ends at the highest frequency plotted. With no entries it falls back to the
        // largest recorded value plus 180000.
        xAxis.axisMaximum = values.maxByOrNull { it.x }?.x ?: (data.toFloat() + 180000)

        xAxis.labelCount = 4
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setValueFormatter(null)
        xAxis.valueFormatter = MyFFTXAxisValueFormatter()
        xAxis.textColor = Color.BLACK

        val set1: LineDataSet
        // The label is empty, and chatInit turns the legend off, so the data set shows no name.
        set1 = LineDataSet(values, "")

        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        set1.color = Color.BLACK
        set1.setCircleColor(Color.BLACK)

        set1.lineWidth = 1F
        set1.circleRadius = 3f
        set1.setDrawCircleHole(false)
        set1.formLineWidth = 1f
        // This dash pattern (10 on, 5 off) applies to the legend form, which chatInit hides; the
        // plotted line itself is solid.
        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set1.formSize = 10f
        set1.valueTextSize = 6f
        xAxis.labelCount = 4

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets

        val data1 = LineData(dataSets)
        // Empty values still replace the old data, so the chart shows no points and ignores touch.
        if (values.isNotEmpty()) {
            disableZoom(chartview, true)
        } else {
            disableZoom(chartview, false)
        }

        chartview.data = data1
        chartview.invalidate()
        // The line is replayed left to right over 1500 ms after each load.
        chartview.animateX(1500)
    }

    /**
     * Works the same as updateFFTVibrationChartData except that labels come from
     * MyTWFXAxisValueFormatter. Example: sample times up to 0.25 end the x axis at 0.25, and a
     * largest vibration of 0.6 sets the tops to 1.1.
     */
    private fun updateTwfVibrationChartData(chartview: LineChart, values: ArrayList<Entry>) {
        val xAxis = chartview.xAxis
        var maxY = values.maxByOrNull { it.y }
        chartview.axisRight.axisMaximum = maxY?.y?.plus(0.5f)?:2f
        chartview.axisLeft.axisMaximum = maxY?.y?.plus(0.5f)?:2f

        var data = try {
            Collections.max(maxListTimestamp).toLong()
        } catch (e: Exception) {0L}
        xAxis.axisMaximum = values.maxByOrNull { it.x }?.x ?: (data.toFloat()+180000)

        xAxis.labelCount = 4
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setValueFormatter(null)
        xAxis.valueFormatter = MyTWFXAxisValueFormatter()
        xAxis.textColor = Color.BLACK

        val set1: LineDataSet
        set1 = LineDataSet(values, "")

        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        set1.color = Color.BLACK
        set1.setCircleColor(Color.BLACK)

        set1.lineWidth = 1F
        set1.circleRadius = 3f
        set1.setDrawCircleHole(false)
        set1.formLineWidth = 1f
        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set1.formSize = 10f
        set1.valueTextSize = 6f
        xAxis.labelCount = 4

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets

        val data1 = LineData(dataSets)
        if (values.isNotEmpty()) {
            disableZoom(chartview, true)
        } else {
            disableZoom(chartview, false)
        }

        chartview.data = data1
        chartview.invalidate()
        chartview.animateX(1500)
    }

    /**
     * Final draw step for the vibration trend. The x axis ends 180000 ms, or three minutes, after
     * the largest value in maxListTimestamp, and the start is left to the chart. Labels come from
     * PTSTrendsFragment.MyLoadXAxisValueFormatter, not from the nested class below.
     */
    private fun updateVibrationChartData(chartview: LineChart, values: ArrayList<Entry>) {

        val xAxis = chartview.xAxis
        var maxY = values.maxByOrNull { it.y }

        chartview.axisRight.axisMaximum =  maxY?.y?.plus(0.5f)?:2f
        chartview.axisLeft.axisMaximum =  maxY?.y?.plus(0.5f)?:2f

        var data = try {
            Collections.max(maxListTimestamp).toLong()
        } catch (e: Exception) {0L}
        // With an empty maxListTimestamp the catch gives 0, so the end is 180000 ms after the
        // epoch.
        xAxis.axisMaximum = data.toFloat()+180000
        xAxis.labelCount = 4
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setValueFormatter(PTSTrendsFragment.MyLoadXAxisValueFormatter())
        xAxis.textColor = Color.BLACK

        val set1: LineDataSet
        set1 = LineDataSet(values, "")

        set1.setDrawIcons(false)

        set1.setDrawValues(false)

        set1.color = Color.BLACK
        set1.setCircleColor(Color.BLACK)

        set1.lineWidth = 1F
        set1.circleRadius = 3f
        set1.setDrawCircleHole(false)

        set1.formLineWidth = 1f
        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set1.formSize = 10f
        set1.valueTextSize = 6f
        xAxis.labelCount = 4

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets

        val data1 = LineData(dataSets)
        if (values.isNotEmpty()) {
            disableZoom(chartview, true)
        } else {
            disableZoom(chartview, false)
        }

        chartview.data = data1
        chartview.invalidate()
        chartview.animateX(1500)
    }

    /**
     * Final draw step for temperatures. The y bounds fit the data with 5 units of margin on each
     * side. The x axis ends 180000 ms after the latest reading and is labelled by the nested
     * MyLoadXAxisValueFormatter.
     */
    private fun updateChipProbeChartData(chartview: LineChart, values: ArrayList<Entry>) {

        val xAxis = chartview.xAxis
        var maxY = values.maxByOrNull { it.y }

        chartview.axisRight.axisMaximum =  maxY?.y?.plus(5f) ?: 2f
        chartview.axisLeft.axisMaximum = maxY?.y?.plus(5f) ?: 2f
        // The lower bound is the lowest point's y minus 5. Example: a lowest y of 70 and a highest
        // y of 90 give an axis from 65 to 95.
        // With no entries the axis runs from -40 to 2.
        chartview.axisRight.axisMinimum = values.minByOrNull { it.y }?.y?.minus(5f) ?: -40f
        chartview.axisLeft.axisMinimum = values.minByOrNull { it.y }?.y?.minus(5f) ?: -40f

        var data = try {
            Collections.max(maxListTimestamp).toLong()
        } catch (e: Exception) {0L}
        xAxis.axisMaximum = data.toFloat()+ 180000
        xAxis.labelCount = 4
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setValueFormatter(MyLoadXAxisValueFormatter())
        xAxis.textColor = Color.BLACK

        val set1: LineDataSet
        set1 = LineDataSet(values, "")

        set1.setDrawIcons(false)

        set1.setDrawValues(false)

        set1.color = Color.BLACK
        set1.setCircleColor(Color.BLACK)

        set1.lineWidth = 1F
        set1.circleRadius = 3f
        set1.setDrawCircleHole(false)

        set1.formLineWidth = 1f
        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set1.formSize = 10f
        set1.valueTextSize = 6f
        xAxis.labelCount = 4

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets

        val data1 = LineData(dataSets)
        if (values.isNotEmpty()) {
            disableZoom(chartview, true)
        } else {
            disableZoom(chartview, false)
        }

        chartview.data = data1
        chartview.invalidate()
        chartview.animateX(1500)
    }

    /**
     * Final draw step for the FFT and TWF lists held in the view model. Unlike the other update
     * methods, the x end is the largest maxListTimestamp value with no margin, or 0 when that list
     * is empty. The y tops fall back to 50 instead of 2.
     */
    private fun updateChartData(chartview: LineChart, values: ArrayList<Entry>) {

        val xAxis = chartview.xAxis
        var data = try {
            Collections.max(maxListTimestamp).toLong()
        } catch (e: Exception) {0L}
        // Example: whole-number x values up to 500 end the axis at 500.
        xAxis.axisMaximum = data.toFloat()
        xAxis.labelCount = 4
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setValueFormatter(null)
        xAxis.valueFormatter = MyFFTXAxisValueFormatter()
        xAxis.textColor = Color.BLACK


        var maxY = values.maxByOrNull { it.y }
        chartview.axisRight.axisMaximum =  maxY?.y?.plus(0.5f)?:50f
        chartview.axisLeft.axisMaximum =  maxY?.y?.plus(0.5f)?:50f


        val set1: LineDataSet
        set1 = LineDataSet(values, "")

        set1.setDrawIcons(false)

        set1.setDrawValues(false)

        set1.color = Color.BLACK
        set1.setCircleColor(Color.BLACK)

        set1.lineWidth = 1F
        set1.circleRadius = 3f
        set1.setDrawCircleHole(false)

        set1.formLineWidth = 1f
        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set1.formSize = 10f
        set1.valueTextSize = 6f
        xAxis.labelCount = 4

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets

        val data1 = LineData(dataSets)
        if (values.isNotEmpty()) {
            disableZoom(chartview, true)
        } else {
            disableZoom(chartview, false)
        }

        chartview.data = data1
        chartview.invalidate()
        chartview.animateX(1500)
    }

    /**
     * Every view here routes to onClick. from_date_view and edit_from open the same from picker,
     * and to_date_view and edit_to open the same to picker.
     */
    private fun actionListner() {

        requireView().findViewById<AppCompatTextView>(R.id.txt_trend).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_fft).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_twf).setOnClickListener(this)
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
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_surface_temp)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Axial).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Radial).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Horizontal)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.edit_from).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.edit_to).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.from_date_view).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.to_date_view).setOnClickListener(this)
    }

    /**
     * Labels an x value by turning it into a string and passing it through
     * formatValueToFourDecimalFloat. Any exception leaves the label empty rather than failing the
     * axis draw.
     */
    class MyFFTXAxisValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            var formattedAxisLabel = ""
            try {
                var str = value.toString()
                formattedAxisLabel = str.formatValueToFourDecimalFloat().toString()
            } catch (e: Exception) {}
            return formattedAxisLabel
        }
    }

    /**
     * Labels values the same way as MyFFTXAxisValueFormatter, and also writes two log lines for
     * each label drawn.
     */
    class MyTWFXAxisValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            var formattedAxisLabel = ""
            try {
                var datetime = value.toString()
                customPrintln("datetime value : $value")
                customPrintln("datetime : $datetime")
                formattedAxisLabel = value.toString().formatValueToFourDecimalFloat().toString()
            } catch (e: Exception) {}
            return formattedAxisLabel
        }
    }

    /**
     * Turns an epoch-millisecond x value into a time label. The day is printed only on the first
     * label seen for that day in each axis pass.
     */
    class MyLoadXAxisValueFormatter : ValueFormatter() {
        /**
         * Called once per label during an axis pass. The value equal to the first label position
         * marks a new pass, so the day map is reset there and the first label of each day gets its
         * day line again.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            if (axis != null && axis.mEntryCount > 0 && value == axis.mEntries[0]) {
                Constants.timeDataSet.clear()
            }
            return getFormattedValue(value)
        }

        override fun getFormattedValue(value: Float): String {
            var formattedAxisLabel = ""
            try {

                // Timestamp.toString renders the epoch milliseconds in the default time zone as
                // yyyy-mm-dd hh:mm:ss.fffffffff. Parsing with the shorter pattern reads only the
                // leading part, so the fraction is dropped.
                val datetime = Timestamp(value.toLong()).toString()
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = format.parse(datetime)
                format.applyPattern("MMM/dd HH:mm")
                val str = format.format(Objects.requireNonNull(date))

                // Split on the space in the MMM/dd HH:mm pattern, so the day comes first and the
                // time second.
                val one = str.split(" ").toTypedArray()
                // Constants.timeDataSet maps each day to the first full label seen for it. It is
                // cleared at the start of each axis pass.
                val hm = Constants.timeDataSet[one[0]]
                if (hm == null) {
                    Constants.timeDataSet.put(one[0], str)
                    // trimIndent drops the blank first and last lines and the shared indent. A
                    // value at 10:30 therefore yields 10:30 on one line with its MMM/dd day below
                    // it.
                    formattedAxisLabel =
                            ("\n     " + one[1] + "\n     " +
                            "${one[0]}\n     ").trimIndent()
                } else {
                    // A repeat of the exact label stored for the day gets the two-line form again.
                    // Any other time that day gets only the time, followed by a line holding a
                    // space.
                    when (hm) {
                        str -> {
                            formattedAxisLabel =
                                    ("\n     " + one[1] + "\n     " +
                                    "${one[0]}\n     ").trimIndent()
                        }
                        else -> {
                            formattedAxisLabel = "${one[1]}\n "
                        }
                    }
                }
            } catch (e: Exception) {}
            return formattedAxisLabel
        }
    }

    /**
     * Sets touch, click, drag, scaling and pinch zoom all to enable. The update methods pass true
     * only when the chart has points.
     */
    private fun disableZoom(chartview: LineChart, enable: Boolean) {
        chartview.setTouchEnabled(enable)
        chartview.isClickable = enable
        chartview.isDragEnabled = enable
        chartview.setScaleEnabled(enable)
        chartview.setPinchZoom(enable)
    }

    /**
     * Resets a chart to the shared base look: white background, no description or legend, and
     * touch, drag and pinch zoom on. It also installs a marker with no unit text. The x-axis end
     * of 3 is a placeholder that every update method overwrites, and setData replaces the marker
     * afterwards.
     */
    private fun chatInit(chartview: LineChart) {

        chartview.setBackgroundColor(resources.getColor(R.color.white))
        val description = chartview.getDescription()
        description.setEnabled(false)
        chartview.setTouchEnabled(true)
        chartview.isClickable = false
        chartview.setDrawGridBackground(false)
        chartview.isDragEnabled = true
        chartview.setScaleEnabled(true)
        chartview.setPinchZoom(true)
        chartview.getAxisRight().setEnabled(true)
        chartview.animateX(1500)
        val xAxis = chartview.xAxis
        xAxis.axisMaximum = 3f
        // With granularity 5, x-axis labels stay at least 5 units apart when zoomed in.
        xAxis.granularity = 5f
        xAxis.labelCount = 4
        xAxis.setGranularityEnabled(true)
        val l = chartview.getLegend()


        // No extra space is added past the first and last x, so the axis spans exactly up to the
        // axisMaximum each update method sets.
        chartview.getXAxis().setSpaceMax(0f)
        chartview.getXAxis().setSpaceMin(0f)
        l.form = Legend.LegendForm.LINE
        l.isEnabled = false

        val mv: MarkerView = MyMarkerView(context, R.layout.custom_marker_view, "")
        mv.chartView = chartview // For bounds control
        chartview.marker = mv // Set the marker to the chart

    }

    private fun setData(count: Int, range: Int, chartview: LineChart) {

        val values = ArrayList<Entry>()
        for (i in 0 until count) {
            val `val` = (Math.random() * range).toFloat() - 30
            print("----------")
            print("pos = $i , x = ${i.toFloat()} , y = ${`val`}")
            println()
            print("----------")
            values.add(Entry(i.toFloat(), `val`, null))
        }
        val set1: LineDataSet
        set1 = LineDataSet(values, "")
        set1.setDrawIcons(false)
        set1.color = Color.BLACK
        set1.setCircleColor(Color.BLACK)
        set1.lineWidth = 1F
        set1.circleRadius = 3f
        set1.setDrawCircleHole(false)
        set1.formLineWidth = 1f
        set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        set1.formSize = 15f
        set1.valueTextSize = 9f
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets
        // create a data object with the datasets
        val data = LineData(dataSets)
        chartview.data = data
        chartview?.animateX(1500)
    }

    /**
     * Resolves the color resource against the activity and paints the view with it; onClick uses
     * this to mark the selected tab. requireActivity throws when the fragment is not attached.
     */
    fun setBackgroundColor(colorId: Int, view: View) {
        view.setBackgroundColor(ContextCompat.getColor(requireActivity(), colorId))
    }

    /**
     * Dispatches every registered tap by view id. Tab, range and axis taps repaint the selection,
     * update the request fields and reload at once. txt_custom only shows the date row. The date
     * views open pickers whose callbacks reload through validateDatePickerAPI. A null view matches
     * no branch.
     */
    override fun onClick(view: View?) {

        when (view?.id) {
            // Returns to the trend view. The axis tabs are reset to Axial, and the trend request
            // goes out for vibration on X.
            R.id.txt_trend -> {
                requireView().findViewById<LinearLayout>(R.id.ll_fft_twf).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_trends).visibility =
                    View.VISIBLE

                setBackgroundColor(
                    R.color.glossy_grape_dark,
                    requireView().findViewById(R.id.txt_trend)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById(R.id.txt_fft)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById(R.id.txt_twf)
                )

                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Axial)
                    .setBackgroundResource(R.drawable.selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Radial)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Horizontal)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)

                parametertype = "vibration"
                parameter = "X"
                callApiData()
            }
            // Shows the FFT/TWF view with Axial selected and loads FFT data for X. isFFT stays
            // true for later axis taps.
            R.id.txt_fft -> {
                isFFT = true
                requireView().findViewById<LinearLayout>(R.id.ll_fft_twf).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_trends).visibility =
                    View.GONE

                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById(R.id.txt_trend)
                )
                setBackgroundColor(
                    R.color.glossy_grape_dark,
                    requireView().findViewById(R.id.txt_fft)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById(R.id.txt_twf)
                )

                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Axial)
                    .setBackgroundResource(R.drawable.selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Radial)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Horizontal)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)
                parameter = "X"
                callApiFFTData()
            }
            // Works like the FFT tab, but loads TWF data and sets isFFT to false.
            R.id.txt_twf -> {
                isFFT = false
                requireView().findViewById<LinearLayout>(R.id.ll_fft_twf).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_trends).visibility =
                    View.GONE

                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById(R.id.txt_trend)
                )
                setBackgroundColor(
                    R.color.glossy_grape_light,
                    requireView().findViewById(R.id.txt_fft)
                )
                setBackgroundColor(
                    R.color.glossy_grape_dark,
                    requireView().findViewById(R.id.txt_twf)
                )

                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Axial)
                    .setBackgroundResource(R.drawable.selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Radial)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Horizontal)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)

                parameter = "X"
                callApiTWFData()
            }
            // The range buttons share one pattern: highlight the tapped button, hide the custom
            // date row, set days and reload without a date range. txt_1m sends 30 and txt_2m sends
            // 60.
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

                gone(requireView().findViewById<LinearLayout>(R.id.relativeLayoutDateSelection))

                days = "7"
                callApiData()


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
                gone(requireView().findViewById<LinearLayout>(R.id.relativeLayoutDateSelection))
                days = "15"
                callApiData()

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
                gone(requireView().findViewById<LinearLayout>(R.id.relativeLayoutDateSelection))
                days = "30"
                callApiData()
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
                gone(requireView().findViewById<LinearLayout>(R.id.relativeLayoutDateSelection))

                days = "60"
                callApiData()

            }
            // Only reveals the date row. No request is made until both dates are picked and
            // validateDatePickerAPI accepts them.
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
            }
            // Each vibration button checks itself and unchecks the other four buttons. It then
            // reloads the trend for its axis with parametertype vibration.
            R.id.rb_vibrant_x -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked = true
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_surface_temp).isChecked =
                    false
                parametertype = "vibration"
                parameter = "X"
                callApiData()
            }
            // Axial, Radial and Horizontal map to X, Y and Z. Each one reloads whichever of FFT or
            // TWF isFFT points to.
            R.id.txt_fft_Axial -> {
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Axial)
                    .setBackgroundResource(R.drawable.selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Radial)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Horizontal)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)
                parameter = "X"
                if (isFFT) callApiFFTData() else callApiTWFData()

            }
            R.id.txt_fft_Radial -> {
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Axial)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Radial)
                    .setBackgroundResource(R.drawable.selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Horizontal)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)
                parameter = "Y"
                if (isFFT) callApiFFTData() else callApiTWFData()
            }
            R.id.txt_fft_Horizontal -> {
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Axial)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Radial)
                    .setBackgroundResource(R.drawable.un_selected_corner_border)
                requireView().findViewById<AppCompatTextView>(R.id.txt_fft_Horizontal)
                    .setBackgroundResource(R.drawable.selected_corner_border)
                parameter = "Z"
                if (isFFT) callApiFFTData() else callApiTWFData()
            }
            R.id.rb_vibrant_y -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked = true
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_surface_temp).isChecked =
                    false
                parametertype = "vibration"
                parameter = "Y"
                callApiData()
            }
            R.id.rb_vibrant_z -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked = true
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_surface_temp).isChecked =
                    false
                parametertype = "vibration"
                parameter = "Z"
                callApiData()
            }
            // Both temperature buttons send Temperature as parametertype and as parameter.
            // isProbeTemp alone decides which reading setData plots.
            R.id.rb_probe_temp -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked = true
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_surface_temp).isChecked =
                    false
                parametertype = "Temperature"
                parameter = "Temperature"
                isProbeTemp = true

                callApiData()
            }
            R.id.rb_surface_temp -> {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_x).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_y).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_vibrant_z).isChecked = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_probe_temp).isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_surface_temp).isChecked =
                    true
                parametertype = "Temperature"
                parameter = "Temperature"
                isProbeTemp = false

                callApiData()
            }

            // Opens the from-date picker at the last picked from date, or at today when none has
            // been picked yet.
            R.id.edit_from, R.id.from_date_view -> {

                // myFromDay is 0 only before the first pick, since DAY_OF_MONTH starts at 1.
                if (myFromDay == 0) {
                    val mydate = Calendar.getInstance()

                    myFromDay = mydate[Calendar.DAY_OF_MONTH]

                    myFromMonth = mydate[Calendar.MONTH]

                    myFromYear = mydate[Calendar.YEAR]
                }
                isFrom = true

                // Calendar months start at 0, so month + 1 is printed, padded to two digits: month
                // 0 gives 01 and month 9 gives 10. Days below 10 get a leading zero. The raw
                // yyyy-MM-dd string goes into edit_fromValue for the request, and the display
                // field gets it through mobileDateTimeFormatTime.
                val showDate = DatePickerDialog(view!!.context,
                    { _, year, month, dayOfMonth ->

                        var m =
                            if (month > 8) "" + (month + 1) else "0" + (month + 1)
                        // Stored so that the next opening of the picker starts at this date.
                        myFromDay = dayOfMonth

                        myFromYear = year;

                        myFromMonth = month
                        val fDate =
                            (myFromYear.toString() + "-" + m + "-" + (if (dayOfMonth > 9) "" + dayOfMonth else "0$dayOfMonth"))
                        requireView().findViewById<TextView>(R.id.edit_from)
                            .setText(fDate.mobileDateTimeFormatTime())

                        requireView().findViewById<TextView>(R.id.edit_fromValue).text = fDate
                        // Called after each pick, so the request fires once the second of the two
                        // dates is chosen, and again on each later change.
                        validateDatePickerAPI()
                    }, myFromYear, myFromMonth, myFromDay)
                showDate.show()
            }
            R.id.edit_to, R.id.to_date_view -> {

                // Always opens at today's date. The picked date is stored in the myTo* fields.
                val mydate = Calendar.getInstance()

                myToDay = mydate[Calendar.DAY_OF_MONTH]

                myToMonth = mydate[Calendar.MONTH]

                myToYear = mydate[Calendar.YEAR]

                isFrom = true

                // The picked date is formatted the same way as the from date, written to
                // edit_toValue and edit_to, and then checked against the from date.
                val showDate = DatePickerDialog(view!!.context,
                    { view, year, month, dayOfMonth ->

                        var m =
                            if (month > 8) "" + (month + 1) else "0" + (month + 1)

                        myToDay = dayOfMonth

                        myToYear = year

                        myToMonth = month
                        val fDate =
                            (myToYear.toString() + "-" + m + "-" + (if (dayOfMonth > 9) "" + dayOfMonth else "0$dayOfMonth"))
                        requireView().findViewById<TextView>(R.id.edit_to)
                            .setText(fDate.mobileDateTimeFormatTime())

                        requireView().findViewById<TextView>(R.id.edit_toValue).text = fDate

                        validateDatePickerAPI()
                    }, myToYear, myToMonth, myToDay)

                showDate.show()
            }
        }
    }

    var toDateFormat: SimpleDateFormat? = null
    /**
     * Stays 0 until a from date is picked. The month fields are zero-based, like Calendar.MONTH.
     */
    var myFromDay = 0

    var myFromYear = 0

    var myFromMonth = 0

    /**
     * Reset to today each time the to picker opens.
     */
    var myToDay = 0

    var myToYear = 0

    var myToMonth = 0

    var isFrom = false

    /**
     * The to date as yyyy-MM-dd 00:00:00, set by validateDatePickerAPI and sent by
     * callDateApiData.
     */
    var toDateTime = ""

    /**
     * The from date, in the same yyyy-MM-dd 00:00:00 form.
     */
    var finaFromDate: String? = ""


    override fun onDateSet(p0: DatePicker?, p1: Int, p2: Int, p3: Int) {}

    /**
     * Reads the raw yyyy-MM-dd strings from the two value fields. If either is empty, or
     * isTimeValidGraph rejects the pair, nothing happens and no message is shown. Otherwise both
     * get a midnight time and the ranged request is sent.
     */
    private fun validateDatePickerAPI() {
        val fromdateTxt: String = requireView().findViewById<TextView>(R.id.edit_fromValue).text.toString()
        val todateTxt: String = requireView().findViewById<TextView>(R.id.edit_toValue).text.toString()

        if (fromdateTxt != "" && todateTxt != "" ){
            if (fromdateTxt.isTimeValidGraph(todateTxt)){
                toDateTime = todateTxt + " 00:00:00"
                finaFromDate = fromdateTxt + " 00:00:00"
                callDateApiData()
            }
        }
    }

    /**
     * Sends the same trend request as callApiData plus the from and to strings, and the answer
     * arrives through the same observer. Later range, axis or temperature taps go through
     * callApiData, which sends no dates, so the picked range is not reused.
     */
    private fun callDateApiData() {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.getTrendsDataData(mViewModel.SensorId.value!!, days, parametertype, parameter, finaFromDate, toDateTime)
        } else {
            CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.root_layout))
        }
    }
}
