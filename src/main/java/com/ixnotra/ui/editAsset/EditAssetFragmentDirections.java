/*
 * Describes the navigation action from the asset editing screen to the asset details screen,
 * carrying an optional integer deviceID. The static factory returns an action with no id set;
 * setDeviceID records one in a private map. getArguments turns the map into a Bundle, and
 * getDeviceID, equals, hashCode and toString all read the same map. An unset id and an id set to 0
 * produce the same Bundle, but equals still tells them apart.
 */
package com.ixnotra.ui.editAsset;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.util.HashMap;

public class EditAssetFragmentDirections {
  private EditAssetFragmentDirections() {
  }

  @NonNull
  public static ActionEditAssetToAssetDetails actionEditAssetToAssetDetails() {
    return new ActionEditAssetToAssetDetails();
  }

  public static class ActionEditAssetToAssetDetails implements NavDirections {
    /**
     * Either empty or holding a single Integer under "deviceID".
     */
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    private ActionEditAssetToAssetDetails() {
    }

    @NonNull
    public ActionEditAssetToAssetDetails setDeviceID(int deviceID) {
        // The int is autoboxed to Integer for the map; returning this lets calls chain, e.g.
        // actionEditAssetToAssetDetails().setDeviceID(7).
        this.arguments.put("deviceID", deviceID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceID")) {
        int deviceID = (Integer) arguments.get("deviceID");
          __result.putInt("deviceID", deviceID);
      } else {
          // The Bundle always contains deviceID, so the receiving screen reads 0 when no id was
          // set.
          __result.putInt("deviceID", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_edit_asset_to_asset_details;
    }

    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      // Reads the stored value; 0 when setDeviceID was never called, as in getArguments.
      Object deviceID = arguments.get("deviceID");
      return deviceID == null ? 0 : (int) deviceID;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionEditAssetToAssetDetails that = (ActionEditAssetToAssetDetails) object;
      // An action with no id set and one given setDeviceID(0) both report 0 from getDeviceID, so
      // only this key check makes them unequal.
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
      // Example: deviceID 5 gives 31 * 1 + 5 = 36, then 36 * 31 = 1116 plus the action id.
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionEditAssetToAssetDetails(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + "}";
    }
  }
}
