/*
 * Carries the five navigation arguments of Banner_Fragment (four non-null strings and one boolean)
 * in a string-keyed map. fromBundle reads and validates an incoming Bundle, toBundle writes the
 * map back out, and Builder creates or edits a set of arguments. Every path that fills the map
 * puts all five keys or throws, so the getters never find a key missing. equals, hashCode and
 * toString all read through those getters.
 */
package com.ixnotra.ui.bannerMonitoring.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class Banner_FragmentArgs implements NavArgs {
  /**
   * A raw HashMap keyed by argument name, holding String or boxed Boolean values. The getters cast
   * on read, so a value of the wrong type would fail only when it is read.
   */
  private final HashMap arguments = new HashMap();

  private Banner_FragmentArgs() {
  }

  @SuppressWarnings("varargs")
  private Banner_FragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later builder setters do not change an instance that has
    // already been built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("varargs")
  @NonNull
  public static Banner_FragmentArgs fromBundle(@NonNull Bundle bundle) {
    Banner_FragmentArgs __result = new Banner_FragmentArgs();
    // Sets the class loader before any value is read, because Bundle uses it when it unparcels its
    // contents.
    bundle.setClassLoader(Banner_FragmentArgs.class.getClassLoader());
    // The arguments are checked in a fixed order, and the first problem throws. For example, a
    // bundle missing both componentID and macId reports only componentID.
    if (bundle.containsKey("dynamicTitle")) {
      String dynamicTitle;
      dynamicTitle = bundle.getString("dynamicTitle");
      // getString returns null both for an explicit null and for a value that is not a String, and
      // either case is rejected here.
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
      // getBoolean gives false when the key holds a value that is not a boolean. Only a missing
      // key throws.
      componentToMonitor = bundle.getBoolean("componentToMonitor");
      __result.arguments.put("componentToMonitor", componentToMonitor);
    } else {
      throw new IllegalArgumentException("Required argument \"componentToMonitor\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDynamicTitle() {
    return (String) arguments.get("dynamicTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getComponentID() {
    return (String) arguments.get("componentID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAssetId() {
    return (String) arguments.get("assetId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMacId() {
    return (String) arguments.get("macId");
  }

  @SuppressWarnings("unchecked")
  public boolean getComponentToMonitor() {
    // Unboxes the stored Boolean. The key is always present after construction, so the unboxing
    // cannot meet a null here.
    return (boolean) arguments.get("componentToMonitor");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if it is present. Since the map always holds all five keys, the
    // result has all of them, and passing it back to fromBundle gives an equal object.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass rather than instanceof, so a subclass instance never equals this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    Banner_FragmentArgs that = (Banner_FragmentArgs) object;
    // Key presence is compared before the values, so an absent key and a present key holding null
    // count as different.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash that wraps on int overflow. With all four strings hashing to 0
    // and componentToMonitor true, the result is 31^5 plus 1 = 28629152.
    int result = 1;
    result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
    result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
    result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
    result = 31 * result + (getMacId() != null ? getMacId().hashCode() : 0);
    result = 31 * result + (getComponentToMonitor() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Banner_FragmentArgs{"
        + "dynamicTitle=" + getDynamicTitle()
        + ", componentID=" + getComponentID()
        + ", assetId=" + getAssetId()
        + ", macId=" + getMacId()
        + ", componentToMonitor=" + getComponentToMonitor()
        + "}";
  }

  /**
   * Mutable counterpart used to create arguments in code, or to copy and alter existing ones
   * before calling build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(Banner_FragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Null checks run before each put, so a null argument throws before the builder exists, and
     * every key is set once construction succeeds.
     */
    @SuppressWarnings("varargs")
    public Builder(@NonNull String dynamicTitle, @NonNull String componentID,
        @NonNull String assetId, @NonNull String macId, boolean componentToMonitor) {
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
    }

    @NonNull
    public Banner_FragmentArgs build() {
      // Each call returns a new instance with its own copy of the current values, so one builder
      // can produce several independent argument sets.
      Banner_FragmentArgs result = new Banner_FragmentArgs(arguments);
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
      // Boxed to Boolean when stored, which matches the cast used by the getters.
      this.arguments.put("componentToMonitor", componentToMonitor);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAssetId() {
      return (String) arguments.get("assetId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMacId() {
      return (String) arguments.get("macId");
    }

    @SuppressWarnings("unchecked")
    public boolean getComponentToMonitor() {
      return (boolean) arguments.get("componentToMonitor");
    }
  }
}
