/*
 * Builds the navigation directions that lead from the component-add steps to the QR-code scanner,
 * the device scanner and the dashboard. Actions that take no arguments return an
 * ActionOnlyNavDirections that holds only an action id. The two scanner actions return nested
 * direction objects that keep their arguments in a map. A caller gets one of these objects, can
 * chain setScanType or setQrCodeList on it, and hands it to the navigation library. The library
 * then reads getActionId and getArguments. The two nested classes behave the same and differ only
 * in the action id they report.
 */
package com.ixnotra.ui.addComponent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The private constructor leaves only the static factory methods, so the class is never
 * instantiated.
 */
public class ComponentAddFragmentDirections {
  private ComponentAddFragmentDirections() {
  }

  /**
   * QrCodeList is required and is checked for null in the constructor. ScanType stays unset, so
   * the resulting Bundle gets its default value.
   */
  @NonNull
  public static ActionComponentStep2ToScanQrCode actionComponentStep2ToScanQrCode(@NonNull
      ArrayList QrCodeList) {
    return new ActionComponentStep2ToScanQrCode(QrCodeList);
  }

  /**
   * This destination takes no arguments, so only the action id is carried.
   */
  @NonNull
  public static NavDirections actionComponentStep2ToScanDevicesFragment() {
    return new ActionOnlyNavDirections(R.id.actionComponent_step_2_to_ScanDevicesFragment);
  }

  @NonNull
  public static ActionComponentStep3ToScanQrCode actionComponentStep3ToScanQrCode(
      @NonNull ArrayList QrCodeList) {
    return new ActionComponentStep3ToScanQrCode(QrCodeList);
  }

  @NonNull
  public static NavDirections actionComponentStep3ToScanDevicesFragment() {
    return new ActionOnlyNavDirections(R.id.actionComponent_step_3_to_ScanDevicesFragment);
  }

  @NonNull
  public static NavDirections actionComponentStep3ToDashboard() {
    return new ActionOnlyNavDirections(R.id.actionComponent_step_3_to_Dashboard);
  }

  /**
   * Directions for the step-two scanner action. Instances are created only through
   * actionComponentStep2ToScanQrCode, because the constructor is private.
   */
  public static class ActionComponentStep2ToScanQrCode implements NavDirections {
    /**
     * Holds at most the keys "ScanType" and "QrCodeList". Whether a key is present, and not only
     * its value, is what getArguments and equals test to tell a set argument from a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionComponentStep2ToScanQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    @NonNull
    public ActionComponentStep2ToScanQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    @NonNull
    public ActionComponentStep2ToScanQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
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
      // A fresh Bundle is built on every call. When ScanType was never set, "ScanQrCode" is
      // written instead, so the Bundle always holds a ScanType.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("ScanType")) {
        String ScanType = (String) arguments.get("ScanType");
        __outBundle.putString("ScanType", ScanType);
      } else {
        __outBundle.putString("ScanType", "ScanQrCode");
      }
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        // ArrayList implements Serializable but not Parcelable, and the setters reject null. So a
        // stored list always reaches putSerializable, and the exception branch is not reached for
        // this type.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScanType() {
      // Returns null until setScanType is called, because the "ScanQrCode" default is applied only
      // inside getArguments.
      return (String) arguments.get("ScanType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getQrCodeList() {
      return (ArrayList) arguments.get("QrCodeList");
    }

    @Override
    public int getActionId() {
      return R.id.actionComponent_step_2_to_ScanQrCode;
    }

    /**
     * Compares key presence, values and action id. An object with ScanType unset is therefore not
     * equal to one with ScanType explicitly set to "ScanQrCode", even though both produce the same
     * Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionComponentStep2ToScanQrCode that = (ActionComponentStep2ToScanQrCode) object;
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
      // Uses the usual 31-multiplier fold, and an unset ScanType adds 0. Example: with ScanType
      // unset and an empty list (hashCode 1), the steps give 31*1+0=31, then 31*31+1=962, then
      // 962*31 plus the action id.
      int result = 1;
      result = 31 * result + (getScanType() != null ? getScanType().hashCode() : 0);
      result = 31 * result + (getQrCodeList() != null ? getQrCodeList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the getter values, so an unset ScanType appears as null and not as the default.
      return "ActionComponentStep2ToScanQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }
  }

  /**
   * Same argument handling, defaults, equality and hashing as the step-two class. The only
   * difference is the step-three action id returned by getActionId.
   */
  public static class ActionComponentStep3ToScanQrCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionComponentStep3ToScanQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    @NonNull
    public ActionComponentStep3ToScanQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    @NonNull
    public ActionComponentStep3ToScanQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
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
        // The same "ScanQrCode" default applies when no ScanType was set.
        __outBundle.putString("ScanType", "ScanQrCode");
      }
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        // As in the step-two class, a non-null ArrayList always takes the Serializable branch.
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
    public int getActionId() {
      // This id is also part of equals and hashCode, so a step-three object never equals a
      // step-two object. The class check in equals rules that out as well.
      return R.id.actionComponent_step_3_to_ScanQrCode;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionComponentStep3ToScanQrCode that = (ActionComponentStep3ToScanQrCode) object;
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
      return "ActionComponentStep3ToScanQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }
  }
}
