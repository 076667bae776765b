/*
 * Shows the components passed in through the fragment arguments as a sorted list and opens a
 * detail screen for a tapped one. The list field is shared with the adapter, so each change to it
 * is followed by notifyDataSetChanged. When the detail screen sets the "key" saved-state result to
 * true on this entry, the row last tapped is removed. The arguments are copied in only once per
 * fragment instance, so a view rebuilt on return from the detail screen keeps the edited list.
 */
package com.ixnotra.ui.componentList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.ui.assetDetails.AssetDetailViewModel
import com.ixnotra.ui.assetDetails.responseData.ComponentListResponse
import com.ixnotra.utils.gone
import com.ixnotra.utils.visible
import com.ixnotra.utils.views.TextDropDownView
import java.util.Locale

class ComponentListFragment: BaseFragment<AssetDetailViewModel>(), ComponentListAdapter.ItemClick {

    private lateinit var componentListAdapter: ComponentListAdapter
    /**
     * Set once the arguments are copied in, and stays true while the fragment instance lives, even
     * after its view is destroyed.
     */
    private var flag = false
    /**
     * The same list object the adapter reads, changed in place.
     */
    private var componentList = ArrayList<ComponentListResponse>()
    /**
     * Index of the row last tapped, -1 until a tap, and used to remove that row when the result
     * comes back.
     */
    private var selectedPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_component_list, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        initViewModel(AssetDetailViewModel::class.java)

        setComponentListAdapter()
        recordScreenView("ComponentListFragment")

        getArgumentData()
    }

    private fun setComponentListAdapter() {
        componentListAdapter = ComponentListAdapter(componentList, this)
        requireView().findViewById<RecyclerView>(R.id.recycle_component_list).apply {
            setHasFixedSize(true)
            adapter = componentListAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    override fun deviceItemClickListener(position: Int) {
        selectedPosition = position
        val args = Bundle()
        // Passes the tapped row's device id, its component id as a string and its part number to
        // the detail screen.
        args.putString("assetId", componentList[position].deviceID)
        args.putString("componentId", "${componentList[position].componentID}")
        args.putString("compPartName", componentList[position].partNo)
        findNavController().navigate(R.id.action_componentListFragment_to_componentDetailFragment, args)
    }

    private fun getArgumentData() {

        val arguments = this.arguments
        if (arguments != null && arguments.containsKey("ComponentList")) {
            requireView().findViewById<TextDropDownView>(R.id.text_asset_component).gone()
            requireView().findViewById<MaterialTextView>(R.id.text_asset_name_label).gone()
        } else {
            requireView().findViewById<TextDropDownView>(R.id.text_asset_component).visible()
            requireView().findViewById<MaterialTextView>(R.id.text_asset_name_label).visible()
        }
        requireView().findViewById<TextDropDownView>(R.id.text_asset_component).gone()
        requireView().findViewById<MaterialTextView>(R.id.text_asset_name_label).gone()

        if (!flag) {
            flag = true
            // The arguments must be present here, because the !! throws when they are null.
            componentList.addAll(arguments?.let { ComponentListFragmentArgs.fromBundle(it).componentList as ArrayList<ComponentListResponse> }!!)
            // Sorts by upper-cased name so letter case does not decide the order, and null names
            // sort first: "b", null, "A" become null, "A", "b".
            val selectList = componentList.sortedBy {
                it.componentName?.uppercase(Locale.getDefault())
            }
            componentList.apply {
                clear()
                addAll(selectList)
            }
            componentListAdapter.notifyDataSetChanged()
        }

        // The empty-state view is shown only when the list has no items at this point.
        if(componentList.size == 0){
            requireView().findViewById<LinearLayoutCompat>(R.id.text_no_data).visible()
        }else{
            requireView().findViewById<LinearLayoutCompat>(R.id.text_no_data).gone()
        }

        // Drops the selected component once the next screen sets the "key" result to true
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("key")?.observe(viewLifecycleOwner, {
            if(it){
                // The range check skips removal when no row was tapped (-1) or the index no longer
                // exists.
                if (selectedPosition in componentList.indices) componentList.removeAt(selectedPosition)
                componentListAdapter.notifyDataSetChanged()
                // Resetting the result to false stops a later re-observe, which receives the last
                // stored value again, from removing another row.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("key", false)
            }
        })
    }
}
