/*
 * Defines one navigation request for each of four destinations reached from the sensor monitor
 * screen. Callers use the static factory methods to get a request, may change single arguments
 * with chained setters, and then hand the request to navigation code. That code reads the
 * destination through getActionId and the values through getArguments. Each request keeps its
 * arguments in a private map keyed by argument name, and getArguments copies that map into a new
 * typed Bundle on every call. equals, hashCode and toString read the same map through the getters,
 * so two requests with the same arguments and action compare as equal.
 */
package com.ixnotra.ui.sensor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.ixnotra.R;
import com.ixnotra.ui.addComponent.requestData.ComponentSensor;

import java.io.Serializable;
import java.util.HashMap;

public class SensorFragmentDirections {
  /**
   * The private constructor means this class is never instantiated; it only holds the static
   * factories and the nested request classes.
   */
  private SensorFragmentDirections() {
  }

  /**
   * Builds the monitoring request with all nine arguments set. The parameter order here starts
   * with sensorID and sensorTypeID, while actionSensorMonitorPTSWirelessFragment puts those two
   * last, so callers must match each factory's own order. A null String argument makes the private
   * constructor throw IllegalArgumentException, so no request is returned.
   */
  @NonNull
  public static ActionSensorMonitorToMonitoring actionSensorMonitorToMonitoring(int sensorID,
      int sensorTypeID, @NonNull String dynamicTitle, @NonNull String componentID,
      @NonNull String assetId, @NonNull String macId, int CustomerId, boolean componentToMonitor,
      boolean componentAddToMonitor) {
    return new ActionSensorMonitorToMonitoring(sensorID, sensorTypeID, dynamicTitle, componentID, assetId, macId, CustomerId, componentToMonitor, componentAddToMonitor);
  }

  /**
   * Wraps one ComponentSensor in a request. Unlike the other factories, no null check runs on this
   * path.
   */
  @NonNull
  public static ActionSensorMonitorPtsWireless actionSensorMonitorPtsWireless(
      @NonNull ComponentSensor ComponentSensor) {
    return new ActionSensorMonitorPtsWireless(ComponentSensor);
  }

  /**
   * Builds the wireless fragment request. dynamicTitle, componentID, assetId and macId come first,
   * then the boolean flag, then the two ints. The argument names are the same as in
   * actionSensorMonitorToMonitoring, but the positions differ.
   */
  @NonNull
  public static ActionSensorMonitorPTSWirelessFragment actionSensorMonitorPTSWirelessFragment(
      @NonNull String dynamicTitle, @NonNull String componentID, @NonNull String assetId,
      @NonNull String macId, boolean componentToMonitor, int sensorID, int sensorTypeID) {
    return new ActionSensorMonitorPTSWirelessFragment(dynamicTitle, componentID, assetId, macId, componentToMonitor, sensorID, sensorTypeID);
  }

  /**
   * Builds the banner fragment request from four Strings and one boolean, with no int arguments.
   */
  @NonNull
  public static ActionSensorMonitorPTSBannerFragment actionSensorMonitorPTSBannerFragment(
      @NonNull String dynamicTitle, @NonNull String componentID, @NonNull String assetId,
      @NonNull String macId, boolean componentToMonitor) {
    return new ActionSensorMonitorPTSBannerFragment(dynamicTitle, componentID, assetId, macId, componentToMonitor);
  }

  /**
   * The nested constructor is private, so the only way to create this request is the outer
   * factory. That factory always fills all nine keys, and nothing shown removes a key, so every
   * instance holds every argument.
   */
  public static class ActionSensorMonitorToMonitoring implements NavDirections {
    /**
     * A raw map from argument name to boxed value. Because it has no type parameters, every read
     * casts back to Integer, String or Boolean, and a key spelled differently here than in
     * getArguments would quietly leave that value out of the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionSensorMonitorToMonitoring(int sensorID, int sensorTypeID,
        @NonNull String dynamicTitle, @NonNull String componentID, @NonNull String assetId,
        @NonNull String macId, int CustomerId, boolean componentToMonitor,
        boolean componentAddToMonitor) {
      // The int values are stored before any null check. If a later String is null, the exception
      // leaves the constructor and the half-filled object is never handed out.
      this.arguments.put("sensorID", sensorID);
      this.arguments.put("sensorTypeID", sensorTypeID);
      // Each String is checked before it is stored. A null for dynamicTitle, componentID, assetId
      // or macId throws at once, so the map never holds null under those keys.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      this.arguments.put("CustomerId", CustomerId);
      this.arguments.put("componentToMonitor", componentToMonitor);
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
    }

    /**
     * Replaces the stored value and returns this, so calls can be chained, for example
     * factory(...).setSensorID(7).setCustomerId(3).
     */
    @NonNull
    public ActionSensorMonitorToMonitoring setSensorID(int sensorID) {
      this.arguments.put("sensorID", sensorID);
      return this;
    }

