/*
 * Supplies the NavDirections that Banner_Fragment can navigate with, each tied to a resource
 * action id. Two actions carry no arguments. The other two return small mutable objects that hold
 * an optional deviceID, which defaults to 0 when unset, and turn it into the Bundle the navigation
 * component passes to the destination.
 */
package com.ixnotra.ui.bannerMonitoring.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixnotra.R;

import java.util.HashMap;

public class Banner_FragmentDirections {
  private Banner_FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBannerMonitorToConfigureAlert() {
    // ActionOnlyNavDirections holds just the action id, and its argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_banner_monitor_to__configure_alert);
  }

  @NonNull
  public static NavDirections actionBannerMonitorToBannerTrendsFragment() {
    return new ActionOnlyNavDirections(R.id.action_banner_monitor_to_BannerTrendsFragment);
  }

  /**
   * Each call returns a new object with deviceID unset. Call setDeviceID before navigating, or the
   * destination receives 0.
   */
  @NonNull
  public static ActionBannerMonitorToComponentDetailFragment actionBannerMonitorToComponentDetailFragment(
      ) {
    return new ActionBannerMonitorToComponentDetailFragment();
  }

  @NonNull
  public static ActionBannerMonitorToAssetDetailFragment actionBannerMonitorToAssetDetailFragment(
      ) {
    return new ActionBannerMonitorToAssetDetailFragment();
  }

  /**
   * Holds an optional deviceID for the component-detail action. getArguments and getDeviceID both
   * fall back to 0 when it has not been set.
   */
  public static class ActionBannerMonitorToComponentDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBannerMonitorToComponentDetailFragment() {
    }

    @NonNull
    public ActionBannerMonitorToComponentDetailFragment setDeviceID(int deviceID) {
      // Stores the value boxed as Integer, and returns this so calls can be chained.
      this.arguments.put("deviceID", deviceID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The else branch makes the Bundle always contain deviceID, so the destination never sees
      // the key missing.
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
      return R.id.action_banner_monitor_to_componentDetailFragment;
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
      ActionBannerMonitorToComponentDetailFragment that = (ActionBannerMonitorToComponentDetailFragment) object;
      // Presence is compared as well as value. An instance with setDeviceID(0) does not equal a
      // fresh one, even though both produce the same Bundle and the same hash.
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
      // Unset counts as 0. For deviceID 5 this gives (31 + 5) × 31 = 1116, then adds the action
      // id.
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBannerMonitorToComponentDetailFragment(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + "}";
    }
  }

  /**
   * Same structure as the component-detail action, but it returns the asset-detail action id. Both
   * classes share the deviceID default of 0 and the same equality rules.
   */
  public static class ActionBannerMonitorToAssetDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBannerMonitorToAssetDetailFragment() {
    }

    @NonNull
    public ActionBannerMonitorToAssetDetailFragment setDeviceID(int deviceID) {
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

    @Override
    public int getActionId() {
      return R.id.action_banner_monitor_to_assetDetailFragment;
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
      ActionBannerMonitorToAssetDetailFragment that = (ActionBannerMonitorToAssetDetailFragment) object;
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
      result = 31 * result + getDeviceID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBannerMonitorToAssetDetailFragment(actionId=" + getActionId() + "){"
          + "deviceID=" + getDeviceID()
          + "}";
    }
  }
}
