/*
 * Builds the navigation requests that leave the asset-add screen. Static factory methods return
 * NavDirections objects that pair a fixed R.id action with the arguments that action carries.
 * Actions without arguments use ActionOnlyNavDirections. The four actions that carry arguments are
 * nested classes: each keeps its values in a private HashMap, filled by the constructor for
 * required values and by chained setters for the rest. getArguments turns that map into a Bundle
 * when the request is used to navigate. Null String and list arguments are rejected with
 * IllegalArgumentException, and optional arguments fall back to defaults written into the Bundle.
 */
package com.ixnotra.ui.addasset;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AssetAddFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factory methods.
   */
  private AssetAddFragmentDirections() {
  }

  /**
   * Starts the step-2 QR scan request with the required list. ScanType can be set afterwards with
   * setScanType on the returned object; otherwise the Bundle gets "ScanQrCode". A null list throws
   * IllegalArgumentException from the constructor.
   */
  public static ActionStep2ToScanQrCode actionStep2ToScanQrCode(
      @NonNull ArrayList QrCodeList) {
    return new ActionStep2ToScanQrCode(QrCodeList);
  }

  /**
   * No arguments travel with this action, so ActionOnlyNavDirections carrying just the action id
   * is enough, and its Bundle is empty.
   */
  @NonNull
  public static NavDirections actionStep2ToScanDevicesFragment() {
    return new ActionOnlyNavDirections(R.id.action_step_2_to_ScanDevicesFragment);
  }

  public static ActionStep3ToScanQrCode actionStep3ToScanQrCode(
      @NonNull ArrayList QrCodeList) {
    return new ActionStep3ToScanQrCode(QrCodeList);
  }

  @NonNull
  public static NavDirections actionStep3ToScanDevicesFragment() {
    return new ActionOnlyNavDirections(R.id.action_step_3_to_ScanDevicesFragment);
  }

  @NonNull
  public static NavDirections actionStep3ToDashboard() {
    return new ActionOnlyNavDirections(R.id.action_step_3_to_Dashboard);
  }

  /**
   * Only dynamicTitle is required here. deviceID is optional and reads as 0 unless it is set with
   * setDeviceID on the returned object.
   */
  public static ActionStep3ToComponent actionStep3ToComponent(@NonNull String dynamicTitle) {
    return new ActionStep3ToComponent(dynamicTitle);
  }

  /**
   * All seven values are required and stored by the constructor, so nothing in this action falls
   * back to a default. The three Strings must be non-null.
   */
  public static ActionAssetAddToComponentAddFragment actionAssetAddToComponentAddFragment(
      @NonNull String componentID, @NonNull String AssetName, int deviceID, int CustomerId,
      int SiteId, int DepartmentID, @NonNull String dynamicTitle) {
    return new ActionAssetAddToComponentAddFragment(componentID, AssetName, deviceID, CustomerId,
        SiteId, DepartmentID, dynamicTitle);
  }

  public static class ActionStep2ToScanQrCode implements NavDirections {
    /**
     * Argument values keyed by the same names used in the Bundle. A key exists only once a value
     * has been stored, which is how getArguments and equals tell an explicit value from a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionStep2ToScanQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    /**
     * Replaces any earlier ScanType and returns this, so calls can be chained before navigating.
     */
    @NonNull
    public ActionStep2ToScanQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    @NonNull
    public ActionStep2ToScanQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so values changed through setters after one call
      // appear in the next.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("ScanType")) {
        String ScanType = (String) arguments.get("ScanType");
        __outBundle.putString("ScanType", ScanType);
      } else {
        // An unset ScanType is written to the Bundle as "ScanQrCode" only. The map gains no entry,
        // so getScanType still reads the map's absent value in that case.
        __outBundle.putString("ScanType", "ScanQrCode");
      }
      // Always true, because the constructor stores the list and the setter never removes it.
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        // ArrayList implements Serializable but not Parcelable, and the stored list cannot be
        // null. So for every list that reaches here, the first test fails and the list is written
        // with putSerializable.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || QrCodeList == null) {
          __outBundle.putParcelable("QrCodeList", (Parcelable) Parcelable.class.cast(QrCodeList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __outBundle.putSerializable("QrCodeList", (Serializable) Serializable.class.cast(QrCodeList));
        } else {
          // Reached only if the declared type were neither Parcelable nor Serializable, which
          // ArrayList is not.
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @NonNull
    public String getScanType() {
      return (String) arguments.get("ScanType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getQrCodeList() {
      // Returns the same list instance that was passed in, so later changes to that list also
      // change what getArguments writes.
      return (ArrayList) arguments.get("QrCodeList");
    }

    /**
     * Two requests match only when each key is present in both or absent in both and the values
     * agree. For example, a request with ScanType set to "ScanQrCode" and one with ScanType unset
     * produce the same Bundle, yet they are not equal because the containsKey check differs.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStep2ToScanQrCode that = (ActionStep2ToScanQrCode) object;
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
      // Compared last. Every instance of this class returns the same id, so this check cannot fail
      // once getClass has matched.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the fields with the multiply-by-31 scheme, hashing null as 0. Key presence is
     * ignored, which stays consistent with equals because equal objects have equal field values.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getScanType() != null ? getScanType().hashCode() : 0);
      result = 31 * result + (getQrCodeList() != null ? getQrCodeList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStep2ToScanQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }

    /**
     * Fixed R.id naming the navigation-graph action this request triggers.
     */
    @Override
    public int getActionId() {
      return R.id.action_step_2_to_ScanQrCode;
    }
  }

  /**
   * Same arguments, defaults and equality rules as ActionStep2ToScanQrCode; only the action id
   * returned by getActionId differs.
   */
  public static class ActionStep3ToScanQrCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStep3ToScanQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    @NonNull
    public ActionStep3ToScanQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    @NonNull
    public ActionStep3ToScanQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("ScanType")) {
        String ScanType = (String) arguments.get("ScanType");
        __outBundle.putString("ScanType", ScanType);
      } else {
        // The same "ScanQrCode" default as the step-2 action applies when no ScanType was set.
        __outBundle.putString("ScanType", "ScanQrCode");
      }
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        // As in the step-2 action, a non-null ArrayList fails the Parcelable test and is stored
        // with putSerializable.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || QrCodeList == null) {
          __outBundle.putParcelable("QrCodeList", (Parcelable) Parcelable.class.cast(QrCodeList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __outBundle.putSerializable("QrCodeList", (Serializable) Serializable.class.cast(QrCodeList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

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
      ActionStep3ToScanQrCode that = (ActionStep3ToScanQrCode) object;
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
      result = 31 * result + (getScanType() != null ? getScanType().hashCode() : 0);
      result = 31 * result + (getQrCodeList() != null ? getQrCodeList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStep3ToScanQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_step_3_to_ScanQrCode;
    }
  }

  /**
   * Request for the step-3 action to the component screen. dynamicTitle is required at
   * construction, and deviceID is optional with 0 as its default.
   */
  public static class ActionStep3ToComponent implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStep3ToComponent(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ActionStep3ToComponent setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    /**
     * The int is boxed into an Integer in the map. There is no range check, so zero or negative
     * ids are stored as given.
     */
    @NonNull
    public ActionStep3ToComponent setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true, because the constructor stores a non-null title and the setter rejects null.
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __outBundle.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("deviceID")) {
        // Unboxes the Integer stored by setDeviceID. The cast cannot fail because only setDeviceID
        // writes this key.
        int deviceID = (int) arguments.get("deviceID");
        __outBundle.putInt("deviceID", deviceID);
      } else {
        // The default 0 matches what getDeviceID returns when the key is absent, so the Bundle and
        // the getter agree.
        __outBundle.putInt("deviceID", 0);
      }
      return __outBundle;
    }

    @NonNull
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      if (!arguments.containsKey("deviceID")) {
        return 0;
      }
      return (int) arguments.get("deviceID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStep3ToComponent that = (ActionStep3ToComponent) object;
      if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
        return false;
      }
      if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
        return false;
      }
      // Presence is compared before the value. So calling setDeviceID(0) and leaving deviceID
      // unset give equal getDeviceID results but unequal objects.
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

    /**
     * Uses getDeviceID, which yields 0 when unset, so the set-to-0 and unset cases hash alike
     * while equals tells them apart; only equal objects need equal hashes. For example, a title
     * hash h and device 5 give 31*(31*(31+h)+5)+actionId, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStep3ToComponent(actionId=" + getActionId() + "){"
          + "dynamicTitle=" + getDynamicTitle()
          + ", deviceID=" + getDeviceID()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_step_3_to_Component;
    }
  }

  /**
   * Request for the action from asset add to the component-add screen. It carries seven arguments,
   * which the constructor requires and stores in order.
   */
  public static class ActionAssetAddToComponentAddFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * componentID and AssetName are stored before dynamicTitle is checked. A null title therefore
     * throws after earlier entries are already in the map, but that half-filled object is never
     * returned.
     */
    private ActionAssetAddToComponentAddFragment(@NonNull String componentID,
        @NonNull String AssetName, int deviceID, int CustomerId, int SiteId, int DepartmentID,
        @NonNull String dynamicTitle) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      if (AssetName == null) {
        throw new IllegalArgumentException("Argument \"AssetName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AssetName", AssetName);
      // The four int ids are taken as given, with no range or sign check.
      this.arguments.put("deviceID", deviceID);
      this.arguments.put("CustomerId", CustomerId);
      this.arguments.put("SiteId", SiteId);
      this.arguments.put("DepartmentID", DepartmentID);
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ActionAssetAddToComponentAddFragment setComponentID(@NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionAssetAddToComponentAddFragment setAssetName(@NonNull String AssetName) {
      if (AssetName == null) {
        throw new IllegalArgumentException("Argument \"AssetName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("AssetName", AssetName);
      return this;
    }

    @NonNull
    public ActionAssetAddToComponentAddFragment setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @NonNull
    public ActionAssetAddToComponentAddFragment setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    @NonNull
    public ActionAssetAddToComponentAddFragment setSiteId(int SiteId) {
      this.arguments.put("SiteId", SiteId);
      return this;
    }

    @NonNull
    public ActionAssetAddToComponentAddFragment setDepartmentID(int DepartmentID) {
      this.arguments.put("DepartmentID", DepartmentID);
      return this;
    }

    @NonNull
    public ActionAssetAddToComponentAddFragment setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Every key tested here is stored by the constructor and never removed, so each branch runs
      // and the Bundle holds all seven entries.
      if (arguments.containsKey("componentID")) {
        String componentID = (String) arguments.get("componentID");
        __outBundle.putString("componentID", componentID);
      }
      if (arguments.containsKey("AssetName")) {
        String AssetName = (String) arguments.get("AssetName");
        __outBundle.putString("AssetName", AssetName);
      }
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __outBundle.putInt("deviceID", deviceID);
      }
      if (arguments.containsKey("CustomerId")) {
        int CustomerId = (int) arguments.get("CustomerId");
        __outBundle.putInt("CustomerId", CustomerId);
      }
      if (arguments.containsKey("SiteId")) {
        int SiteId = (int) arguments.get("SiteId");
        __outBundle.putInt("SiteId", SiteId);
      }
      if (arguments.containsKey("DepartmentID")) {
        int DepartmentID = (int) arguments.get("DepartmentID");
        __outBundle.putInt("DepartmentID", DepartmentID);
      }
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __outBundle.putString("dynamicTitle", dynamicTitle);
      }
      return __outBundle;
    }

    @NonNull
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @NonNull
    public String getAssetName() {
      return (String) arguments.get("AssetName");
    }

    /**
     * Unlike ActionStep3ToComponent, no absent-key fallback exists here. The unboxing cast relies
     * on the constructor having stored deviceID.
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
    public int getSiteId() {
      return (int) arguments.get("SiteId");
    }

    @SuppressWarnings("unchecked")
    public int getDepartmentID() {
      return (int) arguments.get("DepartmentID");
    }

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
      ActionAssetAddToComponentAddFragment that = (ActionAssetAddToComponentAddFragment) object;
      // Checks each key's presence and then its value, in declaration order, returning false at
      // the first mismatch. Because every key is present in every instance, the presence checks
      // always pass between two instances.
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

    /**
     * Folds the seven values and the action id into one int with the multiply-by-31 scheme, in the
     * same order that equals compares them. Overflow wraps silently.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
      result = 31 * result + (getAssetName() != null ? getAssetName().hashCode() : 0);
      result = 31 * result + getDeviceID();
      result = 31 * result + getCustomerId();
      result = 31 * result + getSiteId();
      result = 31 * result + getDepartmentID();
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAssetAddToComponentAddFragment(actionId=" + getActionId() + "){"
          + "componentID=" + getComponentID()
          + ", AssetName=" + getAssetName()
          + ", deviceID=" + getDeviceID()
          + ", CustomerId=" + getCustomerId()
          + ", SiteId=" + getSiteId()
          + ", DepartmentID=" + getDepartmentID()
          + ", dynamicTitle=" + getDynamicTitle()
          + "}";
    }

    /**
     * Fixed R.id of the graph action from asset add to the component-add screen.
     */
    @Override
    public int getActionId() {
      return R.id.action_asset_add_to_ComponentAddFragment;
    }
  }
}
