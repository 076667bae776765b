/*
 * Builds the navigation requests that leave the add-asset dialog: one to the add-asset fragment
 * carrying an optional QR code GUID string, and one to the QR code screen carrying a required list
 * plus an optional scan type. Each request class keeps its values in a private map, filled by a
 * constructor or chainable setters. The map becomes a Bundle only when getArguments is called, and
 * keys that were never set get fallback strings there. equals and hashCode cover the stored values
 * and the action id, so two requests built with the same values are interchangeable.
 */
package com.ixnotra.ui.addasset;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AddAssetDialogDirections {
  /**
   * Private so the class is reached only through its static factory methods.
   */
  private AddAssetDialogDirections() {
  }

  @NonNull
  public static ActionNavAddAssetToAddAssetFragment actionNavAddAssetToAddAssetFragment() {
    return new ActionNavAddAssetToAddAssetFragment();
  }

  /**
   * The list is required because this action has no fallback for it; the constructor rejects a
   * null list with IllegalArgumentException.
   */
  @NonNull
  public static ActionNavAddAssetToNavQrCode actionNavAddAssetToNavQrCode(
      @NonNull ArrayList QrCodeList) {
    return new ActionNavAddAssetToNavQrCode(QrCodeList);
  }

  public static class ActionNavAddAssetToAddAssetFragment implements NavDirections {
    /**
     * Holds only values set explicitly; a missing key means the fallback is used when the Bundle
     * is built.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavAddAssetToAddAssetFragment() {
    }

    @NonNull
    public ActionNavAddAssetToAddAssetFragment setQrCodeGuiD(@NonNull String QrCodeGuiD) {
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
      Bundle __outBundle = new Bundle();
      // Tests for the key rather than for a null value, since setQrCodeGuiD never stores null; an
      // unset GUID is sent as the fixed fallback string, so the receiving screen always finds the
      // key.
      if (arguments.containsKey("QrCodeGuiD")) {
        String QrCodeGuiD = (String) arguments.get("QrCodeGuiD");
        __outBundle.putString("QrCodeGuiD", QrCodeGuiD);
      } else {
        __outBundle.putString("QrCodeGuiD", "abcd");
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
      ActionNavAddAssetToAddAssetFragment that = (ActionNavAddAssetToAddAssetFragment) object;
      // Presence is compared first, so an object whose GUID was set to exactly the fallback string
      // still differs from one that never set it.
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
      // Starts at 1 and folds in each part with the factor 31; an unset GUID contributes 0, so
      // equal objects always give equal hashes.
      result = 31 * result + (getQrCodeGuiD() != null ? getQrCodeGuiD().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavAddAssetToAddAssetFragment(actionId=" + getActionId() + "){"
          + "QrCodeGuiD=" + getQrCodeGuiD()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id of the navigation action; it is both what the controller follows and part of
      // equality.
      return R.id.action_nav_add_asset_to_addAssetFragment;
    }
  }

  public static class ActionNavAddAssetToNavQrCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the required list at construction so that every instance carries it.
     */
    private ActionNavAddAssetToNavQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    @NonNull
    public ActionNavAddAssetToNavQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    @NonNull
    public ActionNavAddAssetToNavQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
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
      // An unset ScanType falls back to a fixed string, so the destination always receives this
      // key.
      if (arguments.containsKey("ScanType")) {
        String ScanType = (String) arguments.get("ScanType");
        __outBundle.putString("ScanType", ScanType);
      } else {
        __outBundle.putString("ScanType", "ScanQrCode");
      }
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        // ArrayList implements Serializable but not Parcelable, and the constructor and setter
        // never store null, so this chain always reaches putSerializable; the list's elements must
        // be serializable when the Bundle is written to a parcel.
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
      // Returns the stored list itself, so changes made through it also change what getArguments
      // will send.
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
      ActionNavAddAssetToNavQrCode that = (ActionNavAddAssetToNavQrCode) object;
      if (arguments.containsKey("ScanType") != that.arguments.containsKey("ScanType")) {
        return false;
      }
      if (getScanType() != null ? !getScanType().equals(that.getScanType()) : that.getScanType() != null) {
        return false;
      }
      if (arguments.containsKey("QrCodeList") != that.arguments.containsKey("QrCodeList")) {
        return false;
      }
      // Uses ArrayList.equals, so two requests holding different lists with the same elements in
      // the same order are equal.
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
      return "ActionNavAddAssetToNavQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed action id used both for navigation and in equals and hashCode.
      return R.id.action_nav_add_asset_to_nav_qr_code;
    }
  }
}
