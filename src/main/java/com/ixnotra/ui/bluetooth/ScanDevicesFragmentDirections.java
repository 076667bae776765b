/*
 * Builds the navigation directions that lead away from the scan-devices screen. Each static
 * factory method returns an action object that keeps its arguments in a private HashMap keyed by
 * the exact bundle key. Chained setters overwrite entries, getArguments() copies them into a
 * Bundle for the navigation library, and equals, hashCode and toString read the same map plus the
 * fixed action id. Required strings are checked for null in both constructors and setters, so the
 * map never holds a null under those keys. The fifth action carries no arguments and uses the
 * library's ActionOnlyNavDirections.
 */
package com.ixnotra.ui.bluetooth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.util.HashMap;

public class ScanDevicesFragmentDirections {
  /**
   * The private constructor means the class is only a holder for the static factory methods.
   */
  private ScanDevicesFragmentDirections() {
  }

  /**
   * All seven values are required here; the returned object's setters can replace any of them
   * later and return the same object for chaining.
   */
  @NonNull
  public static ActionScanDevicesfragmentToMonitorFragment actionScanDevicesfragmentToMonitorFragment(
      @NonNull String dynamicTitle, @NonNull String ComponentID, @NonNull String AssetId,
      @NonNull String macId, int CustomerId, boolean ComponentToMonitor,
      boolean ComponentAddToMonitor) {
    return new ActionScanDevicesfragmentToMonitorFragment(dynamicTitle, ComponentID, AssetId, macId, CustomerId, ComponentToMonitor, ComponentAddToMonitor);
  }

  /**
   * Takes no arguments because its only argument, QrCodeGuiD, is optional; set it afterwards with
   * setQrCodeGuiD, or the bundle falls back to a default.
   */
  @NonNull
  public static ActionScanDevicesfragmentToAddComponentFragment actionScanDevicesfragmentToAddComponentFragment(
      ) {
    return new ActionScanDevicesfragmentToAddComponentFragment();
  }

  /**
   * Only the title is needed; the returned object can change it again through setDynamicTitle.
   */
  @NonNull
  public static ActionScanDevicesfragmentToAddAsset actionScanDevicesfragmentToAddAsset(
      @NonNull String dynamicTitle) {
    return new ActionScanDevicesfragmentToAddAsset(dynamicTitle);
  }

  @NonNull
  public static ActionScanDevicesfragmentToAddComponent actionScanDevicesfragmentToAddComponent(
      @NonNull String dynamicTitle) {
    return new ActionScanDevicesfragmentToAddComponent(dynamicTitle);
  }

  /**
   * There are no arguments to pass, so the plain action-only directions object, carrying just the
   * action id, is enough.
   */
  @NonNull
  public static NavDirections actionScanDevicesfragmentToAssetcomponentList() {
    return new ActionOnlyNavDirections(R.id.action_scan_devicesfragment_to_assetcomponent_list);
  }

  /**
   * Directions to the monitor screen; the constructor sets all seven arguments, so getArguments()
   * always writes all seven keys.
   */
  public static class ActionScanDevicesfragmentToMonitorFragment implements NavDirections {
    /**
     * Raw map from bundle key to boxed value; the keys are the bundle keys, not the Java parameter
     * names. For example, the ComponentID parameter is stored under "componentID", while
     * CustomerId keeps its capital C.
     */
    private final HashMap arguments = new HashMap();

