/*
 * Carries two required ArrayList navigation arguments, stored in a map under the keys
 * "SensorsList" and "SensorsListType". fromBundle reads and checks both keys from a Bundle and
 * throws if either is absent or null. toBundle writes back whichever keys the map holds. Builder
 * assembles a fresh argument set or copies an existing one, and build copies its map into a new
 * instance. equals, hashCode and toString work on the two lists by value.
 */
package com.ixnotra.ui.sensor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class SensorFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; presence of a key is tracked apart from its value, and equals
   * checks both.
   */
  private final HashMap arguments = new HashMap();

  private SensorFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later changes to a Builder's map do not reach this instance,
   * though the lists themselves are shared.
   */
  private SensorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SensorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SensorFragmentArgs __result = new SensorFragmentArgs();
    // Sets the class loader so list elements of app classes can be unmarshalled when the bundle is
    // read.
    bundle.setClassLoader(SensorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("SensorsList")) {
      ArrayList sensorsList;
      // The test is on the ArrayList type, not on the value; ArrayList implements Serializable, so
      // the value is read with the untyped bundle.get.
      if (Parcelable.class.isAssignableFrom(ArrayList.class) || Serializable.class.isAssignableFrom(ArrayList.class)) {
        sensorsList = (ArrayList) bundle.get("SensorsList");
      } else {
        throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected like a missing one.
      if (sensorsList == null) {
        throw new IllegalArgumentException("Argument \"SensorsList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("SensorsList", sensorsList);
    } else {
      // A returned instance therefore always holds both keys with non-null lists.
      throw new IllegalArgumentException("Required argument \"SensorsList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("SensorsListType")) {
      ArrayList sensorsListType;
      if (Parcelable.class.isAssignableFrom(ArrayList.class) || Serializable.class.isAssignableFrom(ArrayList.class)) {
        sensorsListType = (ArrayList) bundle.get("SensorsListType");
      } else {
        throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (sensorsListType == null) {
        throw new IllegalArgumentException("Argument \"SensorsListType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("SensorsListType", sensorsListType);
    } else {
      throw new IllegalArgumentException("Required argument \"SensorsListType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ArrayList getSensorsList() {
    // Returns the stored list itself, so callers that modify it change these arguments.
    return (ArrayList) arguments.get("SensorsList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ArrayList getSensorsListType() {
    return (ArrayList) arguments.get("SensorsListType");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("SensorsList")) {
      ArrayList sensorsList = (ArrayList) arguments.get("SensorsList");
      // ArrayList is not Parcelable, so a non-null list such as [a, b] falls through to
      // putSerializable, while only a null list takes the putParcelable branch.
      if (Parcelable.class.isAssignableFrom(ArrayList.class) || sensorsList == null) {
        __result.putParcelable("SensorsList", (Parcelable) Parcelable.class.cast(sensorsList));
      } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
        __result.putSerializable("SensorsList", (Serializable) Serializable.class.cast(sensorsList));
      } else {
        throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("SensorsListType")) {
      ArrayList sensorsListType = (ArrayList) arguments.get("SensorsListType");
      if (Parcelable.class.isAssignableFrom(ArrayList.class) || sensorsListType == null) {
        __result.putParcelable("SensorsListType", (Parcelable) Parcelable.class.cast(sensorsListType));
      } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
        __result.putSerializable("SensorsListType", (Serializable) Serializable.class.cast(sensorsListType));
      } else {
        throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Keys absent from the map are left out of the bundle rather than written as null.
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
    SensorFragmentArgs that = (SensorFragmentArgs) object;
    // Key presence is compared before the values, then the lists are compared with List.equals,
    // element by element.
    if (arguments.containsKey("SensorsList") != that.arguments.containsKey("SensorsList")) {
      return false;
    }
    if (getSensorsList() != null ? !getSensorsList().equals(that.getSensorsList()) : that.getSensorsList() != null) {
      return false;
    }
    if (arguments.containsKey("SensorsListType") != that.arguments.containsKey("SensorsListType")) {
      return false;
    }
    if (getSensorsListType() != null ? !getSensorsListType().equals(that.getSensorsListType()) : that.getSensorsListType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines both list hashes with the multiplier 31; with two empty lists, each hashing to 1,
    // the result is 31*(31*1+1)+1 = 993.
    int result = 1;
    result = 31 * result + (getSensorsList() != null ? getSensorsList().hashCode() : 0);
    result = 31 * result + (getSensorsListType() != null ? getSensorsListType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SensorFragmentArgs{"
        + "SensorsList=" + getSensorsList()
        + ", SensorsListType=" + getSensorsListType()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries of an existing instance so its values can be changed without touching
     * the original.
     */
    public Builder(SensorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each list is checked before it is stored; a null first argument throws before anything is
     * put in the map.
     */
    public Builder(@NonNull ArrayList SensorsList, @NonNull ArrayList SensorsListType) {
      if (SensorsList == null) {
        throw new IllegalArgumentException("Argument \"SensorsList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsList", SensorsList);
      if (SensorsListType == null) {
        throw new IllegalArgumentException("Argument \"SensorsListType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsListType", SensorsListType);
    }

    @NonNull
    public SensorFragmentArgs build() {
      // The constructor copies the map, so the builder can keep being changed after build without
      // altering the result.
      SensorFragmentArgs result = new SensorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSensorsList(@NonNull ArrayList SensorsList) {
      if (SensorsList == null) {
        throw new IllegalArgumentException("Argument \"SensorsList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsList", SensorsList);
      return this;
    }

    @NonNull
    public Builder setSensorsListType(@NonNull ArrayList SensorsListType) {
      if (SensorsListType == null) {
        throw new IllegalArgumentException("Argument \"SensorsListType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SensorsListType", SensorsListType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getSensorsList() {
      return (ArrayList) arguments.get("SensorsList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getSensorsListType() {
      return (ArrayList) arguments.get("SensorsListType");
    }
  }
}
