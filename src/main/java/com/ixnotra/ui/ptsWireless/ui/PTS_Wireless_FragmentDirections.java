/*
 * Creates the navigation actions that lead out of the PTS monitor screen. Three of them carry no
 * arguments and are plain ActionOnlyNavDirections around a fixed action id. The component-detail
 * and asset-detail actions return objects with an optional int deviceID, set through setDeviceID.
 * Their getArguments always puts deviceID into the bundle, using 0 when it was never set.
 */
package com.ixnotra.ui.ptsWireless.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.util.HashMap;

public class PTS_Wireless_FragmentDirections {
  /**
   * The constructor is private, so the static factory methods are the only entry points.
   */
  private PTS_Wireless_FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMonitorToPtsConfigureAlert() {
    return new ActionOnlyNavDirections(R.id.action_monitor_to_pts_configure_alert);
  }

  @NonNull
  public static NavDirections actionMonitorToSensorDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_monitor_to_sensorDetailsFragment);
  }

  @NonNull
  public static NavDirections actionPtsMonitorToPTSTrendsFragment() {
    return new ActionOnlyNavDirections(R.id.action_pts_monitor_to_PTSTrendsFragment);
  }

  @NonNull
  public static ActionPtsMonitorToComponentDetailFragment actionPtsMonitorToComponentDetailFragment(
      ) {
    return new ActionPtsMonitorToComponentDetailFragment();
  }

  @NonNull
  public static ActionPtsMonitorToAssetDetailFragment actionPtsMonitorToAssetDetailFragment() {
    return new ActionPtsMonitorToAssetDetailFragment();
  }

  public static class ActionPtsMonitorToComponentDetailFragment implements NavDirections {
    /**
     * Holds deviceID only after setDeviceID has been called; until then it is empty.
     */
    private final HashMap arguments = new HashMap();

    private ActionPtsMonitorToComponentDetailFragment() {
    }

    @NonNull
    public ActionPtsMonitorToComponentDetailFragment setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Falls back to 0 when deviceID is unset, so the destination always receives the key.
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", deviceID);
      } else {
        __result.putInt("deviceID", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      // Returns 0 if setDeviceID was never called, matching what getArguments sends.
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
      ActionPtsMonitorToComponentDetailFragment that = (ActionPtsMonitorToComponentDetailFragment) object;
      // Presence is compared first. An unset instance and one set to 0 are therefore unequal, even
      // though both send deviceID 0 and have the same hash.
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
      // For example, deviceID 5 gives (31*1+5)*31 + action id, which is 1116 + action id.
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPtsMonitorToComponentDetailFragment(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + "}";
    }

    @Override
    public int getActionId() {
      // The action id is fixed for this class, so two instances can differ only in deviceID.
      return R.id.action_pts_monitor_to_componentDetailFragment;
    }
  }

  /**
   * Has the same shape and rules as the component-detail action but targets the asset-detail
   * action id.
   */
  public static class ActionPtsMonitorToAssetDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPtsMonitorToAssetDetailFragment() {
    }

    @NonNull
    public ActionPtsMonitorToAssetDetailFragment setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", deviceID);
      } else {
        __result.putInt("deviceID", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      // Returns 0 if setDeviceID was never called, matching what getArguments sends.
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
      ActionPtsMonitorToAssetDetailFragment that = (ActionPtsMonitorToAssetDetailFragment) object;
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
      // An unset deviceID and a deviceID of 0 both give 31*31 + action id, which is 961 + action
      // id.
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPtsMonitorToAssetDetailFragment(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_pts_monitor_to_assetDetailFragment;
    }
  }
}
