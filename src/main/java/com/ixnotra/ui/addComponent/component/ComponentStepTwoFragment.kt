/*
 * Setup in onViewCreated is ordered: the type and criticality lists are filled before the picker
 * dialogs that show them are built, and the validation observers are attached last. The view model
 * is the only store: each text watcher and each picker writes a text, id or name into its
 * LiveData, and a rebuilt view reads them back. A photo goes from the camera permission check
 * through BottomSheetMedia and GalleryUtility to passImageURI, which appends it to the list shared
 * with the view model and hands it to ML Kit text recognition. Recognised lines join the view
 * model's suggestion list and the suggestion grid.
 */
package com.ixnotra.ui.addComponent.component

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.adapter.ComponentSubTypeValueAdapter
import com.ixnotra.ui.adapter.ComponentTypeAdapter
import com.ixnotra.ui.adapter.CriticalityAdapter
import com.ixnotra.ui.addComponent.MlTextAdapter
import com.ixnotra.ui.addComponent.reponseData.ComponentCriticality
import com.ixnotra.ui.addComponent.reponseData.ComponentSubType
import com.ixnotra.ui.addComponent.reponseData.ComponentSubValues
import com.ixnotra.ui.addComponent.reponseData.ComponentType
import com.ixnotra.ui.addComponent.requestData.ComponentNameRequest
import com.ixnotra.ui.addasset.AddPictureAdapter
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.Constants
import com.ixnotra.utils.GalleryUtility
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.bitmapToBase64
import com.ixnotra.utils.bottomSheet.BottomSheetMedia
import com.ixnotra.utils.getCameraPermission
import com.ixnotra.utils.getCameraPhotoOrientation
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.markRequiredInRed
import com.ixnotra.utils.rotateImage
import com.ixnotra.utils.showSnack
import com.ixnotra.utils.views.TextDropDownView
import com.ixnotra.utils.views.zoomview.PhotoFullPopupWindow

import java.io.File

import javax.inject.Inject

/**
 * Second step of adding (or updating) a component: component type and its sub-types, criticality,
 * the component's name, brand, part number, speed and specification fields, and 1 to 4 photos
 * whose recognised text is offered as suggestions. Every value goes straight into the shared
 * StepAddComponentViewModel, where ComponentAddFragment reads it to build AddComponentRequestData.
 *
 * The host asks for validation by setting step2Validate to "Validate". This step checks its
 * fields, then asks the server whether the name is free for the selected asset, and on success
 * sets step2Validate to "Success", which moves the host to step 3.
 */