    private ActionScanDevicesfragmentToMonitorFragment(@NonNull String dynamicTitle,
        @NonNull String ComponentID, @NonNull String AssetId, @NonNull String macId,
        int CustomerId, boolean ComponentToMonitor, boolean ComponentAddToMonitor) {
      // Each string is checked before it is stored, so a null argument throws
      // IllegalArgumentException and no directions object is returned.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      if (ComponentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", ComponentID);
      if (AssetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", AssetId);
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      // Primitive values cannot be null, so they are boxed and stored without a check: CustomerId
      // becomes an Integer and the two flags become Booleans.
      this.arguments.put("CustomerId", CustomerId);
      this.arguments.put("componentToMonitor", ComponentToMonitor);
      this.arguments.put("componentAddToMonitor", ComponentAddToMonitor);
    }

    /**
     * Setters replace the single entry under their key and return this, so calls can be chained
     * after the factory method; the null check matches the constructor's.
     */
    @NonNull
    public ActionScanDevicesfragmentToMonitorFragment setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionScanDevicesfragmentToMonitorFragment setComponentID(
        @NonNull String ComponentID) {
      if (ComponentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", ComponentID);
      return this;
    }

    @NonNull
    public ActionScanDevicesfragmentToMonitorFragment setAssetId(@NonNull String AssetId) {
      if (AssetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", AssetId);
      return this;
    }

    @NonNull
    public ActionScanDevicesfragmentToMonitorFragment setMacId(@NonNull String macId) {
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      return this;
    }

    @NonNull
    public ActionScanDevicesfragmentToMonitorFragment setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    @NonNull
    public ActionScanDevicesfragmentToMonitorFragment setComponentToMonitor(
        boolean ComponentToMonitor) {
      this.arguments.put("componentToMonitor", ComponentToMonitor);
      return this;
    }

    @NonNull
    public ActionScanDevicesfragmentToMonitorFragment setComponentAddToMonitor(
        boolean ComponentAddToMonitor) {
      this.arguments.put("componentAddToMonitor", ComponentAddToMonitor);
      return this;
    }

    /**
     * Copies each present map entry into a new Bundle with the typed put method, so the receiving
     * screen must read the same keys with the same types: four strings, an int and two booleans.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("componentID")) {
        String ComponentID = (String) arguments.get("componentID");
        __result.putString("componentID", ComponentID);
      }
      if (arguments.containsKey("assetId")) {
        String AssetId = (String) arguments.get("assetId");
        __result.putString("assetId", AssetId);
      }
      if (arguments.containsKey("macId")) {
        String macId = (String) arguments.get("macId");
        __result.putString("macId", macId);
      }
      if (arguments.containsKey("CustomerId")) {
        // The cast unboxes the stored Integer; it cannot fail here because the key was just
        // confirmed present.
        int CustomerId = (int) arguments.get("CustomerId");
        __result.putInt("CustomerId", CustomerId);
      }
      if (arguments.containsKey("componentToMonitor")) {
        boolean ComponentToMonitor = (boolean) arguments.get("componentToMonitor");
        __result.putBoolean("componentToMonitor", ComponentToMonitor);
      }
      if (arguments.containsKey("componentAddToMonitor")) {
        boolean ComponentAddToMonitor = (boolean) arguments.get("componentAddToMonitor");
        __result.putBoolean("componentAddToMonitor", ComponentAddToMonitor);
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

    /**
     * Unboxes without a presence check and relies on the constructor having stored CustomerId;
     * without that entry the cast would throw a NullPointerException.
     */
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

    /**
     * Two directions are equal only if they are the same class, hold the same set of keys, have
     * equal values under each key and report the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionScanDevicesfragmentToMonitorFragment that = (ActionScanDevicesfragmentToMonitorFragment) object;
        // Key presence is compared before the value, so an absent key is never treated as equal to
        // a key that is present.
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
        // Primitives are compared with != after unboxing; the strings above use equals, so two
        // separately built but identical strings still match.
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
        // The action id is a constant per class, so once the classes match this test always
        // passes.
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    /**
     * Folds each value in the same order as equals, multiplying the running result by 31 before
     * adding the next part; a null string adds 0 and a flag adds 1 or 0. As a result, objects that
     * equals treats as equal hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
      result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
      result = 31 * result + (getMacId() != null ? getMacId().hashCode() : 0);
      // The int is added as is: if the earlier parts sum to r, this step gives 31 * r +
      // CustomerId, and any overflow simply wraps.
      result = 31 * result + getCustomerId();
      result = 31 * result + (getComponentToMonitor() ? 1 : 0);
      result = 31 * result + (getComponentAddToMonitor() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id followed by every argument under its bundle key.
     */
    @Override
    public String toString() {
      return "ActionScanDevicesfragmentToMonitorFragment(actionId=" + getActionId() + "){dynamicTitle=" + getDynamicTitle() + ", componentID=" + getComponentID() + ", assetId=" + getAssetId() + ", macId=" + getMacId() + ", CustomerId=" + getCustomerId() + ", componentToMonitor=" + getComponentToMonitor() + ", componentAddToMonitor=" + getComponentAddToMonitor() + "}";
    }

    /**
     * Resource id of the navigation action this object performs, which the navigation graph
     * resolves to a destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_scan_devicesfragment_to_monitorFragment;
    }
  }

  /**
   * Directions to the add-component screen, whose one argument, QrCodeGuiD, is optional: the map
   * starts empty and is only filled by setQrCodeGuiD.
   */
  public static class ActionScanDevicesfragmentToAddComponentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionScanDevicesfragmentToAddComponentFragment() {
    }

    /**
     * Rejects null, so once set the entry always holds a real string; nothing here clears it back
     * to the unset state.
     */
    @NonNull
    public ActionScanDevicesfragmentToAddComponentFragment setQrCodeGuiD(
        @NonNull String QrCodeGuiD) {
      if (QrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", QrCodeGuiD);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the argument was never set, the Bundle still gets the key with the string "abcd", so
      // the receiving screen always finds a value.
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __result.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        __result.putString("QrCodeGuiD", "abcd");
      }
      return __result;
    }

    /**
     * Reads the map directly, so it returns null when setQrCodeGuiD was never called, even though
     * getArguments() supplies "abcd" for the same object.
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
      if (object != null && getClass() == object.getClass()) {
        ActionScanDevicesfragmentToAddComponentFragment that = (ActionScanDevicesfragmentToAddComponentFragment) object;
        // Because presence is compared, an object whose code was set to "abcd" is not equal to one
        // whose code was never set, though both produce the same Bundle.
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
      return false;
    }

    /**
     * An unset code contributes 0; with a code hash of 10, the result is 31 * (31 * 1 + 10) +
     * actionId = 1271 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanDevicesfragmentToAddComponentFragment(actionId=" + getActionId() + "){QrCodeGuiD=" + getQrCodeGuiD() + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_scan_devicesfragment_to_addComponentFragment;
    }
  }

  /**
   * Directions to the add-asset screen, with a single required title stored at construction.
   */
  public static class ActionScanDevicesfragmentToAddAsset implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionScanDevicesfragmentToAddAsset(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ActionScanDevicesfragmentToAddAsset setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    /**
     * The key is always present because the constructor requires it, so the Bundle always holds
     * dynamicTitle.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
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

    /**
     * Uses the same comparison scheme as the monitor action, reduced to the one title.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionScanDevicesfragmentToAddAsset that = (ActionScanDevicesfragmentToAddAsset) object;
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
      return false;
    }

    /**
     * With a title hash of h, the result is 31 * (31 + h) + actionId; for example, h = 10 gives
     * 1271 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanDevicesfragmentToAddAsset(actionId=" + getActionId() + "){dynamicTitle=" + getDynamicTitle() + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_scan_devicesfragment_to_AddAsset;
    }
  }

  /**
   * Directions to the add-component screen, with a required title and an optional integer
   * deviceID.
   */
  public static class ActionScanDevicesfragmentToAddComponent implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionScanDevicesfragmentToAddComponent(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ActionScanDevicesfragmentToAddComponent setDynamicTitle(
        @NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    /**
     * A primitive needs no null check; any int, including 0, marks the key as present.
     */
    @NonNull
    public ActionScanDevicesfragmentToAddComponent setDeviceID(int DeviceID) {
      this.arguments.put("deviceID", DeviceID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      // If deviceID was never set, the Bundle gets 0 under that key, so the receiving screen sees
      // 0 either way.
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
      // Mirrors the Bundle default: an unset deviceID reads as 0 instead of failing on the
      // unboxing cast.
      return arguments.containsKey("deviceID") ? (int) arguments.get("deviceID") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionScanDevicesfragmentToAddComponent that = (ActionScanDevicesfragmentToAddComponent) object;
        if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
          return false;
        }
        if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
          return false;
        }
        // An object on which setDeviceID(0) was called differs from one on which it never was:
        // getDeviceID() returns 0 for both, but this presence test returns false first.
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      // Uses the defaulting getter, so the unset and explicit-0 cases hash the same, which is
      // allowed for objects that equals treats as different.
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanDevicesfragmentToAddComponent(actionId=" + getActionId() + "){dynamicTitle=" + getDynamicTitle() + ", deviceID=" + getDeviceID() + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_scan_devicesfragment_to_AddComponent;
    }
  }
}
