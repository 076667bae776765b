/*
 * Holds app-wide compile-time constants: component, product and device type codes; bundle argument
 * and preference keys; request codes; status letters; date patterns; and one mutable map. Each
 * const val is inlined into its callers when they compile, so a changed value reaches only code
 * compiled against it. Some keys share a string value, so they address the same entry when written
 * into one Bundle or preferences file.
 */
package com.ixnotra.utils

import java.util.HashMap

object Constants {
    /**
     * A single HashMap shared by every caller in the process. Because it is a var, the whole map
     * can be replaced, and readers holding the old reference keep seeing the old map.
     */
    var timeDataSet = HashMap<String, String>()
    const val SUCCESS = "Success"
    /* Component Type Constants */
    const val BEARING_HOUSING = 2
    /**
     * The component type codes are all distinct: 1, 2, 18, 23 and 25 to 29.
     */
    const val BEARING_LOCATION = 1
    const val CHAIN = 25
    const val SPROCKET = 18
    const val GEARMOTOR = 29
    const val WEARSTRIP = 27
    const val GUIDERAI = 28
    const val CONVEYORRETURNCOMPONENT = 26
    const val CONVEYORBELT = 23

    const val CONVEYORRETURN = "ConveyorReturn"

    const val CONST_GRANT_TYPE = "password"
    const val PATH="/ixnoTra"
    /**
     * This prefix and suffix form a pair: wrapped around a stem such as abc they give IMG_abc.jpg.
     */
    const val IMAGES_PREFIX = "IMG_"
    const val IMAGES_SUFFIX = ".jpg"
    const val SITE = "Site"
    const val DEPARTMENT = "Department"
    const val LOCATION = "Location"
    const val CUSTOMER = "Customer"
    /**
     * Request codes 101 to 104 here and 2 and 3 below are all distinct, so a result handler can
     * tell them apart. BaseLocationActivity matches only 103 and 104.
     */
    const val REQ_CODE_GALLERY_IMAGE = 101
    const val REQ_CODE_CAMERA_IMAGE = 102

    const val REQUEST_LOCATION_PERMISSION = 103
    /**
     * BaseLocationActivity passes this to startResolutionForResult, and its onActivityResult
     * retries location updates on RESULT_OK.
     */
    const val REQ_CODE_CHECK_LOCATION_SETTINGS = 104

    const val SENSOR_QR = "SensorQR"
    const val HOUSING = "Housing"
    const val BEARING_TY = "Bearing"
    const val LOCATIONUSE = "LocationUse"
    const val OTHER = "Other"
    const val DROPDOWN_VIEW_TAG = "dropDown"
    const val EDIT_VIEW_TAG = "editText"
    const val TEXT_VIEW_TAG = "textView"
    const val IMAGENAME = "imageName"
    const val PHOTO_REQUEST_GALLERY = 3
    const val CAMERA = "CAMERA"
    const val GALLERY = "GALLERY"
    const val TYPE = "Type"

    const val BLE = "ble"

    /* REQUEST CODES */
    const val PHOTO_REQUEST_CAMERA = 2



