/*
 * Builds the navigation requests that lead away from the asset-details screen, with one
 * NavDirections class per outgoing action. Each static factory takes the arguments its destination
 * requires and passes them to a private constructor. The constructor rejects null reference
 * arguments and stores every value in a per-instance HashMap keyed by argument name. Optional
 * arguments are added afterwards through chained setters that write into the same map. When
 * navigation runs, getArguments copies that map into a new Bundle under the same keys, adding
 * fallbacks for optional arguments that were never set, and getActionId names the action resource
 * to follow. equals, hashCode and toString read the same map through the getters.
 */
package com.ixnotra.ui.assetDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixnotra.R;
import com.ixnotra.ui.printQRCode.PrintQRCodeData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves only as a holder for the static factory methods and the nested direction classes; callers
 * pick a factory, optionally chain setters on the result, and hand the object to the navigation
 * controller.
 */
public class AssetDetailsFragmentDirections {
  /**
   * The private constructor keeps callers from creating instances, so the class is reached only
   * through its static members.
   */
  private AssetDetailsFragmentDirections() {
  }

  /**
   * Takes no arguments because the only argument of this action, deviceID, is optional; calling
   * setDeviceID afterwards is the only way to send a value other than the fallback 0.
   */
  @NonNull
  public static ActionAssetDetailsListToNavEditasset actionAssetDetailsListToNavEditasset() {
    return new ActionAssetDetailsListToNavEditasset();
  }

  /**
   * The list is required, so a null here surfaces as an IllegalArgumentException thrown from the
   * private constructor, not from this method.
   */
  @NonNull
  public static ActionAssetDetailsFragmentToComponentListFragment actionAssetDetailsFragmentToComponentListFragment(
      @NonNull ArrayList ComponentList) {
    return new ActionAssetDetailsFragmentToComponentListFragment(ComponentList);
  }

  /**
   * Needs no arguments because QrCodeGuiD is optional; without a call to setQrCodeGuiD the bundle
   * carries the fallback string written in getArguments.
   */
  @NonNull
  public static ActionAssetDetailsFragmentToAddComponentFragment actionAssetDetailsFragmentToAddComponentFragment(
      ) {
    return new ActionAssetDetailsFragmentToAddComponentFragment();
  }

  /**
   * Only QrCodeList is required here; ScanType is optional and can be chained on with setScanType.
   */
  @NonNull
  public static ActionAssetDetailsFragmentToNavQrCode actionAssetDetailsFragmentToNavQrCode(
      @NonNull ArrayList QrCodeList) {
    return new ActionAssetDetailsFragmentToNavQrCode(QrCodeList);
  }

  /**
   * The print data object is required and is stored as given; how it is written into the bundle is
   * decided later, in getArguments, from the interfaces its class implements.
   */
  @NonNull
  public static ActionAssetDetailsFragmentToPrintQRCodeFragment2 actionAssetDetailsFragmentToPrintQRCodeFragment2(
      @NonNull PrintQRCodeData ShareQRCodeData) {
    return new ActionAssetDetailsFragmentToPrintQRCodeFragment2(ShareQRCodeData);
  }

  /**
   * All seven arguments are required. The four strings are null-checked in the constructor, and
   * the int and the two booleans are primitives that cannot be null, so every key is present from
   * construction onward.
   */
  @NonNull
  public static ActionAssetDetailsFragmentToMonitorFragment actionAssetDetailsFragmentToMonitorFragment(
      @NonNull String dynamicTitle, @NonNull String componentID, @NonNull String assetId,
      @NonNull String macId, int CustomerId, boolean componentToMonitor,
      boolean componentAddToMonitor) {
    return new ActionAssetDetailsFragmentToMonitorFragment(dynamicTitle, componentID, assetId, macId, CustomerId, componentToMonitor, componentAddToMonitor);
  }

  /**
   * dynamicTitle is required, while deviceID is optional and falls back to 0 in the bundle when
   * setDeviceID is not chained on.
   */
  @NonNull
  public static ActionAssetDetailsFragmentToEditAsset actionAssetDetailsFragmentToEditAsset(
      @NonNull String dynamicTitle) {
    return new ActionAssetDetailsFragmentToEditAsset(dynamicTitle);
  }

  /**
   * Six arguments are required here. deviceID stays optional and is sent as 0 unless setDeviceID
   * is called on the returned object.
   */
  @NonNull
  public static ActionAssetDetailsFragmentToAddComponent actionAssetDetailsFragmentToAddComponent(
      @NonNull String componentID, @NonNull String AssetName, int CustomerId, int SiteId,
      int DepartmentID, @NonNull String dynamicTitle) {
    return new ActionAssetDetailsFragmentToAddComponent(componentID, AssetName, CustomerId, SiteId, DepartmentID, dynamicTitle);
  }

  /**
   * Unlike the edit and add-component actions, this one makes deviceID a required constructor
   * argument, so it has no setter-only path and no 0 fallback.
   */
  @NonNull
  public static ActionAssetDetailToSensorMonitor actionAssetDetailToSensorMonitor(
      @NonNull String componentID, @NonNull String assetId, int deviceID, int CustomerId,
      @NonNull ArrayList SensorsList, @NonNull ArrayList SensorsListType) {
    return new ActionAssetDetailToSensorMonitor(componentID, assetId, deviceID, CustomerId, SensorsList, SensorsListType);
  }

