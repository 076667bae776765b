/*
 * Displays three donut charts for vibration, temperature and events, each filled from a fixed
 * three-value array written in the code. onCreateView only inflates the layout. onViewCreated then
 * finds each PieChart by id and passes it, with its array, to setDataForPieChart. That method
 * styles the chart, turns the array into entries, colours them and redraws, so the charts must
 * already exist in the inflated view before it runs.
 */
package com.ixnotra.ui.ptsWireless

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.ui.home.HomeViewModel
import com.ixnotra.utils.IxnoTraCache
import javax.inject.Inject

class PtsWirelessFragment : BaseFragment<HomeViewModel>() {

    private val yValues = intArrayOf(30, 20, 10)
    private  val xValues: Array<String?> = arrayOf("Faulty", "Healthy", "Not set")

    @Inject
    lateinit var cache: IxnoTraCache

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_pts_wireless, container, false)
        return view
    }


    /**
     * Runs after onCreateView has returned the inflated view, so requireView() succeeds here; each
     * cast throws if its id does not resolve to a PieChart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pieChart1 = requireView().findViewById(R.id.vibration) as PieChart
        // Slice sizes follow each value's share of the sum: 50, 20 and 10 total 80, giving 62.5%,
        // 25% and 12.5% of the circle.
        setDataForPieChart(pieChart1, intArrayOf(50, 20, 10))

        val pieChart2 = requireView().findViewById(R.id.temperature) as PieChart
        setDataForPieChart(pieChart2, intArrayOf(80, 40, 5))

        val pieChart3 = requireView().findViewById(R.id.events) as PieChart
        setDataForPieChart(pieChart3, intArrayOf(10, 80, 8))
    }

    /**
     * The parameter yValues shadows the class field of the same name, so the slices come only from
     * the array passed in.
     */
    fun setDataForPieChart(chart: PieChart, yValues: IntArray) {
        // Kept as a string and parsed in animateY, where it yields a 1400 millisecond animation.
        val animationTime ="1400"

            // Values are converted to percentages of the chart total rather than kept as raw
            // counts.
            chart.setUsePercentValues(true)
        val description = chart.description
        description.isEnabled = false
        chart.setExtraOffsets(5f, 10f, 5f, 5f)
        chart.dragDecelerationFrictionCoef = 0.95f

        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.WHITE)
        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)
        // The transparent circle at 61 sits just outside the 58 hole, leaving a thin translucent
        // ring at alpha 110 around the white centre.
        chart.holeRadius = 58f
        chart.transparentCircleRadius = 61f
        chart.setDrawCenterText(false)
        // Turns the starting point of the first slice by 180 degrees; users can still spin the
        // chart and tap to highlight a slice.
        chart.rotationAngle = 180f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        chart.animateY(animationTime.toInt(), Easing.EaseInOutQuad)
        // Legend layout is set here, but the legend is disabled at the end of this block, so none
        // of these settings are shown.
        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.xEntrySpace = 7f
        l.yEntrySpace = 0f
        l.yOffset = 0f
        l.isEnabled = false

        // entry label styling
        chart.setEntryLabelColor(Color.BLACK)
        chart.setEntryLabelTextSize(12f)
        val entries = ArrayList<PieEntry>()
        // Each entry carries its array index as its data object, so a highlighted slice can be
        // traced back to its position.
        for (i in yValues.indices) {
            entries.add(PieEntry(yValues[i].toFloat(), i))
        }
        // Every chart gets this same label; with the legend disabled it is not displayed.
        val dataSet = PieDataSet(entries, "Vibration Temperature")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 0f
        dataSet.selectionShift = 5f

        // slice colors
        val colors = ArrayList<Int>()
        // Colours are applied in entry order: the first value is green, the second red and the
        // third grey.
        colors.add(Color.parseColor("#4caf50"))
        colors.add(Color.parseColor("#ce2224"))
        colors.add(Color.parseColor("#b3b3b3"))
        dataSet.colors = colors
        // Slice values are not drawn, so the formatter and text settings below only take effect if
        // this is turned on.
        dataSet.setDrawValues(false)
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        chart.data = data

        // undo all highlights
        chart.highlightValues(null)
        // Forces a redraw so the new data and cleared highlights appear.
        chart.invalidate()
    }
}