    /* ALL ARGUEMENTS CONSTANT */
    const val ARG_PAGE = "page"
    const val ARG_DEVICE_ID = "deviceID"
    const val ARG_GRAPH_DEVICE_ID = "graphDeviceID"
    const val ARG_SELECTED_SENSOR_ID = "sensorID"
    const val ARG_SELECTED_SENSOR_TYPE_ID = "sensorTypeID"
    /**
     * Keys are case-sensitive, so Assetid here and assetID in ARG_ASSET_ID_EDIT name separate
     * entries.
     */
    const val ARG_ASSET_ID = "Assetid"
    const val ARG_DEPARTMENTID = "DepartmentID"
    const val ARG_CUSTOMERID = "CustomerId"
    const val ARG_SITEID = "SiteId"
    const val ARG_MAC_ID = "macId"
    const val ARG_MAC_NAME = "macname"
    const val ARG_COMPONENT_LIST = "ComponentList"
    /**
     * This has the same value as DEPARTMENT, so both constants address one entry in a shared
     * Bundle.
     */
    const val ARG_DEPARTMENT = "Department"
    const val ARG_SENSORS_LIST = "SensorsList"
    const val ARG_QR_CODE_LIST = "QrCodeList"
    const val ARG_QR_CODE_GUID = "QrCodeGuiD"
    const val ARG_ASSET_NAME = "AssetName"
    const val ARG_COMPONENT_ID = "componentID"
    const val ARG_ASSET_ID_EDIT = "assetID"
    const val ARG_SCAN_COMPONENT = "scanComponent"
    const val ARG_SCAN_ADD_COMPONENT = "ScanAddComp"
    const val ARG_SCAN_ADD_ASSET = "ScanAddAsset"
    const val ARG_SCAN_QR = "ScanQrCode"
    const val ARG_TOKEN_EXPIRE = "loginType"
    const val ARG_SCAN_TYPE = "ScanType"
    const val ARG_COMPONENT_TO_MONITOR = "componentToMonitor"
    const val ARG_MONITOR_TO_COMPONENT = "MonitorToComponent"
    const val ARG_SENSOR_TYPE = "SensorType"
    const val ARG_TYPE_ASSET = "Asset"
    const val ARG_TYPE_COMPONENT = "Component"
    const val ARG_DYNAMIC_TITLE = "dynamicTitle"

    const val VALIDATE = "Validate"
    const val ASSET_QR = "assetQR"
    const val COMPONENT_QR = "componentQR"
    const val ASSET_STEP_2 = "AssetStep2"
    const val ASSET_STEP_3 = "AssetStep3"
    const val COMPONENT_SENSOR_QR = "componentSensorQR"
    const val COMPONENT_STEP2 = "ComponentStep2"
    const val COMPONENT_STEP3 = "ComponentStep3"
    /**
     * PREF_IS_FIRST_INSTALL and PREF_IS_FIRST_LAUNCH are separate preference keys. PREF_LONGITUDE
     * pairs with PREF_LATITUDE, which is declared further down.
     */
    const val PREF_IS_FIRST_INSTALL = "isFirstinstall"
    const val PREF_LONGITUDE = "longitude"


    /*Preference Data Constants*/
    const val PREF_IS_FIRST_LAUNCH = "isFirstLaunch"
    const val PREF_REMEMBER_ME = "rememberMe"


    /* Enterprise Data */
    const val PREF_ENTERPRISE_ID = "enterpriseID"
    const val PREF_ENTERPRISE_NAME = "enterpriseName"

    /* Site Data */
    const val PREF_SITE_ID = "siteID"
    const val PREF_SITE_NAME = "siteName"

    /* Department Data */
    const val PREF_DEPT_ID = "deptID"
    const val PREF_DEPT_NAME = "deptName"

    /*Api Call User Data*/
    const val PREF_ACCESS_TOKEN = "accessToken"
    const val PREF_USER_ID = "userID"
    const val PREF_USER_NAME = "userName"
    const val PREF_USER_EMAIL = "userEmail"
    const val PREF_USER_ROLE = "userRole"
    const val PREF_USER_ROLE_ID = "userRoleId"
    const val PREF_LATITUDE = "latitude"

    /*Pref Components*/
    const val PREF_COMP_ID = "componentId"
    const val PREF_COMP_PART_NAME = "compPartName"
    const val PREF_COMP_TYPE = "ComponentType"
    const val PREF_COMP_GEAR_BOX = "GearBoxData"
    const val PREF_COMP_MOTOR = "MotorData"
    /*Pref Assets*/
    const val PREF_ASSET_ID = "assetId"
    const val PREF_ASSET_NAME = "assetName"


    /* Component Add Data*/
    const val PREF_BLE_COMMUNICATION = "BleCommunication"
    const val KEY_BLEName = "BLEName"
    const val KEY_BLEConnect = "BLEConnect"


