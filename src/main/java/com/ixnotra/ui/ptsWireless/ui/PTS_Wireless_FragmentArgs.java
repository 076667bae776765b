/*
 * Holds the seven arguments of a navigation destination in one map keyed by name: four non-null
 * strings (dynamicTitle, componentID, assetId, macId), a boolean and two ints. fromBundle reads
 * them from a Bundle and throws if any is missing or if a string is null. The Builder assembles
 * them from plain values. toBundle writes them back under the same keys and types, so
 * fromBundle(args.toBundle()) yields an equal object. equals, hashCode and toString all read
 * through the getters.
 */
package com.ixnotra.ui.ptsWireless.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PTS_Wireless_FragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to value. The boolean and the ints are stored boxed as Boolean
   * and Integer, and the getters unbox them.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private PTS_Wireless_FragmentArgs() {
  }

  /**
   * putAll copies the entries into this object's own map. Setter calls made on a builder after
   * build therefore don't change an instance it already produced.
   */
  private PTS_Wireless_FragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PTS_Wireless_FragmentArgs fromBundle(@NonNull Bundle bundle) {
    PTS_Wireless_FragmentArgs __result = new PTS_Wireless_FragmentArgs();
    // The class loader is set before any reads so the bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(PTS_Wireless_FragmentArgs.class.getClassLoader());
    // Keys are checked in this fixed order, and the first one that is missing or null throws. The
    // message therefore names only that key.
    if (bundle.containsKey("dynamicTitle")) {
      String dynamicTitle;
      dynamicTitle = bundle.getString("dynamicTitle");
      // A key that is present but holds a null string is rejected just like a missing key.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dynamicTitle", dynamicTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"dynamicTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("componentID")) {
      String componentID;
      componentID = bundle.getString("componentID");
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("componentID", componentID);
    } else {
      throw new IllegalArgumentException("Required argument \"componentID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("assetId")) {
      String assetId;
      assetId = bundle.getString("assetId");
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("assetId", assetId);
    } else {
      throw new IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("macId")) {
      String macId;
      macId = bundle.getString("macId");
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("macId", macId);
    } else {
      throw new IllegalArgumentException("Required argument \"macId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("componentToMonitor")) {
      boolean componentToMonitor;
      // Bundle.getBoolean returns false when the stored value is not a boolean, so a wrongly typed
      // value gets through as false.
      componentToMonitor = bundle.getBoolean("componentToMonitor");
      __result.arguments.put("componentToMonitor", componentToMonitor);
    } else {
      throw new IllegalArgumentException("Required argument \"componentToMonitor\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sensorID")) {
      int sensorID;
      // Likewise, getInt yields 0 when the value has a different type.
      sensorID = bundle.getInt("sensorID");
      __result.arguments.put("sensorID", sensorID);
    } else {
      throw new IllegalArgumentException("Required argument \"sensorID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sensorTypeID")) {
      int sensorTypeID;
      sensorTypeID = bundle.getInt("sensorTypeID");
      __result.arguments.put("sensorTypeID", sensorTypeID);
    } else {
      throw new IllegalArgumentException("Required argument \"sensorTypeID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only if the key is absent, and neither fromBundle nor the Builder ever leaves it
   * absent.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getDynamicTitle() {
    return (String) arguments.get("dynamicTitle");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getComponentID() {
    return (String) arguments.get("componentID");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAssetId() {
    return (String) arguments.get("assetId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMacId() {
    return (String) arguments.get("macId");
  }

  /**
   * The cast unboxes the value, so an absent key would throw NullPointerException. Every public
   * way of creating this object fills the key.
   */
  @SuppressWarnings("unchecked")
  public boolean getComponentToMonitor() {
    return (boolean) arguments.get("componentToMonitor");
  }

  @SuppressWarnings("unchecked")
  public int getSensorID() {
    return (int) arguments.get("sensorID");
  }

  @SuppressWarnings("unchecked")
  public int getSensorTypeID() {
    return (int) arguments.get("sensorTypeID");
  }

  /**
   * Writes only the keys that are present, using the same names and types that fromBundle reads.
   */
  @NonNull
  public Bundle toBundle() {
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

  /**
   * For each key, presence must match before the values are compared. Strings are compared with
   * equals, with two nulls counted as equal. The boolean and the ints are compared by value.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PTS_Wireless_FragmentArgs that = (PTS_Wireless_FragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Mixes the fields in a fixed order with a multiplier of 31. For example, a dynamicTitle of
    // "a" (hash 97) makes the first step 31*1+97 = 128. Later steps can overflow, and the int
    // simply wraps as Java defines.
    result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
    result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
    result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
    result = 31 * result + (getMacId() != null ? getMacId().hashCode() : 0);
    // true adds 1 and false adds 0.
    result = 31 * result + (getComponentToMonitor() ? 1 : 0);
    result = 31 * result + getSensorID();
    result = 31 * result + getSensorTypeID();
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so the keys for the boolean and the ints must be present.
    return "PTS_Wireless_FragmentArgs{"
        + "dynamicTitle=" + getDynamicTitle()
        + ", componentID=" + getComponentID()
        + ", assetId=" + getAssetId()
        + ", macId=" + getMacId()
        + ", componentToMonitor=" + getComponentToMonitor()
        + ", sensorID=" + getSensorID()
        + ", sensorTypeID=" + getSensorTypeID()
        + "}";
  }

  /**
   * A mutable assembler that starts either from an existing instance or from all seven values.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map, so edits made through this builder leave the original instance unchanged.
     */
    public Builder(PTS_Wireless_FragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String dynamicTitle, @NonNull String componentID, @NonNull String assetId,
        @NonNull String macId, boolean componentToMonitor, int sensorID, int sensorTypeID) {
      // The null checks are interleaved with the puts. Because the constructor throws on failure,
      // a partly filled builder is never handed out.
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
    public PTS_Wireless_FragmentArgs build() {
      // Each build gets its own copy of the map, so one builder can produce several independent
      // instances.
      PTS_Wireless_FragmentArgs result = new PTS_Wireless_FragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDynamicTitle(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    @NonNull
    public Builder setComponentID(@NonNull String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    @NonNull
    public Builder setAssetId(@NonNull String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    @NonNull
    public Builder setMacId(@NonNull String macId) {
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      return this;
    }

    @NonNull
    public Builder setComponentToMonitor(boolean componentToMonitor) {
      this.arguments.put("componentToMonitor", componentToMonitor);
      return this;
    }

    @NonNull
    public Builder setSensorID(int sensorID) {
      this.arguments.put("sensorID", sensorID);
      return this;
    }

    @NonNull
    public Builder setSensorTypeID(int sensorTypeID) {
      this.arguments.put("sensorTypeID", sensorTypeID);
      return this;
    }

    /**
     * Returns the builder's current value, including any setter calls made so far.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAssetId() {
      return (String) arguments.get("assetId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMacId() {
      return (String) arguments.get("macId");
    }

    @SuppressWarnings("unchecked")
    public boolean getComponentToMonitor() {
      return (boolean) arguments.get("componentToMonitor");
    }

    @SuppressWarnings("unchecked")
    public int getSensorID() {
      return (int) arguments.get("sensorID");
    }

    @SuppressWarnings("unchecked")
    public int getSensorTypeID() {
      return (int) arguments.get("sensorTypeID");
    }
  }
}
