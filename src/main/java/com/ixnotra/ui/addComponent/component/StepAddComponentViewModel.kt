/*
 * Holds the state of a multi-step flow that creates or updates a component: selections of
 * enterprise, site, department and asset, per-type specification fields, sensor details, and image
 * and QR lists, each kept in a MutableLiveData that views can read and write. Each network method
 * launches a coroutine in viewModelScope and calls one suspending DashboardRepository function. It
 * then posts a Resource to its own SingleLiveEvent: SUCCESS with the result, or ERROR with the
 * exception message and a code, and some methods post LOADING first. The three clear methods reset
 * different groups of fields. They assign through setValue, so they must run on the main thread,
 * while the network methods use postValue.
 */
package com.ixnotra.ui.addComponent.component

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addComponent.reponseData.AddComponentResponse
import com.ixnotra.ui.addComponent.reponseData.ComponentData
import com.ixnotra.ui.addComponent.reponseData.ComponentNameUniqueResponse
import com.ixnotra.ui.addComponent.reponseData.ComponentResponseData
import com.ixnotra.ui.addComponent.reponseData.Customer
import com.ixnotra.ui.addComponent.reponseData.ImprovementGoal
import com.ixnotra.ui.addComponent.requestData.AddComponentRequestData
import com.ixnotra.ui.addComponent.requestData.Component
import com.ixnotra.ui.addComponent.requestData.ComponentNameRequest
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.addComponent.requestData.SensorType
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.requestData.SensorInfoCheckRequest
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.addasset.responseData.AssetProductTypeResponseData
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.ui.addasset.responseData.ProductType
import com.ixnotra.ui.addasset.responseData.SensorInfoCheckResponse
import com.ixnotra.ui.addasset.responseData.SensorTypeResponseData
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.assetList.responseData.AssetListResponse
import com.ixnotra.ui.assetList.responseData.AssetTable
import com.ixnotra.ui.componentDetail.responseData.AddDeleteComponentResponse
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.DepartmentTable
import com.ixnotra.ui.home.responseData.EnterpriseResponse
import com.ixnotra.ui.home.responseData.SiteResponse
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * The repository is a public property, and every network method below goes through it; no method
 * keeps a copy of a response, so views read results only from the SingleLiveEvent they observe.
 */
