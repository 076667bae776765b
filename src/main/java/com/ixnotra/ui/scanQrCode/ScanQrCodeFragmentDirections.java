/*
 * Builds the navigation requests that lead away from the QR code scan screen, each one pairing an
 * action id from R with the arguments that action needs. Static factory methods return small
 * builders, callers chain setters on them, and the navigation component then reads getActionId and
 * getArguments. Each builder keeps its values in its own HashMap, keyed by the same names the
 * Bundle uses. getArguments copies those values into a fresh Bundle and fills in defaults for
 * optional arguments that were never set. Two actions take no arguments and use
 * ActionOnlyNavDirections instead of a builder.
 */
package com.ixnotra.ui.scanQrCode;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.util.HashMap;

public class ScanQrCodeFragmentDirections {
  /**
   * Private so the class is never instantiated; it only holds static factories.
   */
  private ScanQrCodeFragmentDirections() {
  }

  /**
   * Returns a builder with nothing set, so unless setQrCodeGuiD is called, getArguments sends
   * QrCodeGuiD as an empty string.
   */
  public static ActionNavQrCodeToAddAssetFragment actionNavQrCodeToAddAssetFragment() {
    return new ActionNavQrCodeToAddAssetFragment();
  }

  public static ActionNavQrCodeToAssetDetailsFragment actionNavQrCodeToAssetDetailsFragment() {
    return new ActionNavQrCodeToAssetDetailsFragment();
  }

  public static ActionNavQrCodeToAddComponentFragment actionNavQrCodeToAddComponentFragment() {
    return new ActionNavQrCodeToAddComponentFragment();
  }

