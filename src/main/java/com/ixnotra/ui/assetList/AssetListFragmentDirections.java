/*
 * Builds the navigation requests that the asset list screen uses to open the asset details screen
 * and the QR code screen. Each static factory returns an action object that pairs a fixed
 * destination action ID with a map of arguments. Callers can chain setters onto that object, and
 * the navigation component then reads getActionId and getArguments from it. The map holds only
 * explicitly set values, and defaults for unset arguments are filled in only when the Bundle is
 * built. Because of that, equals and hashCode see whether a key was set, not just its value.
 */
package com.ixnotra.ui.assetList;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AssetListFragmentDirections {
  private AssetListFragmentDirections() {
  }

  /**
   * No device ID is set here, so unless setDeviceID is chained onto the result, the Bundle it
   * produces carries deviceID 0.
   */
  public static ActionAssetListToNavAassetDetails actionAssetListToNavAassetDetails() {
    return new ActionAssetListToNavAassetDetails();
  }

  /**
   * The list is required up front; passing null makes the action's constructor throw
   * IllegalArgumentException.
   */
  public static ActionAssetListFragmentToNavQrCode actionAssetListFragmentToNavQrCode(
      @NonNull ArrayList QrCodeList) {
    return new ActionAssetListFragmentToNavQrCode(QrCodeList);
  }

  public static class ActionAssetListToNavAassetDetails implements NavDirections {
    /**
     * Only keys that were explicitly set are stored here, so defaults apply in getArguments and
     * getDeviceID.
     */
    private final HashMap arguments = new HashMap();

    private ActionAssetListToNavAassetDetails() {
    }

    @NonNull
    public ActionAssetListToNavAassetDetails setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Bundle always gets a deviceID key, holding the stored value if setDeviceID ran and 0
      // otherwise, so the destination never finds it absent.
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
      return R.id.action_assetList_to_nav_aassetDetails;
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
      ActionAssetListToNavAassetDetails that = (ActionAssetListToNavAassetDetails) object;
      // Presence is compared before value, so an action with deviceID explicitly set to 0 is not
      // equal to one never set, even though getDeviceID returns 0 for both; their hash codes still
      // match, which equals permits.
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
      // Worked example: deviceID 5 gives 31 * 1 + 5 = 36, which is then multiplied by 31 before
      // the action ID is added.
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAssetListToNavAassetDetails(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + "}";
    }
  }

  public static class ActionAssetListFragmentToNavQrCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * QrCodeList is stored at construction, so the map always holds that key and getArguments
     * always writes it into the Bundle.
     */
    private ActionAssetListFragmentToNavQrCode(@NonNull ArrayList QrCodeList) {
      if (QrCodeList == null) {
        throw new IllegalArgumentException("Argument \"QrCodeList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("QrCodeList", QrCodeList);
    }

    @NonNull
    public ActionAssetListFragmentToNavQrCode setScanType(@NonNull String ScanType) {
      if (ScanType == null) {
        throw new IllegalArgumentException("Argument \"ScanType\" is marked as non-null but was passed a null value.");
      }
      // ScanType gets no default in the map; only getArguments substitutes one when this was never
      // called.
      this.arguments.put("ScanType", ScanType);
      return this;
    }

    @NonNull
    public ActionAssetListFragmentToNavQrCode setQrCodeList(@NonNull ArrayList QrCodeList) {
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
      // When ScanType was never set, the Bundle receives the string "ViewAsset" instead.
      if (arguments.containsKey("ScanType")) {
        String ScanType = (String) arguments.get("ScanType");
        __result.putString("ScanType", ScanType);
      } else {
        __result.putString("ScanType", "ViewAsset");
      }
      if (arguments.containsKey("QrCodeList")) {
        ArrayList QrCodeList = (ArrayList) arguments.get("QrCodeList");
        // ArrayList implements Serializable but not Parcelable, so for the non-null list the
        // setters guarantee, the first test fails and the list goes in through putSerializable.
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
      return R.id.action_assetListFragment_to_nav_qr_code;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getScanType() {
      return (String) arguments.get("ScanType");
    }

    @SuppressWarnings("unchecked")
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
      ActionAssetListFragmentToNavQrCode that = (ActionAssetListFragmentToNavQrCode) object;
      // As in the details action, the presence of each key is compared as well as its value, and
      // values are compared with equals rather than by identity.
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
      // A missing ScanType or list adds 0 to the hash, which keeps it consistent with equals
      // treating two absent values as equal.
      result = 31 * result + (getScanType() != null ? getScanType().hashCode() : 0);
      result = 31 * result + (getQrCodeList() != null ? getQrCodeList().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAssetListFragmentToNavQrCode(actionId=" + getActionId() + "){"
          + "ScanType=" + getScanType()
          + ", QrCodeList=" + getQrCodeList()
          + "}";
    }
  }
}
