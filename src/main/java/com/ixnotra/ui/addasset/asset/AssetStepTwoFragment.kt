/*
 * Runs the second step of adding an asset. The user picks an asset type, criticality and
 * improvement goal from list dialogs, types a name, brand, part number, notes and speed, and adds
 * photos. Every input is mirrored into the shared StepAddAssetViewModel, so leaving and returning
 * to this step restores it through updateUI. Each new photo from GalleryUtility is stored as a
 * bitmap and base64 and run through ML Kit text recognition. The recognised lines become tappable
 * suggestions that fill the focused text field. Asset-name edits send a duplicate check, and a
 * "Validate" value in step2AssetValidate runs the field checks, which write back "Success" only
 * when every check passes.
 */
package com.ixnotra.ui.addasset.asset

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.ItemClick
import com.ixnotra.ui.addComponent.MlTextAdapter
import com.ixnotra.ui.addasset.AddPictureAdapter
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.addasset.ProductTypeAdapter
import com.ixnotra.ui.addasset.adapter.CommonAdapter
import com.ixnotra.ui.addasset.requestData.AssetInfoCheckRequest
import com.ixnotra.ui.addasset.responseData.CommonDropDown
import com.ixnotra.ui.addasset.responseData.ProductType
import com.ixnotra.ui.addasset.responseData.SensorType
import com.ixnotra.utils.GalleryUtility
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.bottomSheet.BottomSheetMedia
import com.ixnotra.utils.views.TextDropDownView
import com.ixnotra.utils.views.zoomview.PhotoFullPopupWindow
import com.ixnotra.utils.bitmapToBase64
import com.ixnotra.utils.getCameraPhotoOrientation
import com.ixnotra.utils.getPermission
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.markRequiredInRed
import com.ixnotra.utils.rotateImage
import com.ixnotra.utils.showSnack

import java.io.File
import java.util.Collections
import java.util.UUID

import javax.inject.Inject

/**
 * Implements GalleryUtility.PassValues so that GalleryUtility can hand each picked or captured
 * image back through passImageURI.
 */