  /**
   * Direction with a single optional int argument. Each instance starts empty and gains a deviceID
   * entry only through setDeviceID.
   */
  public static class ActionAssetDetailsListToNavEditasset implements NavDirections {
    /**
     * Maps each argument name to its boxed value. The map is raw, so every read casts, and a key
     * exists only after a put; that presence is what getArguments and equals test.
     */
    private final HashMap arguments = new HashMap();

    private ActionAssetDetailsListToNavEditasset() {
    }

    /**
     * Autoboxes the int into the map and overwrites any earlier value. It returns this so the call
     * can be chained directly onto the factory result.
     */
    @NonNull
    public ActionAssetDetailsListToNavEditasset setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so later setter calls are reflected in later bundles. For
     * example, with setDeviceID(7) the bundle holds deviceID=7, and with no setter call it holds
     * deviceID=0.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceID")) {
        // The cast unboxes the stored Integer; it cannot fail, because setDeviceID is the only
        // writer of this key and always stores an int.
        int deviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", deviceID);
      } else {
        __result.putInt("deviceID", 0);
      }
      return __result;
    }

    /**
     * Returns a fixed action resource id. equals and hashCode fold it in, so directions of
     * different classes never compare by arguments alone.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_assetDetailsList_to_nav_editasset;
    }

    /**
     * Returns 0 if setDeviceID was never called, matching what getArguments sends.
     */
    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      if (!arguments.containsKey("deviceID")) {
        return 0;
      }
      return (int) arguments.get("deviceID");
    }

    /**
     * Like hashCode and toString, this reads deviceID through the getter, so an unset deviceID
     * counts as 0.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAssetDetailsListToNavEditasset that = (ActionAssetDetailsListToNavEditasset) object;
      // The presence check runs before the value check. An instance set explicitly to 0 therefore
      // differs from one that was never set, even though both getters report 0.
      if (arguments.containsKey("deviceID") != that.arguments.containsKey("deviceID")) {
        return false;
      }
      if (getDeviceID() != that.getDeviceID()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Accumulates with the usual multiply-by-31 scheme in int arithmetic, with overflow wrapping
      // silently. For deviceID 5 the steps are 31*1+5=36 and then 36*31+actionId = 1116+actionId;
      // when deviceID is unset they are 31 and then 961+actionId.
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Meant for logging and debugging. It shows the action id and the deviceID as read through
      // the getter, so an unset value prints as 0.
      return "ActionAssetDetailsListToNavEditasset(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + "}";
    }
  }

  /**
   * Direction carrying one required list. The list goes into the bundle by serialization, because
   * ArrayList is not Parcelable.
   */
  public static class ActionAssetDetailsFragmentToComponentListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The null check runs before the put, so the map never holds a null ComponentList. That is why
     * the null test inside getArguments is never the deciding case here.
     */
    private ActionAssetDetailsFragmentToComponentListFragment(
        @NonNull ArrayList ComponentList) {
      if (ComponentList == null) {
        throw new IllegalArgumentException("Argument \"ComponentList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ComponentList", ComponentList);
    }

    /**
     * Replaces the stored list with another non-null list; a null is rejected with the same
     * IllegalArgumentException the constructor throws.
     */
    @NonNull
    public ActionAssetDetailsFragmentToComponentListFragment setComponentList(
        @NonNull ArrayList ComponentList) {
      if (ComponentList == null) {
        throw new IllegalArgumentException("Argument \"ComponentList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ComponentList", ComponentList);
      return this;
    }

    /**
     * Chooses how to write the list: first Parcelable, then Serializable, and otherwise it throws.
     * ArrayList implements Serializable but not Parcelable, so a non-null list always takes the
     * putSerializable branch.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ComponentList")) {
        ArrayList ComponentList = (ArrayList) arguments.get("ComponentList");
        // The first test is a class check, not an instance check. It reads false for ArrayList, so
        // only a null value could enter this branch, and the constructor and setter never store
        // null.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || ComponentList == null) {
          __result.putParcelable("ComponentList", (Parcelable) Parcelable.class.cast(ComponentList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __result.putSerializable("ComponentList", (Serializable) Serializable.class.cast(ComponentList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_assetDetailsFragment_to_componentListFragment;
    }

    /**
     * Returns the very list object that was stored, not a copy. Changes made to that list before
     * navigation therefore appear in the next getArguments result and in equals.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getComponentList() {
      return (ArrayList) arguments.get("ComponentList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAssetDetailsFragmentToComponentListFragment that = (ActionAssetDetailsFragmentToComponentListFragment) object;
      if (arguments.containsKey("ComponentList") != that.arguments.containsKey("ComponentList")) {
        return false;
      }
      // Uses ArrayList.equals, which compares size and then elements pairwise in order. Two
      // separate lists with equal elements in the same order count as equal.
      if (getComponentList() != null ? !getComponentList().equals(that.getComponentList()) : that.getComponentList() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The list's hash comes from its current elements. Changing the list after the direction is
      // placed in a hash-based collection changes the direction's hash as well.
      result = 31 * result + (getComponentList() != null ? getComponentList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the list through ArrayList.toString, so each element appears in its own string
      // form.
      return "ActionAssetDetailsFragmentToComponentListFragment(actionId=" + getActionId() + "){"
          + "ComponentList=" + getComponentList()
          + "}";
    }
  }

  /**
   * Direction with one optional string argument and no required ones. The factory returns it
   * empty.
   */
  public static class ActionAssetDetailsFragmentToAddComponentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAssetDetailsFragmentToAddComponentFragment() {
    }

    /**
     * The value must be non-null. When it is accepted, it overwrites any earlier value and lets
     * the chain continue.
     */
    @NonNull
    public ActionAssetDetailsFragmentToAddComponentFragment setQrCodeGuiD(
        @NonNull String QrCodeGuiD) {
      if (QrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", QrCodeGuiD);
      return this;
    }

    /**
     * When setQrCodeGuiD was never called, the bundle still gets a QrCodeGuiD entry holding the
     * fixed fallback written below, so the receiving screen always finds the key.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __result.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        __result.putString("QrCodeGuiD", "abcd");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_assetDetailsFragment_to_addComponentFragment;
    }

    /**
     * Reads the map directly and applies no fallback. The value it returns can therefore differ
     * from what getArguments places in the bundle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrCodeGuiD() {
      return (String) arguments.get("QrCodeGuiD");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAssetDetailsFragmentToAddComponentFragment that = (ActionAssetDetailsFragmentToAddComponentFragment) object;
      // Two instances that never had the setter called match here, and both getters return the
      // same value, so they compare equal.
      if (arguments.containsKey("QrCodeGuiD") != that.arguments.containsKey("QrCodeGuiD")) {
        return false;
      }
      if (getQrCodeGuiD() != null ? !getQrCodeGuiD().equals(that.getQrCodeGuiD()) : that.getQrCodeGuiD() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A missing string contributes 0 to the hash. An unset instance hashes to
      // 31*(31*1+0)+actionId, which is 961+actionId.
      result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAssetDetailsFragmentToAddComponentFragment(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + "}";
    }
  }

  /**
   * Direction carrying a required list and an optional scan-type string. The string falls back to
   * a fixed value in the bundle when it is not set.
   */
  public static class ActionAssetDetailsFragmentToNavQrCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null list before storing it, so from construction onward the map always holds a
     * non-null QrCodeList.
     */
    private ActionAssetDetailsFragmentToNavQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    /**
     * ScanType is optional but, once supplied, must be non-null. A later call replaces the earlier
     * value.
     */
    @NonNull
    public ActionAssetDetailsFragmentToNavQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    /**
     * Swaps in a different list, which must be non-null; the stored reference is the caller's own
     * list object.
     */
    @NonNull
    public ActionAssetDetailsFragmentToNavQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
      return this;
    }

    /**
     * Writes both entries into a new Bundle. ScanType gets the fixed fallback when unset, and the
     * list goes in through the Serializable branch, because ArrayList is Serializable and not
     * Parcelable.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ScanType")) {
        String ScanType = (String) arguments.get("ScanType");
        __result.putString("ScanType", ScanType);
      } else {
        // This fallback exists only in the bundle. getScanType below reads the map and never sees
        // it.
        __result.putString("ScanType", "ScanQrCode");
      }
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || QrCodeList == null) {
          __result.putParcelable("QrCodeList", (Parcelable) Parcelable.class.cast(QrCodeList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __result.putSerializable("QrCodeList", (Serializable) Serializable.class.cast(QrCodeList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_assetDetailsFragment_to_nav_qr_code;
    }

    /**
     * Returns whatever setScanType stored; the getter adds no fallback of its own.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getScanType() {
      return (String) arguments.get("ScanType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getQrCodeList() {
      return (ArrayList) arguments.get("QrCodeList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAssetDetailsFragmentToNavQrCode that = (ActionAssetDetailsFragmentToNavQrCode) object;
      // ScanType is compared first by presence and then by value. An instance with ScanType set
      // never equals one without it, even if the set value matches the bundle fallback.
      if (arguments.containsKey("ScanType") != that.arguments.containsKey("ScanType")) {
        return false;
      }
      if (getScanType() != null ? !getScanType().equals(that.getScanType()) : that.getScanType() != null) {
        return false;
      }
      if (arguments.containsKey("QrCodeList") != that.arguments.containsKey("QrCodeList")) {
        return false;
      }
      if (getQrCodeList() != null ? !getQrCodeList().equals(that.getQrCodeList()) : that.getQrCodeList() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each part multiplies the running total by 31 before adding. For example, with ScanType
      // unset the steps are 31*1+0=31, then 31*31+listHash, then times 31 plus actionId.
      result = 31 * result + (getScanType() != null ? getScanType().hashCode() : 0);
      result = 31 * result + (getQrCodeList() != null ? getQrCodeList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The list appears in the text through its own toString, so a long list makes the whole
      // string long.
      return "ActionAssetDetailsFragmentToNavQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }
  }

  /**
   * Direction carrying one required PrintQRCodeData object. Whether that object travels as
   * Parcelable or as Serializable depends on which interface its class implements.
   */
  public static class ActionAssetDetailsFragmentToPrintQRCodeFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null argument before storing it, so getShareQRCodeData returns a non-null value
     * after construction.
     */
    private ActionAssetDetailsFragmentToPrintQRCodeFragment2(
        @NonNull PrintQRCodeData ShareQRCodeData) {
      if (ShareQRCodeData == null) {
        throw new IllegalArgumentException("Argument \"ShareQRCodeData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ShareQRCodeData", ShareQRCodeData);
    }

    /**
     * Replaces the stored data object with another non-null one and returns this for chaining.
     */
    @NonNull
    public ActionAssetDetailsFragmentToPrintQRCodeFragment2 setShareQRCodeData(
        @NonNull PrintQRCodeData ShareQRCodeData) {
      if (ShareQRCodeData == null) {
        throw new IllegalArgumentException("Argument \"ShareQRCodeData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ShareQRCodeData", ShareQRCodeData);
      return this;
    }

    /**
     * The interface checks run against PrintQRCodeData.class when the bundle is built. If that
     * class implements neither Parcelable nor Serializable, the UnsupportedOperationException is
     * thrown here during navigation, not when the direction is created.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ShareQRCodeData")) {
        PrintQRCodeData ShareQRCodeData = (PrintQRCodeData) arguments.get("ShareQRCodeData");
        // Parcelable is tried before Serializable, so a class implementing both is written with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(PrintQRCodeData.class) || ShareQRCodeData == null) {
          __result.putParcelable("ShareQRCodeData", (Parcelable) Parcelable.class.cast(ShareQRCodeData));
        } else if (Serializable.class.isAssignableFrom(PrintQRCodeData.class)) {
          __result.putSerializable("ShareQRCodeData", (Serializable) Serializable.class.cast(ShareQRCodeData));
        } else {
          throw new UnsupportedOperationException(PrintQRCodeData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_assetDetailsFragment_to_printQRCodeFragment2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PrintQRCodeData getShareQRCodeData() {
      return (PrintQRCodeData) arguments.get("ShareQRCodeData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAssetDetailsFragmentToPrintQRCodeFragment2 that = (ActionAssetDetailsFragmentToPrintQRCodeFragment2) object;
      if (arguments.containsKey("ShareQRCodeData") != that.arguments.containsKey("ShareQRCodeData")) {
        return false;
      }
      // Equality here uses whatever equals PrintQRCodeData defines; if it does not override
      // equals, two separate objects with the same contents compare unequal.
      if (getShareQRCodeData() != null ? !getShareQRCodeData().equals(that.getShareQRCodeData()) : that.getShareQRCodeData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The data object's hashCode feeds the result, so it follows the same rules as the equals
      // comparison above.
      result = 31 * result + (getShareQRCodeData() != null ? getShareQRCodeData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAssetDetailsFragmentToPrintQRCodeFragment2(actionId=" + getActionId() + "){"
          + "ShareQRCodeData=" + getShareQRCodeData()
          + "}";
    }
  }

  /**
   * Direction with seven required arguments and no optional ones. Every key is written by the
   * constructor, and the setters only replace existing values.
   */
  public static class ActionAssetDetailsFragmentToMonitorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each string is checked and then stored in parameter order. When several strings are null,
     * the exception names the first one in that order, for example dynamicTitle before macId.
     */
    private ActionAssetDetailsFragmentToMonitorFragment(@NonNull String dynamicTitle,
        @NonNull String componentID, @NonNull String assetId, @NonNull String macId, int CustomerId,
        boolean componentToMonitor, boolean componentAddToMonitor) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      // The int and the two booleans are autoboxed into the map with no checks. Any value is
      // accepted, including 0, a negative id or false.
      this.arguments.put("CustomerId", CustomerId);
      this.arguments.put("componentToMonitor", componentToMonitor);
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
    }

    /**
     * Like every setter in this class, this one overwrites a value that was already present,
     * because the constructor fills all seven keys.
     */
    @NonNull
    public ActionAssetDetailsFragmentToMonitorFragment setDynamicTitle(
        @NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionAssetDetailsFragmentToMonitorFragment setComponentID(
        @NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionAssetDetailsFragmentToMonitorFragment setAssetId(@NonNull String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    @NonNull
    public ActionAssetDetailsFragmentToMonitorFragment setMacId(@NonNull String macId) {
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      return this;
    }

    /**
     * Replaces the stored customer id. Because the value is a primitive, no null check is needed.
     */
    @NonNull
    public ActionAssetDetailsFragmentToMonitorFragment setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    /**
     * Stores the flag; it is sent as a bundle boolean under its own name and is not interpreted
     * here.
     */
    @NonNull
    public ActionAssetDetailsFragmentToMonitorFragment setComponentToMonitor(
        boolean componentToMonitor) {
      this.arguments.put("componentToMonitor", componentToMonitor);
      return this;
    }

    /**
     * Stores the second flag under a separate key. The two flags are independent, and nothing here
     * checks how they combine.
     */
    @NonNull
    public ActionAssetDetailsFragmentToMonitorFragment setComponentAddToMonitor(
        boolean componentAddToMonitor) {
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
      return this;
    }

    /**
     * The branches have no else parts because construction guarantees every key. The resulting
     * bundle therefore always holds all seven entries under the same names as the map keys.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("componentID")) {
        String componentID = (String) arguments.get("componentID");
        __result.putString("componentID", componentID);
      }
      if (arguments.containsKey("assetId")) {
        String assetId = (String) arguments.get("assetId");
        __result.putString("assetId", assetId);
      }
      if (arguments.containsKey("macId")) {
        String macId = (String) arguments.get("macId");
        __result.putString("macId", macId);
      }
      if (arguments.containsKey("CustomerId")) {
        int CustomerId = (int) arguments.get("CustomerId");
        __result.putInt("CustomerId", CustomerId);
      }
      if (arguments.containsKey("componentToMonitor")) {
        boolean componentToMonitor = (boolean) arguments.get("componentToMonitor");
        __result.putBoolean("componentToMonitor", componentToMonitor);
      }
      if (arguments.containsKey("componentAddToMonitor")) {
        boolean componentAddToMonitor = (boolean) arguments.get("componentAddToMonitor");
        __result.putBoolean("componentAddToMonitor", componentAddToMonitor);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_asset_DetailsFragment_to_monitorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAssetId() {
      return (String) arguments.get("assetId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMacId() {
      return (String) arguments.get("macId");
    }

    /**
     * Unboxes the stored Integer without a presence check. This works because the constructor
     * always writes CustomerId.
     */
    @SuppressWarnings("unchecked")
    public int getCustomerId() {
      return (int) arguments.get("CustomerId");
    }

    /**
     * Unboxes the stored Boolean. The key is written by the constructor, so it is present for the
     * object's whole life.
     */
    @SuppressWarnings("unchecked")
    public boolean getComponentToMonitor() {
      return (boolean) arguments.get("componentToMonitor");
    }

    @SuppressWarnings("unchecked")
    public boolean getComponentAddToMonitor() {
      return (boolean) arguments.get("componentAddToMonitor");
    }

    /**
     * Compares arguments in their declared order and returns false at the first difference; the
     * action id is checked last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAssetDetailsFragmentToMonitorFragment that = (ActionAssetDetailsFragmentToMonitorFragment) object;
      if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
        return false;
      }
      if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
        return false;
      }
      if (arguments.containsKey("componentID") != that.arguments.containsKey("componentID")) {
        return false;
      }
      if (getComponentID() != null ? !getComponentID().equals(that.getComponentID()) : that.getComponentID() != null) {
        return false;
      }
      if (arguments.containsKey("assetId") != that.arguments.containsKey("assetId")) {
        return false;
      }
      if (getAssetId() != null ? !getAssetId().equals(that.getAssetId()) : that.getAssetId() != null) {
        return false;
      }
      if (arguments.containsKey("macId") != that.arguments.containsKey("macId")) {
        return false;
      }
      if (getMacId() != null ? !getMacId().equals(that.getMacId()) : that.getMacId() != null) {
        return false;
      }
      if (arguments.containsKey("CustomerId") != that.arguments.containsKey("CustomerId")) {
        return false;
      }
      if (getCustomerId() != that.getCustomerId()) {
        return false;
      }
      if (arguments.containsKey("componentToMonitor") != that.arguments.containsKey("componentToMonitor")) {
        return false;
      }
      if (getComponentToMonitor() != that.getComponentToMonitor()) {
        return false;
      }
      if (arguments.containsKey("componentAddToMonitor") != that.arguments.containsKey("componentAddToMonitor")) {
        return false;
      }
      if (getComponentAddToMonitor() != that.getComponentAddToMonitor()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The booleans contribute 1 for true and 0 for false. For instance, componentToMonitor true
      // adds 1 and componentAddToMonitor false adds 0 at their steps, each after the running total
      // is multiplied by 31.
      int result = 1;
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
      result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
      result = 31 * result + (getMacId() != null ? getMacId().hashCode() : 0);
      result = 31 * result + getCustomerId();
      result = 31 * result + (getComponentToMonitor() ? 1 : 0);
      result = 31 * result + (getComponentAddToMonitor() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists all seven arguments in constructor order after the action id, which makes the text
     * useful for comparing two requests in logs.
     */
    @Override
    public String toString() {
      return "ActionAssetDetailsFragmentToMonitorFragment(actionId=" + getActionId() + "){"
          + "dynamicTitle=" + getDynamicTitle()
          + ", componentID=" + getComponentID()
          + ", assetId=" + getAssetId()
          + ", macId=" + getMacId()
          + ", CustomerId=" + getCustomerId()
          + ", componentToMonitor=" + getComponentToMonitor()
          + ", componentAddToMonitor=" + getComponentAddToMonitor()
          + "}";
    }
  }

  /**
   * Direction with a required title and an optional deviceID. The deviceID falls back to 0 in the
   * bundle, as in the first class.
   */
  public static class ActionAssetDetailsFragmentToEditAsset implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only dynamicTitle is stored at construction; the deviceID key stays absent until setDeviceID
     * is called.
     */
    private ActionAssetDetailsFragmentToEditAsset(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    /**
     * Stores the device id and adds the key. From then on equals treats this instance as differing
     * from one where the id was never set.
     */
    @NonNull
    public ActionAssetDetailsFragmentToEditAsset setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @NonNull
    public ActionAssetDetailsFragmentToEditAsset setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    /**
     * Always writes deviceID, using 0 when unset, and writes the title, which construction
     * guarantees is present. The bundle therefore always has both keys.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", deviceID);
      } else {
        __result.putInt("deviceID", 0);
      }
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_asset_DetailsFragment_to_EditAsset;
    }

    /**
     * Returns 0 if setDeviceID was never called, matching what getArguments sends.
     * equals, hashCode and toString all go through this getter.
     */
    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      if (!arguments.containsKey("deviceID")) {
        return 0;
      }
      return (int) arguments.get("deviceID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAssetDetailsFragmentToEditAsset that = (ActionAssetDetailsFragmentToEditAsset) object;
      // Checking presence before value means setDeviceID(0) and no call at all produce unequal
      // objects, while their bundles and hashes match.
      if (arguments.containsKey("deviceID") != that.arguments.containsKey("deviceID")) {
        return false;
      }
      if (getDeviceID() != that.getDeviceID()) {
        return false;
      }
      if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
        return false;
      }
      if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The device id enters the hash first and the title second. For deviceID 2 the first step is
      // 31*1+2=33, and the title hash is then added to 33*31.
      result = 31 * result + getDeviceID();
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints deviceID through the getter, so an unset id shows as 0 here just as it does in the
      // bundle.
      return "ActionAssetDetailsFragmentToEditAsset(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + ", dynamicTitle=" + getDynamicTitle()
          + "}";
    }
  }

  /**
   * Direction with six required arguments plus an optional deviceID that falls back to 0.
   */
  public static class ActionAssetDetailsFragmentToAddComponent implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The checks and puts alternate, so a null in a later argument is reported only after the
     * earlier ones were stored. The half-built object is thrown away along with the exception.
     */
    private ActionAssetDetailsFragmentToAddComponent(@NonNull String componentID,
        @NonNull String AssetName, int CustomerId, int SiteId, int DepartmentID,
        @NonNull String dynamicTitle) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      if (AssetName == null) {
        throw new IllegalArgumentException("Argument \"AssetName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AssetName", AssetName);
      // The three int ids are accepted unchecked, so 0 or negative values pass through to the
      // bundle as they are.
      this.arguments.put("CustomerId", CustomerId);
      this.arguments.put("SiteId", SiteId);
      this.arguments.put("DepartmentID", DepartmentID);
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    /**
     * Adds the optional deviceID key. Without this call getArguments sends 0 and equals sees the
     * key as absent.
     */
    @NonNull
    public ActionAssetDetailsFragmentToAddComponent setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @NonNull
    public ActionAssetDetailsFragmentToAddComponent setComponentID(
        @NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionAssetDetailsFragmentToAddComponent setAssetName(@NonNull String AssetName) {
      if (AssetName == null) {
        throw new IllegalArgumentException("Argument \"AssetName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AssetName", AssetName);
      return this;
    }

    /**
     * Each int setter overwrites the value from the constructor. No range or sign is enforced.
     */
    @NonNull
    public ActionAssetDetailsFragmentToAddComponent setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    @NonNull
    public ActionAssetDetailsFragmentToAddComponent setSiteId(int SiteId) {
      this.arguments.put("SiteId", SiteId);
      return this;
    }

    @NonNull
    public ActionAssetDetailsFragmentToAddComponent setDepartmentID(int DepartmentID) {
      this.arguments.put("DepartmentID", DepartmentID);
      return this;
    }

    @NonNull
    public ActionAssetDetailsFragmentToAddComponent setDynamicTitle(
        @NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    /**
     * deviceID is the only entry with an else branch, because it is the only optional one. The
     * other six keys always exist after construction, so their branches always run.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", deviceID);
      } else {
        __result.putInt("deviceID", 0);
      }
      if (arguments.containsKey("componentID")) {
        String componentID = (String) arguments.get("componentID");
        __result.putString("componentID", componentID);
      }
      if (arguments.containsKey("AssetName")) {
        String AssetName = (String) arguments.get("AssetName");
        __result.putString("AssetName", AssetName);
      }
      if (arguments.containsKey("CustomerId")) {
        int CustomerId = (int) arguments.get("CustomerId");
        __result.putInt("CustomerId", CustomerId);
      }
      if (arguments.containsKey("SiteId")) {
        int SiteId = (int) arguments.get("SiteId");
        __result.putInt("SiteId", SiteId);
      }
      if (arguments.containsKey("DepartmentID")) {
        int DepartmentID = (int) arguments.get("DepartmentID");
        __result.putInt("DepartmentID", DepartmentID);
      }
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_asset_DetailsFragment_to_AddComponent;
    }

    /**
     * Returns 0 if setDeviceID was never called, matching what getArguments sends.
     * equals, hashCode and toString call this getter.
     */
    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      if (!arguments.containsKey("deviceID")) {
        return 0;
      }
      return (int) arguments.get("deviceID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAssetName() {
      return (String) arguments.get("AssetName");
    }

    /**
     * The three id getters unbox directly. Their keys are always present, since the constructor
     * writes each of them.
     */
    @SuppressWarnings("unchecked")
    public int getCustomerId() {
      return (int) arguments.get("CustomerId");
    }

    @SuppressWarnings("unchecked")
    public int getSiteId() {
      return (int) arguments.get("SiteId");
    }

    @SuppressWarnings("unchecked")
    public int getDepartmentID() {
      return (int) arguments.get("DepartmentID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    /**
     * Each argument is compared by presence and then by value, in declared order, with the action
     * id last. deviceID is the only key whose presence can differ between two instances.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAssetDetailsFragmentToAddComponent that = (ActionAssetDetailsFragmentToAddComponent) object;
      if (arguments.containsKey("deviceID") != that.arguments.containsKey("deviceID")) {
        return false;
      }
      if (getDeviceID() != that.getDeviceID()) {
        return false;
      }
      if (arguments.containsKey("componentID") != that.arguments.containsKey("componentID")) {
        return false;
      }
      if (getComponentID() != null ? !getComponentID().equals(that.getComponentID()) : that.getComponentID() != null) {
        return false;
      }
      if (arguments.containsKey("AssetName") != that.arguments.containsKey("AssetName")) {
        return false;
      }
      if (getAssetName() != null ? !getAssetName().equals(that.getAssetName()) : that.getAssetName() != null) {
        return false;
      }
      if (arguments.containsKey("CustomerId") != that.arguments.containsKey("CustomerId")) {
        return false;
      }
      if (getCustomerId() != that.getCustomerId()) {
        return false;
      }
      if (arguments.containsKey("SiteId") != that.arguments.containsKey("SiteId")) {
        return false;
      }
      if (getSiteId() != that.getSiteId()) {
        return false;
      }
      if (arguments.containsKey("DepartmentID") != that.arguments.containsKey("DepartmentID")) {
        return false;
      }
      if (getDepartmentID() != that.getDepartmentID()) {
        return false;
      }
      if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
        return false;
      }
      if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Eight terms feed the hash in the order deviceID, componentID, AssetName, CustomerId,
      // SiteId, DepartmentID, dynamicTitle and actionId. Reordering them would change hash values
      // but not equality.
      int result = 1;
      result = 31 * result + getDeviceID();
      result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
      result = 31 * result + (getAssetName() != null ? getAssetName().hashCode() : 0);
      result = 31 * result + getCustomerId();
      result = 31 * result + getSiteId();
      result = 31 * result + getDepartmentID();
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints deviceID through the fallback getter first, then the remaining arguments in
      // constructor order.
      return "ActionAssetDetailsFragmentToAddComponent(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + ", componentID=" + getComponentID()
          + ", AssetName=" + getAssetName()
          + ", CustomerId=" + getCustomerId()
          + ", SiteId=" + getSiteId()
          + ", DepartmentID=" + getDepartmentID()
          + ", dynamicTitle=" + getDynamicTitle()
          + "}";
    }
  }

  /**
   * Direction whose six arguments are all required, two of them lists. Because every key is set by
   * the constructor, no argument needs a fallback.
   */
  public static class ActionAssetDetailToSensorMonitor implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Strings and lists are null-checked in parameter order, and the two ints are stored
     * unchecked. Nothing compares the lengths of the two lists.
     */
    private ActionAssetDetailToSensorMonitor(@NonNull String componentID, @NonNull String assetId,
        int deviceID, int CustomerId, @NonNull ArrayList SensorsList,
        @NonNull ArrayList SensorsListType) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      this.arguments.put("deviceID", deviceID);
      this.arguments.put("CustomerId", CustomerId);
      if (SensorsList == null) {
        throw new IllegalArgumentException("Argument \"SensorsList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsList", SensorsList);
      if (SensorsListType == null) {
        throw new IllegalArgumentException("Argument \"SensorsListType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsListType", SensorsListType);
    }

    @NonNull
    public ActionAssetDetailToSensorMonitor setComponentID(@NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionAssetDetailToSensorMonitor setAssetId(@NonNull String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    /**
     * Here deviceID already exists from the constructor, so this setter only replaces it.
     */
    @NonNull
    public ActionAssetDetailToSensorMonitor setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @NonNull
    public ActionAssetDetailToSensorMonitor setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    /**
     * Replaces the sensor list. The second list is not touched, so keeping the two lists
     * consistent is up to the caller.
     */
    @NonNull
    public ActionAssetDetailToSensorMonitor setSensorsList(@NonNull ArrayList SensorsList) {
      if (SensorsList == null) {
        throw new IllegalArgumentException("Argument \"SensorsList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsList", SensorsList);
      return this;
    }

    @NonNull
    public ActionAssetDetailToSensorMonitor setSensorsListType(
        @NonNull ArrayList SensorsListType) {
      if (SensorsListType == null) {
        throw new IllegalArgumentException("Argument \"SensorsListType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsListType", SensorsListType);
      return this;
    }

    /**
     * Writes the two strings, the two ints and then each list separately. Each list is a non-null
     * ArrayList, so each goes through putSerializable.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("componentID")) {
        String componentID = (String) arguments.get("componentID");
        __result.putString("componentID", componentID);
      }
      if (arguments.containsKey("assetId")) {
        String assetId = (String) arguments.get("assetId");
        __result.putString("assetId", assetId);
      }
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", deviceID);
      }
      if (arguments.containsKey("CustomerId")) {
        int CustomerId = (int) arguments.get("CustomerId");
        __result.putInt("CustomerId", CustomerId);
      }
      if (arguments.containsKey("SensorsList")) {
        ArrayList SensorsList = (ArrayList) arguments.get("SensorsList");
        // Same class-level test as the other list arguments. It reads false for ArrayList, and the
        // stored value is never null, so the Serializable branch runs.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || SensorsList == null) {
          __result.putParcelable("SensorsList", (Parcelable) Parcelable.class.cast(SensorsList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __result.putSerializable("SensorsList", (Serializable) Serializable.class.cast(SensorsList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("SensorsListType")) {
        ArrayList SensorsListType = (ArrayList) arguments.get("SensorsListType");
        // The second list is handled independently of the first. A failure in either branch would
        // stop the whole bundle from being returned.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || SensorsListType == null) {
          __result.putParcelable("SensorsListType", (Parcelable) Parcelable.class.cast(SensorsListType));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __result.putSerializable("SensorsListType", (Serializable) Serializable.class.cast(SensorsListType));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_asset_Detail_to_sensor_monitor;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAssetId() {
      return (String) arguments.get("assetId");
    }

    /**
     * Unboxes with no presence check and no 0 fallback, unlike the deviceID getters in the other
     * classes. Here the constructor always supplies the key.
     */
    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      return (int) arguments.get("deviceID");
    }

    @SuppressWarnings("unchecked")
    public int getCustomerId() {
      return (int) arguments.get("CustomerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getSensorsList() {
      return (ArrayList) arguments.get("SensorsList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getSensorsListType() {
      return (ArrayList) arguments.get("SensorsListType");
    }

    /**
     * Compares the strings, the ints and then both lists element by element. A difference in any
     * one of them, including the order of list elements, makes the objects unequal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAssetDetailToSensorMonitor that = (ActionAssetDetailToSensorMonitor) object;
      if (arguments.containsKey("componentID") != that.arguments.containsKey("componentID")) {
        return false;
      }
      if (getComponentID() != null ? !getComponentID().equals(that.getComponentID()) : that.getComponentID() != null) {
        return false;
      }
      if (arguments.containsKey("assetId") != that.arguments.containsKey("assetId")) {
        return false;
      }
      if (getAssetId() != null ? !getAssetId().equals(that.getAssetId()) : that.getAssetId() != null) {
        return false;
      }
      if (arguments.containsKey("deviceID") != that.arguments.containsKey("deviceID")) {
        return false;
      }
      if (getDeviceID() != that.getDeviceID()) {
        return false;
      }
      if (arguments.containsKey("CustomerId") != that.arguments.containsKey("CustomerId")) {
        return false;
      }
      if (getCustomerId() != that.getCustomerId()) {
        return false;
      }
      if (arguments.containsKey("SensorsList") != that.arguments.containsKey("SensorsList")) {
        return false;
      }
      if (getSensorsList() != null ? !getSensorsList().equals(that.getSensorsList()) : that.getSensorsList() != null) {
        return false;
      }
      if (arguments.containsKey("SensorsListType") != that.arguments.containsKey("SensorsListType")) {
        return false;
      }
      if (getSensorsListType() != null ? !getSensorsListType().equals(that.getSensorsListType()) : that.getSensorsListType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Both list hashes depend on their current contents. For example, appending a sensor to
      // SensorsList after construction changes this direction's hash.
      int result = 1;
      result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
      result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
      result = 31 * result + getDeviceID();
      result = 31 * result + getCustomerId();
      result = 31 * result + (getSensorsList() != null ? getSensorsList().hashCode() : 0);
      result = 31 * result + (getSensorsListType() != null ? getSensorsListType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Both lists print in full through ArrayList.toString, inside the braces after the action
      // id.
      return "ActionAssetDetailToSensorMonitor(actionId=" + getActionId() + "){"
          + "componentID=" + getComponentID()
          + ", assetId=" + getAssetId()
          + ", deviceID=" + getDeviceID()
          + ", CustomerId=" + getCustomerId()
          + ", SensorsList=" + getSensorsList()
          + ", SensorsListType=" + getSensorsListType()
          + "}";
    }
  }
}