    @NonNull
    public ActionSensorMonitorToMonitoring setSensorTypeID(int sensorTypeID) {
      this.arguments.put("sensorTypeID", sensorTypeID);
      return this;
    }

    @NonNull
    public ActionSensorMonitorToMonitoring setDynamicTitle(@NonNull String dynamicTitle) {
      // Setters keep the same non-null rule as the constructor. A null throws before the put, so
      // the old value stays in place.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionSensorMonitorToMonitoring setComponentID(@NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionSensorMonitorToMonitoring setAssetId(@NonNull String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    @NonNull
    public ActionSensorMonitorToMonitoring setMacId(@NonNull String macId) {
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      return this;
    }

    @NonNull
    public ActionSensorMonitorToMonitoring setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    @NonNull
    public ActionSensorMonitorToMonitoring setComponentToMonitor(boolean componentToMonitor) {
      this.arguments.put("componentToMonitor", componentToMonitor);
      return this;
    }

    @NonNull
    public ActionSensorMonitorToMonitoring setComponentAddToMonitor(
        boolean componentAddToMonitor) {
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so later setter calls change only later Bundles, not ones
     * already returned. Each entry goes in with a typed put that matches the type it was stored
     * with: putInt for ints, putString for Strings and putBoolean for booleans. The Bundle keys
     * are the same strings as the map keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The containsKey guard adds only stored arguments. For this class every key is set by the
      // constructor, so all nine entries are always written.
      if (arguments.containsKey("sensorID")) {
        // The cast unboxes the stored Integer, and that only works because this key was filled
        // with an int value.
        int sensorID = (int) arguments.get("sensorID");
        __result.putInt("sensorID", sensorID);
      }
      if (arguments.containsKey("sensorTypeID")) {
        int sensorTypeID = (int) arguments.get("sensorTypeID");
        __result.putInt("sensorTypeID", sensorTypeID);
      }
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("componentID")) {
        String componentID = (String) arguments.get("componentID");
        __result.putString("componentID", componentID);
      }
      if (arguments.containsKey("assetId")) {
        String assetId = (String) arguments.get("assetId");
        __result.putString("assetId", assetId);
      }
      if (arguments.containsKey("macId")) {
        String macId = (String) arguments.get("macId");
        __result.putString("macId", macId);
      }
      if (arguments.containsKey("CustomerId")) {
        int CustomerId = (int) arguments.get("CustomerId");
        __result.putInt("CustomerId", CustomerId);
      }
      if (arguments.containsKey("componentToMonitor")) {
        boolean componentToMonitor = (boolean) arguments.get("componentToMonitor");
        __result.putBoolean("componentToMonitor", componentToMonitor);
      }
      if (arguments.containsKey("componentAddToMonitor")) {
        boolean componentAddToMonitor = (boolean) arguments.get("componentAddToMonitor");
        __result.putBoolean("componentAddToMonitor", componentAddToMonitor);
      }
      return __result;
    }

    /**
     * The resource id names the navigation action. It is the same for every instance of this class
     * and does not depend on the arguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_sensor_monitor_to_monitoring;
    }

    /**
     * Getters read straight from the map. The primitive ones unbox, which works here because the
     * constructor always stores these keys.
     */
    public int getSensorID() {
      return (int) arguments.get("sensorID");
    }

    public int getSensorTypeID() {
      return (int) arguments.get("sensorTypeID");
    }

    @Nullable
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @Nullable
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @Nullable
    public String getAssetId() {
      return (String) arguments.get("assetId");
    }

    @Nullable
    public String getMacId() {
      return (String) arguments.get("macId");
    }

    public int getCustomerId() {
      return (int) arguments.get("CustomerId");
    }

    public boolean getComponentToMonitor() {
      return (boolean) arguments.get("componentToMonitor");
    }

    public boolean getComponentAddToMonitor() {
      return (boolean) arguments.get("componentAddToMonitor");
    }

