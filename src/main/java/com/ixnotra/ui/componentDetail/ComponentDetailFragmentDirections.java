/*
 * Builds the navigation requests that a component-detail screen can issue, with one nested class
 * per destination action. Each static factory checks its required values and returns an action
 * object that keeps them in its own HashMap, keyed by argument name. Setters replace entries and
 * return the same object, so calls can be chained. When an action is handed to the androidx
 * Navigation library as a NavDirections, getActionId supplies the R.id action and getArguments
 * copies the map into a fresh Bundle under the same keys. Each key string must therefore match
 * what the receiving screen reads.
 */
package com.ixnotra.ui.componentDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixnotra.R;
import com.ixnotra.ui.componentDetail.responseData.GearBoxData;
import com.ixnotra.ui.printQRCode.PrintQRCodeData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no state of its own; every member is static, and each nested action object carries its own
 * arguments map, so instances never share data.
 */
public class ComponentDetailFragmentDirections {
  /**
   * Private so the class cannot be instantiated; callers go through the static factory methods.
   */
  private ComponentDetailFragmentDirections() {
  }

  /**
   * Wraps GearBoxData in an action for the editComponentFragment route; a null argument makes the
   * private constructor throw IllegalArgumentException, so no action is returned.
   */
  public static ActionComponentDetailFragmentToEditComponentFragment actionComponentDetailFragmentToEditComponentFragment(
      @NonNull GearBoxData GearBoxData) {
    return new ActionComponentDetailFragmentToEditComponentFragment(GearBoxData);
  }

  /**
   * The parameter is stored under the key "ShareQRCodeData", and that is the Bundle key the
   * destination receives, even though the type is PrintQRCodeData.
   */
  public static ActionComponentDetailFragmentToPrintQRCodeFragment actionComponentDetailFragmentToPrintQRCodeFragment(
      @NonNull PrintQRCodeData ShareQRCodeData) {
    return new ActionComponentDetailFragmentToPrintQRCodeFragment(ShareQRCodeData);
  }

  /**
   * The four strings are required and are checked for null in parameter order, so the exception
   * names the first null one in this list; the int and the two booleans are boxed into the map and
   * are always present.
   */
  public static ActionMonitoring actionMonitoring(@NonNull String dynamicTitle,
      @NonNull String componentID, @NonNull String assetId, @NonNull String macId, int CustomerId,
      boolean componentToMonitor, boolean componentAddToMonitor) {
    return new ActionMonitoring(dynamicTitle, componentID, assetId, macId, CustomerId, componentToMonitor, componentAddToMonitor);
  }

  /**
   * Takes no deviceID; that argument stays absent until setDeviceID is called, and until then
   * getArguments writes 0 in its place.
   */
  public static ActionComponentDetailToEditComponent actionComponentDetailToEditComponent(
      boolean page, @NonNull GearBoxData GearBoxData, @NonNull String dynamicTitle) {
    return new ActionComponentDetailToEditComponent(page, GearBoxData, dynamicTitle);
  }

  /**
   * Unlike actionComponentDetailToEditComponent, this takes deviceID as a required parameter, so
   * it is always present in the map and in the Bundle.
   */
  public static ActionComponentDetailToEditComponentFrag actionComponentDetailToEditComponentFrag(
      @NonNull String componentID, int deviceID, @NonNull String dynamicTitle) {
    return new ActionComponentDetailToEditComponentFrag(componentID, deviceID, dynamicTitle);
  }

  /**
   * Both lists are raw ArrayList types, so their element types are not checked here; the
   * references are stored as given.
   */
  public static ActionComponentDetailToSensorMonitor actionComponentDetailToSensorMonitor(
      @NonNull String componentID, @NonNull String assetId, int deviceID, int CustomerId,
      @NonNull ArrayList SensorsList, @NonNull ArrayList SensorsListType) {
    return new ActionComponentDetailToSensorMonitor(componentID, assetId, deviceID, CustomerId, SensorsList, SensorsListType);
  }

  /**
   * Carries a single required GearBoxData argument to the destination behind the
   * editComponentFragment action id.
   */
  public static class ActionComponentDetailFragmentToEditComponentFragment implements NavDirections {
    /**
     * Maps argument name to value, with primitives boxed; getters, equals, hashCode and
     * getArguments all look values up by these literal key strings, so a renamed key must be
     * changed in every one of them.
     */
    private final HashMap arguments = new HashMap();

