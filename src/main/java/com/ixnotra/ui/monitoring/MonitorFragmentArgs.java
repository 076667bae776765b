/*
 * Holds the seven navigation arguments the monitoring screen receives: four non-null strings, an
 * int customer id and two booleans, all in one untyped map keyed by argument name. fromBundle
 * reads them from a Bundle, requires every key and rejects null strings, and toBundle writes back
 * whichever keys the map holds. The nested Builder starts either from an existing instance or from
 * all seven values, and each build call produces a new instance from a copy of its map. equals,
 * hashCode and toString all read through the typed getters, so they work on the stored values
 * rather than on the map object.
 */
package com.ixnotra.ui.monitoring;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class MonitorFragmentArgs implements NavArgs {
  /**
   * Keys are the exact argument names, including the capitalised CustomerId, and primitives are
   * stored as boxed Integer and Boolean; every getter, toBundle and the Builder depend on these
   * spellings.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself afterwards.
   */
  private MonitorFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries, so later setter calls on that builder do not change an
   * instance already built.
   */
  private MonitorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MonitorFragmentArgs fromBundle(Bundle bundle) {
    MonitorFragmentArgs __result = new MonitorFragmentArgs();
    bundle.setClassLoader(MonitorFragmentArgs.class.getClassLoader());
    // Checks run in declaration order, so the first missing or null argument is the one reported;
    // a bundle without dynamicTitle fails here even if every other key is present.
    if (bundle.containsKey("dynamicTitle")) {
      String dynamicTitle;
      dynamicTitle = bundle.getString("dynamicTitle");
      // A key that is present but holds a null string fails with its own message, separate from
      // the missing-key case.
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
    if (bundle.containsKey("CustomerId")) {
      int CustomerId;
      // Only the key's presence is checked for primitives; Bundle.getInt returns 0 when the key
      // holds a value of another type, so a mistyped value reads as 0 instead of failing.
      CustomerId = bundle.getInt("CustomerId");
      __result.arguments.put("CustomerId", CustomerId);
    } else {
      throw new IllegalArgumentException("Required argument \"CustomerId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("componentToMonitor")) {
      boolean componentToMonitor;
      // As with CustomerId, a value of the wrong type reads as false instead of raising an error.
      componentToMonitor = bundle.getBoolean("componentToMonitor");
      __result.arguments.put("componentToMonitor", componentToMonitor);
    } else {
      throw new IllegalArgumentException("Required argument \"componentToMonitor\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("componentAddToMonitor")) {
      boolean componentAddToMonitor;
      componentAddToMonitor = bundle.getBoolean("componentAddToMonitor");
      __result.arguments.put("componentAddToMonitor", componentAddToMonitor);
    } else {
      throw new IllegalArgumentException("Required argument \"componentAddToMonitor\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getDynamicTitle() {
    return (String) arguments.get("dynamicTitle");
  }

  @SuppressWarnings("unchecked")
  public String getComponentID() {
    return (String) arguments.get("componentID");
  }

  @SuppressWarnings("unchecked")
  public String getAssetId() {
    return (String) arguments.get("assetId");
  }

  @SuppressWarnings("unchecked")
  public String getMacId() {
    return (String) arguments.get("macId");
  }

  @SuppressWarnings("unchecked")
  public int getCustomerId() {
    // Unboxes the stored Integer; this would throw NullPointerException only if the key were
    // absent, which the construction paths rule out.
    return (int) arguments.get("CustomerId");
  }

  @SuppressWarnings("unchecked")
  public boolean getComponentToMonitor() {
    // Unboxes the stored Boolean, with the same guarantee that the key is present.
    return (boolean) arguments.get("componentToMonitor");
  }

  @SuppressWarnings("unchecked")
  public boolean getComponentAddToMonitor() {
    return (boolean) arguments.get("componentAddToMonitor");
  }

  @SuppressWarnings("unchecked")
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MonitorFragmentArgs that = (MonitorFragmentArgs) object;
    if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
      return false;
    }
    // Strings are compared with a null-safe equals; the int and booleans below are compared as
    // unboxed values with !=.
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
    return getComponentAddToMonitor() == that.getComponentAddToMonitor();
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
    result = 31 * result + (getComponentID() != null ? getComponentID().hashCode() : 0);
    result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
    result = 31 * result + (getMacId() != null ? getMacId().hashCode() : 0);
    // The id is added as it is, so a negative id lowers the result; overflow wraps around
    // silently, as int arithmetic does.
    result = 31 * result + getCustomerId();
    result = 31 * result + (getComponentToMonitor() ? 1 : 0);
    result = 31 * result + (getComponentAddToMonitor() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so fields print in a fixed order whatever the map's iteration
    // order is.
    return "MonitorFragmentArgs{"
        + "dynamicTitle=" + getDynamicTitle()
        + ", componentID=" + getComponentID()
        + ", assetId=" + getAssetId()
        + ", macId=" + getMacId()
        + ", CustomerId=" + getCustomerId()
        + ", componentToMonitor=" + getComponentToMonitor()
        + ", componentAddToMonitor=" + getComponentAddToMonitor()
        + "}";
  }

  /**
   * A mutable staging copy of the arguments; build copies the map, so one builder can produce
   * several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of an existing instance, which always holds all seven keys, so build can
     * be called right away.
     */
    public Builder(MonitorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Validates the four strings in order and throws at the first null, so no builder is returned
     * unless all four are non-null.
     */
    public Builder(String dynamicTitle, String componentID, String assetId, String macId,
        int CustomerId, boolean componentToMonitor, boolean componentAddToMonitor) {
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

    public MonitorFragmentArgs build() {
      // Each call returns a new instance built from a copy of the current map.
      MonitorFragmentArgs result = new MonitorFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null like fromBundle does; otherwise it replaces the staged value and returns this
     * so calls can be chained.
     */
    public Builder setDynamicTitle(String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
      return this;
    }

    public Builder setComponentID(String componentID) {
      if (componentID == null) {
        throw new IllegalArgumentException("Argument \"componentID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("componentID", componentID);
      return this;
    }

    public Builder setAssetId(String assetId) {
      if (assetId == null) {
        throw new IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("assetId", assetId);
      return this;
    }

    public Builder setMacId(String macId) {
      if (macId == null) {
        throw new IllegalArgumentException("Argument \"macId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("macId", macId);
      return this;
    }

    /**
     * No validation: any int is accepted, including 0 and negative values.
     */
    public Builder setCustomerId(int CustomerId) {
      this.arguments.put("CustomerId", CustomerId);
      return this;
    }

    public Builder setComponentToMonitor(boolean componentToMonitor) {
      this.arguments.put("componentToMonitor", componentToMonitor);
      return this;
    }

    public Builder setComponentAddToMonitor(boolean componentAddToMonitor) {
      this.arguments.put("componentAddToMonitor", componentAddToMonitor);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }

    @SuppressWarnings("unchecked")
    public String getComponentID() {
      return (String) arguments.get("componentID");
    }

    @SuppressWarnings("unchecked")
    public String getAssetId() {
      return (String) arguments.get("assetId");
    }

    @SuppressWarnings("unchecked")
    public String getMacId() {
      return (String) arguments.get("macId");
    }

    @SuppressWarnings("unchecked")
    public int getCustomerId() {
      // Never absent, because both Builder constructors put every key before any getter can run.
      return (int) arguments.get("CustomerId");
    }

    @SuppressWarnings("unchecked")
    public boolean getComponentToMonitor() {
      return (boolean) arguments.get("componentToMonitor");
    }

    @SuppressWarnings("unchecked")
    public boolean getComponentAddToMonitor() {
      return (boolean) arguments.get("componentAddToMonitor");
    }
  }
}