    /**
     * Two requests are equal only if they are the same class, each argument is present in both or
     * neither, each value matches, and the action id matches.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSensorMonitorToMonitoring that = (ActionSensorMonitorToMonitoring) object;
      // Checking whether the key is present first tells "never set" apart from "set to the
      // default". The int comparison after it then uses ==.
      if (arguments.containsKey("sensorID") != that.arguments.containsKey("sensorID")) {
        return false;
      }
      if (getSensorID() != that.getSensorID()) {
        return false;
      }
      if (arguments.containsKey("sensorTypeID") != that.arguments.containsKey("sensorTypeID")) {
        return false;
      }
      if (getSensorTypeID() != that.getSensorTypeID()) {
        return false;
      }
      if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
        return false;
      }
      // Null-safe String comparison. It calls equals when this side is non-null, and otherwise
      // requires the other side to be null too.
      if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
        return false;
      }
      if (arguments.containsKey("componentID") != that.arguments.containsKey("componentID")) {
        return false;
      }
      if (getComponentID() != null ? !getComponentID().equals(that.getComponentID()) : that.getComponentID() != null) {
        return false;
      }
      if (arguments.containsKey("assetId") != that.arguments.containsKey("assetId")) {
        return false;
      }
      if (getAssetId() != null ? !getAssetId().equals(that.getAssetId()) : that.getAssetId() != null) {
        return false;
      }
      if (arguments.containsKey("macId") != that.arguments.containsKey("macId")) {
        return false;
      }
      if (getMacId() != null ? !getMacId().equals(that.getMacId()) : that.getMacId() != null) {
        return false;
      }
      if (arguments.containsKey("CustomerId") != that.arguments.containsKey("CustomerId")) {
        return false;
      }
      if (getCustomerId() != that.getCustomerId()) {
        return false;
      }
      if (arguments.containsKey("componentToMonitor") != that.arguments.containsKey("componentToMonitor")) {
        return false;
      }
      if (getComponentToMonitor() != that.getComponentToMonitor()) {
        return false;
      }
      if (arguments.containsKey("componentAddToMonitor") != that.arguments.containsKey("componentAddToMonitor")) {
        return false;
      }
      if (getComponentAddToMonitor() != that.getComponentAddToMonitor()) {
        return false;
      }
      // Both objects are already known to be the same class, so this check compares the same fixed
      // resource id on each side.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the fields with the usual 31-multiplier scheme, in the same field order as equals.
     * Example: sensorID 5 gives 31*1+5 = 36, then sensorTypeID 2 gives 31*36+2 = 1118. Int
     * overflow just wraps around. Changing the order of the lines changes every hash value.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getSensorID();
      result = 31 * result + getSensorTypeID();
      // A null String adds 0, which agrees with equals treating two nulls as equal.
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
      result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
      result = 31 * result + (getMacId() != null ? getMacId().hashCode() : 0);
      result = 31 * result + getCustomerId();
      // Booleans add 1 for true and 0 for false.
      result = 31 * result + (getComponentToMonitor() ? 1 : 0);
      result = 31 * result + (getComponentAddToMonitor() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Built from the getters rather than the Bundle, so it shows the current map contents, with
     * the action id first.
     */
    @Override
    public String toString() {
      return "ActionSensorMonitorToMonitoring(actionId=" + getActionId() + "){"
          + "sensorID=" + getSensorID()
          + ", sensorTypeID=" + getSensorTypeID()
          + ", dynamicTitle=" + getDynamicTitle()
          + ", componentID=" + getComponentID()
          + ", assetId=" + getAssetId()
          + ", macId=" + getMacId()
          + ", CustomerId=" + getCustomerId()
          + ", componentToMonitor=" + getComponentToMonitor()
          + ", componentAddToMonitor=" + getComponentAddToMonitor()
          + "}";
    }
  }

  /**
   * Carries a single ComponentSensor object to its destination instead of separate scalar values.
   */
  public static class ActionSensorMonitorPtsWireless implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSensorMonitorPtsWireless(@NonNull ComponentSensor ComponentSensor) {
      // The map holds the same ComponentSensor reference that was passed in. Later changes made to
      // that object through another reference show up in getArguments and equals.
      this.arguments.put("ComponentSensor", ComponentSensor);
    }

    @NonNull
    public ActionSensorMonitorPtsWireless setComponentSensor(
        @NonNull ComponentSensor ComponentSensor) {
      this.arguments.put("ComponentSensor", ComponentSensor);
      return this;
    }

