/*
 * Provides the navigation actions that lead out of the monitoring screen. Five of them carry no
 * arguments and wrap only an action id. The asset-details action returns a mutable object whose
 * optional deviceID is sent as 0 when it was never set. Each result implements NavDirections and
 * exposes an action id together with an argument Bundle.
 */
package com.ixnotra.ui.monitoring;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.util.HashMap;

public class MonitorFragmentDirections {
  /**
   * Never instantiated; only the static methods are used.
   */
  private MonitorFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionMonitorToConfigureAlert() {
    return new ActionOnlyNavDirections(R.id.action_monitor_to__configure_alert);
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionMonitorToTrends() {
    return new ActionOnlyNavDirections(R.id.action_monitor_to__Trends);
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionMonitorToComponentDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_monitor_to_componentDetailFragment);
  }

  /**
   * Returns a new object on each call, so setting deviceID on one does not affect another.
   */
  public static ActionMonitorToNavAassetDetails actionMonitorToNavAassetDetails() {
    return new ActionMonitorToNavAassetDetails();
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionScanDevicesFragment() {
    return new ActionOnlyNavDirections(R.id.action_ScanDevicesFragment);
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionMonitorToSensorDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_monitor_to_sensorDetailsFragment);
  }

  public static class ActionMonitorToNavAassetDetails implements NavDirections {
    /**
     * Contains deviceID only after setDeviceID has been called; getArguments and getDeviceID read
     * its absence as 0.
     */
    private final HashMap arguments = new HashMap();

    private ActionMonitorToNavAassetDetails() {
    }

    @SuppressWarnings("unchecked")
    public ActionMonitorToNavAassetDetails setDeviceID(int deviceID) {
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: with no setDeviceID call the Bundle still holds deviceID = 0, so the destination
      // always receives the key.
      if (arguments.containsKey("deviceID")) {
        int deviceID = (int) arguments.get("deviceID");
        __result.putInt("deviceID", deviceID);
      } else {
        __result.putInt("deviceID", 0);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public int getActionId() {
      return R.id.action_monitor_to_nav_aassetDetails;
    }

    /**
     * Returns 0 if setDeviceID was never called, matching what getArguments sends.
     * equals, hashCode and toString all read through this getter.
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
      ActionMonitorToNavAassetDetails that = (ActionMonitorToNavAassetDetails) object;
      // Key presence counts as well: an object never given a deviceID and one set explicitly to 0
      // return the same getDeviceID, but they are not equal.
      if (arguments.containsKey("deviceID") != that.arguments.containsKey("deviceID")) {
        return false;
      }
      if (getDeviceID() != that.getDeviceID()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the getter, so an unset id and an id of 0 give the same hash; this is allowed, since
      // objects that are not equal may share a hash.
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMonitorToNavAassetDetails(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + "}";
    }
  }
}