    private ActionComponentDetailFragmentToEditComponentFragment(
        @NonNull GearBoxData GearBoxData) {
      // Checked before the put, so a failed check leaves the caller with no action object at all.
      if (GearBoxData == null) {
        throw new IllegalArgumentException("Argument \"GearBoxData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GearBoxData", GearBoxData);
    }

    /**
     * Replaces the stored value, because HashMap.put overwrites an existing key, and returns this
     * so several setters can be chained before navigating.
     */
    @NonNull
    public ActionComponentDetailFragmentToEditComponentFragment setGearBoxData(
        @NonNull GearBoxData GearBoxData) {
      if (GearBoxData == null) {
        throw new IllegalArgumentException("Argument \"GearBoxData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GearBoxData", GearBoxData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made through setters afterwards do not
      // reach a Bundle obtained earlier.
      Bundle __result = new Bundle();
      if (arguments.containsKey("GearBoxData")) {
        GearBoxData GearBoxData = (GearBoxData) arguments.get("GearBoxData");
        // The test uses the declared GearBoxData class, not the runtime object, so whether that
        // type implements Parcelable fixes the branch; the null case is folded into the Parcelable
        // path, although the constructor and setter never store null.
        if (Parcelable.class.isAssignableFrom(GearBoxData.class) || GearBoxData == null) {
          __result.putParcelable("GearBoxData", Parcelable.class.cast(GearBoxData));
        } else if (Serializable.class.isAssignableFrom(GearBoxData.class)) {
          __result.putSerializable("GearBoxData", Serializable.class.cast(GearBoxData));
        } else {
          throw new UnsupportedOperationException(GearBoxData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action, which the Navigation library resolves against the
      // navigation graph to find the destination.
      return R.id.action_componentDetailFragment_to_editComponentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GearBoxData getGearBoxData() {
      // Not null in practice, because the constructor requires the value and the setter rejects
      // null.
      return (GearBoxData) arguments.get("GearBoxData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares exact classes, so an instance of another action class never matches, even with
      // equal arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionComponentDetailFragmentToEditComponentFragment that = (ActionComponentDetailFragmentToEditComponentFragment) object;
      // Compares whether the key is present before comparing values, so two instances differ if
      // only one of them holds the argument.
      if (arguments.containsKey("GearBoxData") != that.arguments.containsKey("GearBoxData")) {
        return false;
      }
      // A stored null equals only another null; otherwise GearBoxData.equals decides, which means
      // object identity unless that type overrides it.
      if (getGearBoxData() != null ? !getGearBoxData().equals(that.getGearBoxData()) : that.getGearBoxData() != null) {
        return false;
      }
      // Always equal for two instances of the same class, since getActionId returns a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds in field hashes with the factor 31, in the same order equals compares them. For
      // example, a GearBoxData hash of 5 gives 31 * (31 * 1 + 5) + actionId, that is 1116 plus the
      // action id, and int overflow wraps silently.
      int result = 1;
      result = 31 * result + (getGearBoxData() != null ? getGearBoxData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text holding the numeric action id and the argument as rendered by
      // GearBoxData.toString.
      return "ActionComponentDetailFragmentToEditComponentFragment(actionId=" + getActionId() + "){"
          + "GearBoxData=" + getGearBoxData()
          + "}";
    }
  }

  /**
   * Carries a PrintQRCodeData value, stored and bundled under the key "ShareQRCodeData".
   */
  public static class ActionComponentDetailFragmentToPrintQRCodeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionComponentDetailFragmentToPrintQRCodeFragment(
        @NonNull PrintQRCodeData ShareQRCodeData) {
      // Rejects null before storing; setShareQRCodeData applies the same check, so the map never
      // holds null under this key.
      if (ShareQRCodeData == null) {
        throw new IllegalArgumentException("Argument \"ShareQRCodeData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ShareQRCodeData", ShareQRCodeData);
    }

    @NonNull
    public ActionComponentDetailFragmentToPrintQRCodeFragment setShareQRCodeData(
        @NonNull PrintQRCodeData ShareQRCodeData) {
      if (ShareQRCodeData == null) {
        throw new IllegalArgumentException("Argument \"ShareQRCodeData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ShareQRCodeData", ShareQRCodeData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ShareQRCodeData")) {
        PrintQRCodeData ShareQRCodeData = (PrintQRCodeData) arguments.get("ShareQRCodeData");
        // Uses the same static-type test as GearBoxData: if PrintQRCodeData implements Parcelable
        // it goes through putParcelable, otherwise through putSerializable if Serializable, and
        // otherwise getArguments throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(PrintQRCodeData.class) || ShareQRCodeData == null) {
          __result.putParcelable("ShareQRCodeData", Parcelable.class.cast(ShareQRCodeData));
        } else if (Serializable.class.isAssignableFrom(PrintQRCodeData.class)) {
          __result.putSerializable("ShareQRCodeData", Serializable.class.cast(ShareQRCodeData));
        } else {
          throw new UnsupportedOperationException(PrintQRCodeData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id passed to the Navigation library; the navigation graph resources must define it.
      return R.id.action_componentDetailFragment_to_printQRCodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PrintQRCodeData getShareQRCodeData() {
      // Returns the stored reference itself, so changes made to the returned object show up in the
      // next getArguments.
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
      ActionComponentDetailFragmentToPrintQRCodeFragment that = (ActionComponentDetailFragmentToPrintQRCodeFragment) object;
      if (arguments.containsKey("ShareQRCodeData") != that.arguments.containsKey("ShareQRCodeData")) {
        return false;
      }
      // Delegates to PrintQRCodeData.equals; if that type does not override it, only the same
      // object matches.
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
      // With one argument the hash is 31 * (31 + argHash) + actionId, so an argument hash of 0
      // still yields 961 plus the action id.
      result = 31 * result + (getShareQRCodeData() != null ? getShareQRCodeData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionComponentDetailFragmentToPrintQRCodeFragment(actionId=" + getActionId() + "){"
          + "ShareQRCodeData=" + getShareQRCodeData()
          + "}";
    }
  }

  /**
   * Carries seven arguments to the monitoring destination: four identifying strings, an int
   * customer id and two boolean flags.
   */
  public static class ActionMonitoring implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMonitoring(@NonNull String dynamicTitle, @NonNull String componentID,
        @NonNull String assetId, @NonNull String macId, int CustomerId, boolean componentToMonitor,
        boolean componentAddToMonitor) {
      // Each required string is checked just before its own put; if a later one is null the
      // constructor throws after the earlier puts, and the half-filled object is discarded with
      // the exception.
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
      // Autoboxed to Integer and Boolean; the getters later unbox them with casts.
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
      // Writes each argument only when its key is present; the constructor fills all seven, so
      // every key appears, with strings through putString, the int through putInt and the booleans
      // through putBoolean.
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
        // The cast unboxes the stored Integer; it cannot be null here, because only primitive ints
        // are ever put under this key.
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
    public int getActionId() {
      // Id the Navigation library uses to resolve the monitoring action in the graph.
      return R.id.action__monitoring;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
      // Never null, since both the constructor and setDynamicTitle reject null.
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
      // An unboxing cast that would throw NullPointerException if the key were missing; the
      // constructor always stores it, so the key is always there.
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
      // Walks the arguments in declaration order; for each, a mismatch in presence or value
      // returns false at once.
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
      // Primitives are compared with != after unboxing rather than with equals.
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
      // Strings contribute String.hashCode, the int contributes its own value and each boolean
      // contributes 1 or 0, folded in with the factor 31 in the order equals checks them. If the
      // four string hashes were all 0, the result would be 923521 before CustomerId, and
      // CustomerId 2 would make it 28629153.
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
      // Lists all seven arguments and the action id, for logging.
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
  }

  /**
   * Carries the page flag, GearBoxData and title, plus an optional deviceID that defaults to 0.
   */
  public static class ActionComponentDetailToEditComponent implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionComponentDetailToEditComponent(boolean page, @NonNull GearBoxData GearBoxData,
        @NonNull String dynamicTitle) {
      // page is a primitive, so it needs no null check and is stored before the checked arguments.
      this.arguments.put("page", page);
      if (GearBoxData == null) {
        throw new IllegalArgumentException("Argument \"GearBoxData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GearBoxData", GearBoxData);
      // A null title throws after page and GearBoxData are already in the map, but the object
      // never reaches the caller.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ActionComponentDetailToEditComponent setPage(boolean page) {
      this.arguments.put("page", page);
      return this;
    }

    @NonNull
    public ActionComponentDetailToEditComponent setGearBoxData(@NonNull GearBoxData GearBoxData) {
      if (GearBoxData == null) {
        throw new IllegalArgumentException("Argument \"GearBoxData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("GearBoxData", GearBoxData);
      return this;
    }

    @NonNull
    public ActionComponentDetailToEditComponent setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionComponentDetailToEditComponent setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // page, GearBoxData and dynamicTitle are always present after construction, so they are
      // always written.
      Bundle __result = new Bundle();
      if (arguments.containsKey("page")) {
        boolean page = (boolean) arguments.get("page");
        __result.putBoolean("page", page);
      }
      if (arguments.containsKey("GearBoxData")) {
        GearBoxData GearBoxData = (GearBoxData) arguments.get("GearBoxData");
        // GearBoxData follows the same static-type Parcelable, then Serializable, path as in the
        // other edit action.
        if (Parcelable.class.isAssignableFrom(GearBoxData.class) || GearBoxData == null) {
          __result.putParcelable("GearBoxData", Parcelable.class.cast(GearBoxData));
        } else if (Serializable.class.isAssignableFrom(GearBoxData.class)) {
          __result.putSerializable("GearBoxData", Serializable.class.cast(GearBoxData));
        } else {
          throw new UnsupportedOperationException(GearBoxData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", deviceID);
      } else {
        __result.putInt("deviceID", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_componentDetail_to_EditComponent;
    }

    @SuppressWarnings("unchecked")
    public boolean getPage() {
      // Unboxes the stored Boolean; page is always present, because the constructor stores it.
      return (boolean) arguments.get("page");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GearBoxData getGearBoxData() {
      return (GearBoxData) arguments.get("GearBoxData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      // Gives the same default as the Bundle, 0 when the key is absent, and so avoids the
      // NullPointerException a plain unboxing cast would throw.
      return arguments.containsKey("deviceID") ? (int) arguments.get("deviceID") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionComponentDetailToEditComponent that = (ActionComponentDetailToEditComponent) object;
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      if (getPage() != that.getPage()) {
        return false;
      }
      if (arguments.containsKey("GearBoxData") != that.arguments.containsKey("GearBoxData")) {
        return false;
      }
      if (getGearBoxData() != null ? !getGearBoxData().equals(that.getGearBoxData()) : that.getGearBoxData() != null) {
        return false;
      }
      if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
        return false;
      }
      if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
        return false;
      }
      // Presence is compared separately from value, so an instance on which setDeviceID(0) was
      // called is not equal to one where it never was, even though both report 0 from getDeviceID
      // and have the same hash.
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
      // page true gives 31 * 1 + 1 = 32 at this step, and false gives 31.
      result = 31 * result + (getPage() ? 1 : 0);
      result = 31 * result + (getGearBoxData() != null ? getGearBoxData().hashCode() : 0);
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      // Uses getDeviceID, so an absent deviceID contributes 0, just like an explicit 0.
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionComponentDetailToEditComponent(actionId=" + getActionId() + "){"
          + "page=" + getPage()
          + ", GearBoxData=" + getGearBoxData()
          + ", dynamicTitle=" + getDynamicTitle()
          + ", deviceID=" + getDeviceID()
          + "}";
    }
  }

  /**
   * A variant of the edit route that is keyed by componentID and deviceID instead of a GearBoxData
   * object.
   */
  public static class ActionComponentDetailToEditComponentFrag implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionComponentDetailToEditComponentFrag(@NonNull String componentID, int deviceID,
        @NonNull String dynamicTitle) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      // deviceID is required here and stored by the constructor, so the plain unboxing cast in
      // getDeviceID always finds a value.
      this.arguments.put("deviceID", deviceID);
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public ActionComponentDetailToEditComponentFrag setComponentID(@NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionComponentDetailToEditComponentFrag setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @NonNull
    public ActionComponentDetailToEditComponentFrag setDynamicTitle(@NonNull String dynamicTitle) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("componentID")) {
        String componentID = (String) arguments.get("componentID");
        __result.putString("componentID", componentID);
      }
      // All three keys are always present, so this Bundle always holds componentID, deviceID and
      // dynamicTitle.
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", deviceID);
      }
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_componentDetail_to_EditComponentFrag;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      // Has no default, unlike the other edit action, because the constructor always stores
      // deviceID.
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
      ActionComponentDetailToEditComponentFrag that = (ActionComponentDetailToEditComponentFrag) object;
      // Compares componentID, deviceID and dynamicTitle in that order, checking presence before
      // value for each.
      if (arguments.containsKey("componentID") != that.arguments.containsKey("componentID")) {
        return false;
      }
      if (getComponentID() != null ? !getComponentID().equals(that.getComponentID()) : that.getComponentID() != null) {
        return false;
      }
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
      // Hash order is componentID, deviceID, dynamicTitle and then the action id, the same order
      // equals uses.
      result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
      result = 31 * result + getDeviceID();
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionComponentDetailToEditComponentFrag(actionId=" + getActionId() + "){"
          + "componentID=" + getComponentID()
          + ", deviceID=" + getDeviceID()
          + ", dynamicTitle=" + getDynamicTitle()
          + "}";
    }
  }

  /**
   * Carries identifiers plus two raw lists to the sensor monitor destination.
   */
  public static class ActionComponentDetailToSensorMonitor implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionComponentDetailToSensorMonitor(@NonNull String componentID,
        @NonNull String assetId, int deviceID, int CustomerId, @NonNull ArrayList SensorsList,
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
      // Stores the caller's list reference, not a copy, so changes to that list made before
      // getArguments runs appear in the Bundle.
      this.arguments.put("SensorsList", SensorsList);
      if (SensorsListType == null) {
        throw new IllegalArgumentException("Argument \"SensorsListType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsListType", SensorsListType);
    }

    @NonNull
    public ActionComponentDetailToSensorMonitor setComponentID(@NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionComponentDetailToSensorMonitor setAssetId(@NonNull String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    @NonNull
    public ActionComponentDetailToSensorMonitor setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @NonNull
    public ActionComponentDetailToSensorMonitor setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    @NonNull
    public ActionComponentDetailToSensorMonitor setSensorsList(@NonNull ArrayList SensorsList) {
      if (SensorsList == null) {
        throw new IllegalArgumentException("Argument \"SensorsList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsList", SensorsList);
      return this;
    }

    @NonNull
    public ActionComponentDetailToSensorMonitor setSensorsListType(
        @NonNull ArrayList SensorsListType) {
      if (SensorsListType == null) {
        throw new IllegalArgumentException("Argument \"SensorsListType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsListType", SensorsListType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes the four scalar arguments with putString and putInt, then the two lists through the
      // Serializable path.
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
        // java.util.ArrayList implements Serializable but not Parcelable, so for a non-null list
        // this test is false and the list goes through putSerializable below; when the Bundle is
        // serialized, each element must itself be serializable.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || SensorsList == null) {
          __result.putParcelable("SensorsList", Parcelable.class.cast(SensorsList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __result.putSerializable("SensorsList", Serializable.class.cast(SensorsList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("SensorsListType")) {
        ArrayList SensorsListType = (ArrayList) arguments.get("SensorsListType");
        // Takes the same path as SensorsList: the type list is stored with putSerializable under
        // its own key.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || SensorsListType == null) {
          __result.putParcelable("SensorsListType", Parcelable.class.cast(SensorsListType));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __result.putSerializable("SensorsListType", Serializable.class.cast(SensorsListType));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_componentDetail_to_sensor_monitor;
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
    public int getDeviceID() {
      // Unboxes the stored Integer; the constructor always stores deviceID, so the key is always
      // present.
      return (int) arguments.get("deviceID");
    }

    @SuppressWarnings("unchecked")
    public int getCustomerId() {
      return (int) arguments.get("CustomerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getSensorsList() {
      // Returns the stored list itself, so changes made to it alter the arguments this action will
      // bundle.
      return (ArrayList) arguments.get("SensorsList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getSensorsListType() {
      return (ArrayList) arguments.get("SensorsListType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionComponentDetailToSensorMonitor that = (ActionComponentDetailToSensorMonitor) object;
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
      // ArrayList.equals compares size and then elements pairwise in order, so actions whose lists
      // hold the same elements in a different order are not equal.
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
      int result = 1;
      result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
      result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
      result = 31 * result + getDeviceID();
      result = 31 * result + getCustomerId();
      // ArrayList.hashCode is computed from every element, so it takes time in proportion to the
      // list size and changes if the list is altered after being stored.
      result = 31 * result + (getSensorsList() != null ? getSensorsList().hashCode() : 0);
      result = 31 * result + (getSensorsListType() != null ? getSensorsListType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints both lists through ArrayList.toString, which includes every element.
      return "ActionComponentDetailToSensorMonitor(actionId=" + getActionId() + "){"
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