    /**
     * Unlike the scalar requests, the object has to go into the Bundle through putParcelable or
     * putSerializable, depending on which interface the ComponentSensor class implements.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ComponentSensor")) {
        ComponentSensor ComponentSensor = (ComponentSensor) arguments.get("ComponentSensor");
        // isAssignableFrom tests the declared class, not the runtime object, so the same branch is
        // taken on every call. The "== null" operand lets a null value go through putParcelable
        // even when the class is not Parcelable.
        if (Parcelable.class.isAssignableFrom(ComponentSensor.class) || ComponentSensor == null) {
          __result.putParcelable("ComponentSensor", Parcelable.class.cast(ComponentSensor));
        } else if (Serializable.class.isAssignableFrom(ComponentSensor.class)) {
          __result.putSerializable("ComponentSensor", Serializable.class.cast(ComponentSensor));
        } else {
          throw new UnsupportedOperationException(ComponentSensor.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * A fixed resource id, shared by all instances of this class.
     */
    @Override
    public int getActionId() {
      return R.id.action_sensor_monitor_pts_wireless;
    }

    /**
     * Returns the stored reference cast back to ComponentSensor.
     */
    @NonNull
    public ComponentSensor getComponentSensor() {
      return (ComponentSensor) arguments.get("ComponentSensor");
    }