    /**
     * Each _com key differs from its plain counterpart, for example siteName_com and siteName, so
     * values stored under the two stay separate.
     */
    const val PREF_SITE_NAME_COM = "siteName_com"
    const val PREF_SITE_ID_COM = "siteID_com"
    const val PREF_ENTERPRISE_NAME_COM = "enterpriseName_com"
    const val PREF_ENTERPRISE_ID_COM = "enterpriseID_com"
    const val PREF_DEPT_NAME_COM = "deptName_com"
    const val PREF_DEPT_ID_COM = "deptID_com"


    /* KEYS FOR ISBEARING ACTIVITY */
    const val KEY_X_Started = "X-Started"
    /**
     * Each of the six channels X, Y, Z, FFTX, FFTY and FFTZ has one Started key and one Finished
     * key, twelve keys in all.
     */
    const val KEY_X_Finished = "X-Finished"
    const val KEY_Y_Started = "Y-Started"
    const val KEY_Y_Finished = "Y-Finished"
    const val KEY_Z_Started = "Z-Started"
    const val KEY_Z_Finished = "Z-Finished"
    const val KEY_FFTX_Started = "FFTX-Started"
    const val KEY_FFTX_Finished = "FFTX-Finished"
    const val KEY_FFTY_Started = "FFTY-Started"
    const val KEY_FFTY_Finished = "FFTY-Finished"
    const val KEY_FFTZ_Started = "FFTZ-Started"
    const val KEY_FFTZ_Finished = "FFTZ-Finished"
    const val LOG_FILENAME = "BLE_Log.text"

    const val KEY_BLE_ADDRESS = "BLEAddress"
    /*Product Type*/
    const val PREF_PRODUCT_TYPE = "productType"
    /**
     * Among the product type codes, TYPE_ and BEARING are both 6, so a check against either
     * matches the same value, while BEARING_TYPE is 3.
     */
    const val CONVEYOR_RETURN_TYPE = 5
    const val BEARING_TYPE = 3
    const val TYPE_ = 6
    const val LOCATION_USE_TYPE = 4
    const val BEARING = 6

    /*API KEY, VALUE */
    const val KEY_INITIAL = "Initial"
    /**
     * These words also appear as the suffixes of the channel keys above; for example, X-Started
     * ends in Started.
     */
    const val KEY_STARTED = "Started"
    const val KEY_FINISHED = "Finished"
    const val KEY_STEP = "step"
    const val KEY_IS_COMP_ADD = "componentAddToMonitor"

    /* Strings Constants */
    const val STATUS_GREEN = "G"
    /**
     * The status codes are the single uppercase letters G, Y and R. Comparisons are exact, so a
     * lowercase g matches none of them.
     */
    const val STATUS_YELLOW = "Y"
    const val STATUS_RED = "R"


    /* Devices Type Constants */
    const val CONST_DEVICE_TYPE_ASSET = 1
    /**
     * Device type codes 1 to 3 overlap component codes 1 and 2, so a bare number does not show
     * which kind it refers to.
     */
    const val CONST_DEVICE_TYPE_GEARBOX = 2
    const val CONST_DEVICE_TYPE_SENSOR = 3

    /**
     * The pattern letters are the ones SimpleDateFormat and DateTimeFormatter share: MM is the
     * month number while mm would be minutes, MMM is a short month name, and HH is an hour from 0
     * to 23.
     */
    const val DATETIME_FORMAT_GRAPH = "yyyy-MM-dd"
    const val DATETIME_FORMAT_MOBILE_DATE = "dd MMM yyyy"
    const val DATETIME_FORMAT_POST_API = "yyyy-MM-dd HH:mm:ss"




    // USED IN HOMESCREEN FROM WHERE TO WHERE TO CHECK CONDITION
    const val KEY_ISFROMHOMESCREEN="isFromHomeScreen"


}