class ComponentStepTwoFragment : BaseFragment<StepAddComponentViewModel>(),
    GalleryUtility.PassValues {

    /**
     * Set by getAppComponent().inject in onViewCreated and used only when the name check answers
     * with an error, through handleErrorCode.
     */
    @Inject
    lateinit var cache: IxnoTraCache

    /**
     * Null until onViewCreated; shown while the name check is pending and hidden when any answer
     * arrives.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Built once per view, each over its list, so the lists must be filled before they are built.
     */
    private var componentTypeDialog: Dialog? = null
    private var criticalityDialog: Dialog? = null
    /**
     * The dialog's row positions index into this list, so it must keep the order the adapter
     * shows.
     */
    private var componentTypeList = ArrayList<ComponentType>()
    private var criticalityList = ArrayList<ComponentCriticality>()
    /**
     * The most recent picker; it stays null until the first pick, so an activity result before
     * that goes nowhere.
     */
    private var galleryUtility: GalleryUtility? = null
    private lateinit var imageAdapter: AddPictureAdapter
    private lateinit var mlTextAdapter: MlTextAdapter
    /**
     * After initImage this is the same ArrayList instance as mViewModel.mImageList.value and the
     * one AddPictureAdapter holds, so adding to it changes all three.
     */
    private var mImageList: ArrayList<ItemImage> = arrayListOf()
    /**
     * The list MlTextAdapter holds, refilled in place from the view model's suggestions.
     */
    private val textSuggestionList = ArrayList<String>()

    /** Each text field of this step and the view-model value it edits. */
    private val textFields: List<Pair<Int, MutableLiveData<String>>> by lazy {
        // First read by showFieldValues, after initViewModel has run in onViewCreated; the same
        // pairs drive both filling the fields and watching them.
        listOf(
            R.id.text_component_name to mViewModel.uniqueComponentName,
            R.id.text_brand_name to mViewModel.brand,
            R.id.text_part_no to mViewModel.partNumber,
            R.id.text_comp_speed_name to mViewModel.speedRpm,
            R.id.text_component_quantity to mViewModel.componentQuantity,
            R.id.text_nomenclature to mViewModel.nomenclature,
            R.id.text_bore_size to mViewModel.boreSize,
            R.id.text_ratio to mViewModel.ratio,
            R.id.text_mount_bolt_centers to mViewModel.mountBoltCenters,
            R.id.text_inner_ring_locking_method to mViewModel.innerRingLockingMethod,
            R.id.text_erp_number to mViewModel.erpNumber,
            R.id.text_interchange to mViewModel.interchange,
            R.id.text_pitch to mViewModel.pitch,
            R.id.text_thickness to mViewModel.thikNess,
            R.id.text_width to mViewModel.width,
            R.id.text_number_of_teeth to mViewModel.numberofTeeth,
            R.id.text_material_type to mViewModel.materialType,
            R.id.text_store_location to mViewModel.storeLocation,
            R.id.text_additional_note_comp to mViewModel.additionalNotes
        )
    }

    companion object {
        /**
         * Arguments of one wizard page; a missing "isLast" reads as false, the default of
         * Bundle.getBoolean.
         */
        fun newInstance(page: Int, isLast: Boolean): ComponentStepTwoFragment {
            val args = Bundle()
            args.putInt("page", page)
            // "isLast" is stored only when true, as in the other steps.
            if (isLast) args.putBoolean("isLast", true)
            val fragment = ComponentStepTwoFragment()
            fragment.arguments = args
            return fragment
        }

        /** Sub-type kinds, numbered as ComponentSubTypeValueAdapter shows them. */
        private const val LOCATION = 1
        private const val HOUSING = 2
        private const val BEARING = 3
        private const val LOCATION_USE = 4
        private const val CONVEYOR_RETURN = 5
        /**
         * LOCATION to CONVEYOR must stay one unbroken range of numbers, because clearSubTypeNames
         * loops over LOCATION..CONVEYOR.
         */
        private const val CONVEYOR = 6
    }

    /**
     * The view is not attached here; the fragment manager adds it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_component_step_two, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before anything that reads cache.
        getAppComponent().inject(this)
        // Must come before the first use of mViewModel in the calls below.
        initViewModel(StepAddComponentViewModel::class.java)
        recordScreenView("ComponentStepTwoFragment")
        loadingDialog = LoadingDialog(view.context)
        mandatoryFields()
        // The lists must be filled here, before the two dialog builders below capture them.
        loadDropdownData()
        customComponentTypeDialog(view.context)
        // Also picks the default criticality, which needs criticalityList filled.
        customCriticalityDialog(view.context)
        initImage(view.context)
        setTextSuggestionAdapter()
        // The fields are filled from the view model before their watchers are attached.
        showFieldValues()
        textChangeListener()
        setClickListener()
        // Last, so that a "Validate" already waiting in step2Validate is handled only once every
        // view, list and adapter exists.
        observeLiveData()
    }

    private fun mandatoryFields() {
        markRequiredInRed(requireView().findViewById<MaterialTextView>(R.id.text_comp_type_label))
        markRequiredInRed(requireView().findViewById<TextInputLayout>(R.id.text_input_component_name))
        markRequiredInRed(requireView().findViewById<AppCompatTextView>(R.id.component_image_label))
    }

    /**
     * The component types and criticalities come with the GetComponent answer that step 1 stored
     * in componentData. The selected type's title and sub-type pickers are restored from the ids.
     */
    private fun loadDropdownData() {
        // With no componentData both lists stay empty and both dialogs show their no-data layout.
        val componentData = mViewModel.componentData.value
        componentTypeList.clear()
        // A sorted copy is stored; the dialog indexes into this order, not the server's.
        componentData?.componentTypes?.sortedWith(ComponentTypeNameComparator())
            ?.let { componentTypeList.addAll(it) }
        criticalityList.clear()
        componentData?.componentCriticality?.sortedBy { it.id }?.let { criticalityList.addAll(it) }

        // Restores an earlier choice when the view is rebuilt: the matching type sets the title,
        // refreshes componentTypeName and rebuilds its sub-type pickers.
        componentTypeList.forEach { type ->
            if (type.componentTypeID == mViewModel.componentTypeId.value) {
                requireView().findViewById<TextDropDownView>(R.id.text_comp_type)
                    .setTitleText(type.componentTypeName)
                mViewModel.componentTypeName.value = type.componentTypeName
                inflateSubTypes(type)
            }
        }
        // The same restore for criticality, matched on selectedcriticalityId.
        criticalityList.forEach {
            if (it.id == mViewModel.selectedcriticalityId.value) {
                requireView().findViewById<TextDropDownView>(R.id.text_criticality_name)
                    .setTitleText(it.name)
            }
        }
    }

    private fun setClickListener() {
        // Opens the dialog built in onViewCreated; no new dialog is made per click.
        requireView().findViewById<TextDropDownView>(R.id.text_comp_type).setOnClickListener {
            componentTypeDialog?.show()
        }
        requireView().findViewById<TextDropDownView>(R.id.text_criticality_name).setOnClickListener {
            criticalityDialog?.show()
        }
    }

    private fun observeLiveData() {
        // step2Validate is shared with the host: "Validate" comes in and "Success" goes out; any
        // other value is ignored here.
        mViewModel.step2Validate.observe(viewLifecycleOwner) {
            // Cleared at once, so a stale request does not validate again when this step is shown
            // the next time. "Success" is left for the host.
            if (it == "Validate") {
                mViewModel.step2Validate.value = ""
                validateFields()
            }
        }

        mViewModel.checkCompDescLiveData.observe(viewLifecycleOwner) {
            // Hidden on every answer; a LOADING answer turns it back on below, so it stays up only
            // while the request is pending.
            loadingDialog?.setLoading(false)
            when (it.status) {
                Status.SUCCESS -> {
                    // A true result means the name is free for this asset.
                    if (it.data?.result == true) {
                        requireView().findViewById<TextView>(R.id.text_component_name_validation)
                            .visibility = View.GONE
                        // The host reacts to this value by moving to step 3.
                        mViewModel.step2Validate.value = "Success"
                    } else {
                        // A false result, or an answer without data, shows the inline message; the
                        // name's text watcher hides it again on the next edit.
                        requireView().findViewById<TextView>(R.id.text_component_name_validation)
                            .visibility = View.VISIBLE
                        showSnack(
                            requireView().findViewById<TextInputEditText>(R.id.text_component_name),
                            getString(R.string.component_name_already_exist)
                        )
                        requireView().findViewById<TextInputEditText>(R.id.text_component_name)
                            .requestFocus()
                    }
                }
                Status.LOADING -> loadingDialog?.setLoading(true)
                // Skipped when the fragment has no context; a missing code or message is passed as
                // 0 or an empty string.
                Status.ERROR -> context?.let { ctx ->
                    handleErrorCode(ctx, it.code ?: 0, it.message ?: "", cache)
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: type, photo, name, part number, brand.
     * Then the name goes to the server; its answer decides (checkCompDescLiveData).
     */
    private fun validateFields() {
        // Also used as the anchor of the photo message, which has no field of its own.
        val nameField = requireView().findViewById<TextInputEditText>(R.id.text_component_name)
        // Null values become -1 and 0, so an unset type or photo list fails its check instead of
        // passing.
        when {
            (mViewModel.componentTypeId.value ?: -1) <= 0 -> {
                showSnack(
                    requireView().findViewById<TextDropDownView>(R.id.text_comp_type),
                    getString(R.string.select_component_type)
                )
            }
            // Index 0 is the "add photo" placeholder, so at least one real photo is required.
            (mViewModel.mImageList.value?.size ?: 0) < 2 -> {
                showSnack(nameField, getString(R.string.image_validation_mes))
            }
            // Blank counts as empty, so a name of only spaces fails here.
            mViewModel.uniqueComponentName.value.isNullOrBlank() -> {
                nameField.error = getString(R.string.empty_component_name)
                nameField.requestFocus()
            }
            // Part number and brand are required here although their labels are not marked by
            // mandatoryFields.
            mViewModel.partNumber.value.isNullOrBlank() -> {
                val partNo = requireView().findViewById<TextInputEditText>(R.id.text_part_no)
                partNo.error = getString(R.string.empty_part_number)
                partNo.requestFocus()
            }
            mViewModel.brand.value.isNullOrBlank() -> {
                val brand = requireView().findViewById<TextInputEditText>(R.id.text_brand_name)
                brand.error = getString(R.string.empty_brand_name)
                brand.requestFocus()
            }
            else -> checkComponentName()
        }
    }

    private fun checkComponentName() {
        // Offline, nothing is sent and step2Validate is already cleared, so the user has to ask
        // for validation again.
        if (CheckNetworkConnection.isOnline(context)) {
            loadingDialog?.setLoading(true)
            // The name is trimmed, so " Pump 1 " is checked as "Pump 1"; a null componentId is
            // sent as "0".
            mViewModel.checkComponentName(
                ComponentNameRequest(
                    mViewModel.uniqueComponentName.value?.trim() ?: "",
                    mViewModel.selectedAssetid.value.toString(),
                    mViewModel.componentId.value ?: "0"
                )
            )
        } else {
            CheckNetworkConnection.showNetworkError(requireView())
        }
    }

    /** Writes the view-model values into the text fields. */
    private fun showFieldValues() {
        // Also run after a type change, when the watchers are already attached: each setText then
        // fires afterTextChanged, which writes the text back, so a null value returns as an empty
        // string.
        textFields.forEach { (id, liveData) ->
            requireView().findViewById<TextInputEditText>(id).setText(liveData.value)
        }
    }

    private fun textChangeListener() {
        // Each watcher captures its own id and LiveData from the pair, so one anonymous class
        // serves all nineteen fields.
        textFields.forEach { (id, liveData) ->
            requireView().findViewById<TextInputEditText>(id)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Every edit overwrites the view-model value, so the view model always
                        // holds the field's current text.
                        liveData.value = s.toString()
                        // Editing the name hides the "already exists" message, since the server's
                        // answer was for the old text.
                        if (id == R.id.text_component_name) {
                            requireView().findViewById<TextView>(R.id.text_component_name_validation)
                                .visibility = View.GONE
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
        }
    }

    private fun customComponentTypeDialog(context: Context) {
        componentTypeDialog = listDialog(
            context,
            getString(R.string.select_component_type),
            ComponentTypeAdapter(componentTypeList, object : ItemClick {
                override fun itemClickListener(position: Int) {
                    // The position indexes componentTypeList, the same list the adapter shows.
                    val type = componentTypeList[position]
                    // Another type drops the sub-type choices and the type-specific fields.
                    if (type.componentTypeID != mViewModel.componentTypeId.value) {
                        mViewModel.componentTypeId.value = type.componentTypeID
                        mViewModel.componentTypeName.value = type.componentTypeName
                        // Run before clearSubTypeNames and showFieldValues, so the fields then
                        // show whatever values this leaves.
                        mViewModel.clearTypeChange()
                        // Only the six sub-type names are blanked here; their ids are not touched
                        // by this call.
                        clearSubTypeNames()
                        showFieldValues()
                    }
                    // Reached for the same type too, so choosing it again still rebuilds its
                    // sub-type pickers.
                    requireView().findViewById<TextDropDownView>(R.id.text_comp_type)
                        .setTitleText(type.componentTypeName)
                    inflateSubTypes(type)
                    componentTypeDialog?.dismiss()
                }
            }),
            componentTypeList.isEmpty()
        )
    }

    private fun customCriticalityDialog(context: Context) {
        // As in the asset's second step, "Non Critical" is chosen when nothing is chosen yet.
        if (requireView().findViewById<TextDropDownView>(R.id.text_criticality_name).getTitleText().isEmpty()) {
            criticalityList.forEach {
                // A case-sensitive substring match; if several names contain the phrase, the last
                // one in id order is kept.
                if (it.name.contains("Non Critical")) {
                    requireView().findViewById<TextDropDownView>(R.id.text_criticality_name)
                        .setTitleText(it.name)
                    mViewModel.selectedcriticalityId.value = it.id
                }
            }
        }
        criticalityDialog = listDialog(
            context,
            getString(R.string.select_criticality),
            CriticalityAdapter(criticalityList, object : ItemClick {
                override fun itemClickListener(position: Int) {
                    requireView().findViewById<TextDropDownView>(R.id.text_criticality_name)
                        .setTitleText(criticalityList[position].name)
                    // Stores the id of the row tapped, as criticalityList orders it.
                    mViewModel.selectedcriticalityId.value = criticalityList[position].id
                    criticalityDialog?.dismiss()
                }
            }),
            criticalityList.isEmpty()
        )
    }

    /** A picker dialog on the shared list layout, 90% of the screen wide. */
    private fun listDialog(
        context: Context,
        title: String,
        adapter: RecyclerView.Adapter<*>,
        isEmpty: Boolean
    ): Dialog {
        val dialog = Dialog(context, R.style.TransparentDilaog)
        dialog.setContentView(R.layout.custom_dialog_enterprise_listing)
        // For example a screen 1080 pixels wide gives a dialog 972 pixels wide.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(true)
        // The views are looked up with ?. so a view the layout lacks is skipped instead of
        // failing.
        dialog.findViewById<AppCompatImageButton>(R.id.ib_close)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.text_dialog_title)?.text = title
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycle_enterprise)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        // Decided once, from the isEmpty passed when the dialog is built.
        dialog.findViewById<LinearLayout>(R.id.layout_no_data)?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        return dialog
    }

    /**
     * One picker per sub-type list of the chosen type (for example bearing, housing and location
     * for a bearing). Each shows the name of the value chosen so far.
     */
    private fun inflateSubTypes(type: ComponentType) {
        val layout = requireView().findViewById<LinearLayout>(R.id.layout_component_sub_types)
        // Run again on every type pick, so the previous type's pickers are removed before new ones
        // are added.
        layout.removeAllViews()
        type.componentSubTypes.forEach { subType ->
            val kind = subTypeKind(subType)
            val label = MaterialTextView(layout.context)
            label.text = subType.componentSubListName
            // 12 dp of top space in pixels: with density 2.0 that is 24 pixels.
            label.setPadding(0, (12 * resources.displayMetrics.density).toInt(), 0, 0)
            layout.addView(label)
            val dropDown = TextDropDownView(layout.context)
            dropDown.setHintText(subType.componentSubListName)
            // The value matching the stored id shows its name, and selectSubValue writes that name
            // again, because a type change may have blanked it.
            subType.componentSubListValues.forEach { value ->
                if (selectedSubValueId(kind) == subValueId(kind, value)) {
                    dropDown.setTitleText(subValueName(kind, value))
                    selectSubValue(kind, value)
                }
            }
            // Each click builds a new dialog for this sub-type list.
            dropDown.setOnClickListener { showSubTypeDialog(kind, subType, dropDown) }
            layout.addView(dropDown)
        }
    }

    private fun showSubTypeDialog(kind: Int, subType: ComponentSubType, dropDown: TextDropDownView) {
        // Declared before it is assigned so that the click listener inside can dismiss it.
        var dialog: Dialog? = null
        dialog = listDialog(
            dropDown.context,
            subType.componentSubListName,
            ComponentSubTypeValueAdapter(subType.componentSubListValues, kind, object : ItemClick {
                override fun itemClickListener(position: Int) {
                    val value = subType.componentSubListValues[position]
                    // Stores the choice in the view model before the picker's title is updated.
                    selectSubValue(kind, value)
                    dropDown.setTitleText(subValueName(kind, value))
                    dialog?.dismiss()
                }
            }),
            subType.componentSubListValues.isEmpty()
        )
        dialog?.show()
    }

    /**
     * Which sub-type a list holds, read off its values: each value carries the id of its own kind
     * (a housing value a HousingTypeId, and so on) and 0 in the others.
     */
    private fun subTypeKind(subType: ComponentSubType): Int {
        // Only the first value is read; an empty list gives kind 0.
        val value = subType.componentSubListValues.firstOrNull() ?: return 0
        // The checks run in this order and the first id above 0 wins, so a value with
        // housingTypeId 3 and every other id 0 gives HOUSING.
        return when {
            value.locationTypeId > 0 -> LOCATION
            value.housingTypeId > 0 -> HOUSING
            value.bearingTypeId > 0 -> BEARING
            value.locationUseTypeId > 0 -> LOCATION_USE
            value.conveyorReturnTypeId > 0 -> CONVEYOR_RETURN
            value.typeId > 0 -> CONVEYOR
            else -> 0
        }
    }

    /**
     * An unknown kind gives -1, so it matches no stored id when pickers are rebuilt.
     */
    private fun subValueId(kind: Int, value: ComponentSubValues): Int = when (kind) {
        LOCATION -> value.locationTypeId
        HOUSING -> value.housingTypeId
        BEARING -> value.bearingTypeId
        LOCATION_USE -> value.locationUseTypeId
        CONVEYOR_RETURN -> value.conveyorReturnTypeId
        CONVEYOR -> value.typeId
        else -> -1
    }

    private fun subValueName(kind: Int, value: ComponentSubValues): String = when (kind) {
        LOCATION -> value.locationName
        HOUSING -> value.housingName
        BEARING -> value.bearingName
        LOCATION_USE -> value.locationUseName
        CONVEYOR_RETURN -> value.conveyorReturnTypeName
        CONVEYOR -> value.typeName
        else -> ""
    }

    /** The view-model id and name that hold the choice of one sub-type kind. */
    private fun subTypeLiveData(kind: Int): Pair<MutableLiveData<Int>, MutableLiveData<String>>? =
        when (kind) {
            // Null for kind 0, so choices of an unknown kind are neither restored nor stored.
            LOCATION -> mViewModel.componentLocationType to mViewModel.componentLocationTypeName
            HOUSING -> mViewModel.componentHousingType to mViewModel.componentHousingTypeName
            BEARING -> mViewModel.componentBearingType to mViewModel.componentBearingTypeName
            LOCATION_USE -> mViewModel.componentLocationUseType to mViewModel.componentLocationUseTypeName
            CONVEYOR_RETURN -> mViewModel.componentConveyorReturnType to mViewModel.componentConveyorReturnTypeName
            CONVEYOR -> mViewModel.componentConveyorType to mViewModel.componentConveyorTypeName
            else -> null
        }

    /**
     * Null when the kind is unknown or nothing has been chosen yet.
     */
    private fun selectedSubValueId(kind: Int): Int? = subTypeLiveData(kind)?.first?.value

    private fun selectSubValue(kind: Int, value: ComponentSubValues) {
        subTypeLiveData(kind)?.let {
            // The id and the name are always written together, so the two LiveData values stay in
            // step.
            it.first.value = subValueId(kind, value)
            it.second.value = subValueName(kind, value)
        }
    }

    private fun clearSubTypeNames() {
        // Loops over the kind numbers 1 to 6 and blanks only the names.
        for (kind in LOCATION..CONVEYOR) {
            subTypeLiveData(kind)?.second?.value = ""
        }
    }

    /************************************* Photos *************************************************/

    private fun initImage(context: Context) {
        // Index 0 is the "add photo" tile; an edited component's photos follow it as URLs.
        val list = mViewModel.mImageList.value
        // Seeds the placeholder tile only when the list is missing or empty, so returning to this
        // step keeps the photos already added.
        if (list == null || list.isEmpty()) {
            mViewModel.mImageList.value = arrayListOf(ItemImage("", ""))
        }
        // The view model's list instance itself, not a copy; the non-null assertion relies on the
        // seeding just above.
        mImageList = mViewModel.mImageList.value!!
        imageAdapter = AddPictureAdapter(object : AddPictureAdapter.AdapterCallback {
            override fun onAddImageClicked() {
                // The placeholder counts, so below 5 allows at most 4 photos.
                if (mImageList.size < 5) {
                    openGalleryBottomSheet()
                } else {
                    showSnack(
                        requireView().findViewById<RecyclerView>(R.id.recycle_asset_image),
                        getString(R.string.you_can_upload_max_4_images)
                    )
                }
            }

            override fun onZoomImageClicked(bitmap: Bitmap) {
                // Opens a full-screen view of the tapped photo over this fragment's view.
                PhotoFullPopupWindow(
                    requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).context,
                    requireView(), null, bitmap
                )
            }
        }, context, mImageList)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycle_asset_image)
        // Photos scroll in one horizontal row, the placeholder first.
        recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = imageAdapter
    }

    private fun setTextSuggestionAdapter() {
        textSuggestionList.clear()
        // Blank entries are dropped and duplicates removed, keeping the first occurrence of each.
        mViewModel.textSuggestionList.value?.filter { it.isNotEmpty() }?.distinct()
            ?.let { textSuggestionList.addAll(it) }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycle_comp_suggesstion)
        // Three rows that scroll sideways.
        recyclerView.layoutManager = StaggeredGridLayoutManager(3, LinearLayoutManager.HORIZONTAL)
        mlTextAdapter = MlTextAdapter(textSuggestionList, object : MlTextAdapter.ItemClick {
            // A tapped suggestion fills whichever of part number, brand or name has focus.
            override fun textSuggestionItemClickListener(text: String) {
                // Checked in this order; when none of the three fields has focus the tap does
                // nothing.
                listOf(R.id.text_part_no, R.id.text_brand_name, R.id.text_component_name)
                    .map { requireView().findViewById<TextInputEditText>(it) }
                    .firstOrNull { it.hasFocus() }
                    ?.setText(text)
            }
        })
        recyclerView.adapter = mlTextAdapter
    }

    private fun openGalleryBottomSheet() {
        // Returns when the fragment is not attached.
        val activity = activity ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            mediaOption()
        } else {
            // Requested through the fragment, so the answer comes to onRequestPermissionsResult
            // below with this request code.
            requestPermissions(getCameraPermission(), Constants.REQ_CODE_CAMERA_IMAGE)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Answers to other requests are left alone.
        if (requestCode != Constants.REQ_CODE_CAMERA_IMAGE) return
        // An empty result, as from an interrupted request, is treated as a refusal.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mediaOption()
        } else {
            // Refused: the settings page is the way to allow it later.
            val activity = activity as AppCompatActivity
            AlertDialog.Builder(activity)
                .setMessage(getString(R.string.rationale_permission))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.no), DismissDialogClickListener)
                .setPositiveButton(getString(R.string.settings), RequestPermissionClickListener(activity))
                .create().show()
        }
    }

    private fun mediaOption() {
        val bottomSheetMedia = BottomSheetMedia()
        bottomSheetMedia.setOnCameraListener {
            // The string tells GalleryUtility which source to open; the sheet closes after the
            // choice.
            selectImage("CAMERA")
            bottomSheetMedia.dismiss()
        }
        bottomSheetMedia.setOnGalleryListener {
            selectImage("GALLERY")
            bottomSheetMedia.dismiss()
        }
        bottomSheetMedia.setOnCancelListener(BottomSheetDismissListener(bottomSheetMedia))
        // Shown on the activity's fragment manager under the tag "camera".
        bottomSheetMedia.show(
            requireActivity().supportFragmentManager, "camera"
        )
    }

    private fun selectImage(mediaType: String) {
        // onActivityResult forwards to this instance, the one that started the picker.
        galleryUtility = GalleryUtility(this, activity, mediaType)
        galleryUtility?.selectImage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignored until a picker has been started, since galleryUtility is null until then.
        galleryUtility?.onActivityResult(requestCode, resultCode, data)
    }

    override fun passImageURI(file: File?, photoURI: Uri?, bitmap: Bitmap) {
        // Nothing is added when the file or URI is missing, or when the picker returns after the
        // view is gone.
        if (file == null || photoURI == null || view == null) return
        // The photo is stored upright: rotated by its EXIF orientation when it has one.
        val orientation = getCameraPhotoOrientation(requireContext(), file.absolutePath)
        // When rotateImage gives null the photo is kept as it came.
        val upright = if (orientation > 0) rotateImage(bitmap, orientation) ?: bitmap else bitmap
        // The photo is stored with its path, its Base64 text and the upright bitmap.
        mImageList.add(ItemImage(file.absolutePath, bitmapToBase64(upright), upright))
        // Setting the same list again notifies the view model's observers of the change.
        mViewModel.mImageList.value = mImageList
        // The new photo sits at the end: with the placeholder and two photos the size is 3 and
        // index 2 is inserted.
        imageAdapter.notifyItemInserted(mImageList.size - 1)
        processTextRecognition(upright)
    }

    /** Reads the text on a photo; each line becomes a suggestion. Failures change nothing. */
    private fun processTextRecognition(bitmap: Bitmap) {
        // Any exception while starting recognition is swallowed, so a photo is kept even when no
        // text is read.
        try {
            val recognizer = TextRecognition.getClient()
            // Rotation 0 because the bitmap is already upright; the recognizer is closed after
            // success or failure alike.
            recognizer.process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener { visionText: Text -> addSuggestions(visionText) }
                .addOnFailureListener(ProcessTextRecognitionFailureListener)
                .addOnCompleteListener { recognizer.close() }
        } catch (e: Exception) {
        }
    }

    private fun addSuggestions(texts: Text) {
        // For example "SKF\n 6205-2RS \n\n" gives the two suggestions "SKF" and "6205-2RS".
        val lines = texts.text.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
        // Extends the view model's list in place when there is one, otherwise starts a new one.
        val suggestions = mViewModel.textSuggestionList.value ?: ArrayList()
        // Lines already offered are skipped, so repeated photos add no duplicates.
        lines.forEach { if (!suggestions.contains(it)) suggestions.add(it) }
        // Setting the list again notifies the view model's observers.
        mViewModel.textSuggestionList.value = suggestions
        // Without a view only the view model is updated; setTextSuggestionAdapter reads it when
        // the view is built again.
        if (view == null) return
        textSuggestionList.clear()
        textSuggestionList.addAll(suggestions)
        // The adapter gets the whole merged list, not only the new lines.
        mlTextAdapter.updateList(textSuggestionList)
    }
}
