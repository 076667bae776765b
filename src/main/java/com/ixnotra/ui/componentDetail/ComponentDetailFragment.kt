/*
 * Shows one component's details, loaded through the view model, as label/value rows in collapsible
 * sections, with an image slider, a horizontal list of similar products and menu actions to edit,
 * delete, open sensor monitoring or print a QR code. onViewCreated reads the navigation arguments,
 * starts the detail request, registers the LiveData observers and then wires the list and the
 * section toggles. A successful detail result is stored in componentData, which every menu action
 * reads later. Rendering that result also starts the similar-product request, whose result refills
 * interchangeProductList, the list instance shared with the adapter.
 */
package com.ixnotra.ui.componentDetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.addComponent.reponseData.ComponentData
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.assetDetails.AssetPictureAdapter
import com.ixnotra.ui.componentDetail.requestData.InterchangeProductRequest
import com.ixnotra.ui.componentDetail.responseData.InterchangeProductList
import com.ixnotra.ui.printQRCode.PrintQRCodeData
import com.ixnotra.utils.Constants
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.gone
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.showAlertDialog
import com.ixnotra.utils.updateViewValues
import com.ixnotra.utils.visible
import com.ixnotra.utils.views.zoomview.PhotoFullPopupWindow

import javax.inject.Inject

/**
 * Acts as the click target for two sources: InterchangeProductAdapter.ItemClick opens a similar
 * product's link, and the slider's ItemClickListener opens the tapped picture full screen.
 */