class StepAddComponentViewModel @Inject constructor(
    cache: IxnoTraCache,
    val repository: DashboardRepository

) : ViewModel() {

    /**
     * Each private underscore field and its public twin refer to one MutableLiveData instance,
     * because the public val is given the private one at construction. Writing through either name
     * changes both, and the public MutableLiveData type still lets views write.
     */
    private val _selectedEnterpriseId : MutableLiveData<Int> = MutableLiveData(0)
    val selectedEnterpriseId: MutableLiveData<Int> = _selectedEnterpriseId

    private val _selectedsiteId : MutableLiveData<Int> = MutableLiveData(0)
    val selectedsiteId: MutableLiveData<Int> = _selectedsiteId

    /**
     * This name, like selectedDepartmentName below, is reset by no clear method, so it keeps its
     * last text after clearFirstPage sets the matching id back to 0.
     */
    val selectedSiteName: MutableLiveData<String> = MutableLiveData("")

    private val _selectedDepartmentId : MutableLiveData<Int> = MutableLiveData(0)
    val selectedDepartmentId: MutableLiveData<Int> = _selectedDepartmentId

    val selectedDepartmentName: MutableLiveData<String> = MutableLiveData("")

    /**
     * This list and the enterprise, site and department lists below start with a null value, so
     * the ?.clear() calls in the clear methods do nothing until a list has been assigned.
     */
    private val _assetList : MutableLiveData<ArrayList<AssetTable>> = MutableLiveData()
    val assetList: MutableLiveData<ArrayList<AssetTable>> = _assetList

    private val _enterpriseList : MutableLiveData<ArrayList<Customer>> = MutableLiveData()
    val enterpriseList: MutableLiveData<ArrayList<Customer>> = _enterpriseList

    private val _siteList : MutableLiveData<ArrayList<DepartmentTable>> = MutableLiveData()
    val siteList: MutableLiveData<ArrayList<DepartmentTable>> = _siteList

    private val _deptList : MutableLiveData<ArrayList<AddAssetTable>> = MutableLiveData()
    val deptList: MutableLiveData<ArrayList<AddAssetTable>> = _deptList

    /**
     * Starts with one ItemImage holding two empty strings rather than an empty list; clearAll
     * empties it and does not put that entry back, so after a reset the list has zero items.
     */
    private val _mImageList : MutableLiveData<ArrayList<ItemImage>> = MutableLiveData(arrayListOf(ItemImage("","")))
    val mImageList : MutableLiveData<ArrayList<ItemImage>> = _mImageList

   /**
    * Declared var, so assigning a new MutableLiveData here would leave observers attached to the
    * old instance; clearAll only empties the current list, which starts empty rather than null.
    */
   public var textSuggestionList : MutableLiveData<ArrayList<String>> = MutableLiveData(arrayListOf())

    /**
     * Starts with no value, and no method here sets or clears it.
     */
    val componentData = MutableLiveData<ComponentData>()

    /*Update Component*/
    val existingComponent: MutableLiveData<Component> = MutableLiveData()
    /*Step 2 Validation*/
    val step2Validate: MutableLiveData<String> = MutableLiveData("")
    /*Step 3 validation*/
    val step3Validate: MutableLiveData<String> = MutableLiveData("")
    /**
     * Kept as a String starting at "0", unlike the Int ids around it; clearAll writes "0" back.
     */
    val componentId: MutableLiveData<String> = MutableLiveData("0")
    val deviceId: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * customerId and defaultSensorId, like startedFromAsset below, are touched by no clear method,
     * so they keep their last value for the life of the ViewModel.
     */
    val customerId: MutableLiveData<Int> = MutableLiveData(0)
    val defaultSensorId: MutableLiveData<Int> = MutableLiveData(0)
    val assetToComponent: MutableLiveData<Boolean> = MutableLiveData(false)
    val startedFromAsset: MutableLiveData<Boolean> = MutableLiveData(false)
    /*******************add component screen intial API's ********************************************/
    val enterpriseLiveData = SingleLiveEvent<Resource<EnterpriseResponse>>()
    /**
     * Each event here receives the results of exactly one method: componentLiveData from
     * getComponentListing, siteLiveData from getSiteListing, deptLiveData from
     * getDepartmentListing and deviceLiveData from getAssetListing.
     */
    val componentLiveData = SingleLiveEvent<Resource<ComponentResponseData>>()
    val siteLiveData = SingleLiveEvent<Resource<SiteResponse>>()
    val deptLiveData = SingleLiveEvent<Resource<DepartmentResponse>>()
    val deviceLiveData = SingleLiveEvent<Resource<AssetListResponse>>()

    /*******************************COMPONENT TYPE DATA*************************************************/
    /*Component Type*/
    val componentTypeId: MutableLiveData<Int> = MutableLiveData(-1)
    /**
     * Each Int type id in this group starts at -1 while its paired name starts empty.
     * clearTypeChange and clearAll set the subtype ids back to -1, and only clearAll resets
     * componentTypeId; of the names, only componentTypeName is ever cleared, by clearAll.
     */
    val componentTypeName: MutableLiveData<String> = MutableLiveData("")

    /*Bearing Type*/
    val componentBearingType: MutableLiveData<Int> = MutableLiveData(-1)
    val componentBearingTypeName: MutableLiveData<String> = MutableLiveData("")

    /* Idler location type*/
    val componentLocationType: MutableLiveData<Int> = MutableLiveData(-1)
    val componentLocationTypeName: MutableLiveData<String> = MutableLiveData("")

    /* Idler location use type*/
    val componentLocationUseType: MutableLiveData<Int> = MutableLiveData(-1)
    val componentLocationUseTypeName: MutableLiveData<String> = MutableLiveData("")

    /* Idler Housing type*/
    val componentHousingType: MutableLiveData<Int> = MutableLiveData(-1)
    val componentHousingTypeName: MutableLiveData<String> = MutableLiveData("")

    /* Idler Conveyor Return type*/
    val componentConveyorReturnType: MutableLiveData<Int> = MutableLiveData(-1)
    val componentConveyorReturnTypeName: MutableLiveData<String> = MutableLiveData("")

    /* Idler Conveyor  type*/
    val componentConveyorType: MutableLiveData<Int> = MutableLiveData(-1)
    val componentConveyorTypeName: MutableLiveData<String> = MutableLiveData("")

    /*********************************Page1 data*************************************************/
    /*Selected criticality Id*/
    private val _selectedcriticalityId : MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Ids on this page start at 0, except selectedimprovementGoalsId, which starts at -1; clearAll
     * resets the criticality and asset type ids to 0 and leaves the improvement goal id as it is.
     */
    val selectedcriticalityId: MutableLiveData<Int> = _selectedcriticalityId

    /*Selected asset type Id*/
    private val _selectedAssetTypeId : MutableLiveData<Int> = MutableLiveData(0)
    val selectedAssetTypeId: MutableLiveData<Int> = _selectedAssetTypeId

    /*Selected improvement goal Id*/
    private val _selectedimprovementGoalsId : MutableLiveData<Int> = MutableLiveData(-1)
    val selectedimprovementGoalsId: MutableLiveData<Int> = _selectedimprovementGoalsId

    /**
     * Unlike the other underscore fields, _AssetName, _Location and _Section are public with no
     * twin, and no clear method resets them.
     */
    val _AssetName : MutableLiveData<String> = MutableLiveData("")

    val uniqueComponentName : MutableLiveData<String> = MutableLiveData("")
    val _Location : MutableLiveData<String> = MutableLiveData("")

    val _Section : MutableLiveData<String> = MutableLiveData("")

    /* QR Code array list**/
    private val _QrcodeList : MutableLiveData<ArrayList<String>> = MutableLiveData()
    val qrcodeList: MutableLiveData<ArrayList<String>> = _QrcodeList


    val qrCode: MutableLiveData<String> = MutableLiveData("")
    val isComponentQrCodeScan: MutableLiveData<Boolean> = MutableLiveData(false)

    /****************************page 2 data*******************************************************/
    val sensorQrCode: MutableLiveData<String> = MutableLiveData("")
    val isSensorQrCodeScan: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSensorEdit: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * selectedEditSensorId starts at -1 and no clear method touches it; selectedSensorId starts at
     * 0, but clearAll sets it to -1, so after a reset it no longer equals its start value.
     */
    val selectedEditSensorId: MutableLiveData<Int> = MutableLiveData(-1)
    val selectedSensorId: MutableLiveData<Int> = MutableLiveData(0)

    val partNumber: MutableLiveData<String> = MutableLiveData("")
    val brand: MutableLiveData<String> = MutableLiveData("")
    val speedRpm: MutableLiveData<String> = MutableLiveData("")
    val additionalNotes: MutableLiveData<String> = MutableLiveData("")
    val macidCode: MutableLiveData<String> = MutableLiveData("")
    val sensorName: MutableLiveData<String> = MutableLiveData("")


    /**********************************complement specification page (3) data**************************/
    /*Ball Bearing*/
    val nomenclature = MutableLiveData("")
    val boreSize = MutableLiveData("")
    val ratio = MutableLiveData("")
    /**
     * componentQuantity sits among the Ball Bearing fields, yet clearTypeChange leaves it, as it
     * does erpNumber, goalNotes and storeLocation; only clearAll resets these four.
     */
    val componentQuantity = MutableLiveData("")
    /*Idler location type*/
    val mountBoltCenters = MutableLiveData("")
    /*Interior*/
    val innerRingLockingMethod = MutableLiveData("")

     val erpNumber =  MutableLiveData("")

    /*Idler conveyour type*/
    val interchange = MutableLiveData("")
    val pitch = MutableLiveData("")
    /*Chain Sprocket*/
    val thikNess = MutableLiveData("")
    val width = MutableLiveData("")
    val numberofTeeth = MutableLiveData("")
    val materialType = MutableLiveData("")
    /*common*/
   val goalNotes = MutableLiveData("")
    val storeLocation = MutableLiveData("")

    /*sensor array list */
    val selectedSensorTypeId : MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Starts null and, being var, can be replaced by a new MutableLiveData; clearAll clears
     * whatever list the current instance holds. selectedSensorTypeId just above is reset by no
     * clear method.
     */
    var componentSensorList: MutableLiveData<ArrayList<ComponentSensor>> = MutableLiveData()

    /*sensor mac already exist flag*/
    val sensorMacAlreadyExistFlag : MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Both flags start false, and no clear method resets them, so a true left by one check stays
     * until something writes false.
     */
    val sensorNameAlreadyExistFlag : MutableLiveData<Boolean> = MutableLiveData(false)

    /*******************************add comp  *****************************************************/

    var _productTypeList: MutableLiveData<ArrayList<ProductType>> = MutableLiveData()
    /**
     * The custom getter returns _productTypeList on every read, so if that public var is
     * reassigned, this property follows the new instance, unlike the fields above that were bound
     * once at construction.
     */
    val productTypeList: MutableLiveData<ArrayList<ProductType>>
        get() = _productTypeList

    private val _selectedAssetid : MutableLiveData<Int> = MutableLiveData(0)
    val selectedAssetid: MutableLiveData<Int> = _selectedAssetid

    val selectedAssetType: MutableLiveData<String> = MutableLiveData("")

    /**
     * clearFirstPage empties this list, while clearAll empties the improvement goals list below;
     * neither sets a new value, and changing a list's contents does not notify LiveData observers.
     */
    private val _sensorTypeList : MutableLiveData<ArrayList<SensorType>> =  MutableLiveData()
    val sensorTypeList : MutableLiveData<ArrayList<SensorType>> = _sensorTypeList


    private val _improvementGoalsList : MutableLiveData<ArrayList<ImprovementGoal>> =  MutableLiveData()
    val improvementGoalsList : MutableLiveData<ArrayList<ImprovementGoal>> = _improvementGoalsList

    /*******************************add comp *****************************************************/

    val sensorTypeLiveData = SingleLiveEvent<Resource<SensorTypeResponseData>>()
    /**
     * Both events receive results of the same repository call, checkSensorUniqueName;
     * checkSensorDesc posts to the first and checkSensorDescMAC to the second, so which one fires
     * tells the observer which check answered.
     */
    val checkSensorDescLiveData = SingleLiveEvent<Resource<SensorInfoCheckResponse>>()
    val checkSensorMACLiveData = SingleLiveEvent<Resource<SensorInfoCheckResponse>>()

    /*******************************add comp first page *****************************************************/
    val assetProductTypeLiveData = SingleLiveEvent<Resource<AssetProductTypeResponseData>>()

    val checkCompDescLiveData = SingleLiveEvent<Resource<ComponentNameUniqueResponse>>()

    /**
     * The add and update events carry different response types, AddDeleteComponentResponse and
     * AddComponentResponse, though both requests are built from AddComponentRequestData.
     */
    val addCompLiveData = SingleLiveEvent<Resource<AddDeleteComponentResponse>>()
    val updateComponentLiveData = SingleLiveEvent<Resource<AddComponentResponse>>()

    /*********************************ENTERPRISE LISTING *************************************************/

    fun getEnterpriseListing(userId : Int) = viewModelScope.launch(){
        // LOADING is posted before the repository call, so observers can react before the result
        // arrives; the returned Job is cancelled with viewModelScope when the ViewModel is
        // cleared.
        try {
            enterpriseLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val result = repository.getEnterpriseList(userId)
            enterpriseLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
        } catch (e: Exception) {
            // A timeout posts ERROR with code 0 here. Any other failure passes on the HTTP status,
            // as the department, asset and later calls do.
            if (e is SocketTimeoutException) {
                enterpriseLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                // For example, an HttpException with code 404 posts ERROR with 404, while any
                // other exception, such as a plain IOException, posts code 0.
                enterpriseLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
            }
        }
    }

    /*********************************FETCH COMPONENT *************************************************/

    fun getComponentListing(userId : Int, component: Int, assetID: Int) = viewModelScope.launch(){
        // Passes userId, component and assetID to getComponentByUser in that order, unchanged;
        // nothing here reads the selection fields.
        try {
            componentLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val result = repository.getComponentByUser(userId, component, assetID)
            componentLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
        } catch (e: Exception) {
            // Both branches post the same ERROR with code 0, so for this call an observer gets no
            // HTTP status from the code and has only the message to go on.
            if (e is SocketTimeoutException) {
                componentLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else {
                componentLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            }
        }
    }


    /*********************************get Site LISTING *************************************************/

    fun getSiteListing(siteRequestData: SiteRequestData) = viewModelScope.launch(){
        try {
            siteLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val result = repository.getSiteListing(siteRequestData)
            siteLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
        } catch (exception: Exception) {
            // As in getComponentListing, both error branches post code 0, whatever the failure
            // was.
            if (exception is SocketTimeoutException) {
                siteLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
            } else {
                siteLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
            }
        }
    }

    /*********************************get Department LISTING *************************************************/

    fun getDepartmentListing(departmentRequestData: DepartmentRequestData) = viewModelScope.launch(){
        // The request object is sent as the caller built it; this method does not read
        // selectedsiteId or any other field of this ViewModel.
        try {
            deptLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val result = repository.getDepartmentListing(departmentRequestData)
            deptLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
        } catch (exception: Exception) {
            if (exception is SocketTimeoutException) {
                deptLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
            } else {
                deptLiveData.postValue(Resource(Status.ERROR, null, exception.message, (exception as? HttpException)?.code() ?: 0))
            }
        }
    }

    /*********************************get Assets LISTING *************************************************/

              fun getAssetListing(assetListRequestData: AssetListRequestData) = viewModelScope.launch(){
                  // No LOADING is posted here, so the first value deviceLiveData gets for a call
                  // is already SUCCESS or ERROR; an observer that waits for LOADING to show
                  // progress sees none.
                  try {
                      val result = repository.getAssetListing(assetListRequestData)
                      deviceLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
                  } catch (exception: Exception) {
                      if (exception is SocketTimeoutException) {
                          deviceLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
                      } else {
                          deviceLiveData.postValue(Resource(Status.ERROR, null, exception.message, (exception as? HttpException)?.code() ?: 0))
                      }
                  }
              }

    /*****************************************SENSOR TYPE API CALL *********************************************/
    fun sensorTypeApiCall() = viewModelScope.launch(){
        // Takes no arguments and, like getAssetListing, skips LOADING; the response reaches only
        // sensorTypeLiveData, and nothing here copies it into sensorTypeList.
        try {
            val result = repository.getSensorType()
            sensorTypeLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
        } catch (exception: Exception) {
            if (exception is SocketTimeoutException) {
                sensorTypeLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
            } else {
                sensorTypeLiveData.postValue(Resource(Status.ERROR, null, exception.message, (exception as? HttpException)?.code() ?: 0))
            }
        }
    }

/*****************************************CHECK SNSOR DESC UNIQUE ********************************************/
    fun checkSensorDesc(sensorInfoCheckRequest: SensorInfoCheckRequest) = viewModelScope.launch(){
        // The request object alone decides what is checked; the answer goes to
        // checkSensorDescLiveData, and neither uniqueness flag is set here.
        try {
            val result = repository.checkSensorUniqueName(sensorInfoCheckRequest)
            checkSensorDescLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
        } catch (exception: Exception) {
            if (exception is SocketTimeoutException) {
                checkSensorDescLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
            } else {
                checkSensorDescLiveData.postValue(Resource(Status.ERROR, null, exception.message, (exception as? HttpException)?.code() ?: 0))
            }
        }
    }

    /*****************************************CHECK SENSOR MAC IS UNIQUE OR NOT  ********************************************/
    fun checkSensorDescMAC(sensorInfoCheckRequest: SensorInfoCheckRequest) = viewModelScope.launch(){
        // Differs from checkSensorDesc only in the event it posts to; this method does not set
        // sensorMacAlreadyExistFlag itself.
        try {
            val result = repository.checkSensorUniqueName(sensorInfoCheckRequest)
            checkSensorMACLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
        } catch (exception: Exception) {
            if (exception is SocketTimeoutException) {
                checkSensorMACLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
            } else {
                checkSensorMACLiveData.postValue(Resource(Status.ERROR, null, exception.message, (exception as? HttpException)?.code() ?: 0))
            }
        }
    }

   /********************************* ASSET PRODUCT TYPE **********************************************/
   fun assetProductTypeApiCall() = viewModelScope.launch() {
       // The result is posted as received; nothing here copies it into productTypeList.
       try {
           val result = repository.getAssetProductType()
           assetProductTypeLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
       } catch (exception: Exception) {
           if (exception is SocketTimeoutException) {
               assetProductTypeLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
           } else {
               assetProductTypeLiveData.postValue(
                       Resource(
                               Status.ERROR,
                               null,
                               exception.message,
                               (exception as? HttpException)?.code() ?: 0
                       )
               )
           }
       }
   }

    /*****************************************CHECK COMPONENT NAME IS UNIQUE OR NOT  ********************************************/
    fun checkComponentName(componentNameRequest: ComponentNameRequest) = viewModelScope.launch(){
        // There is no LOADING, and each call launches its own coroutine, so results are posted in
        // the order responses come back, which need not be the order of the calls.
        try {
            val result = repository.checkComponentNameUnique(componentNameRequest)
            checkCompDescLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
        } catch (exception: Exception) {
            if (exception is SocketTimeoutException) {
                checkCompDescLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
            } else {
                checkCompDescLiveData.postValue(Resource(Status.ERROR, null, exception.message, (exception as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * Each call launches a new coroutine, so calling twice sends two add requests; nothing here
     * blocks a second call while the first is still LOADING.
     */
    fun addComponentData(addComponentRequestData: AddComponentRequestData) = viewModelScope.launch(){
        try {
            addCompLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val result = repository.addComponentAPICall(addComponentRequestData)
            addCompLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
        } catch (exception: Exception) {
            if (exception is SocketTimeoutException) {
                addCompLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
            } else {
                addCompLiveData.postValue(Resource(Status.ERROR, null, exception.message, (exception as? HttpException)?.code() ?: 0))
            }
        }
    }


    /**
     * Sends the same request type as addComponentData but through repository.updateComponentData,
     * and reports on updateComponentLiveData instead of addCompLiveData.
     */
    fun updateComponentData(addComponentRequestData: AddComponentRequestData) = viewModelScope.launch(){
        try {
            updateComponentLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val result = repository.updateComponentData(addComponentRequestData)
            updateComponentLiveData.postValue(Resource(Status.SUCCESS, result, "", 0))
        } catch (exception: Exception) {
            if (exception is SocketTimeoutException) {
                updateComponentLiveData.postValue(Resource(Status.ERROR, null, exception.message, 0))
            } else {
                updateComponentLiveData.postValue(Resource(Status.ERROR, null, exception.message, (exception as? HttpException)?.code() ?: 0))
            }
        }
    }

    /**
     * Resets every subtype id to -1 and clears the type-specific specification fields, but keeps
     * componentTypeId, componentTypeName, the subtype names and the shared fields. Each setValue
     * notifies that field's active observers at once, so call it on the main thread.
     */
    fun clearTypeChange(){
        componentBearingType.value = -1
        componentLocationType.value = -1
        componentLocationUseType.value = -1
        componentHousingType.value = -1
        componentConveyorReturnType.value = -1
        componentConveyorType.value = -1
        /*Ball Bearing*/
        nomenclature.value = ""
        boreSize.value = ""
        ratio.value = ""
        /*Idler location type*/
        mountBoltCenters.value = ""
        /*Interior*/
        innerRingLockingMethod.value = ""
        /*Idler conveyour type*/
        interchange.value = ""
        pitch.value = ""
        /*Chain Sprocket*/
        thikNess.value = ""
        width.value = ""
        numberofTeeth.value = ""
        materialType.value = ""
    }

    /**
     * Empties the lists in place, keeping the same ArrayList objects, and sets the enterprise,
     * site, department and asset ids to 0. Emptying a list does not notify observers; only the
     * four id writes do. Site and department names are left as they are.
     */
    fun clearFirstPage(){
        assetList.value?.clear()

        enterpriseList.value?.clear()

        siteList.value?.clear()

        _deptList.value?.clear()

        selectedEnterpriseId.value = 0

        selectedsiteId.value = 0

        selectedDepartmentId.value = 0

        selectedAssetid.value = 0

        sensorTypeList.value?.clear()
    }

    /**
     * Resets the form state for a new component but leaves the first-page selections, which
     * clearFirstPage handles. existingComponent gets a fresh Component() rather than null, so code
     * that reads it after a reset sees an object with Component's default values.
     */
    fun clearAll(){
        _mImageList.value?.clear()
        componentSensorList.value?.clear()
        _improvementGoalsList.value?.clear()
        textSuggestionList.value?.clear()
        qrcodeList.value?.clear()
        // This is the same instance as _mImageList cleared above, so this call finds the list
        // already empty.
        mImageList.value?.clear()
        selectedcriticalityId.value = 0
        selectedAssetTypeId.value = 0
        existingComponent.value = Component()
        step2Validate.value = ""
        step3Validate.value = ""
        componentId.value = "0"
        deviceId.value = 0
        componentTypeName.value = ""
        componentBearingType.value = -1
        componentTypeId.value = -1
        componentLocationType.value = -1
        componentLocationUseType.value = -1
        componentHousingType.value = -1
        componentConveyorReturnType.value = -1
        componentConveyorType.value = -1
        uniqueComponentName.value = ""
        nomenclature.value = ""
        boreSize.value = ""
        ratio.value = ""
        componentQuantity.value = ""
        mountBoltCenters.value = ""
        innerRingLockingMethod.value = ""
        erpNumber.value = ""
        interchange.value = ""
        pitch.value = ""
        thikNess.value = ""
        width.value = ""
        numberofTeeth.value = ""
        materialType.value = ""
        goalNotes.value = ""
        storeLocation.value = ""
        qrCode.value = ""
        sensorQrCode.value = ""
        partNumber.value = ""
        brand.value = ""
        speedRpm.value = ""
        additionalNotes.value = ""
        macidCode.value = ""
        sensorName.value = ""
        assetToComponent.value = false
        isSensorQrCodeScan.value = false
        isComponentQrCodeScan.value = false
        isSensorEdit.value = false
        // This writes -1, not the 0 the field starts with, so a check against 0 behaves
        // differently before and after clearAll.
        selectedSensorId.value = -1
    }
}
