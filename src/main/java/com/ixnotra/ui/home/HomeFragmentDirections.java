/*
 * Builds navigation requests for the actions that leave the home dashboard. Each static factory
 * returns either a library ActionOnlyNavDirections that holds just an action id, or one of the
 * nested NavDirections classes, which keep their arguments in a private HashMap filled by the
 * constructor and by chainable setters. A caller builds a request, may chain setters on it, and
 * passes it to the navigation library, which reads getActionId and getArguments; getArguments
 * turns the map into a Bundle and writes fixed defaults for optional keys that were never set.
 * Required arguments are null-checked in both constructors and setters, so a null fails at once
 * with IllegalArgumentException rather than later, when navigation runs. equals, hashCode and
 * toString all read through the same getters, so two instances match on their action id, on which
 * keys are present and on the values.
 */
package com.ixnotra.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * The private constructor keeps this holder of static factories from being instantiated; the
   * nested classes hide their own constructors too, so these factories are the only way to create
   * them.
   */
  private HomeFragmentDirections() {
  }

  /**
   * The QR code list is the only required argument of this action. ScanType stays absent from the
   * map until setScanType is called, and getArguments fills in its default for as long as it is
   * absent.
   */
  @NonNull
  public static ActionNavDashboardToNavQrCode actionNavDashboardToNavQrCode(
      @NonNull ArrayList QrCodeList) {
    return new ActionNavDashboardToNavQrCode(QrCodeList);
  }

  /**
   * This action carries no arguments, so the library's ActionOnlyNavDirections is enough: it
   * reports this action id together with an empty Bundle.
   */
  @NonNull
  public static NavDirections actionNavDashboardToMapsFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_dashboard_to_mapsFragment);
  }

  /**
   * Returns the concrete class rather than plain NavDirections so the caller can chain
   * setQrCodeGuiD; if that setter is never called, getArguments sends its fixed default string.
   */
  @NonNull
  public static ActionNavDashboardToAddAssetFragment actionNavDashboardToAddAssetFragment() {
    return new ActionNavDashboardToAddAssetFragment();
  }

  /**
   * Same shape as the add-asset factory above, with one optional QrCodeGuiD string, but the
   * request it builds targets the component action id.
   */
  @NonNull
  public static ActionNavDashboardToAddComponentFragment actionNavDashboardToAddComponentFragment(
      ) {
    return new ActionNavDashboardToAddComponentFragment();
  }

  /**
   * Another action with no arguments, built in the same way as the maps action.
   */
  @NonNull
  public static NavDirections actionNavDashboardToAnalysisFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_dashboard_to_analysisFragment);
  }

  /**
   * All seven monitoring values must be supplied here, and the four strings must not be null;
   * setters on the returned object can only replace values, so every key is present from the
   * start.
   */
  @NonNull
  public static ActionMonitoring actionMonitoring(@NonNull String dynamicTitle,
      @NonNull String componentID, @NonNull String assetId, @NonNull String macId, int CustomerId,
      boolean componentToMonitor, boolean componentAddToMonitor) {
    return new ActionMonitoring(dynamicTitle, componentID, assetId, macId, CustomerId, componentToMonitor, componentAddToMonitor);
  }

  /**
   * The Bluetooth action and the scan-devices action below pass no arguments, so only their action
   * ids reach the navigation library.
   */
  @NonNull
  public static NavDirections actionBluetoothFragment() {
    return new ActionOnlyNavDirections(R.id.action_bluetoothFragment);
  }

  @NonNull
  public static NavDirections actionScanDevicesFragment() {
    return new ActionOnlyNavDirections(R.id.action_ScanDevicesFragment);
  }

  /**
   * Takes the same seven values as actionMonitoring and builds an object of the same shape, but
   * its class and action id differ, so the two requests never compare equal even with identical
   * arguments.
   */
  @NonNull
  public static ActionNavDashboardToMonitorFragment actionNavDashboardToMonitorFragment(
      @NonNull String dynamicTitle, @NonNull String componentID, @NonNull String assetId,
      @NonNull String macId, int CustomerId, boolean componentToMonitor,
      boolean componentAddToMonitor) {
    return new ActionNavDashboardToMonitorFragment(dynamicTitle, componentID, assetId, macId, CustomerId, componentToMonitor, componentAddToMonitor);
  }

  /**
   * dynamicTitle is required here; the optional assetID can be chained afterwards and otherwise
   * reaches the Bundle as 0.
   */
  @NonNull
  public static ActionDialogToAddAssetFragment actionDialogToAddAssetFragment(
      @NonNull String dynamicTitle) {
    return new ActionDialogToAddAssetFragment(dynamicTitle);
  }

  /**
   * Title is required; the optional deviceID can be chained afterwards and otherwise defaults to 0
   * in getArguments.
   */
  @NonNull
  public static ActionDialogToComponentAddFragment actionDialogToComponentAddFragment(
      @NonNull String dynamicTitle) {
    return new ActionDialogToComponentAddFragment(dynamicTitle);
  }

  /**
   * This dialog action carries only the required title and has no optional arguments.
   */
  @NonNull
  public static ActionDialogToAddAsset actionDialogToAddAsset(@NonNull String dynamicTitle) {
    return new ActionDialogToAddAsset(dynamicTitle);
  }

  /**
   * Same arguments as ActionDialogToComponentAddFragment, a required title and an optional
   * deviceID that defaults to 0, but it is bound to its own action id.
   */
  @NonNull
  public static ActionDialogToAddComponent actionDialogToAddComponent(
      @NonNull String dynamicTitle) {
    return new ActionDialogToAddComponent(dynamicTitle);
  }

  /**
   * Request for the QR code action: it holds the list passed to the factory and, optionally, a
   * ScanType string that replaces the default scan type.
   */
  public static class ActionNavDashboardToNavQrCode implements NavDirections {
    /**
     * A raw map keyed by the same names used as Bundle keys. Whether a key is present matters as
     * much as its value, because getArguments chooses defaults and equals compares by presence; no
     * shown code ever removes a key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The list is checked before it is stored, so a null list fails at construction instead of
     * reaching getArguments.
     */
    private ActionNavDashboardToNavQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    /**
     * Stores the scan type under the key that getArguments reads first; after this call the
     * default is no longer used, and equals treats the request as different from an otherwise
     * identical one that never called this setter.
     */
    @NonNull
    public ActionNavDashboardToNavQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    /**
     * Replaces the list given to the factory; the same null check applies, so the QrCodeList key
     * can never hold null.
     */
    @NonNull
    public ActionNavDashboardToNavQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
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
      // A new Bundle is built on each call, so a Bundle returned earlier is not changed by later
      // setter calls.
      Bundle __result = new Bundle();
      // When ScanType was never set, the fixed string "ScanAddAsset" is written in its place, so
      // the receiving side always finds the key.
      if (arguments.containsKey("ScanType")) {
        String ScanType = (String) arguments.get("ScanType");
        __result.putString("ScanType", ScanType);
      } else {
        __result.putString("ScanType", "ScanAddAsset");
      }
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        // ArrayList does not implement Parcelable and the list can never be null here, so this
        // first test is false. ArrayList does implement Serializable, so the list goes into the
        // Bundle through putSerializable.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || QrCodeList == null){
          __result.putParcelable("QrCodeList", (Parcelable) Parcelable.class.cast(QrCodeList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __result.putSerializable("QrCodeList", (Serializable) Serializable.class.cast(QrCodeList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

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
      ActionNavDashboardToNavQrCode that = (ActionNavDashboardToNavQrCode) object;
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
      return "ActionNavDashboardToNavQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_dashboard_to_nav_qr_code;
    }
  }

  /**
   * Request for the add-asset action; it has no required arguments, so its constructor stores
   * nothing and the map stays empty until setQrCodeGuiD is called.
   */
  public static class ActionNavDashboardToAddAssetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavDashboardToAddAssetFragment() {
    }

    @NonNull
    public ActionNavDashboardToAddAssetFragment setQrCodeGuiD(@NonNull String QrCodeGuiD) {
      if (QrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", QrCodeGuiD);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // If the setter was never called, the fixed literal in the else branch is sent under the
      // same key, so the receiving side never finds the key missing.
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __result.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        __result.putString("QrCodeGuiD", "abcd");
      }
      return __result;
    }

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
      ActionNavDashboardToAddAssetFragment that = (ActionNavDashboardToAddAssetFragment) object;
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
      result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows null for an unset QrCodeGuiD, matching the getter rather than the Bundle.
      return "ActionNavDashboardToAddAssetFragment(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + "}";
    }

    @Override
    public int getActionId() {
      // The action id differs from the one in ActionNavDashboardToAddComponentFragment, and that
      // is the only thing separating the two classes apart from their class identity.
      return R.id.action_nav_dashboard_to_addAssetFragment;
    }
  }

  /**
   * Mirrors the add-asset request field for field, with one optional QrCodeGuiD string and the
   * same fixed default, bound to the component action instead.
   */
  public static class ActionNavDashboardToAddComponentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavDashboardToAddComponentFragment() {
    }

    @NonNull
    public ActionNavDashboardToAddComponentFragment setQrCodeGuiD(@NonNull String QrCodeGuiD) {
      if (QrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", QrCodeGuiD);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The default literal here is the same one the add-asset request uses, so both destinations
      // get the same value when nothing was set.
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __result.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        __result.putString("QrCodeGuiD", "abcd");
      }
      return __result;
    }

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
      ActionNavDashboardToAddComponentFragment that = (ActionNavDashboardToAddComponentFragment) object;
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
      // With no value set the result is 961 plus this class's action id, which is enough to tell
      // it apart from the add-asset request's hash.
      int result = 1;
      result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getter, so the default literal never appears in this text.
      return "ActionNavDashboardToAddComponentFragment(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + "}";
    }

    @Override
    public int getActionId() {
      // Binds this request to the dashboard's add-component action.
      return R.id.action_nav_dashboard_to_addComponentFragment;
    }
  }

  /**
   * Request for the monitoring action, holding four identifier strings, an int customer value and
   * two flags; the constructor fills every key, so none is optional.
   */
  public static class ActionMonitoring implements NavDirections {
    /**
     * All seven keys are put in by the constructor and are never removed, so each containsKey test
     * below holds for any instance built by the factory.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The four string checks run before any put; a null throws before the object is returned, so
     * no half-filled request ever exists.
     */
    private ActionMonitoring(@NonNull String dynamicTitle, @NonNull String componentID, @NonNull String assetId, @NonNull String macId, int CustomerId, boolean componentToMonitor, boolean componentAddToMonitor) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      this.arguments.put("componentID", componentID);
      this.arguments.put("assetId", assetId);
      this.arguments.put("macId", macId);
      // The int and the two booleans are boxed into Integer and Boolean when stored, and the
      // getters unbox them again.
      this.arguments.put("CustomerId", CustomerId);
      this.arguments.put("componentToMonitor", componentToMonitor);
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
    }

    @NonNull
    public ActionMonitoring setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionMonitoring setComponentID(@NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionMonitoring setAssetId(@NonNull String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    @NonNull
    public ActionMonitoring setMacId(@NonNull String macId) {
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      return this;
    }

    @NonNull
    public ActionMonitoring setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    @NonNull
    public ActionMonitoring setComponentToMonitor(boolean componentToMonitor) {
      this.arguments.put("componentToMonitor", componentToMonitor);
      return this;
    }

    @NonNull
    public ActionMonitoring setComponentAddToMonitor(boolean componentAddToMonitor) {
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Since every key is present from construction, all seven guards pass and no default is ever
      // needed; the Bundle gets four strings, one int and two booleans under the map's own key
      // names.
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
        // The cast from Object to int unboxes the Integer that autoboxing stored in the map.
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

    @SuppressWarnings("unchecked")
    public int getCustomerId() {
      return (int) arguments.get("CustomerId");
    }

    @SuppressWarnings("unchecked")
    public boolean getComponentToMonitor() {
      return (boolean) arguments.get("componentToMonitor");
    }

    @SuppressWarnings("unchecked")
    public boolean getComponentAddToMonitor() {
      return (boolean) arguments.get("componentAddToMonitor");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMonitoring that = (ActionMonitoring) object;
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

    @Override
    public String toString() {
      return "ActionMonitoring(actionId=" + getActionId() + "){"
          + "dynamicTitle=" + getDynamicTitle()
          + ", componentID=" + getComponentID()
          + ", assetId=" + getAssetId()
          + ", macId=" + getMacId()
          + ", CustomerId=" + getCustomerId()
          + ", componentToMonitor=" + getComponentToMonitor()
          + ", componentAddToMonitor=" + getComponentAddToMonitor()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_monitoring;
    }
  }

  /**
   * Holds exactly the same seven values as ActionMonitoring under a different action id; because
   * equals requires the same class, an instance of each never compares equal.
   */
  public static class ActionNavDashboardToMonitorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Same checks and order as ActionMonitoring: the four strings are tested first, then all seven
     * values are stored.
     */
    private ActionNavDashboardToMonitorFragment(@NonNull String dynamicTitle, @NonNull String componentID, @NonNull String assetId, @NonNull String macId, int CustomerId, boolean componentToMonitor, boolean componentAddToMonitor) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      this.arguments.put("componentID", componentID);
      this.arguments.put("assetId", assetId);
      this.arguments.put("macId", macId);
      this.arguments.put("CustomerId", CustomerId);
      this.arguments.put("componentToMonitor", componentToMonitor);
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
    }

    @NonNull
    public ActionNavDashboardToMonitorFragment setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionNavDashboardToMonitorFragment setComponentID(@NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionNavDashboardToMonitorFragment setAssetId(@NonNull String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    @NonNull
    public ActionNavDashboardToMonitorFragment setMacId(@NonNull String macId) {
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      return this;
    }

    @NonNull
    public ActionNavDashboardToMonitorFragment setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    @NonNull
    public ActionNavDashboardToMonitorFragment setComponentToMonitor(boolean componentToMonitor) {
      this.arguments.put("componentToMonitor", componentToMonitor);
      return this;
    }

    @NonNull
    public ActionNavDashboardToMonitorFragment setComponentAddToMonitor(
        boolean componentAddToMonitor) {
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all seven keys; the guards mirror those of ActionMonitoring, and the constructor
      // makes every one of them pass.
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
        // Unboxes the stored Integer before putInt, since Bundle takes a primitive here.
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

    @SuppressWarnings("unchecked")
    public int getCustomerId() {
      return (int) arguments.get("CustomerId");
    }

    @SuppressWarnings("unchecked")
    public boolean getComponentToMonitor() {
      return (boolean) arguments.get("componentToMonitor");
    }

    @SuppressWarnings("unchecked")
    public boolean getComponentAddToMonitor() {
      return (boolean) arguments.get("componentAddToMonitor");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavDashboardToMonitorFragment that = (ActionNavDashboardToMonitorFragment) object;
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

    @Override
    public String toString() {
      return "ActionNavDashboardToMonitorFragment(actionId=" + getActionId() + "){"
          + "dynamicTitle=" + getDynamicTitle()
          + ", componentID=" + getComponentID()
          + ", assetId=" + getAssetId()
          + ", macId=" + getMacId()
          + ", CustomerId=" + getCustomerId()
          + ", componentToMonitor=" + getComponentToMonitor()
          + ", componentAddToMonitor=" + getComponentAddToMonitor()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_dashboard_to_monitorFragment;
    }
  }

  /**
   * Request for the add-asset dialog action: a required title plus an optional int stored under
   * the key "assetID".
   */
  public static class ActionDialogToAddAssetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The title is checked and stored here; assetID stays absent until setAssetID is called.
     */
    private ActionDialogToAddAssetFragment(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ActionDialogToAddAssetFragment setAssetID(int AssetID) {
      this.arguments.put("assetID", AssetID);
      return this;
    }

    @NonNull
    public ActionDialogToAddAssetFragment setDynamicTitle(@NonNull String dynamicTitle) {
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
      // assetID is written first, with 0 when it is absent, then the title, which the constructor
      // guarantees is present.
      Bundle __result = new Bundle();
      if (arguments.containsKey("assetID")) {
        int AssetID = (int) arguments.get("assetID");
        __result.putInt("assetID", AssetID);
      } else {
        __result.putInt("assetID", 0);
      }
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getAssetID() {
      if (!arguments.containsKey("assetID")) {
        return 0;
      }
      return (int) arguments.get("assetID");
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
      ActionDialogToAddAssetFragment that = (ActionDialogToAddAssetFragment) object;
      if (arguments.containsKey("assetID") != that.arguments.containsKey("assetID")) {
        return false;
      }
      if (getAssetID() != that.getAssetID()) {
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
      result = 31 * result + getAssetID();
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDialogToAddAssetFragment(actionId=" + getActionId() + "){"
          + "assetID=" + getAssetID()
          + ", dynamicTitle=" + getDynamicTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dialog_to_addAssetFragment;
    }
  }

  /**
   * Request for the dialog's component-add action: a required title plus an optional int under the
   * key "deviceID".
   */
  public static class ActionDialogToComponentAddFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only the title is stored at construction, so deviceID starts out absent.
     */
    private ActionDialogToComponentAddFragment(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ActionDialogToComponentAddFragment setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionDialogToComponentAddFragment setDeviceID(int DeviceID) {
      this.arguments.put("deviceID", DeviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The title is written before deviceID, which falls back to 0 when never set.
      Bundle __result = new Bundle();
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("deviceID")) {
        int DeviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", DeviceID);
      } else {
        __result.putInt("deviceID", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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
      ActionDialogToComponentAddFragment that = (ActionDialogToComponentAddFragment) object;
      if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
        return false;
      }
      if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
        return false;
      }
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
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDialogToComponentAddFragment(actionId=" + getActionId() + "){"
          + "dynamicTitle=" + getDynamicTitle()
          + ", deviceID=" + getDeviceID()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dialog_to_ComponentAddFragment;
    }
  }

  /**
   * Request for the dialog's add-asset action that carries only a required title.
   */
  public static class ActionDialogToAddAsset implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The title is checked and stored, so the only key is present from the start.
     */
    private ActionDialogToAddAsset(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ActionDialogToAddAsset setDynamicTitle(@NonNull String dynamicTitle) {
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
      // The guard always passes for instances built by the factory, so the Bundle holds the title
      // and nothing else.
      Bundle __result = new Bundle();
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      return __result;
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
      ActionDialogToAddAsset that = (ActionDialogToAddAsset) object;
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
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDialogToAddAsset(actionId=" + getActionId() + "){"
          + "dynamicTitle=" + getDynamicTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dialog_to_AddAsset;
    }
  }

  /**
   * Same arguments and defaults as ActionDialogToComponentAddFragment, a required title and an
   * optional deviceID, but bound to a different action id.
   */
  public static class ActionDialogToAddComponent implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores only the title; deviceID stays absent until setDeviceID is called.
     */
    private ActionDialogToAddComponent(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ActionDialogToAddComponent setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionDialogToAddComponent setDeviceID(int DeviceID) {
      this.arguments.put("deviceID", DeviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Sends the title, then deviceID or 0 in its place, so both keys are always in the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("deviceID")) {
        int DeviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", DeviceID);
      } else {
        __result.putInt("deviceID", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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
      ActionDialogToAddComponent that = (ActionDialogToAddComponent) object;
      if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
        return false;
      }
      if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
        return false;
      }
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
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDialogToAddComponent(actionId=" + getActionId() + "){"
          + "dynamicTitle=" + getDynamicTitle()
          + ", deviceID=" + getDeviceID()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_dialog_to_AddComponent;
    }
  }
}
