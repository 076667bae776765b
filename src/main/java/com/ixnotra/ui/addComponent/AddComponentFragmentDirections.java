/*
 * Builds the navigation requests that leave the add-component screen. Each static factory returns
 * a NavDirections whose getActionId names one action resource and whose getArguments turns a
 * private HashMap of argument values into a Bundle for the navigator. Required arguments are
 * passed to the factory and stored when the object is built. Optional ones are added later by
 * chained setters that return the same object. The dashboard action carries no arguments, so it is
 * a plain ActionOnlyNavDirections. Each argument class compares, hashes and prints itself by
 * action id plus argument values, so two requests with equal content are interchangeable.
 */
package com.ixnotra.ui.addComponent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AddComponentFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only way to use this class.
   */
  private AddComponentFragmentDirections() {
  }

  /**
   * Starts a self-navigation with no argument stored. setQrCodeGuiD may be chained before the
   * object is handed to the navigator; otherwise getArguments falls back to its default.
   */
  public static ActionAddComponentFragmentSelf actionAddComponentFragmentSelf() {
    return new ActionAddComponentFragmentSelf();
  }

  public static NavDirections actionAddComponentFragmentToNavDashboard() {
    return new ActionOnlyNavDirections(R.id.action_addComponentFragment_to_nav_dashboard);
  }

  /**
   * The list is required and stored at once, while the scan type stays unset until setScanType is
   * chained. The raw ArrayList type carries no element type, so nothing here checks what the list
   * holds.
   */
  public static ActionAddComponentFragmentToNavQrCode actionAddComponentFragmentToNavQrCode(
      @NonNull ArrayList QrCodeList) {
    return new ActionAddComponentFragmentToNavQrCode(QrCodeList);
  }

  /**
   * Every argument of the monitor route is required, so the constructor stores all seven and the
   * setters only replace values.
   */
  public static ActionAddComponentFragmentToMonitorFragment actionAddComponentFragmentToMonitorFragment(
      @NonNull String dynamicTitle, @NonNull String componentID, @NonNull String assetId,
      @NonNull String macId, int CustomerId, boolean componentToMonitor,
      boolean componentAddToMonitor) {
    return new ActionAddComponentFragmentToMonitorFragment(dynamicTitle, componentID, assetId, 
        macId, CustomerId, componentToMonitor, componentAddToMonitor);
  }

  public static class ActionAddComponentFragmentSelf implements NavDirections {
    /**
     * Maps each argument name to its value. The same strings are reused verbatim as Bundle keys in
     * getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionAddComponentFragmentSelf() {
    }

    @NonNull
    public ActionAddComponentFragmentSelf setQrCodeGuiD(@NonNull String QrCodeGuiD) {
      // @NonNull is not enforced at runtime, so this explicit check is what keeps null out of the
      // map and out of the Bundle.
      if (QrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", QrCodeGuiD);
      // Returns this so calls chain, for example
      // actionAddComponentFragmentSelf().setQrCodeGuiD(code).
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // When no code was set, the Bundle still gets the key with the default "abcd", so every
      // Bundle from this action contains a QrCodeGuiD string.
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __outBundle.putString("QrCodeGuiD", QrCodeGuiD);

      } else {
        __outBundle.putString("QrCodeGuiD", "abcd");
      }

      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_addComponentFragment_self;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrCodeGuiD() {
      // Reads the map, not the Bundle, so before setQrCodeGuiD it returns null rather than the
      // "abcd" that getArguments writes.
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
      ActionAddComponentFragmentSelf that = (ActionAddComponentFragmentSelf) object;
      // An unset argument never matches a set one, even before the values are compared.
      if (arguments.containsKey("QrCodeGuiD") != that.arguments.containsKey("QrCodeGuiD")) {
        return false;
      }
      // Null-aware comparison, so two instances that both left the code unset count as equal.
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
      // Uses a 31-multiplier hash over the code and then the action id. With no code set the
      // result is 31 * 31 + actionId, that is 961 + actionId.
      result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddComponentFragmentSelf(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + "}";
    }
  }

  public static class ActionAddComponentFragmentToNavQrCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null up front so getArguments and getQrCodeList always find a stored list.
     */
    private ActionAddComponentFragmentToNavQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    @NonNull
    public ActionAddComponentFragmentToNavQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    @NonNull
    public ActionAddComponentFragmentToNavQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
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
      // The scan type falls back to "ViewAsset" when never set, so the Bundle always carries a
      // ScanType key.
      if (arguments.containsKey("ScanType")) {
        String ScanType = (String) arguments.get("ScanType");
        __outBundle.putString("ScanType", ScanType);

      } else {
        __outBundle.putString("ScanType", "ViewAsset");
      }
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        // ArrayList does not implement Parcelable, so a non-null list skips this branch and is
        // written with putSerializable. Its elements must therefore be serializable too when the
        // Bundle is parceled.
        if (Parcelable.class.isAssignableFrom(ArrayList.class) || QrCodeList == null) {
          __outBundle.putParcelable("QrCodeList", Parcelable.class.cast(QrCodeList));
        } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
          __outBundle.putSerializable("QrCodeList", Serializable.class.cast(QrCodeList));
        } else {
          throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }

      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_addComponentFragment_to_nav_qr_code;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScanType() {
      // Returns null until setScanType is called, even though getArguments writes "ViewAsset" in
      // that case.
      return (String) arguments.get("ScanType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getQrCodeList() {
      // Returns the stored list object itself. Changing it afterwards also changes what later
      // getArguments, equals and hashCode see.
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
      ActionAddComponentFragmentToNavQrCode that = (ActionAddComponentFragmentToNavQrCode) object;
      if (arguments.containsKey("ScanType") != that.arguments.containsKey("ScanType")) {
        return false;
      }
      if (getScanType() != null ? !getScanType().equals(that.getScanType()) : that.getScanType() != null) {
        return false;
      }
      if (arguments.containsKey("QrCodeList") != that.arguments.containsKey("QrCodeList")) {
        return false;
      }
      // Lists compare with ArrayList.equals, that is element by element in order.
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
      // The list hash depends on its contents, so mutating the list after placing this object in a
      // hash-based collection changes its hash.
      result = 31 * result + (getQrCodeList() != null ? getQrCodeList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddComponentFragmentToNavQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }
  }

  public static class ActionAddComponentFragmentToMonitorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAddComponentFragmentToMonitorFragment(@NonNull String dynamicTitle,
        @NonNull String componentID, @NonNull String assetId, @NonNull String macId,
        int CustomerId, boolean componentToMonitor, boolean componentAddToMonitor) {
      // Checks run in parameter order and each value is stored right after its check, so the first
      // null argument decides which exception message is thrown.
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
      // Primitives are boxed into Integer and Boolean in the map. Because the constructor always
      // stores them, the unboxing getters below never meet a missing key.
      this.arguments.put("CustomerId", CustomerId);
      this.arguments.put("componentToMonitor", componentToMonitor);
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
    }

    @NonNull
    public ActionAddComponentFragmentToMonitorFragment setDynamicTitle(
        @NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionAddComponentFragmentToMonitorFragment setComponentID(
        @NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionAddComponentFragmentToMonitorFragment setAssetId(@NonNull String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    @NonNull
    public ActionAddComponentFragmentToMonitorFragment setMacId(@NonNull String macId) {
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      return this;
    }

    @NonNull
    public ActionAddComponentFragmentToMonitorFragment setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    @NonNull
    public ActionAddComponentFragmentToMonitorFragment setComponentToMonitor(
        boolean componentToMonitor) {
      this.arguments.put("componentToMonitor", componentToMonitor);
      return this;
    }

    @NonNull
    public ActionAddComponentFragmentToMonitorFragment setComponentAddToMonitor(
        boolean componentAddToMonitor) {
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // No defaults are applied here; each key is written only if present in the map. The only
      // constructor puts all seven, so every Bundle from this class has all of them.
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __outBundle.putString("dynamicTitle", dynamicTitle);

      }
      if (arguments.containsKey("componentID")) {
        String componentID = (String) arguments.get("componentID");
        __outBundle.putString("componentID", componentID);

      }
      if (arguments.containsKey("assetId")) {
        String assetId = (String) arguments.get("assetId");
        __outBundle.putString("assetId", assetId);

      }
      if (arguments.containsKey("macId")) {
        String macId = (String) arguments.get("macId");
        __outBundle.putString("macId", macId);

      }
      if (arguments.containsKey("CustomerId")) {
        // Unboxes the stored Integer, so a CustomerId of 42 becomes putInt("CustomerId", 42).
        int CustomerId = (Integer) arguments.get("CustomerId");
        __outBundle.putInt("CustomerId", CustomerId);

      }
      if (arguments.containsKey("componentToMonitor")) {
        boolean componentToMonitor = (Boolean) arguments.get("componentToMonitor");
        __outBundle.putBoolean("componentToMonitor", componentToMonitor);

      }
      if (arguments.containsKey("componentAddToMonitor")) {
        boolean componentAddToMonitor = (Boolean) arguments.get("componentAddToMonitor");
        __outBundle.putBoolean("componentAddToMonitor", componentAddToMonitor);

      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_addComponentFragment_to_monitorFragment;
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

    public int getCustomerId() {
      return (Integer) arguments.get("CustomerId");
    }

    public boolean getComponentToMonitor() {
      return (Boolean) arguments.get("componentToMonitor");
    }

    public boolean getComponentAddToMonitor() {
      return (Boolean) arguments.get("componentAddToMonitor");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddComponentFragmentToMonitorFragment that = (ActionAddComponentFragmentToMonitorFragment) object;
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
      // The int and boolean arguments compare with != on their unboxed values.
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
      // Booleans contribute 1 for true and 0 for false, each added after multiplying the running
      // result by 31.
      result = 31 * result + (getComponentToMonitor() ? 1 : 0);
      result = 31 * result + (getComponentAddToMonitor() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddComponentFragmentToMonitorFragment(actionId=" + getActionId() + "){"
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
}
