/*
 * Drives a three-step wizard that creates a new component or updates an existing one. It swaps one
 * child fragment per step into frame_layout and keeps the step number in the companion counter
 * mCurrentCount. Navigation arguments seed StepAddComponentViewModel once. The next button then
 * checks the current step: step one is checked here, while steps two and three go through the
 * step2Validate and step3Validate LiveData, whose "Success" value moves the wizard on. On the last
 * step addComponentApiCall copies the view model fields into an AddComponentRequestData and calls
 * the add or update method depending on componentId. Responses drive a loading dialog, an error
 * handler, a bottom sheet offering another component, or a return to the previous screen after the
 * view model is cleared.
 */
package com.ixnotra.ui.addComponent

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.addComponent.component.ComponentStepOneFragment
import com.ixnotra.ui.addComponent.component.ComponentStepThreeFragment
import com.ixnotra.ui.addComponent.component.ComponentStepTwoFragment
import com.ixnotra.ui.addComponent.component.StepAddComponentViewModel
import com.ixnotra.ui.addComponent.reponseData.ComponentData
import com.ixnotra.ui.addComponent.requestData.AddComponentRequestData
import com.ixnotra.ui.addComponent.requestData.Component
import com.ixnotra.ui.addComponent.requestData.ComponentBearingType
import com.ixnotra.ui.addComponent.requestData.ComponentConveyorReturnType
import com.ixnotra.ui.addComponent.requestData.ComponentConveyorType
import com.ixnotra.ui.addComponent.requestData.ComponentHousingType
import com.ixnotra.ui.addComponent.requestData.ComponentLocationType
import com.ixnotra.ui.addComponent.requestData.ComponentLocationUseType
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.bottomSheet.BottomSheetAddMoreComp
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.showSnack
import com.ixnotra.utils.views.StatusViewScroller
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ComponentAddFragment : BaseFragment<StepAddComponentViewModel>(){

    /**
     * Injected in onViewCreated and passed to handleErrorCode when an add or update call fails.
     */
    @Inject
    lateinit var cache: IxnoTraCache

    /**
     * startTimer cancels any previous instance before creating a new one, so only one countdown
     * writes acqumistionTime at a time.
     */
    var cTimer: CountDownTimer? = null
    /**
     * Remaining milliseconds at the last tick, for example about 18000 twelve seconds after
     * startTimer; onFinish leaves the last ticked value in place.
     */
    var acqumistionTime:Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout must contain the status view, the three buttons, the step label and
        // frame_layout, because every other method looks them up by id.
        return inflater.inflate(R.layout.fragment_asset_add, container, false)
    }

    /**
     * Rebuilt on each onViewCreated from the view's context, then switched on and off by the
     * LOADING, ERROR and SUCCESS branches of both response observers.
     */
    private lateinit var loadingDialog: LoadingDialog

    companion object {
        /**
         * Held in the companion object, so the current step (1 to 3) outlives both the view and
         * the fragment instance; initStepper restores from it, and every reset path sets it back
         * to 1.
         */
        var mCurrentCount = 1
    }

    /** The arguments are taken once: a trip to the QR scanner recreates the view, not the screen. */
    private var argumentsTaken = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection and initViewModel must run before anything below reads cache or mViewModel.
        getAppComponent().inject(this)
        initViewModel(StepAddComponentViewModel::class.java)

        loadingDialog = LoadingDialog(view.context)
        setHasOptionsMenu(true)

        if (!argumentsTaken) getArgumentData()
        argumentsTaken = true
        // Restarted on each view creation, so coming back from another screen starts a fresh 30
        // second count.
        startTimer()
        // Runs after getArgumentData so the step-three branch can read componentId, and it reopens
        // whatever step mCurrentCount still holds.
        initStepper()
        clickListeners(view)
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and
        // registered again on recreation.
        observeLiveData()

    }

    private fun observeLiveData() {
        val viewModel = mViewModel
        // Only the exact string "Success" moves the wizard on; "Validate" from validateStep2 and
        // the "" written after handling are ignored.
        viewModel.step2Validate.observe(viewLifecycleOwner, { status ->
            if (status == "Success") {
                mCurrentCount = 3
                requireView().findViewById<StatusViewScroller>(R.id.statusViewScroller).statusView
                    .setCurrentCount(mCurrentCount);

                // A null or "0" componentId means a new component, so the final button reads
                // submit; any other id makes it read update.
                if (viewModel.componentId.value != null && viewModel.componentId.value != "0") {
                    requireView().findViewById<AppCompatTextView>(R.id.btn_next)
                        .setText(getString(R.string.update))
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.btn_next)
                        .setText(getString(R.string.submit))
                }
                requireView().findViewById<AppCompatTextView>(R.id.btn_back).setVisibility(
                    View.VISIBLE
                )
                requireView().findViewById<AppCompatTextView>(R.id.btn_middle).setVisibility(
                    View.INVISIBLE
                )
                addOrReplaceFragment(mCurrentCount, true)
                // Cleared after moving on, because LiveData replays its latest value to a new
                // observer, and a lingering "Success" would push a recreated view straight to step
                // three again.
                viewModel.step2Validate.postValue("")
            }
        })

        // Same transition as step2Validate, ending on step three and clearing the flag afterwards.
        viewModel.step3Validate.observe(viewLifecycleOwner, { status ->
            if (status == "Success") {
                mCurrentCount = 3
                requireView().findViewById<StatusViewScroller>(R.id.statusViewScroller).statusView
                    .setCurrentCount(mCurrentCount);

                if (viewModel.componentId.value != null && viewModel.componentId.value != "0") {
                    requireView().findViewById<AppCompatTextView>(R.id.btn_next)
                        .setText(getString(R.string.update))
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.btn_next)
                        .setText(getString(R.string.submit))
                }
                requireView().findViewById<AppCompatTextView>(R.id.btn_back).setVisibility(
                    View.VISIBLE
                )
                requireView().findViewById<AppCompatTextView>(R.id.btn_middle).setVisibility(
                    View.INVISIBLE
                )
                addOrReplaceFragment(mCurrentCount, true)
                viewModel.step3Validate.postValue("")

            }
        })
    }

    private fun getArgumentData() {
        val viewModel = mViewModel
        // Missing arguments fall back to 0 for ids, "0" for componentID (treated as a new
        // component) and "" for the QR code.
        viewModel.deviceId.value = arguments?.getInt("deviceID") ?: 0
        viewModel.componentId.value = arguments?.getString("componentID","0") ?: "0"
        viewModel.qrCode.value = arguments?.getString("QrCodeGuiD","") ?: ""
        // A passed QR code marks the component as scanned and is later sent unchanged; only an
        // empty code is replaced with a random UUID on create.
        if(!viewModel.qrCode.value.isNullOrEmpty()) {
            viewModel.isComponentQrCodeScan.value =  true
        }

        viewModel.customerId.value = arguments?.getInt("CustomerId", 0)

        // An AssetName argument means the wizard was opened from an asset, so enterprise, site,
        // department and asset are preselected from the same bundle.
        if(arguments?.getString("AssetName") != null){
            viewModel.assetToComponent.value = true
            // startedFromAsset stays true until removeDataFromObject clears it. reloadComponentData uses it to
            // keep the asset selection when another component is added.
            viewModel.startedFromAsset.value = true
            // Bundle.getInt returns 0 for a missing key, so these ?: 0 fallbacks only apply when
            // arguments itself is null.
            viewModel.selectedAssetid.value = arguments?.getInt("deviceID") ?: 0
            viewModel.selectedAssetType.value = arguments?.getString("AssetName") ?: ""
            viewModel.selectedEnterpriseId.value = arguments?.getInt("CustomerId") ?:0
            viewModel.selectedsiteId.value = arguments?.getInt("SiteId") ?: 0
            viewModel.selectedDepartmentId.value = arguments?.getInt("DepartmentID") ?: 0
        }

    }

    fun startTimer() {
        // The remaining time is sent as the component acquisition time
        cancelTimer()
        // 30000 ms in total with one tick every 1000 ms, so acqumistionTime drops in roughly
        // one-second steps, for example 29000, 28000, and so on.
        cTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(l: Long) {
                acqumistionTime = l
            }
            override fun onFinish() {}
        }
        cTimer?.start()
    }

    fun cancelTimer() {
        if (cTimer != null) cTimer?.cancel()
    }

    private fun clickListeners(view: View) {
        val viewModel = mViewModel

        // Tied to viewLifecycleOwner, so a recreated view does not stack a second callback; every
        // system back press asks for confirmation before leaving.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmActionDialog()
                }
            })

        requireView().findViewById<CardView>(R.id.card_next).setOnClickListener {
            // Any next or back press clears assetToComponent, so it stays true only until the
            // first button press after arriving from an asset.
            viewModel.assetToComponent.value = false
            // Step one is checked directly; step two only raises a request and waits for its
            // LiveData, and step three may ask about sensors before submitting.
            if (mCurrentCount == 1) {
                validateStep1(view)
            } else if (mCurrentCount == 2) {
                validateStep2()
            } else if (mCurrentCount == 3) {
                validateStep3()
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.btn_back).setOnClickListener {
            viewModel.assetToComponent.value = false
            // Back moves from step 3 to 2 or from 2 to 1 with the left-slide animation; on step 1
            // the button is hidden and the handler does nothing.
            if (mCurrentCount == 3) {
                mCurrentCount = 2
                requireView().findViewById<StatusViewScroller>(R.id.statusViewScroller).statusView
                    .setCurrentCount(mCurrentCount);
                requireView().findViewById<AppCompatTextView>(R.id.btn_next)
                    .setText(getString(R.string.button_text_next))
                requireView().findViewById<AppCompatTextView>(R.id.btn_back).setVisibility(
                    View.VISIBLE
                )
                requireView().findViewById<AppCompatTextView>(R.id.btn_middle).setVisibility(
                    View.INVISIBLE
                )
                addOrReplaceFragment(mCurrentCount, false)
            } else if (mCurrentCount == 2) {
                mCurrentCount = 1
                requireView().findViewById<StatusViewScroller>(R.id.statusViewScroller).statusView
                    .setCurrentCount(mCurrentCount);
                requireView().findViewById<AppCompatTextView>(R.id.btn_next)
                    .setText(getString(R.string.button_text_next))
                requireView().findViewById<AppCompatTextView>(R.id.btn_back).setVisibility(
                    View.GONE
                )
                requireView().findViewById<AppCompatTextView>(R.id.btn_middle).setVisibility(
                    View.GONE
                )
                addOrReplaceFragment(mCurrentCount, false)
            }
        }
    }

    /**
     * Sets button visibility and the next button's text for the step in mCurrentCount, then always
     * reloads that step's child fragment with the forward animation.
     */
    private fun initStepper() {
        val viewModel = mViewModel
        requireView().findViewById<StatusViewScroller>(R.id.statusViewScroller).statusView
            .setCurrentCount(mCurrentCount);

        if (mCurrentCount == 1) {
            requireView().findViewById<AppCompatTextView>(R.id.btn_back).setVisibility(
                View.GONE
            )
            requireView().findViewById<AppCompatTextView>(R.id.btn_middle).setVisibility(
                View.GONE
            )
            requireView().findViewById<AppCompatTextView>(R.id.btn_next).setVisibility(
                View.VISIBLE
            )
        } else if (mCurrentCount == 2) {
            requireView().findViewById<AppCompatTextView>(R.id.btn_next)
                .setText(getString(R.string.button_text_next))
            requireView().findViewById<AppCompatTextView>(R.id.btn_back).setVisibility(
                View.VISIBLE
            )
            requireView().findViewById<AppCompatTextView>(R.id.btn_middle).setVisibility(
                View.INVISIBLE
            )
            requireView().findViewById<AppCompatTextView>(R.id.btn_next).setVisibility(
                View.VISIBLE
            )
        } else if (mCurrentCount == 3) {
            if (viewModel.componentId.value != null && viewModel.componentId.value != "0") {
                requireView().findViewById<AppCompatTextView>(R.id.btn_next)
                    .setText(getString(R.string.update))
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.btn_next)
                    .setText(getString(R.string.submit))
            }
            requireView().findViewById<AppCompatTextView>(R.id.btn_next).setVisibility(
                View.VISIBLE
            )
            requireView().findViewById<AppCompatTextView>(R.id.btn_back).setVisibility(
                View.VISIBLE
            )
            requireView().findViewById<AppCompatTextView>(R.id.btn_middle).setVisibility(
                View.INVISIBLE
            )
        }
        addOrReplaceFragment(mCurrentCount, true)
    }

    /**
     * Replaces whatever is in frame_layout with a new instance of the step's child fragment,
     * tagged by class name, then syncs the status view and the "Step n of 3" label. isForward
     * chooses the right-slide animations; backward moves use the left-slide ones. For a subCount
     * outside 1 to 3 no fragment is committed, but the label still shows that number.
     */
    private fun addOrReplaceFragment(subCount: Int, isForward: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        if (isForward) {
            transaction?.setCustomAnimations(
                R.anim.anim_slide_right_enter,
                R.anim.anim_slide_right_exit
            )
        } else {
            transaction?.setCustomAnimations(
                R.anim.anim_slide_left_enter,
                R.anim.anim_slide_left_exit
            )
        }
        when (subCount) {
            1 -> {
                transaction?.replace(
                    R.id.frame_layout,
                    ComponentStepOneFragment.newInstance(subCount, false)!!,
                    "ComponentStepOneFragment"
                )
                transaction?.commit()
            }
            2 -> {
                transaction?.replace(
                    R.id.frame_layout,
                    ComponentStepTwoFragment.newInstance(subCount, false)!!,
                    "ComponentStepTwoFragment"
                )
                transaction?.commit()
            }
            3 -> {
                transaction?.replace(
                    R.id.frame_layout,
                    ComponentStepThreeFragment.newInstance(subCount, true)!!,
                    "ComponentStepThreeFragment"
                )
                transaction?.commit()
            }
        }
        requireView().findViewById<StatusViewScroller>(R.id.statusViewScroller).statusView
            .setCurrentCount(subCount);
        requireView().findViewById<AppCompatTextView>(R.id.text_stepper_item_label)
            .text = "Step " + subCount + " of 3"
    }

    /**
     * Each !! field must already be set in the view model. A null one throws before any network
     * call, and the catch at the end shows its message as a toast. Only pitch and ratio fall back
     * to "".
     */
    private fun addComponentApiCall(viewModel: StepAddComponentViewModel) {
        val scope = CoroutineScope(Dispatchers.Main)
        try {
            val addComponentRequestData = AddComponentRequestData()
            addComponentRequestData.componentType = viewModel.componentTypeName.value!!
            addComponentRequestData.componentTypeId = viewModel.componentTypeId.value!!
            addComponentRequestData.componentName = viewModel.uniqueComponentName.value!!
            addComponentRequestData.deviceID = viewModel.selectedAssetid.value.toString()
            addComponentRequestData.partNo = viewModel.partNumber.value!!
            addComponentRequestData.brand = viewModel.brand.value!!
            addComponentRequestData.criticality = viewModel.selectedcriticalityId.value!!
            addComponentRequestData.speed = viewModel.speedRpm.value!!
            addComponentRequestData.qrcode = viewModel.qrCode.value!!
            addComponentRequestData.customerID = viewModel.selectedEnterpriseId.value!!
            addComponentRequestData.departmentName = viewModel.selectedDepartmentName.value!!
            addComponentRequestData.note = viewModel.additionalNotes.value!!
            addComponentRequestData.storeLocation = viewModel.storeLocation.value!!
            addComponentRequestData.assetTypeId = viewModel.selectedAssetid.value!!
            addComponentRequestData.assetType = viewModel.selectedAssetType.value!!
            addComponentRequestData.assetDescription =  viewModel.selectedAssetType.value!!
            addComponentRequestData.componentQuantity =  viewModel.componentQuantity.value!!
            addComponentRequestData.nomenclature =  viewModel.nomenclature.value!!
            addComponentRequestData.pitch =  viewModel.pitch.value ?: ""
            addComponentRequestData.ratio =  viewModel.ratio.value ?: ""
            addComponentRequestData.thickness =  viewModel.thikNess.value!!
            addComponentRequestData.width =  viewModel.width.value!!
            addComponentRequestData.eRPNumber =  viewModel.erpNumber.value!!
            addComponentRequestData.interchange =  viewModel.interchange.value!!
            addComponentRequestData.boreSize =  viewModel.boreSize.value!!
            addComponentRequestData.innerRingLockMethod =  viewModel.innerRingLockingMethod.value!!
            addComponentRequestData.mountBoltCenters =  viewModel.mountBoltCenters.value!!
            addComponentRequestData.numberofTeeth =  viewModel.numberofTeeth.value!!
            addComponentRequestData.materialType =  viewModel.materialType.value!!

            // The first entry of the image list is skipped
            val listSize = viewModel.mImageList.value?.size!!
            // With only the placeholder entry, 1 until 1 runs no iterations and no images are
            // sent; a null list throws at the !! above.
            for (i in 1 until listSize) {
                addComponentRequestData.componentImages64.add(
                    viewModel.mImageList.value?.get(i)?.base64 ?: ""
                )
            }

            addComponentRequestData.componentLocationType = ComponentLocationType(
                viewModel.componentLocationTypeName.value!!,
                viewModel.componentLocationType.value!!
            )
            addComponentRequestData.componentLocationUseType= ComponentLocationUseType(
                viewModel.componentLocationUseTypeName.value!!,
                viewModel.componentLocationUseType.value!!
            )

            addComponentRequestData.componentBearingType = ComponentBearingType(
                viewModel.componentBearingTypeName.value!!,
                viewModel.componentBearingType.value!!
            )
            addComponentRequestData.componentHousingType = ComponentHousingType(
                viewModel.componentHousingTypeName.value!!,
                viewModel.componentHousingType.value!!
            )
            addComponentRequestData.componentConveyorType= ComponentConveyorType(
                viewModel.componentConveyorTypeName.value!!,
                viewModel.componentConveyorType.value!!
            )
            addComponentRequestData.componentConveyorReturnType= ComponentConveyorReturnType(
                viewModel.componentConveyorReturnTypeName.value!!,
                viewModel.componentConveyorReturnType.value!!
            )

            addComponentRequestData.componentSensors = viewModel.componentSensorList.value!!
            // Remaining countdown milliseconds at submit time, sent as a decimal string.
            addComponentRequestData.componentAcquisitionTime = acqumistionTime.toString()

            // Snapshots taken before the call let the observers below skip the stale value that
            // LiveData replays on observe.
            val lastAddResponse = viewModel.addCompLiveData.value
            val lastUpdateResponse = viewModel.updateComponentLiveData.value
            // Exactly "0" takes the create path; any other value updates.
            if (viewModel.componentId.value == "0") {
                // Only an empty QR code gets a random UUID string, so a scanned or passed code is
                // kept.
                if(viewModel.qrCode.value == ""){
                    addComponentRequestData.qrcode = UUID.randomUUID().toString()
                }
                viewModel.addComponentData(addComponentRequestData)
            } else {
                // Images without base64 data are already uploaded and sent by their original reference
                val use1ImgList = ArrayList<String>()
                val imageList1 = ArrayList<String>()
                val list = viewModel.mImageList.value!!
                // Example: for [placeholder, A with empty base64, B with base64], A's original
                // goes into componentImages and B's base64 into componentImages64, replacing the
                // list built above.
                if (list.size > 1) {
                    for (i in 1 until list.size) {
                        if (list[i].base64.isNullOrEmpty()) {
                            use1ImgList.add(list[i].original ?: "")
                        } else {
                            imageList1.add(list[i].base64 ?: "")
                        }
                    }
                }
                addComponentRequestData.componentImages = use1ImgList
                addComponentRequestData.componentImages64 = imageList1

                // The id sent is taken from existingComponent, not from the componentId value
                // checked above.
                val component = viewModel.existingComponent.value as Component?
                addComponentRequestData.componentId = component?.componentID.toString()
                viewModel.updateComponentData(addComponentRequestData)

            }


            // Removing earlier observers keeps repeated submissions from stacking handlers that
            // would each react to the same response.
            viewModel.addCompLiveData.removeObservers(viewLifecycleOwner)
            viewModel.addCompLiveData.observe(viewLifecycleOwner, { reponseData ->
                if (reponseData === lastAddResponse) return@observe
                when (reponseData.status) {
                    Status.LOADING -> loadingDialog.setLoading(true)
                    Status.ERROR -> {
                        loadingDialog.setLoading(false)
                        handleErrorCode(
                            requireView().findViewById<AppCompatTextView>(R.id.text_stepper_item_label).context,
                            reponseData.code ?: 0,
                            reponseData.message ?: "",
                            cache
                        )
                    }
                    Status.SUCCESS -> {
                        loadingDialog.setLoading(false)
                        // A successful create offers to add another component instead of leaving
                        // at once.
                        showAddComponentBottomSheet()
                    }
                }
            })


            viewModel.updateComponentLiveData.removeObservers(viewLifecycleOwner)
            viewModel.updateComponentLiveData.observe(viewLifecycleOwner, {
                if (it === lastUpdateResponse) return@observe
                when (it.status) {
                    Status.LOADING -> loadingDialog.setLoading(true)
                    Status.ERROR -> {
                        loadingDialog.setLoading(false)
                        handleErrorCode(
                            requireView().findViewById<AppCompatTextView>(R.id.text_stepper_item_label).context,
                            it.code ?: 0,
                            it.message ?: "",
                            cache
                        )
                    }
                    Status.SUCCESS -> {
                        loadingDialog.setLoading(false)
                        // The update result is read as a Double; a positive value counts as
                        // success and leaves the screen, and anything else shows a generic error
                        // toast.
                        val isResult = it.data?.result as Double
                        if (isResult > 0) {
                            navigateToBackScreen()
                        } else {
                            showToast(getString(R.string.something_went_wrong))
                        }
                    }
                }
            })
        } catch (ex: Throwable) {
            // A failure while building the request stops before addComponentData or
            // updateComponentData is reached and is shown as a toast.
            showToast(ex.message)
            ex.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the countdown so it no longer writes acqumistionTime after the fragment leaves its
        // activity.
        cancelTimer()
    }

    private fun validateStep1(view: View) {
        val viewModel = mViewModel
        // An enterprise id or asset id of 0 counts as no selection and shows a snackbar. If both
        // checks pass but the device is offline, the step stays unchanged and no message is shown.
        if (viewModel.selectedEnterpriseId.value == null || viewModel.selectedEnterpriseId.value != 0) {
            if (viewModel.selectedAssetid.value == null || viewModel.selectedAssetid.value != 0) {
                if (CheckNetworkConnection.isOnline(
                        requireView().findViewById<AppCompatTextView>(R.id.btn_back).context
                    )
                ) {
                    mCurrentCount = 2
                    requireView().findViewById<StatusViewScroller>(R.id.statusViewScroller).statusView
                        .setCurrentCount(mCurrentCount);
                    requireView().findViewById<AppCompatTextView>(R.id.btn_next)
                        .setText(getString(R.string.button_text_next))
                    requireView().findViewById<AppCompatTextView>(R.id.btn_back).setVisibility(
                        View.VISIBLE
                    )
                    requireView().findViewById<AppCompatTextView>(R.id.btn_middle).setVisibility(
                        View.INVISIBLE
                    )
                    addOrReplaceFragment(mCurrentCount, true)
                }
            } else {
                showSnack(
                    requireView().findViewById<AppCompatTextView>(R.id.btn_back),
                    getString(R.string.please_select_your_asset)
                )
            }
        } else {
            showSnack(
                requireView().findViewById(R.id.btn_next),
                getString(R.string.please_select_your_enterprise)
            )
        }
    }

    private fun validateStep2() {
        val viewModel = mViewModel
        // Only raises a request; the wizard moves on when step2Validate later holds "Success".
        viewModel.step2Validate.value = "Validate"
    }

    private fun validateStep3() {
        val viewModel = mViewModel
        // Any of three conditions opens the sensor confirmation: a sensor type id that is null or
        // not 0, a non-empty MAC id, or a non-empty sensor name. Only when the id is 0 and both
        // strings are empty does it submit directly.
        if (viewModel.selectedSensorTypeId.value == null || viewModel.selectedSensorTypeId.value != 0) {
            showConfirmSensorDialog(requireView().findViewById<AppCompatTextView>(R.id.btn_next).context)
        } else if (!viewModel.macidCode.value.isNullOrEmpty()) {
            showConfirmSensorDialog(requireView().findViewById<AppCompatTextView>(R.id.btn_next).context)
        }  else if (!viewModel.sensorName.value.isNullOrEmpty()) {
            showConfirmSensorDialog(requireView().findViewById<AppCompatTextView>(R.id.btn_next).context)
        } else {
            addComponentApiCall(mViewModel)
        }
    }

    /**
     * Yes submits anyway, while No only closes the dialog and leaves the user on step three;
     * setCancelable(false) forces one of the two choices.
     */
    fun showConfirmSensorDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.forgot_to_add_sensor))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.no),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
            .setPositiveButton(
                getString(R.string.yes),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    addComponentApiCall(mViewModel)
                })
        val alert = builder.create()
        alert.show()
    }

    private fun removestep1Data() {
        val viewModel = mViewModel
        // Clears first-page data through clearFirstPage and swaps componentData for an empty
        // ComponentData.
        viewModel.clearFirstPage()
        viewModel.componentData.value = ComponentData()

    }

    /**
     * Partial reset: clears step two and three fields, the image list and the counter. It keeps
     * the enterprise, site, department and asset selection and startedFromAsset, so
     * reloadComponentData can restart at step one for the same asset.
     */
    private fun removeStepTwoThreeDataFromObject() {
        val viewModel = mViewModel
        viewModel.uniqueComponentName.value = ""
        viewModel.brand.value = ""
        viewModel.partNumber.value = ""
        viewModel.additionalNotes.value = ""
        viewModel.speedRpm.value = ""
        viewModel.macidCode.value = ""
        viewModel.qrCode.value = ""
        viewModel.sensorName.value = ""
        viewModel.sensorQrCode.value = ""
        viewModel.componentQuantity.value = ""
        viewModel.step2Validate.value = ""
        viewModel.selectedAssetTypeId.value = 0
        viewModel.clearTypeChange()
        mCurrentCount = 1
        val itemList = ArrayList<ItemImage>()
        // The single empty ItemImage is the index-0 placeholder that addComponentApiCall skips
        // when collecting images.
        itemList.add(ItemImage("", ""))
        viewModel.mImageList.value = itemList
        viewModel.clearAll()
    }
    /**
     * Full reset, including the enterprise, site, department and asset selection and the startedFromAsset flag.
     */
    private fun removeDataFromObject() {
        val viewModel = mViewModel
        viewModel.selectedEnterpriseId.value = 0
        viewModel.selectedsiteId.value = 0
        viewModel.selectedDepartmentId.value = 0
        viewModel.selectedAssetid.value = 0
        viewModel.selectedcriticalityId.value = 0
        viewModel.selectedAssetTypeId.value = 0
        viewModel.selectedDepartmentName.value = ""
        viewModel.selectedSiteName.value = ""
        viewModel.selectedAssetType.value = ""
        viewModel.startedFromAsset.value = false
        viewModel.uniqueComponentName.value = ""
        viewModel.brand.value = ""
        viewModel.partNumber.value = ""
        viewModel.additionalNotes.value = ""
        viewModel.speedRpm.value = ""
        viewModel.macidCode.value = ""
        viewModel.qrCode.value = ""
        viewModel.sensorName.value = ""
        viewModel.sensorQrCode.value = ""
        viewModel.componentQuantity.value = ""
        viewModel.step2Validate.value = ""
        viewModel.selectedAssetTypeId.value = 0
        viewModel.clearTypeChange()
        // Needed because the counter lives in the companion object; without this, the next visit
        // to this screen would resume at the old step.
        mCurrentCount = 1
        val itemList = ArrayList<ItemImage>()
        itemList.add(ItemImage("", ""))
        viewModel.mImageList.value = itemList
        viewModel.clearAll()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow goes through the same exit confirmation as the system back
            // press.
            android.R.id.home -> {
                confirmActionDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /*Alert Dialog*/
    fun confirmActionDialog() {
        // The dialog is built from the next button's context, so the view must still exist when
        // this runs.
        val context = requireView().findViewById<AppCompatTextView>(R.id.btn_next).context
        showConfirmAlertDialog(context)
    }

    /**
     * Clears the whole wizard state, including the shared step counter, before popping, so a later
     * visit starts empty at step one.
     */
    fun navigateToBackScreen() {
        removeDataFromObject()
        removestep1Data()
        findNavController().popBackStack()
    }

    /**
     * OK clears the wizard and leaves; Cancel keeps the user on the current step with all entered
     * data.
     */
    private fun showConfirmAlertDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.are_you_sure_exist))
            .setCancelable(false)
            .setNegativeButton(android.R.string.cancel,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
            .setPositiveButton(android.R.string.ok,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    navigateToBackScreen()
                })
        val alert = builder.create()
        alert.show()
    }

    private fun showAddComponentBottomSheet() {
        // Cancelling the sheet leaves the screen, while choosing to add another restarts the
        // wizard through reloadComponentData; the sheet is shown on the activity's fragment
        // manager.
        val bottomSheetMedia = BottomSheetAddMoreComp(false)
        bottomSheetMedia.setOnCancelListener {
            bottomSheetMedia.dismiss()
            navigateToBackScreen()
        }

        bottomSheetMedia.setOnAddCompListener {
            bottomSheetMedia.dismiss()
            reloadComponentData()
        }

        activity?.let { host ->
            host.supportFragmentManager?.let { manager ->
                bottomSheetMedia.show(manager, "TAG")
            }
        }
    }

    /**
     * When the wizard started from an asset, only step two and three data are cleared so the next
     * component lands on the same asset; otherwise everything is cleared. Both paths return to
     * step one and rebuild the stepper, which also replaces the child fragment.
     */
    private fun reloadComponentData(){
        val viewModel = mViewModel
        if(viewModel.startedFromAsset.value == true) {
            removeStepTwoThreeDataFromObject()
            val itemList = ArrayList<ItemImage>()
            itemList.add(ItemImage("", ""))
            viewModel.mImageList.value = itemList
            mCurrentCount = 1
            initStepper()
        }else {
            removeDataFromObject()
            removestep1Data()
            mCurrentCount = 1
            initStepper()
        }
    }

}