    /**
     * Compares the two ComponentSensor values with ComponentSensor's own equals. Whether two
     * separate objects count as equal therefore depends on that class.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSensorMonitorPtsWireless that = (ActionSensorMonitorPtsWireless) object;
      if (arguments.containsKey("ComponentSensor") != that.arguments.containsKey("ComponentSensor")) {
        return false;
      }
      if (getComponentSensor() != null ? !getComponentSensor().equals(that.getComponentSensor()) : that.getComponentSensor() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Two steps: 31*1 plus the sensor's hash (or 0 for null), then that result times 31 plus the
     * action id. For example, a sensor hash of 10 gives 41, then 41*31 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getComponentSensor() != null ? getComponentSensor().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the sensor through its own toString.
      return "ActionSensorMonitorPtsWireless(actionId=" + getActionId() + "){"
          + "ComponentSensor=" + getComponentSensor()
          + "}";
    }
  }

  /**
   * Carries the same sensor identifiers as the monitoring request, but without CustomerId or
   * componentAddToMonitor.
   */
  public static class ActionSensorMonitorPTSWirelessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Strings are checked and stored first, then the flag and the two ints. A null String throws
     * before the primitives are stored.
     */
    private ActionSensorMonitorPTSWirelessFragment(@NonNull String dynamicTitle,
        @NonNull String componentID, @NonNull String assetId, @NonNull String macId,
        boolean componentToMonitor, int sensorID, int sensorTypeID) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      this.arguments.put("componentToMonitor", componentToMonitor);
      this.arguments.put("sensorID", sensorID);
      this.arguments.put("sensorTypeID", sensorTypeID);
    }

    @NonNull
    public ActionSensorMonitorPTSWirelessFragment setDynamicTitle(@NonNull String dynamicTitle) {
      // The same rule as the constructor: a null throws and the current value is kept.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionSensorMonitorPTSWirelessFragment setComponentID(@NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionSensorMonitorPTSWirelessFragment setAssetId(@NonNull String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    @NonNull
    public ActionSensorMonitorPTSWirelessFragment setMacId(@NonNull String macId) {
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      return this;
    }

    /**
     * The boolean and int setters have no checks, so any value, including 0 or negative ids, is
     * accepted as given.
     */
    @NonNull
    public ActionSensorMonitorPTSWirelessFragment setComponentToMonitor(boolean componentToMonitor) {
      this.arguments.put("componentToMonitor", componentToMonitor);
      return this;
    }

    @NonNull
    public ActionSensorMonitorPTSWirelessFragment setSensorID(int sensorID) {
      this.arguments.put("sensorID", sensorID);
      return this;
    }

    @NonNull
    public ActionSensorMonitorPTSWirelessFragment setSensorTypeID(int sensorTypeID) {
      this.arguments.put("sensorTypeID", sensorTypeID);
      return this;
    }

    /**
     * Writes the seven arguments into a new Bundle in the same order the constructor stores them.
     * The Bundle key names must stay the same as the map keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("componentID")) {
        String componentID = (String) arguments.get("componentID");
        __result.putString("componentID", componentID);
      }
      if (arguments.containsKey("assetId")) {
        String assetId = (String) arguments.get("assetId");
        __result.putString("assetId", assetId);
      }
      if (arguments.containsKey("macId")) {
        String macId = (String) arguments.get("macId");
        __result.putString("macId", macId);
      }
      if (arguments.containsKey("componentToMonitor")) {
        boolean componentToMonitor = (boolean) arguments.get("componentToMonitor");
        __result.putBoolean("componentToMonitor", componentToMonitor);
      }
      if (arguments.containsKey("sensorID")) {
        int sensorID = (int) arguments.get("sensorID");
        __result.putInt("sensorID", sensorID);
      }
      if (arguments.containsKey("sensorTypeID")) {
        int sensorTypeID = (int) arguments.get("sensorTypeID");
        __result.putInt("sensorTypeID", sensorTypeID);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The destination action for this request. It is distinct from the monitoring action even
      // though the two share most argument names.
      return R.id.action_sensor_monitor_PTS_Wireless_Fragment;
    }

    @Nullable
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @Nullable
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @Nullable
    public String getAssetId() {
      return (String) arguments.get("assetId");
    }

    @Nullable
    public String getMacId() {
      return (String) arguments.get("macId");
    }

    /**
     * These unbox stored values. The constructor fills all three keys, so none of them is missing.
     */
    public boolean getComponentToMonitor() {
      return (boolean) arguments.get("componentToMonitor");
    }

    public int getSensorID() {
      return (int) arguments.get("sensorID");
    }

    public int getSensorTypeID() {
      return (int) arguments.get("sensorTypeID");
    }

    /**
     * Applies the same present-then-value test to each key, in constructor order, and finishes
     * with the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSensorMonitorPTSWirelessFragment that = (ActionSensorMonitorPTSWirelessFragment) object;
      if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
        return false;
      }
      if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
        return false;
      }
      if (arguments.containsKey("componentID") != that.arguments.containsKey("componentID")) {
        return false;
      }
      if (getComponentID() != null ? !getComponentID().equals(that.getComponentID()) : that.getComponentID() != null) {
        return false;
      }
      if (arguments.containsKey("assetId") != that.arguments.containsKey("assetId")) {
        return false;
      }
      if (getAssetId() != null ? !getAssetId().equals(that.getAssetId()) : that.getAssetId() != null) {
        return false;
      }
      if (arguments.containsKey("macId") != that.arguments.containsKey("macId")) {
        return false;
      }
      if (getMacId() != null ? !getMacId().equals(that.getMacId()) : that.getMacId() != null) {
        return false;
      }
      if (arguments.containsKey("componentToMonitor") != that.arguments.containsKey("componentToMonitor")) {
        return false;
      }
      if (getComponentToMonitor() != that.getComponentToMonitor()) {
        return false;
      }
      if (arguments.containsKey("sensorID") != that.arguments.containsKey("sensorID")) {
        return false;
      }
      if (getSensorID() != that.getSensorID()) {
        return false;
      }
      if (arguments.containsKey("sensorTypeID") != that.arguments.containsKey("sensorTypeID")) {
        return false;
      }
      if (getSensorTypeID() != that.getSensorTypeID()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the same 31-multiplier scheme as the monitoring request, but in this class's field
     * order: Strings, flag, then ints. So the same sensorID and sensorTypeID give a different hash
     * here than in the monitoring request.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
      result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
      result = 31 * result + (getMacId() != null ? getMacId().hashCode() : 0);
      result = 31 * result + (getComponentToMonitor() ? 1 : 0);
      result = 31 * result + getSensorID();
      result = 31 * result + getSensorTypeID();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output lists fields in constructor order, with the action id in the prefix.
      return "ActionSensorMonitorPTSWirelessFragment(actionId=" + getActionId() + "){"
          + "dynamicTitle=" + getDynamicTitle()
          + ", componentID=" + getComponentID()
          + ", assetId=" + getAssetId()
          + ", macId=" + getMacId()
          + ", componentToMonitor=" + getComponentToMonitor()
          + ", sensorID=" + getSensorID()
          + ", sensorTypeID=" + getSensorTypeID()
          + "}";
    }
  }

  /**
   * The smallest scalar request: four Strings and one flag, all set by the constructor and none
   * removable.
   */
  public static class ActionSensorMonitorPTSBannerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Every String is checked before it is stored. The boolean needs no check because a primitive
     * cannot be null.
     */
    private ActionSensorMonitorPTSBannerFragment(@NonNull String dynamicTitle,
        @NonNull String componentID, @NonNull String assetId, @NonNull String macId,
        boolean componentToMonitor) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      // The flag is stored last. It is only reached after all four String checks have passed.
      this.arguments.put("componentToMonitor", componentToMonitor);
    }

    @NonNull
    public ActionSensorMonitorPTSBannerFragment setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public ActionSensorMonitorPTSBannerFragment setComponentID(@NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public ActionSensorMonitorPTSBannerFragment setAssetId(@NonNull String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    @NonNull
    public ActionSensorMonitorPTSBannerFragment setMacId(@NonNull String macId) {
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      return this;
    }

    @NonNull
    public ActionSensorMonitorPTSBannerFragment setComponentToMonitor(
        boolean componentToMonitor) {
      this.arguments.put("componentToMonitor", componentToMonitor);
      return this;
    }

    /**
     * Produces a Bundle with four String entries and one boolean entry, each under the same key as
     * in the map.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dynamicTitle")) {
        String dynamicTitle = (String) arguments.get("dynamicTitle");
        __result.putString("dynamicTitle", dynamicTitle);
      }
      if (arguments.containsKey("componentID")) {
        String componentID = (String) arguments.get("componentID");
        __result.putString("componentID", componentID);
      }
      if (arguments.containsKey("assetId")) {
        String assetId = (String) arguments.get("assetId");
        __result.putString("assetId", assetId);
      }
      if (arguments.containsKey("macId")) {
        String macId = (String) arguments.get("macId");
        __result.putString("macId", macId);
      }
      if (arguments.containsKey("componentToMonitor")) {
        boolean componentToMonitor = (boolean) arguments.get("componentToMonitor");
        __result.putBoolean("componentToMonitor", componentToMonitor);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed action id that equals and hashCode include, although it is the same for every
      // instance of this class.
      return R.id.action_sensor_monitor_PTS_Banner_Fragment;
    }

    @Nullable
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @Nullable
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @Nullable
    public String getAssetId() {
      return (String) arguments.get("assetId");
    }

    @Nullable
    public String getMacId() {
      return (String) arguments.get("macId");
    }

    /**
     * Unboxes the stored Boolean. It is present because the constructor always stores it.
     */
    public boolean getComponentToMonitor() {
      return (boolean) arguments.get("componentToMonitor");
    }

    /**
     * Two banner requests match when all five arguments match and, trivially, the action id
     * matches.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSensorMonitorPTSBannerFragment that = (ActionSensorMonitorPTSBannerFragment) object;
      if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
        return false;
      }
      if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
        return false;
      }
      if (arguments.containsKey("componentID") != that.arguments.containsKey("componentID")) {
        return false;
      }
      if (getComponentID() != null ? !getComponentID().equals(that.getComponentID()) : that.getComponentID() != null) {
        return false;
      }
      if (arguments.containsKey("assetId") != that.arguments.containsKey("assetId")) {
        return false;
      }
      if (getAssetId() != null ? !getAssetId().equals(that.getAssetId()) : that.getAssetId() != null) {
        return false;
      }
      if (arguments.containsKey("macId") != that.arguments.containsKey("macId")) {
        return false;
      }
      if (getMacId() != null ? !getMacId().equals(that.getMacId()) : that.getMacId() != null) {
        return false;
      }
      if (arguments.containsKey("componentToMonitor") != that.arguments.containsKey("componentToMonitor")) {
        return false;
      }
      if (getComponentToMonitor() != that.getComponentToMonitor()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With no ints stored, the hash comes from the four String hashes (0 for null), then 1 or 0
     * for the flag, then the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
      result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
      result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
      result = 31 * result + (getMacId() != null ? getMacId().hashCode() : 0);
      result = 31 * result + (getComponentToMonitor() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the same format as the other requests: class name, action id, then the arguments in
      // braces.
      return "ActionSensorMonitorPTSBannerFragment(actionId=" + getActionId() + "){"
          + "dynamicTitle=" + getDynamicTitle()
          + ", componentID=" + getComponentID()
          + ", assetId=" + getAssetId()
          + ", macId=" + getMacId()
          + ", componentToMonitor=" + getComponentToMonitor()
          + "}";
    }
  }
}
