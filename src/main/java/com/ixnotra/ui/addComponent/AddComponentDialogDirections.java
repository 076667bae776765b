/*
 * Describes the two navigation actions that leave the add-component dialog. Each is a
 * NavDirections object that keeps its arguments in a private HashMap and turns them into a Bundle
 * when getArguments is called, with getActionId naming the route from R.id. Callers get an action
 * from a static factory method and may chain setters for optional arguments. An argument that was
 * never set still reaches the bundle with its default, but the typed getters read only the map, so
 * they return null for it.
 */
package com.ixnotra.ui.addComponent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AddComponentDialogDirections {
  private AddComponentDialogDirections() {
  }

  /**
   * The QR code id is optional here, so the action starts empty and relies on setQrCodeGuiD or on
   * the default in the bundle.
   */
  @NonNull
  public static ActionNavAddComponentToAddComponentFragment actionNavAddComponentToAddComponentFragment(
      ) {
    return new ActionNavAddComponentToAddComponentFragment();
  }

  /**
   * The QR code list is required, so it is checked and stored by the constructor, while the scan
   * type stays optional.
   */
  @NonNull
  public static ActionNavAddComponentToNavQrCode actionNavAddComponentToNavQrCode(
      @NonNull ArrayList QrCodeList) {
    return new ActionNavAddComponentToNavQrCode(QrCodeList);
  }

  public static class ActionNavAddComponentToAddComponentFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; a key is present only after its setter ran, and
     * getArguments, equals and hashCode all test for it.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavAddComponentToAddComponentFragment() {
    }

    /**
     * Rejects null at run time because the annotation alone does not stop a Java caller; returns
     * this so that calls can chain.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavAddComponentToAddComponentFragment setQrCodeGuiD(@NonNull String QrCodeGuiD) {
      if (QrCodeGuiD == null) {
        throw new IllegalArgumentException("Argument \"QrCodeGuiD\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeGuiD", QrCodeGuiD);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __result.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        // Without an explicit id the bundle still carries the key, filled with the fixed default
        // string, so every bundle from this action has it.
        __result.putString("QrCodeGuiD", "abcd");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_add_component_to_addComponentFragment;
    }

    /**
     * Reads only the map, so it returns null when setQrCodeGuiD was never called, even though
     * getArguments would supply the default.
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
      ActionNavAddComponentToAddComponentFragment that = (ActionNavAddComponentToAddComponentFragment) object;
      // Presence of the key is compared first: an action given the default value explicitly is not
      // equal to one that left it unset, although both produce the same bundle.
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
      // Folds in each field with the multiplier 31; with no id set, 31*1+0 gives 31, then 31*31
      // plus the action id gives 961 plus that id.
      int result = 1;
      result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavAddComponentToAddComponentFragment(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + "}";
    }
  }

  public static class ActionNavAddComponentToNavQrCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both this constructor and setQrCodeList refuse null, so getQrCodeList returns a non-null
     * list after construction.
     */
    @SuppressWarnings("unchecked")
    private ActionNavAddComponentToNavQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavAddComponentToNavQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavAddComponentToNavQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ScanType")) {
        String ScanType = (String) arguments.get("ScanType");
        __result.putString("ScanType", ScanType);
      } else {
        // An unset scan type is sent as the literal ScanQrCode, so the key is present in every
        // bundle.
        __result.putString("ScanType", "ScanQrCode");
      }
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        // The branch depends on the declared type, not the list contents: ArrayList is not
        // Parcelable but is Serializable, so the list is written with putSerializable.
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
    public int getActionId() {
      return R.id.action_nav_add_component_to_nav_qr_code;
    }

    /**
     * Returns null until setScanType is called; the ScanQrCode default exists only in the bundle.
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
      ActionNavAddComponentToNavQrCode that = (ActionNavAddComponentToNavQrCode) object;
      // Same rule as the other action: each argument is compared first by whether it was set and
      // then by value, the list through ArrayList.equals, which compares elements in order.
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
      return "ActionNavAddComponentToNavQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }
  }
}