  /**
   * Carries only the action id; there is no builder and no way to attach arguments.
   */
  public static NavDirections actionNavQrCodeToComponentDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_qr_code_to_componentDetailFragment);
  }

  /**
   * dynamicTitle is a constructor argument because it has no default, so every instance holds it
   * from the start; passing null throws IllegalArgumentException.
   */
  public static ActionNavQrCodeToAddAssetPage actionNavQrCodeToAddAssetPage(
      @NonNull String dynamicTitle) {
    return new ActionNavQrCodeToAddAssetPage(dynamicTitle);
  }

  public static ActionNavQrCodeToAddComponentPage actionNavQrCodeToAddComponentPage(
      @NonNull String dynamicTitle) {
    return new ActionNavQrCodeToAddComponentPage(dynamicTitle);
  }

  public static NavDirections actionNavQrCodeToSensorDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_qr_code_to_sensorDetailsFragment);
  }

  /**
   * Only builder with three arguments: dynamicTitle is set at construction, while QrCodeGuiD and
   * deviceID are optional and get defaults in getArguments.
   */
  public static class ActionNavQrCodeToAddComponentPage implements NavDirections {
    /**
     * Raw map from argument name to value; keys must match the Bundle keys exactly, including the
     * "QrCodeGuiD" casing, because the getters, equals and getArguments all look them up by these
     * literals.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavQrCodeToAddComponentPage(@NonNull String dynamicTitle) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what
      // actually rejects null.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    /**
     * Overwrites any earlier value and returns this so calls can be chained after the factory
     * method.
     */
    public ActionNavQrCodeToAddComponentPage setQrCodeGuiD(@NonNull String qrCodeGuiD) {
      if (qrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", qrCodeGuiD);
      return this;
    }

    public ActionNavQrCodeToAddComponentPage setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    public ActionNavQrCodeToAddComponentPage setDeviceID(int deviceID) {
      // The int is autoboxed to Integer in the map and unboxed again by the (int) casts in
      // getArguments and getDeviceID.
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call. Example: after setDeviceID(7) alone, it holds
      // QrCodeGuiD as an empty string, dynamicTitle as given to the factory, and deviceID 7.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __outBundle.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        __outBundle.putString("QrCodeGuiD", "");
      }
      // No else branch is needed because the constructor always puts dynamicTitle.
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __outBundle.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __outBundle.putInt("deviceID", deviceID);
      } else {
        __outBundle.putInt("deviceID", 0);
      }
      return __outBundle;
    }

    /**
     * Returns null if setQrCodeGuiD was never called, whereas getArguments sends an empty string
     * for that case.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrCodeGuiD() {
      return (String) arguments.get("QrCodeGuiD");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavQrCodeToAddComponentPage that = (ActionNavQrCodeToAddComponentPage) object;
      // Presence is compared before the value, so an unset argument and an explicitly set one can
      // differ even when the getters agree. Example: one instance with setDeviceID(0) and one with
      // deviceID never set both report getDeviceID() 0, but they are unequal here.
      if (arguments.containsKey("QrCodeGuiD") != that.arguments.containsKey("QrCodeGuiD")) {
        return false;
      }
      if (getQrCodeGuiD() != null ? !getQrCodeGuiD().equals(that.getQrCodeGuiD()) : that.getQrCodeGuiD() != null) {
        return false;
      }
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
      // Combines the fields with the usual multiply-by-31 scheme, counting a null string as 0.
      // Equal objects therefore always hash alike, and instances that differ only in whether
      // deviceID 0 was set explicitly share a hash. Example: with the string hashes h1 and h2,
      // deviceID 7 and action id a, the result is ((31 + h1) * 31 + h2) * 31 + 7, then * 31 + a,
      // with int overflow wrapping silently.
      int result = 1;
      result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so an unset QrCodeGuiD prints as "null" rather than the empty
      // string that getArguments sends.
      return "ActionNavQrCodeToAddComponentPage(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + ", dynamicTitle=" + getDynamicTitle()
          + ", deviceID=" + getDeviceID()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed per class, so two instances that pass the getClass check always share it.
      return R.id.action_nav_qr_code_to_AddComponentPage;
    }
  }

  /**
   * Same as the component page builder minus deviceID: dynamicTitle is required at construction
   * and QrCodeGuiD is optional.
   */
  public static class ActionNavQrCodeToAddAssetPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavQrCodeToAddAssetPage(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    public ActionNavQrCodeToAddAssetPage setQrCodeGuiD(@NonNull String qrCodeGuiD) {
      if (qrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", qrCodeGuiD);
      return this;
    }

    public ActionNavQrCodeToAddAssetPage setDynamicTitle(@NonNull String dynamicTitle) {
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
      // Example: if setQrCodeGuiD is never called, the Bundle holds QrCodeGuiD as an empty string
      // plus the dynamicTitle given to the factory.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __outBundle.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        __outBundle.putString("QrCodeGuiD", "");
      }
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __outBundle.putString("dynamicTitle", dynamicTitle);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrCodeGuiD() {
      return (String) arguments.get("QrCodeGuiD");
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
      ActionNavQrCodeToAddAssetPage that = (ActionNavQrCodeToAddAssetPage) object;
      // Checking presence first keeps an unset QrCodeGuiD distinct from one that was set.
      if (arguments.containsKey("QrCodeGuiD") != that.arguments.containsKey("QrCodeGuiD")) {
        return false;
      }
      if (getQrCodeGuiD() != null ? !getQrCodeGuiD().equals(that.getQrCodeGuiD()) : that.getQrCodeGuiD() != null) {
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
      // A null QrCodeGuiD adds 0, matching how equals treats two unset values as equal.
      result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavQrCodeToAddAssetPage(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + ", dynamicTitle=" + getDynamicTitle()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_qr_code_to_AddAssetPage;
    }
  }

  /**
   * Carries a single optional argument, QrCodeGuiD, and nothing is required at construction.
   */
  public static class ActionNavQrCodeToAddComponentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavQrCodeToAddComponentFragment() {
    }

    public ActionNavQrCodeToAddComponentFragment setQrCodeGuiD(@NonNull String qrCodeGuiD) {
      if (qrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", qrCodeGuiD);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The else branch supplies the default, so the receiving side always finds a QrCodeGuiD
      // string.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __outBundle.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        __outBundle.putString("QrCodeGuiD", "");
      }
      return __outBundle;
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
      ActionNavQrCodeToAddComponentFragment that = (ActionNavQrCodeToAddComponentFragment) object;
      // Two builders with no QrCodeGuiD set compare equal, since both getters return null.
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
      return "ActionNavQrCodeToAddComponentFragment(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_qr_code_to_addComponentFragment;
    }
  }

  /**
   * Carries a single optional int argument, deviceID, which defaults to 0.
   */
  public static class ActionNavQrCodeToAssetDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavQrCodeToAssetDetailsFragment() {
    }

    public ActionNavQrCodeToAssetDetailsFragment setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Example: with setDeviceID(12) the Bundle holds deviceID 12; without the call it holds 0.
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __outBundle.putInt("deviceID", deviceID);
      } else {
        __outBundle.putInt("deviceID", 0);
      }
      return __outBundle;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavQrCodeToAssetDetailsFragment that = (ActionNavQrCodeToAssetDetailsFragment) object;
      // An explicit setDeviceID(0) is not equal to never calling setDeviceID, even though both
      // send 0.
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
      // getDeviceID yields 0 when unset, so the hash matches the explicit-0 case.
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavQrCodeToAssetDetailsFragment(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_qr_code_to_assetDetailsFragment;
    }
  }

  /**
   * Same shape as the add-component fragment builder: one optional QrCodeGuiD that defaults to an
   * empty string in the Bundle.
   */
  public static class ActionNavQrCodeToAddAssetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavQrCodeToAddAssetFragment() {
    }

    public ActionNavQrCodeToAddAssetFragment setQrCodeGuiD(@NonNull String qrCodeGuiD) {
      if (qrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", qrCodeGuiD);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __outBundle.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        __outBundle.putString("QrCodeGuiD", "");
      }
      return __outBundle;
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
      ActionNavQrCodeToAddAssetFragment that = (ActionNavQrCodeToAddAssetFragment) object;
      // Presence, then value, then action id are compared, in the same order as the other
      // builders.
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
      return "ActionNavQrCodeToAddAssetFragment(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_qr_code_to_addAssetFragment;
    }
  }
}