class AssetStepTwoFragment : BaseFragment<StepAddAssetViewModel>(),
  GalleryUtility.PassValues {

  /**
   * Filled by getAppComponent().inject(this) in onViewCreated, and passed to handleErrorCode when
   * a dropdown load or a name check fails.
   */
  @Inject
  lateinit var cache: IxnoTraCache

  /**
   * Sensor types sorted by name from the dropdown response. They are only published to the view
   * model here and are not shown in this step.
   */
  var sensorTypeList: ArrayList<SensorType> = ArrayList()
  /**
   * Stays null until updateUI or the dropdown observer builds it. Until then, tapping the asset
   * type field does nothing because of the safe call.
   */
  var assetTypeDialog: Dialog? = null
  var criticalityDialog: Dialog? = null
  /**
   * Backing list for the criticality dialog adapter. Once updateUI has adopted the view-model
   * list, this field and the view-model value are the same ArrayList, so clearing one clears both.
   */
  var criticalityList: ArrayList<CommonDropDown> = ArrayList()
  var improvementGoalsDialog: Dialog? = null
  var improvementGoalsList: ArrayList<CommonDropDown> = ArrayList()
  /**
   * Backing list for the asset type dialog. After the dropdown load it is sorted by name with
   * "Other" moved to the front.
   */
  var productTypeList: ArrayList<ProductType> = ArrayList()
  /**
   * Copied from selectedAssetId in onViewCreated. A value of 0 marks a new asset, whose image list
   * is seeded with an empty placeholder entry.
   */
  private var assetID: Int = 0
  private lateinit var galleryUtility: GalleryUtility
  private lateinit var imageAdapter: AddPictureAdapter
  private var loadingDialog: LoadingDialog? = null
  private lateinit var mlTextAdapter: MlTextAdapter
  /**
   * Set true on each brand-field change and false on each part-number change.
   */
  private var isPartNoFocused = true
  /**
   * Backing list for MlTextAdapter. It holds the non-empty entries of the view-model suggestion
   * list and is refilled in place, so each new adapter sees the same list object.
   */
  private var textSuggestionList: ArrayList<String> = ArrayList()
  /**
   * Records "GALLERY" or "CAMERA" for the most recent media choice.
   */
  private var mediaType: String = ""
  /**
   * Lets requestCameraPermission fall back to a plain system request once per fragment instance
   * when no rationale applies. Later calls show the settings dialog instead.
   */
  private var permissionRequested = false

  companion object {
    /**
     * isLast is put only when true, so a getBoolean read with its default of false gives the same
     * answer for a missing key.
     */
    fun newInstance(page: Int, isLast: Boolean): AssetStepTwoFragment {
      val bundle = Bundle()
      bundle.putInt("page", page)
      if (isLast) {
        bundle.putBoolean("isLast", true)
      }
      val fragment = AssetStepTwoFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Images shown by AddPictureAdapter, in insertion order. For a new asset, slot 0 is the
   * placeholder ItemImage("", ""), so the size counts one more than the number of real photos.
   */
  private var mImageList: ArrayList<ItemImage> = arrayListOf()
  /**
   * Both launchers are lateinit. They are assigned only by registerCameraLauncher and
   * registerCameraPermission, and registerForActivityResult must run before the fragment reaches
   * STARTED.
   */
  private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
  private lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>


  /**
   * Every later requireView().findViewById call depends on this layout having been inflated.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_asset_step_two, container, false)

  /**
   * The order of calls matters here. Injection and initViewModel come first because later steps
   * use cache and mViewModel. textChangeListener is attached only after updateUI has restored the
   * text fields, so restoring text neither sends a name check nor overwrites view-model values.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getAppComponent().inject(this)
    initViewModel(StepAddAssetViewModel::class.java)
    recordScreenView("AssetStepTwoFragment")
    loadingDialog = LoadingDialog(view.context)
    mandatoryFields()
    setClickListener()
    observeLiveData()
    customCriticalityDialog(view.context)
    customImprovementDialog(view.context)
    // selectedAssetId must already be set in the view model. A null value throws here.
    assetID = mViewModel.selectedAssetId.value!!
    // New asset: a placeholder entry is added before the adapter is built, so the adapter's first
    // cell exists from the start.
    if (assetID == 0) {
      var ImageData: ItemImage? = null
      ImageData = ItemImage("", "")
      mImageList.add(ImageData)
      initImage(view.context)
    }
    updateUI()
    textChangeListener()
    setTextSuggestionAdapter()


  }

  /**
   * Marks the asset name and the image label as required. These match the image-count and name
   * checks in validateFields.
   */
  private fun mandatoryFields() {
    markRequiredInRed(requireView().findViewById<TextInputLayout>(R.id.text_input_asset_name))
    markRequiredInRed(requireView().findViewById<AppCompatTextView>(R.id.asset_image_label))
  }


  /**
   * Builds a fresh MlTextAdapter over textSuggestionList each time it is called, laid out as three
   * horizontal staggered rows.
   */
  private fun setTextSuggestionAdapter() {
    requireView().findViewById<RecyclerView>(R.id.recycle_comp_suggesstion).layoutManager =
      StaggeredGridLayoutManager(3, LinearLayoutManager.HORIZONTAL)
    mlTextAdapter =
      MlTextAdapter(
        textSuggestionList,
        object : MlTextAdapter.ItemClick {
          // Writes the tapped text into the first focused field among part number, brand and asset
          // name. If none of them has focus, the tap does nothing. Text written into the asset
          // name also passes through that field's watcher, including the asset-type guard and the
          // duplicate check.
          override fun textSuggestionItemClickListener(text: String) {
            if (requireView().findViewById<TextInputEditText>(R.id.text_part_number_name)
                .hasFocus()
            ) {
              requireView().findViewById<TextInputEditText>(R.id.text_part_number_name)
                .setText(text)
            } else if (requireView().findViewById<TextInputEditText>(R.id.text_brand_name)
                .hasFocus()
            ) {
              requireView().findViewById<TextInputEditText>(R.id.text_brand_name).setText(text)

            } else if (requireView().findViewById<TextInputEditText>(R.id.text_asset_name)
                .hasFocus()
            ) {
              requireView().findViewById<TextInputEditText>(R.id.text_asset_name).setText(text)
            }
          }
        })


    requireView().findViewById<RecyclerView>(R.id.recycle_comp_suggesstion).adapter = mlTextAdapter
  }

  /**
   * Each watcher copies its field into the matching view-model LiveData after every edit, so the
   * view model always holds what is on screen.
   */
  private fun textChangeListener() {
    requireView().findViewById<TextInputEditText>(R.id.text_asset_name)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          // Empty text clears the stored name, sends no check and leaves the duplicate flag as it
          // was.
          if (s.toString() == "") {
            mViewModel._AssetName.value = ""
          }
          if (s.toString() != "") {
            // Without an asset type (id 0), typed text is wiped and an error is shown. The wipe
            // re-enters this watcher with empty text, which sets _AssetName to "".
            if (mViewModel.selectedAssetProdutTypeId.value == 0) {
              requireView().findViewById<TextInputEditText>(R.id.text_asset_name).setText("")
              showSnack(
                requireView().findViewById<TextInputEditText>(R.id.text_asset_name),
                getString(R.string.select_your_asset_type)
              )
              requireView().findViewById<TextInputEditText>(R.id.text_asset_name).error =
                getString(R.string.select_your_asset_type)

            } else {
              // All five ids must be non-null in the view model; any null one throws before the
              // request is built.
              val departmentId = mViewModel.selectedDepartmentId.value
              val enterPriseId = mViewModel.selectedEnterpriseId.value
              val siteId = mViewModel.selectedsiteId.value
              val productId = mViewModel.selectedAssetProdutTypeId.value
              val assetId = mViewModel.selectedAssetId.value
              mViewModel._AssetName.value = s.toString()
              // A check request goes out on every non-empty edit. Its answer arrives in the
              // checkAssetDescLiveData observer, which sets assetNameAlreadyExistFlag.
              mViewModel?.checkAssetDesc(
                AssetInfoCheckRequest(
                  mViewModel._AssetName.value ?: "",
                  departmentId!!,
                  enterPriseId!!,
                  siteId!!,
                  assetId!!,
                  productId!!,
                )
              )
            }
          }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      })

    requireView().findViewById<TextInputEditText>(R.id.text_brand_name)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          mViewModel._Brand.value = s.toString()
          isPartNoFocused = true
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      })
    requireView().findViewById<TextInputEditText>(R.id.text_part_number_name)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          mViewModel._PartNumber.value = s.toString()
          isPartNoFocused = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      })
    requireView().findViewById<TextInputEditText>(R.id.text_additional_notes_name)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          mViewModel._AdditionalNotes.value = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      })
    requireView().findViewById<TextInputEditText>(R.id.text_speed_rpm_name)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          mViewModel._Speed.value = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      })
    // _AdditionalDesiredGoals is read by validateFields only when the chosen improvement goal id
    // is neither 0 nor -1.
    requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes)
      .addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          mViewModel._AdditionalDesiredGoals.value = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      })
  }

  /**
   * Restores this step from the view model. For each dropdown list already loaded, it adopts that
   * list object, shows the title of the selected id and rebuilds the dialog over the adopted list.
   * Images are restored and re-read by text recognition, and the text fields are filled last.
   */
  private fun updateUI() {
    if (mViewModel.productTypeList.value != null) {
      productTypeList = mViewModel.productTypeList.value as ArrayList<ProductType>
      for (data in mViewModel.productTypeList.value!!) {
        if (data.assetTypeId == mViewModel.selectedAssetProdutTypeId.value) {
          requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name)
            .setTitleText(data.assetTypeName)
        }
      }
      // The dialog is rebuilt because a dialog's adapter keeps the list instance it was created
      // with.
      context?.let { customAssetDialog(it) }
    }
    if (mViewModel.mImageList.value != null) {
      // The fragment list becomes the view-model list object itself, and initImage rebuilds the
      // adapter over it.
      mImageList = mViewModel.mImageList.value as ArrayList<ItemImage>

      initImage(requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name).context)

      // Each stored bitmap is recognised again. Entries whose bitmap is null are skipped, and the
      // hashSet filter in processTextRecognitionResult keeps repeated lines out of the view-model
      // suggestion list.
      for (bit in mImageList) {
        if (bit.bitmap != null) {
          processTextRecognition(bit.bitmap!!)
        }
      }
    }
    if (mViewModel.assetCriticalityList.value != null) {
      criticalityList = mViewModel.assetCriticalityList.value as ArrayList<CommonDropDown>
      for (data in mViewModel.assetCriticalityList.value!!) {
        if (data.id == mViewModel.selectedcriticalityId.value) {
          requireView().findViewById<TextDropDownView>(R.id.text_criticality_name)
            .setTitleText(data.name)
        }
      }
      context?.let { customCriticalityDialog(it) }
    }

    if (mViewModel.assetImprovementGoalList.value != null) {
      improvementGoalsList = mViewModel.assetImprovementGoalList.value as ArrayList<CommonDropDown>
      for (data in mViewModel.assetImprovementGoalList.value!!) {
        if (data.id == mViewModel.selectedimprovementGoalsId.value) {
          requireView().findViewById<TextDropDownView>(R.id.text_improvement_goals_name)
            .setTitleText(data.name)
          // Passes the goal id, which shows or hides the notes field and refills it from
          // _AdditionalDesiredGoals.
          updateImprovementGoalNotesByType(data.id)
        }
      }
      context?.let { customImprovementDialog(it) }
    }
    requireView().findViewById<TextInputEditText>(R.id.text_asset_name)
      .setText(mViewModel._AssetName.value)
    requireView().findViewById<TextInputEditText>(R.id.text_brand_name)
      .setText(mViewModel._Brand.value)
    requireView().findViewById<TextInputEditText>(R.id.text_part_number_name)
      .setText(mViewModel._PartNumber.value)
    requireView().findViewById<TextInputEditText>(R.id.text_additional_notes_name)
      .setText(mViewModel._AdditionalNotes.value)
    requireView().findViewById<TextInputEditText>(R.id.text_speed_rpm_name)
      .setText(mViewModel._Speed.value)
  }

  /**
   * Each dropdown field opens its dialog. A dialog that has not been built yet makes the tap a
   * no-op.
   */
  private fun setClickListener() {
    requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name).setOnClickListener {
      assetTypeDialog?.show()
    }


    requireView().findViewById<TextDropDownView>(R.id.text_criticality_name).setOnClickListener {
      criticalityDialog?.show()
    }

    requireView().findViewById<TextDropDownView>(R.id.text_improvement_goals_name)
      .setOnClickListener {
        improvementGoalsDialog?.show()
      }
  }

  /**
   * Runs the checks in a fixed order, and the first failure shows its message and stops. The order
   * is asset type, at least two images, non-empty name, no duplicate flag, then notes when a goal
   * needs them. Example: type chosen, three images, name "Pump A", flag false, goal id 2 and empty
   * notes lead to the notes error, and "Success" is not written.
   */
  private fun validateFields() {
    // Only an exactly empty QR code is replaced with a random UUID; a null value is left as it is.
    if (mViewModel.qrCode.value == "") {
      val uuid: String = UUID.randomUUID().toString()
      mViewModel.qrCode.value = uuid
    }

    if (mViewModel.selectedAssetProdutTypeId.value == 0) {
      showSnack(
        requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name),
        getString(R.string.error_select_assetType)
      )
      requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name).requestFocus()
    } else {
      // mImageList in the view model must be non-null here. With the placeholder in slot 0, a new
      // asset needs at least one real photo to reach size 2.
      if (mViewModel.mImageList.value!!.size < 2) {
        showSnack(
          requireView().findViewById<TextInputEditText>(R.id.text_asset_name),
          getString(R.string.image_validation_mes)
        )
      } else {
        if (mViewModel._AssetName.value.isNullOrEmpty()) {
          requireView().findViewById<TextInputEditText>(R.id.text_asset_name).error =
            getString(R.string.error_empty_asset_name)
          requireView().findViewById<TextInputEditText>(R.id.text_asset_name).requestFocus()
        } else {
          // The flag reflects whichever duplicate-check response arrived last.
          if (mViewModel.assetNameAlreadyExistFlag.value == true) {
            showSnack(
              requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name),
              getString(R.string.asset_already_exist)
            )
            requireView().findViewById<TextInputEditText>(R.id.text_asset_name).requestFocus()
          } else {
            // Goal ids 0 and -1 pass without notes; any other goal id requires non-empty notes.
            if (mViewModel.selectedimprovementGoalsId.value == 0 || mViewModel.selectedimprovementGoalsId.value == -1) {
              mViewModel.step2AssetValidate.value = "Success"
            } else {
              if (mViewModel._AdditionalDesiredGoals.value.isNullOrEmpty()) {
                requireView().findViewById<TextInputLayout>(R.id.text_improvement_notes_view).error =
                  getString(
                    R.string.empty_improvement_goal_design
                  )
                requireView().findViewById<TextInputLayout>(R.id.text_improvement_notes_view)
                  .requestFocus()
              } else {
                mViewModel.step2AssetValidate.value = "Success"
              }
            }

          }
        }

      }

    }
  }


  /**
   * The view-model suggestion list must be non-null, because it is copied before any observer is
   * attached. The observers are tied to viewLifecycleOwner, so they stop when the view is
   * destroyed.
   */
  private fun observeLiveData() {
    for (data in mViewModel.textSuggestionList.value!!) {
      if (!data.isNullOrEmpty()) {
        textSuggestionList.add(data)
      }
    }

    // validateFields writes "Success" into this same LiveData. This observer then sees "Success",
    // which the when ignores, so the check does not loop.
    mViewModel.step2AssetValidate.observe(
      viewLifecycleOwner,
      Observer {
        when (it) {
          "Validate" -> validateFields()
        }
      })
    mViewModel.assetAllDropdownLiveData.observe(
      viewLifecycleOwner,
      Observer {
        when (it.status) {
          Status.SUCCESS -> {
            // A success without a result leaves every list and dialog unchanged.
            if (it.data!!.result != null) {
              (mViewModel.productTypeList.value as ArrayList<ProductType>?)?.clear()
              (mViewModel.sensorTypeList.value as ArrayList<SensorType>?)?.clear()
              (mViewModel.assetImprovementGoalList.value as ArrayList<CommonDropDown>?)?.clear()
              (mViewModel.assetCriticalityList.value as ArrayList<CommonDropDown>?)?.clear()

              // sortedBy returns a new sorted list. A null assetTypes adds nothing, leaving the
              // dialog with its no-data message.
              it.data?.result!!.assetTypes?.sortedBy { productType: ProductType -> productType.assetTypeName }
                ?.let { list -> productTypeList.addAll(list) }
              // "Other" is moved into slot 0 after the sort by name, and the entries before it
              // keep their order. Example: [Belt, Fan, Other, Pump] becomes [Other, Belt, Fan,
              // Pump].
              productTypeList.forEachIndexed { index: Int, productType: ProductType ->
                if (productType.assetTypeName == "Other") {
                  Collections.rotate(productTypeList.subList(0, index + 1), 1)
                }

              }

              // The view model now holds the fragment's list object, so later changes to either
              // are seen by both.
              mViewModel.productTypeList.value = productTypeList
              for (data in mViewModel.productTypeList.value!!) {
                if (data.assetTypeId == mViewModel.selectedAssetProdutTypeId.value) {
                  requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name)
                    .setTitleText(data.assetTypeName)
                }
              }
              context?.let { customAssetDialog(it) }

              // sensorType is used without a null check, unlike the other three lists.
              sensorTypeList.addAll(it.data!!.result!!.sensorType.sortedBy { sensorType: SensorType -> sensorType.sensortypeName })

              mViewModel.sensorTypeList.value = sensorTypeList


              // Criticality and improvement goals are sorted by id, whereas asset and sensor types
              // are sorted by name.
              it.data?.result!!.assetCriticality?.sortedBy { commonDropDown: CommonDropDown -> commonDropDown.id }
                ?.let { list -> criticalityList.addAll(list) }
              mViewModel.assetCriticalityList.value = criticalityList
              for (data in mViewModel.assetCriticalityList.value!!) {
                if (data.id == mViewModel.selectedcriticalityId.value) {
                  requireView().findViewById<TextDropDownView>(R.id.text_criticality_name)
                    .setTitleText(data.name)
                }
              }
              // Rebuilding also applies the "Non Critical" default when no criticality title is
              // shown yet.
              context?.let { customCriticalityDialog(it) }
              it.data?.result!!.improvementGoal?.sortedBy { commonDropDown: CommonDropDown -> commonDropDown.id }
                ?.let { list -> improvementGoalsList.addAll(list) }
              mViewModel.assetImprovementGoalList.value = improvementGoalsList
              for (data in mViewModel.assetImprovementGoalList.value!!) {
                if (data.id == mViewModel.selectedimprovementGoalsId.value) {
                  requireView().findViewById<TextDropDownView>(R.id.text_improvement_goals_name)
                    .setTitleText(data.name)
                }
              }
              // Rebuilding also applies the "No Improvement" default when no goal title is shown
              // yet.
              context?.let { customImprovementDialog(it) }


            }
          }
          else -> {
            // Every status other than SUCCESS goes to handleErrorCode, with code defaulting to 0
            // and message to "". The call is skipped when the fragment has no context.
            context?.let { ctx ->
              handleErrorCode(
                ctx,
                it.code ?: 0,
                it.message ?: "",
                cache
              )
            }
          }
        }
      })

    // A successful response must carry a non-null Boolean result. true means the name is taken:
    // the flag is set and the inline message is shown.
    mViewModel?.checkAssetDescLiveData?.observe(
      viewLifecycleOwner
    ) {
      when (it.status) {
        Status.SUCCESS -> {
          if (it.data?.result!!) {
            mViewModel.assetNameAlreadyExistFlag.value = true
            requireView().findViewById<TextView>(R.id.text_assetName_validation).visibility =
              View.VISIBLE
          } else {
            mViewModel.assetNameAlreadyExistFlag.value = false
            requireView().findViewById<TextView>(R.id.text_assetName_validation).visibility =
              View.GONE
          }
        }
        else -> {
          handleErrorCode(
            requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name).context,
            it.code ?: 0,
            it.message ?: "",
            cache
          )
        }
      }
    }
  }

  /**
   * Builds a new dialog each time, replacing the previous reference. The dialog covers 90% of the
   * screen in each direction, so a 1080 by 2340 px screen gives 972 by 2106 px.
   */
  private fun customCriticalityDialog(context: Context) {
    criticalityDialog = Dialog(context, R.style.TransparentDilaog)
    // setCanceledOnTouchOutside(true), called further down, turns cancelable back on, so back
    // presses and outside taps also close this dialog.
    criticalityDialog?.setCancelable(false)
    criticalityDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
    val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
    val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
    criticalityDialog?.window?.setLayout(width, height)
    criticalityDialog?.findViewById<AppCompatImageButton>(R.id.ib_close)!!
      .setOnClickListener {
        criticalityDialog?.dismiss()
      }
    // With no title shown yet, every entry whose name contains "Non Critical" is applied in turn.
    // The loop does not break, so the last match in id order becomes the selection.
    if (requireView().findViewById<TextDropDownView>(R.id.text_criticality_name).getTitleText()
        .isEmpty()
    ) {
      for (data in criticalityList) {
        if (data.name.contains("Non Critical")) {
          requireView().findViewById<TextDropDownView>(R.id.text_criticality_name)
            .setTitleText(data.name)
          mViewModel.selectedcriticalityId.value = data.id
        }
      }
    }
    // A tap sets both the shown title and selectedcriticalityId, then closes the dialog.
    val mAdapter = CommonAdapter(criticalityList, object : ItemClick {
      override fun itemClickListener(position: Int) {
        requireView().findViewById<TextDropDownView>(R.id.text_criticality_name)
          .setTitleText(criticalityList[position].name)
        mViewModel.selectedcriticalityId.value = criticalityList[position].id
        criticalityDialog?.dismiss()
      }

    })
    val mRecyclerView = criticalityDialog?.findViewById<RecyclerView>(R.id.recycle_enterprise)!!
    val txtTitle = criticalityDialog?.findViewById<TextView>(R.id.text_dialog_title)!!
    criticalityDialog?.setCanceledOnTouchOutside(true)
    txtTitle.text = getString(R.string.select_criticality)
    mRecyclerView?.adapter = mAdapter
    mRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val llBottom =
      criticalityDialog?.findViewById<LinearLayout>(R.id.ll_noDataFoundMessage)!!

    // The no-data message is shown only when there are no criticality entries.
    if (criticalityList.size == 0) {
      llBottom.visibility = View.VISIBLE
    } else {
      llBottom.visibility = View.GONE
    }
  }

  /**
   * Same construction as the criticality dialog. Its default is the last entry containing "No
   * Improvement", and the no-data message is always hidden.
   */
  private fun customImprovementDialog(context: Context) {
    improvementGoalsDialog = Dialog(context, R.style.TransparentDilaog)
    improvementGoalsDialog?.setCancelable(false)
    improvementGoalsDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
    val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
    val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
    improvementGoalsDialog?.window?.setLayout(width, height)
    improvementGoalsDialog?.findViewById<AppCompatImageButton>(R.id.ib_close)!!
      .setOnClickListener {
        improvementGoalsDialog?.dismiss()
      }
    if (requireView().findViewById<TextDropDownView>(R.id.text_improvement_goals_name)
        .getTitleText()
        .isEmpty()
    ) {
      for (data in improvementGoalsList) {
        if (data.name.contains("No Improvement")) {
          requireView().findViewById<TextDropDownView>(R.id.text_improvement_goals_name)
            .setTitleText(data.name)
          mViewModel.selectedimprovementGoalsId.value = data.id
        }
      }
    }
    val mAdapter = CommonAdapter(improvementGoalsList, object : ItemClick {
      override fun itemClickListener(position: Int) {
        requireView().findViewById<TextDropDownView>(R.id.text_improvement_goals_name)
          .setTitleText(improvementGoalsList[position].name)
        mViewModel.selectedimprovementGoalsId.value = improvementGoalsList[position].id
        // The notes are cleared before the field is refilled, so switching goals starts with empty
        // notes. The notes watcher then writes "" back into the view model.
        mViewModel._AdditionalDesiredGoals.value = ""

        updateImprovementGoalNotesByType(improvementGoalsList[position].id)
        improvementGoalsDialog?.dismiss()
      }

    })
    val mRecyclerView = improvementGoalsDialog?.findViewById<RecyclerView>(R.id.recycle_enterprise)!!
    val txtTitle = improvementGoalsDialog?.findViewById<TextView>(R.id.text_dialog_title)!!
    improvementGoalsDialog?.setCanceledOnTouchOutside(true)
    txtTitle.text = getString(R.string.select_improvement_goal)
    mRecyclerView?.adapter = mAdapter
    mRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val llBottom =
      improvementGoalsDialog?.findViewById<LinearLayout>(R.id.ll_noDataFoundMessage)!!
    llBottom.visibility = View.GONE

  }

  /**
   * Opens the media sheet directly only when camera, write-storage and read-storage are all
   * granted. The request goes through ActivityCompat on the activity, so the result is delivered
   * to the activity rather than to this fragment.
   */
  private fun requestCameraPermission() {
    val activity = (activity as AppCompatActivity)
    if (ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.CAMERA
      ) != PackageManager.PERMISSION_GRANTED ||
      ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.READ_EXTERNAL_STORAGE
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      // shouldShowRequestPermissionRationale is false both before the first request and after
      // "don't ask again", so the first such case here requests the permissions and later ones
      // fall through to the settings dialog. Any request asks for all three permissions with
      // request code 102.
      if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
        ActivityCompat.requestPermissions(
          activity,
          arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
          ),
          102
        )
      } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
        ActivityCompat.requestPermissions(
          activity,
          arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
          ),
          102
        )
      } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        ActivityCompat.requestPermissions(
          activity,
          arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
          ), 102
        )
      } else if (!permissionRequested) {
        permissionRequested = true
        ActivityCompat.requestPermissions(
          activity,
          arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
          ), 102
        )
      } else {
        // Offers the app's system details screen, where the permissions can be granted by hand.
        // The package URI is built from the activity's package name.
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.rationale_permission))
          .setCancelable(false)
          .setNegativeButton(
            getString(R.string.no)
          ) { dialog, _ ->
            dialog.cancel()
          }
          .setPositiveButton("SETTINGS") { _, _ ->
            val intent = Intent(
              Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
              Uri.parse(
                "package:" + activity.packageName
              )
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
          }
        val alert = builder.create()
        alert.show()
      }
    } else {
      mediaOption()
    }
  }

  /**
   * Only forwards to super, and does not act on request code 102.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  /**
   * Width is 90% of the screen and height wraps the list. The default selection is an entry whose
   * name is exactly "Other", which the dropdown load moved to the front.
   */
  private fun customAssetDialog(context: Context) {
    assetTypeDialog = Dialog(context, R.style.TransparentDilaog)
    assetTypeDialog?.setCancelable(false)
    assetTypeDialog?.setContentView(R.layout.custom_dialog_enterprise_listing)
    val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
    val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
    assetTypeDialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
    assetTypeDialog?.findViewById<AppCompatImageButton>(R.id.ib_close)!!
      .setOnClickListener {
        assetTypeDialog?.dismiss()
      }
    if (requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name).getTitleText()
        .isEmpty()
    ) {
      for (data in productTypeList) {
        if (data.assetTypeName == "Other") {
          requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name)
            .setTitleText(data.assetTypeName)
          mViewModel.selectedAssetProdutTypeId.value = data.assetTypeId
        }
      }
    }
    // A tap sets both the title and selectedAssetProdutTypeId. A non-zero id is what lets the
    // asset name watcher accept text.
    val mAdapter = ProductTypeAdapter(productTypeList, object : ItemClick {
      override fun itemClickListener(position: Int) {
        requireView().findViewById<TextDropDownView>(R.id.text_asset_type_name)
          .setTitleText(productTypeList[position].assetTypeName)
        mViewModel.selectedAssetProdutTypeId.value = productTypeList[position].assetTypeId
        assetTypeDialog?.dismiss()
      }

    })
    val mRecyclerView = assetTypeDialog?.findViewById<RecyclerView>(R.id.recycle_enterprise)!!
    val txtTitle = assetTypeDialog?.findViewById<TextView>(R.id.text_dialog_title)!!
    assetTypeDialog?.setCanceledOnTouchOutside(true)
    txtTitle.text = getString(R.string.select_your_asset_type)
    mRecyclerView.adapter = mAdapter
    mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val llBottom =
      assetTypeDialog?.findViewById<LinearLayout>(R.id.ll_noDataFoundMessage)!!

    if (productTypeList.size == 0) {
      llBottom.visibility = View.VISIBLE
    } else {
      llBottom.visibility = View.GONE
    }

  }

  /**
   * Despite the parameter name, it receives a goal id. Id 0 hides the notes field; any other id
   * shows it, clears its error and refills it from _AdditionalDesiredGoals.
   */
  fun updateImprovementGoalNotesByType(position: Int) {
    if (position == 0) {
      requireView().findViewById<TextInputLayout>(R.id.text_improvement_notes_view).visibility =
        View.GONE
      requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes).error =
        null
    } else {
      requireView().findViewById<TextInputLayout>(R.id.text_improvement_notes_view).visibility =
        View.VISIBLE
      requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes).error =
        null
      requireView().findViewById<TextInputEditText>(R.id.text_asset_improvement_goal_notes)
        .setText(mViewModel._AdditionalDesiredGoals.value)
    }
  }

  /**
   * Creates a default GalleryUtility and a new adapter over the current mImageList. updateUI calls
   * it again after swapping the list, so the adapter always reads the current list.
   */
  private fun initImage(context: Context) {
    galleryUtility = GalleryUtility(this, activity)
    imageAdapter = AddPictureAdapter(object : AddPictureAdapter.AdapterCallback {
      override fun onAddImageClicked() {
        // Adding is allowed while the list holds fewer than five entries. For example, a
        // placeholder plus three photos (size 4) opens the sheet, while a placeholder plus four
        // photos (size 5) shows the limit message.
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
        PhotoFullPopupWindow(
          requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).context,
          view, null, bitmap
        )
      }
    }, context, mImageList
    )
    requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).layoutManager =
      LinearLayoutManager(
        activity,
        LinearLayoutManager.HORIZONTAL, false
      )
    requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).adapter = imageAdapter
  }

  /**
   * Checks the permission set from getPermission(), while requestCameraPermission checks camera
   * and both storage permissions on its own.
   */
  private fun openGalleryBottomSheet() {
    if (context?.let { hasPermissions(it, *getPermission()) }!!) {
      mediaOption()
    } else {
      requestCameraPermission()
    }
  }

  /**
   * Returns true only if every listed permission is granted. For an empty list, all returns true.
   */
  fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
    ActivityCompat.checkSelfPermission(
      context,
      it
    ) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * Each choice starts GalleryUtility in the matching mode and then dismisses the sheet.
   */
  private fun mediaOption() {
    val bottomSheetMedia = BottomSheetMedia()
    bottomSheetMedia.setOnCameraListener {
      openCamera()

      bottomSheetMedia.dismiss()
    }

    bottomSheetMedia.setOnGalleryListener {
      openGallery()
      bottomSheetMedia.dismiss()
    }

    bottomSheetMedia.setOnCancelListener {
      bottomSheetMedia.dismiss()
    }
    bottomSheetMedia.show(requireActivity().supportFragmentManager,
      "camera")
  }

  /**
   * Replaces galleryUtility with a gallery-mode instance, so onActivityResult forwards the result
   * to the instance that started the request.
   */
  private fun openGallery() {
    mediaType = "GALLERY"
    galleryUtility = GalleryUtility(
      this,
      activity, "GALLERY"
    )
    galleryUtility.selectImage()

  }

  /**
   * Same as openGallery but in camera mode; the image comes back through passImageURI.
   */
  private fun openCamera() {
    mediaType = "CAMERA"
    galleryUtility = GalleryUtility(
      this,
      activity, "CAMERA"
    )
    galleryUtility.selectImage()

  }

  /**
   * Ignores the call unless both file and URI are present. The stored bitmap and its base64 come
   * from the rotated copy when the file reports a positive orientation.
   */
  override fun passImageURI(file: File?, photoURI: Uri?, bitmap: Bitmap) {
    if (photoURI != null && file != null) {
      val orientation =
        getCameraPhotoOrientation(
          requireView().findViewById<RecyclerView>(R.id.recycle_asset_image).context,
          file.absolutePath
        )
      // A positive orientation means the stored bitmap and its base64 come from the rotated copy.
      // If rotation returns null, the unrotated bitmap is stored and encoded instead.
      if (orientation > 0) {
        val rotateBimap = rotateImage(bitmap, orientation) ?: bitmap
        mImageList.add(
          ItemImage(
            file.absolutePath,
            if (rotateBimap != null) bitmapToBase64(rotateBimap) else null,
            rotateBimap
          )
        )
      } else {
        mImageList.add(
          ItemImage(
            file.absolutePath,
            bitmapToBase64(bitmap),
            bitmap
          )
        )
      }
      // Recognition runs on the bitmap as received, not on the rotated copy.
      processTextRecognition(bitmap)
      // Publishes the same list object to the view model, so validateFields counts this photo. The
      // adapter is then told to redraw.
      mViewModel.mImageList.value = mImageList
      imageAdapter.notifyItemChanged(mImageList.size - 1)
      imageAdapter.notifyDataSetChanged()
    }

  }

  private var hashSet: HashSet<String> = HashSet<String>()
  /**
   * Uses ML Kit's default text recogniser with rotation 0, so the bitmap is read as upright.
   * Failures and thrown exceptions are dropped silently, and the recogniser is closed once the
   * task completes.
   */
  fun processTextRecognition(bitmap: Bitmap) {
    try {
      val detector = TextRecognition.getClient()
      val inputImage = InputImage.fromBitmap(bitmap, 0)
      detector.process(inputImage)
        .addOnSuccessListener { visionText: Text ->
          val resultText = visionText.text
          Log.v("visionText ", "Success  $visionText")
          processTextRecognitionResult(visionText, true)
        }
        .addOnFailureListener { e: Exception ->
          // Task failed with an exception
        }
        .addOnCompleteListener { detector.close() }
    } catch (e: Exception) {
    }
  }

  /**
   * Splits the full recognised text on line breaks and trims each line. For example, "PUMP 3\n
   * X-200 " gives "PUMP 3" and "X-200". Empty lines can reach the view-model list but are filtered
   * out when the adapter list is rebuilt, after which a new adapter is set.
   */
  private fun processTextRecognitionResult(texts: Text, isImageAdd: Boolean) {

    val textBlockList = texts.textBlocks
    val block: List<String> = texts.text.split("\n")
    val blockNew: MutableList<String> = ArrayList()
    for (string in block) {
      val versionNew = string.trim()
      blockNew.add(versionNew)
    }
    // hashSet is a field. It keeps lines from every image processed since the fragment was
    // created, and each call adds those not yet in the view-model list.
    hashSet.addAll(blockNew)
    if (isImageAdd) {
      mViewModel.textSuggestionList.value?.addAll(hashSet.filter { it !in mViewModel.textSuggestionList.value!! })
    }
    mViewModel.textSuggestionList.value?.distinct()
    textSuggestionList.clear()
    for (data in mViewModel.textSuggestionList.value!!) {
      if (!data.isNullOrEmpty()) {
        textSuggestionList.add(data)
      }
    }
    setTextSuggestionAdapter()
  }


  /**
   * Passes activity results to the current galleryUtility, which must already have been created by
   * initImage, openGallery or openCamera.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    galleryUtility.onActivityResult(requestCode, resultCode, data)
  }


  /**
   * Asks only for CAMERA. A grant opens the camera directly, skipping the media sheet; a denial
   * falls back to the three-permission flow in requestCameraPermission.
   */
  private fun registerCameraPermission() {
    requestCameraPermissionLauncher = registerForActivityResult(
      ActivityResultContracts.RequestPermission(),
      object : ActivityResultCallback<Boolean> {
        override fun onActivityResult(granted: Boolean) {
          if (granted) {
            Log.d("TAG", "registerCameraPermission - Camera Permission Granted")
            openCamera()
          } else {
            Log.d(
              "TAG",
              "registerCameraPermission - Camera Permission NOT Granted"
            )
            requestCameraPermission()
          }
        }
      })
  }


  /**
   * Registers a StartActivityForResult launcher whose callback does nothing with the result.
   */
  private fun registerCameraLauncher() {
    cameraLauncher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
    }
  }

  /**
   * Needs registerCameraPermission to have run first, because the launcher is lateinit. With
   * camera permission already granted, it opens the media sheet instead.
   */
  fun CallCameraPermission() {

    if (!Status_checkCameraPermission()) {
      requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    } else {
      mediaOption()
    }
  }

  /**
   * True only when CAMERA is granted for the host activity.
   */
  private fun Status_checkCameraPermission(): Boolean {
    return ActivityCompat.checkSelfPermission(
      requireActivity(),
      Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
  }
}
