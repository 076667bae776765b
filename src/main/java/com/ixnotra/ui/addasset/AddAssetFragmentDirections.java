/*
 * Builds the navigation requests that leave the add-asset fragment: a plain return to the home
 * screen, a move to the add-component screen carrying an optional QR code GUID, and a move to the
 * QR code screen carrying a required list and an optional scan type. The two argument-carrying
 * requests keep their values in a private map, filled by a constructor or chainable setters. They
 * turn the map into a Bundle when getArguments is called, inserting fallbacks for unset optional
 * values. Their equals and hashCode cover the stored values and the action id.
 */
package com.ixnotra.ui.addasset;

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

public class AddAssetFragmentDirections {
  /**
   * Private so the class is reached only through its static factory methods.
   */
  private AddAssetFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddAssetToHomeFragment() {
    // Uses the library's action-only directions because this action passes no arguments, so its
    // Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_add_asset_to_home_fragment);
  }

  @NonNull
  public static ActionAddAssetFragmentToAddComponentFragment actionAddAssetFragmentToAddComponentFragment(
      ) {
    // Returns a request with no GUID set; chain setQrCodeGuiD to send one.
    return new ActionAddAssetFragmentToAddComponentFragment();
  }

  @NonNull
  public static ActionAddAssetFragmentToNavQrCode actionAddAssetFragmentToNavQrCode(
      @NonNull ArrayList QrCodeList) {
    return new ActionAddAssetFragmentToNavQrCode(QrCodeList);
  }

  public static class ActionAddAssetFragmentToAddComponentFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionAddAssetFragmentToAddComponentFragment() {
    }

    @NonNull
    public ActionAddAssetFragmentToAddComponentFragment setQrCodeGuiD(@NonNull String QrCodeGuiD) {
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
      // An unset GUID is sent as an empty string, which differs from the fallback used by the
      // dialog's action to the add-asset fragment.
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __result.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        __result.putString("QrCodeGuiD", "");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed action id used both for navigation and in equals and hashCode.
      return R.id.action_addAssetFragment_to_addComponentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrCodeGuiD() {
      // Returns null until setQrCodeGuiD is called; only getArguments supplies the fallback.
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
      ActionAddAssetFragmentToAddComponentFragment that = (ActionAddAssetFragmentToAddComponentFragment) object;
      // Presence is compared before value, so setting the GUID to the fallback still makes an
      // unequal request.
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
      // Starts at 1 and folds in with 31; an unset GUID contributes 0.
      result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddAssetFragmentToAddComponentFragment(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + "}";
    }
  }

  public static class ActionAddAssetFragmentToNavQrCode implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Stores the required list at construction so every instance carries it.
     */
    private ActionAddAssetFragmentToNavQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    @NonNull
    public ActionAddAssetFragmentToNavQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    @NonNull
    public ActionAddAssetFragmentToNavQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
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
      Bundle __result = new Bundle();
      // An unset ScanType falls back to a fixed string, so the destination always receives this
      // key.
      if (arguments.containsKey("ScanType")) {
        String ScanType = (String) arguments.get("ScanType");
        __result.putString("ScanType", ScanType);
      } else {
        __result.putString("ScanType", "ScanQrCode");
      }
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        // ArrayList is Serializable but not Parcelable, and null is never stored, so this chain
        // always ends in putSerializable.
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
      return R.id.action_addAssetFragment_to_nav_qr_code;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScanType() {
      return (String) arguments.get("ScanType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getQrCodeList() {
      // Returns the stored list itself, so changes made through it change what getArguments will
      // send.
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
      ActionAddAssetFragmentToNavQrCode that = (ActionAddAssetFragmentToNavQrCode) object;
      if (arguments.containsKey("ScanType") != that.arguments.containsKey("ScanType")) {
        return false;
      }
      if (getScanType() != null ? !getScanType().equals(that.getScanType()) : that.getScanType() != null) {
        return false;
      }
      if (arguments.containsKey("QrCodeList") != that.arguments.containsKey("QrCodeList")) {
        return false;
      }
      // Uses ArrayList.equals, so different lists with the same elements in the same order compare
      // equal.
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
      // For example, with ScanType unset and an empty list (whose hashCode is 1), the result is 31
      // * (31 * (31 * 1 + 0) + 1) + actionId = 29822 + actionId.
      result = 31 * result + (getScanType() != null ? getScanType().hashCode() : 0);
      result = 31 * result + (getQrCodeList() != null ? getQrCodeList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddAssetFragmentToNavQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }
  }
}