class ComponentDetailFragment : BaseFragment<ComponentDetailViewModel>(), InterchangeProductAdapter.ItemClick,
    ItemClickListener {

    /**
     * Read for the "userID" string before the detail request and passed to handleErrorCode by
     * every error branch, so injection has to happen before either runs.
     */
    @Inject
    lateinit var cache: IxnoTraCache
    /**
     * Created in onViewCreated before the first request; every observer switches it off again on
     * success or error so the spinner does not stay up.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Assigned in setInterchangeProductRecycleAdapter; the interchange observer calls
     * notifyDataSetChanged on it after refilling the shared list.
     */
    private lateinit var productInterchangeAdapter: InterchangeProductAdapter
    private var imageAdapter: AssetPictureAdapter? = null
    /**
     * Holds the non-empty image URLs in the same order as the slider's slides, so a slider
     * position is also an index into this list in onItemSelected.
     */
    private var mImageList = ArrayList<ItemImage>()
    private var currentPartDescription :String = ""
    private var componentType = ""
    /**
     * Parsed from the "componentId" argument and sent with deviceID and the cached user id in
     * getComponentListing.
     */
    private var componentID = 0
    private var deviceID = 0
    private var enterpriseId = 0

    /**
     * Starts as an empty ComponentData, so each menu action must check component for null before
     * using it; it is replaced only by a successful detail result that has a non-null result.
     */
    private var componentData = ComponentData()
    /**
     * The same list object is handed to the adapter, so it is refreshed in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private var interchangeProductList: java.util.ArrayList<InterchangeProductList> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Reuses the asset detail layout; initAssetView decides which of its sections are visible
        // for a component.
        return inflater.inflate(R.layout.fragment_asset_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getComponentDetailApiCall, which reads userID from the injected cache.
        getAppComponent().inject(this)
        // Called before any of the steps below that use mViewModel.
        initViewModel(ComponentDetailViewModel::class.java)
        loadingDialog = LoadingDialog(view.context)

        recordScreenView("ComponentDetailFragment")
        // Arguments are parsed first because componentID and deviceID feed the request that
        // follows.
        getArgumentData()
        getComponentDetailApiCall(view)
        // Observers are registered after the request starts; LiveData hands its latest value to a
        // newly added observer once the view is active, so an early result is not lost.
        observeGearBoxDetailData()
        setInterchangeProductRecycleAdapter()
        // Without this flag onCreateOptionsMenu is not called and the edit, delete, sensor and QR
        // actions never appear.
        setHasOptionsMenu(true)
        clickListener()

    }

    /**
     * With true, the enterprise body is shown expanded, the component details header is shown with
     * its body collapsed, the type-specific section stays hidden until updateAssetDetails reveals
     * it for known types, and the no-data text is hidden. With false every section is hidden and
     * only the no-data text remains.
     */
    private fun initAssetView(isVisible: Boolean) {
        if (isVisible) {
            requireView().findViewById<LinearLayout>(R.id.layout_enterprise).visible()
            requireView().findViewById<LinearLayout>(R.id.layout_enterprise_view).visible()
            requireView().findViewById<LinearLayout>(R.id.layout_asset_details_view).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_asset_details).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_component_details).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_component_types).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_component_details_view).visible()
            requireView().findViewById<LinearLayout>(R.id.layout_component_types_view).gone()
            requireView().findViewById<MaterialTextView>(R.id.text_no_data).gone()

        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_enterprise).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_enterprise_view).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_asset_details_view).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_asset_details).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_component_details).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_component_types).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_component_details_view).gone()
            requireView().findViewById<LinearLayout>(R.id.layout_component_types_view).gone()
            requireView().findViewById<MaterialTextView>(R.id.text_no_data).visible()
        }
    }

    /**
     * Each of the three header icons toggles its own body layout. The current state is read from
     * the body's visibility, so no separate flag is kept: a visible body is collapsed and gets the
     * plus icon, a hidden one is expanded and gets the minus icon.
     */
    private fun clickListener() {
        requireView().findViewById<AppCompatImageView>(R.id.image_enterprise).setOnClickListener {
            if (requireView().findViewById<LinearLayout>(R.id.layout_enterprise).isVisible) {
                requireView().findViewById<AppCompatImageView>(R.id.image_enterprise)
                    .setImageResource(R.drawable.ic_plus_icon)
                requireView().findViewById<LinearLayout>(R.id.layout_enterprise).gone()
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.image_enterprise)
                    .setImageResource(R.drawable.ic_minus_icon)
                requireView().findViewById<LinearLayout>(R.id.layout_enterprise).visible()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.image_component_details).setOnClickListener {
            if (requireView().findViewById<LinearLayout>(R.id.layout_component_details).isVisible) {
                requireView().findViewById<AppCompatImageView>(R.id.image_component_details)
                    .setImageResource(R.drawable.ic_plus_icon)
                requireView().findViewById<LinearLayout>(R.id.layout_component_details).gone()
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.image_component_details)
                    .setImageResource(R.drawable.ic_minus_icon)
                requireView().findViewById<LinearLayout>(R.id.layout_component_details).visible()
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.image_component_types).setOnClickListener {
            if (requireView().findViewById<LinearLayout>(R.id.layout_component_types).isVisible) {
                requireView().findViewById<AppCompatImageView>(R.id.image_component_types)
                    .setImageResource(R.drawable.ic_plus_icon)
                requireView().findViewById<LinearLayout>(R.id.layout_component_types).gone()
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.image_component_types)
                    .setImageResource(R.drawable.ic_minus_icon)
                requireView().findViewById<LinearLayout>(R.id.layout_component_types).visible()
            }
        }
    }

    /**
     * The list scrolls horizontally and the fragment itself receives item clicks through
     * itemComponentClickListener.
     */
    private fun setInterchangeProductRecycleAdapter() {
        requireView().findViewById<AppCompatTextView>(R.id.text_similar_product).text =
            getString(R.string.label_similar_component)
        productInterchangeAdapter = InterchangeProductAdapter(interchangeProductList, this)
        requireView().findViewById<RecyclerView>(R.id.recycle_interchange_product).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycle_interchange_product).adapter = productInterchangeAdapter
    }

    /**
     * All values arrive as strings. componentType is set only when the key exists, otherwise it
     * stays empty; a missing componentId becomes "0" and so 0. The "assetId" argument must be a
     * decimal integer string, for example "42" gives deviceID 42, because it is converted with
     * toInt.
     */
    private fun getArgumentData() {
        if (arguments != null && requireArguments().containsKey("ComponentType")) {
            componentType = arguments?.getString("ComponentType") ?: ""
        }
        currentPartDescription = arguments?.getString("assetId") ?: ""
        deviceID = arguments?.getString("assetId").toString().toInt()
        componentID = (arguments?.getString("componentId") ?: "0").toInt()
    }

    /**
     * When online, the spinner is shown and the cached "userID" string is parsed to an Int; the
     * not-null assertion requires that value to be present in the cache. When offline no request
     * is made and the error is shown through CheckNetworkConnection on the passed view.
     */
    private fun getComponentDetailApiCall(view: View) {
        if (CheckNetworkConnection.isOnline(context)) {
            loadingDialog.setLoading(true)
            val userId = cache.getString("userID")?.toInt()
            mViewModel.getComponentListing(userId!!, componentID, deviceID)
        } else {
            CheckNetworkConnection.showNetworkError(view)
        }
    }

    private fun observeGearBoxDetailData() {
        // Any status hides the spinner; a non-success result sends its code and message to
        // handleErrorCode, falling back to 0 and "" when either is null.
        mViewModel.gearBoxLiveData.observe(viewLifecycleOwner, { t ->
            loadingDialog.setLoading(false)
            if (t.status == Status.SUCCESS) {
                t.data?.result
            } else {
                context?.handleErrorCode(t.code ?: 0, t.message ?: "", cache)
            }
        })

        // Any success shows the similar-product section. A null result leaves the list and its
        // visibility as they were; an empty result shows the "no product" text and hides the list
        // without clearing it; a non-empty result replaces the list contents.
        mViewModel.interchangeProductLiveData.observe(viewLifecycleOwner, { t ->
            if (t.status == Status.SUCCESS) {
                requireView().findViewById<LinearLayout>(R.id.layout_similar_product).visible()
                if (t.data?.result != null) {

                    if (t.data?.result!!.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycle_interchange_product).visible()
                        requireView().findViewById<AppCompatTextView>(R.id.no_product_available).gone()
                        // Clearing and refilling keeps the adapter's list reference valid before
                        // the adapter is told to redraw.
                        interchangeProductList.clear()
                        interchangeProductList.addAll(t.data.result)
                        productInterchangeAdapter.notifyDataSetChanged()
                    } else {
                        requireView().findViewById<AppCompatTextView>(R.id.no_product_available).visible()
                        requireView().findViewById<RecyclerView>(R.id.recycle_interchange_product).gone()
                    }
                }
            } else {
                context?.handleErrorCode(t.code ?: 0, t.message ?: "", cache)
            }
        })
        // Drives the delete flow started from openDeleteConfirmationDialog.
        mViewModel.deleteGearboxLiveData.observe(viewLifecycleOwner, { t ->
            when (t.status) {
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    showToast(getString(R.string.delete_comp_message))
                    // The flag is written to the previous back stack entry's SavedStateHandle
                    // before popping, while that entry is still the previous one, so the screen
                    // underneath can read "key" as true and react to the deletion.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("key", true)
                    findNavController().popBackStack()
                }
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    context?.handleErrorCode(t.code ?: 0, t.message ?: "", cache)
                }
            }
        })

        // On success with a non-null result the data is stored first, so menu actions see it, then
        // sections are made visible before rows are filled; a null result shows only the no-data
        // text and keeps the earlier componentData. Errors hide the spinner and go to
        // handleErrorCode.
        mViewModel.componentLiveData.observe(viewLifecycleOwner, { t ->
            if (t.status == Status.LOADING) {
                loadingDialog.setLoading(true)
            } else if (t.status == Status.SUCCESS) {
                if (t.data?.result != null) {
                    componentData = t.data.result!!
                    initAssetView(true)
                    updateAssetDetails(componentData)
                } else {
                    initAssetView(false)
                }
                loadingDialog.setLoading(false)
            } else {
                loadingDialog.setLoading(false)
                context?.handleErrorCode(t.code ?: 0, t.message ?: "", cache)
            }
        })
    }

    /**
     * Empties the three row containers first so that each delivery of a result writes its rows
     * into empty containers. Without a component only the no-data text is shown.
     */
    private fun updateAssetDetails(component: ComponentData) {
        requireView().findViewById<LinearLayout>(R.id.layout_enterprise).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.layout_component_details).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.layout_component_types).removeAllViews()
        if (component.component != null) {
            requireView().findViewById<MaterialTextView>(R.id.text_no_data).gone()
            component.component?.let {
                // Starts the similar-product lookup from the part number, component name, brand
                // and customer id; its answer arrives in the interchangeProductLiveData observer.
                mViewModel.productInterchange(
                    InterchangeProductRequest(
                        it.partNo,
                        component.component!!.componentName,
                        it.brand,
                        it.customerID
                    )
                )
            }

            requireView().findViewById<LinearLayout>(R.id.layout_enterprise)
                .updateViewValues(
                    getString(R.string.enterprise),
                    component.component!!.customerName
                )
            requireView().findViewById<LinearLayout>(R.id.layout_enterprise)
                .updateViewValues(getString(R.string.site), component.component!!.siteName)
            requireView().findViewById<LinearLayout>(R.id.layout_enterprise)
                .updateViewValues(
                    getString(R.string.department),
                    component.component!!.departmentName
                )
            requireView().findViewById<LinearLayout>(R.id.layout_enterprise)
                .updateViewValues(
                    getString(R.string.asset_name),
                    component.component!!.assetDescription
                )
            // The component's type name is looked up by id in componentTypes; no matching id
            // writes no row, and repeated ids would write one row per match.
            for (types in component.componentTypes) {
                if (types.componentTypeID == component.component!!.componentTypeId) {
                    requireView().findViewById<LinearLayout>(R.id.layout_component_details)
                        .updateViewValues(getString(R.string.component), types.componentTypeName)
                }
            }
            requireView().findViewById<LinearLayout>(R.id.layout_component_details)
                .updateViewValues(
                    getString(R.string.component_name),
                    component.component!!.componentName
                )
            requireView().findViewById<LinearLayout>(R.id.layout_component_details)
                .updateViewValues(getString(R.string.part_number), component.component!!.partNo)
            requireView().findViewById<LinearLayout>(R.id.layout_component_details)
                .updateViewValues(getString(R.string.brand), component.component!!.brand)
            requireView().findViewById<LinearLayout>(R.id.layout_component_details)
                .updateViewValues(getString(R.string.speed_rpm), component.component!!.speed)
            requireView().findViewById<LinearLayout>(R.id.layout_component_details)
                .updateViewValues(
                    getString(R.string.component_quantity),
                    component.component!!.componentQuantity
                )
            requireView().findViewById<LinearLayout>(R.id.layout_component_details)
                .updateViewValues(
                    getString(R.string.bearing_location),
                    component.component!!.storeLocation
                )
            requireView().findViewById<LinearLayout>(R.id.layout_component_details)
                .updateViewValues(
                    getString(R.string.bearing_erp_number),
                    component.component!!.eRPNumber
                )
            requireView().findViewById<LinearLayout>(R.id.layout_component_details)
                .updateViewValues(getString(R.string.additional_note), component.component!!.note)

            // Same lookup pattern for criticality: the component stores an id and the readable
            // name comes from componentCriticality.
            for (criticalities in component.componentCriticality) {
                if (criticalities.id == component.component!!.criticality) {
                    requireView().findViewById<LinearLayout>(R.id.layout_component_details)
                        .updateViewValues(getString(R.string.criticality), criticalities.name)
                }
            }
            // Type specific details, chosen by component type id
            if ((component.component!!.componentTypeId == 6)
                || (component.component!!.componentTypeId == Constants.GEARMOTOR)
            ) {
                // Every type branch reveals this section itself because initAssetView leaves it
                // hidden; a type id matching none of the branches keeps it hidden.
                requireView().findViewById<LinearLayout>(R.id.layout_component_types_view)
                    .visible()
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_nomenclature),
                        component.component!!.nomenclature
                    )

                // Finds the component's type, then scans its sub-lists by exact name: "Location",
                // "Housing" and "Bearing". Within each sub-list the entry whose own id field
                // matches the component's selected location, housing or bearing type is written as
                // one row.
                for (types in component.componentTypes) {
                    if (types.componentTypeID == component.component!!.componentTypeId) {
                        for (subTypes in types.componentSubTypes) {
                            if (subTypes.componentSubListName == "Location") {
                                for (locationType in subTypes.componentSubListValues) {
                                    if (locationType.locationTypeId == component.component!!.componentLocationType.locationTypeId) {
                                        requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                                            .updateViewValues(
                                                getString(R.string.bearing_location_),
                                                locationType.locationName
                                            )
                                    }
                                }
                            } else if (subTypes.componentSubListName == "Housing") {
                                for (housingType in subTypes.componentSubListValues) {
                                    if (housingType.housingTypeId == component.component!!.componentHousingType.housingTypeId) {
                                        requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                                            .updateViewValues(
                                                getString(R.string.bearing_housing_type),
                                                housingType.housingName
                                            )
                                    }
                                }
                            } else if (subTypes.componentSubListName == "Bearing") {
                                for (bearingType in subTypes.componentSubListValues) {
                                    if (bearingType.bearingTypeId == component.component!!.componentBearingType.bearingTypeId) {

                                        requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                                            .updateViewValues(
                                                getString(R.string.bearing_type),
                                                bearingType.bearingName
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_inner_ring_locking_method),
                        component.component!!.innerRingLockMethod
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_bore_size),
                        component.component!!.boreSize
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_mounting_bolt_centers),
                        component.component!!.mountBoltCenters
                    )
                // Among the two types of this branch, only GEARMOTOR gets a ratio row; type id 6
                // does not.
                if (component.component!!.componentTypeId == Constants.GEARMOTOR) requireView().findViewById<LinearLayout>(
                    R.id.layout_component_types
                ).updateViewValues(
                    getString(R.string.ratio),
                    component.component!!.ratio
                )

                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_interchange),
                        component.component!!.interchange
                    )
            } else if (component.component!!.componentTypeId == Constants.CONVEYORRETURNCOMPONENT) {
                // Conveyor return components show nomenclature and the conveyor type name under
                // the shared sprocket type label.
                requireView().findViewById<LinearLayout>(R.id.layout_component_types_view)
                    .visible()
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_nomenclature),
                        component.component!!.nomenclature
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.conveyor_Belt_sprocket_type),
                        component.component!!.componentConveyorType.typeName
                    )
            } else if (component.component!!.componentTypeId == Constants.SPROCKET) {
                // Sprockets show the most rows: nomenclature, conveyor type, teeth, interchange,
                // pitch, thickness and width.
                requireView().findViewById<LinearLayout>(R.id.layout_component_types_view)
                    .visible()
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_nomenclature),
                        component.component!!.nomenclature
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.conveyor_Belt_sprocket_type),
                        component.component!!.componentConveyorType.typeName
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.conveyor_Belt_sprocket_teeth),
                        component.component!!.numberofTeeth
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_interchange),
                        component.component!!.interchange
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(getString(R.string.conveyor_Belt_pitch), component.component!!.pitch)
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.conveyor_Belt_thik_ness),
                        component.component!!.thickness
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(getString(R.string.conveyor_Belt_width), component.component!!.width)

            } else if ((component.component!!.componentTypeId == Constants.WEARSTRIP)
                || (component.component!!.componentTypeId == Constants.GUIDERAI)
            ) {
                // Wear strips and guides show the location use name under the same type label as
                // conveyors and sprockets, followed by width, thickness, material and interchange.
                requireView().findViewById<LinearLayout>(R.id.layout_component_types_view)
                    .visible()
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_nomenclature),
                        component.component!!.nomenclature
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.conveyor_Belt_sprocket_type),
                        component.component!!.componentLocationUseType.locationUseName
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(getString(R.string.conveyor_Belt_width), component.component!!.width)
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.conveyor_Belt_thik_ness),
                        component.component!!.thickness
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.conveyor_were_strip_material_type),
                        component.component!!.materialType
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_interchange),
                        component.component!!.interchange
                    )
            } else if ((component.component!!.componentTypeId == Constants.CHAIN)
                || (component.component!!.componentTypeId == Constants.CONVEYORBELT)
            ) {
                // Chains and conveyor belts share one branch showing nomenclature, pitch,
                // thickness, width and interchange.
                requireView().findViewById<LinearLayout>(R.id.layout_component_types_view)
                    .visible()
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_nomenclature),
                        component.component!!.nomenclature
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(getString(R.string.conveyor_Belt_pitch), component.component!!.pitch)
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.conveyor_Belt_thik_ness),
                        component.component!!.thickness
                    )
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(getString(R.string.conveyor_Belt_width), component.component!!.width)
                requireView().findViewById<LinearLayout>(R.id.layout_component_types)
                    .updateViewValues(
                        getString(R.string.bearing_interchange),
                        component.component!!.interchange
                    )
            }

            // Only non-null, non-empty URLs are added, and always to both lists together, so their
            // indexes stay aligned. Example: images ["a", "", "b"] give two slides and mImageList
            // [a, b]; tapping slide 1 opens b.
            val imageList: ArrayList<SlideModel> = ArrayList()
            mImageList.clear()
            if (component.component!!.componentImages != null && component.component!!.componentImages.size > 0) {
                for (i in 0 until component.component!!.componentImages.size) {

                    if (!component.component!!.componentImages[i].isNullOrEmpty()) {
                        imageList.add(SlideModel(component.component!!.componentImages[i]))
                        mImageList.add(ItemImage(component.component!!.componentImages[i]))
                    }

                    requireView()
                        .findViewById<ImageSlider>(R.id.image_slider)
                        .setImageList(imageList)
                }

                // The slider click listener is attached only when the component has at least one
                // image entry.
                requireView().findViewById<ImageSlider>(R.id.image_slider).setItemClickListener(this)
            }


        } else {
            // Reached when the result exists but holds no component.
            requireView().findViewById<MaterialTextView>(R.id.text_no_data).visible()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_component_detail, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Every handled action returns true to consume the click. Before a result has loaded
     * componentData.component is null, so each branch first checks it and otherwise shows an
     * alert.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action_edit_comp -> {
                if (componentData.component != null) {
                    // The edit screen gets the component id as a string, the device id (asserted
                    // non-null) and the edit title.
                    val action = ComponentDetailFragmentDirections.actionComponentDetailToEditComponentFrag(
                        componentData.component?.componentID.toString(),
                        componentData.component?.deviceID!!,
                        getString(R.string.edit_component)
                    )
                    findNavController().navigate(action)
                } else {
                    requireView().findViewById<CardView>(R.id.cardView_image).context.showAlertDialog(
                        getString(R.string.no_component_available)
                    )
                }

                true
            }
            R.id.action_delete_comp -> {
                // Deletion is allowed only when the component id is known; the request itself is
                // sent from the confirmation dialog.
                if (componentData.component?.componentID != null) {
                    openDeleteConfirmationDialog()
                } else {
                    requireView().findViewById<CardView>(R.id.cardView_image).context.showAlertDialog(
                        getString(R.string.no_component_available)
                    )
                }
                true
            }

            R.id.action_sensor_monitor -> {
                // A null or empty sensor list both lead to the "no sensor attached" alert;
                // otherwise the ids are passed as strings together with the device id, customer
                // id, the sensor list and componentData.sensorType.
                if (componentData.component?.componentSensors != null) {
                    if (componentData.component?.componentSensors?.size == 0) {
                        requireView().findViewById<CardView>(R.id.cardView_image).context.showAlertDialog(
                            getString(R.string.no_sensor_attached_to_component)
                        )
                    } else {
                        val directions = ComponentDetailFragmentDirections.actionComponentDetailToSensorMonitor(
                            componentData.component?.componentID.toString(),
                            componentData.component?.assetTypeId.toString(),
                            componentData.component?.deviceID!!,
                            componentData.component?.customerID!!,
                            componentData.component?.componentSensors!!, componentData.sensorType
                        )
                        findNavController().navigate(directions)
                    }
                } else {
                    requireView().findViewById<CardView>(R.id.cardView_image).context.showAlertDialog(
                        getString(R.string.no_sensor_attached_to_component)
                    )
                }
                true
            }
            R.id.action_share_QR_code -> {
                if (componentData.component == null) {
                    requireView().findViewById<CardView>(R.id.cardView_image).context.showAlertDialog(
                        getString(R.string.label_component_not_available)
                    )
                } else {
                    // The QR code and asset description are required non-null, while the customer,
                    // site and department names fall back to "" when absent; the QR data is
                    // labelled with the fixed type "Component".
                    val qrCode = componentData.component?.qrcode!!
                    val assetDescription = componentData.component?.assetDescription!!
                    val customerName = componentData.component?.customerName ?: ""
                    val siteName = componentData.component?.siteName ?: ""
                    val departmentName = componentData.component?.departmentName ?: ""
                    val action = ComponentDetailFragmentDirections.actionComponentDetailFragmentToPrintQRCodeFragment(
                        PrintQRCodeData(
                            qrCode,
                            "Component",
                            assetDescription,
                            customerName,
                            siteName,
                            departmentName
                        )
                    )
                    findNavController().navigate(action)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose OK or Cancel.
     * Connectivity is checked again when OK is pressed; if online, the spinner is shown and
     * deleteDevice is called with the component id, whose outcome arrives in the
     * deleteGearboxLiveData observer. With no context no dialog is built or shown.
     */
    private fun openDeleteConfirmationDialog() {
        val builder = context?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(R.string.delete_comp_confirmation_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    if (CheckNetworkConnection.isOnline(context)) {
                        loadingDialog.setLoading(true)
                        mViewModel.deleteDevice(componentData.component?.componentID!!)
                    } else {
                        CheckNetworkConnection.showNetworkError(requireView().findViewById<CardView>(R.id.card_asset_detail))
                    }
                }
                .setNegativeButton("Cancel") { dialog, which ->
                    dialog.dismiss()
                }

        }

        val alert = builder?.create()
        alert?.show()

    }

    /**
     * Opens the similar product's link in whichever app handles a VIEW intent for that URI.
     */
    override fun itemComponentClickListener(webUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
        startActivity(intent)
    }

    /**
     * The slider position indexes mImageList, which stays aligned with the slides because both are
     * filled together; the original image is shown in a full-screen popup anchored to the
     * fragment's root view.
     */
    override fun onItemSelected(position: Int) {
        PhotoFullPopupWindow(
            requireView().findViewById<LinearLayout>(R.id.layout_asset_details).context,
            requireView(),
            mImageList[position].original,
            null
        )

    }

}
