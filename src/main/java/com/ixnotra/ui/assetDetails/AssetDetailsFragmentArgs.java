/*
 * Moves the single int navigation argument "deviceID" between a Bundle and a typed object that
 * keeps it in a private map. fromBundle reads the key, storing 0 when it is absent, and toBundle
 * writes it back with the same default. Builder starts empty or from a copy of existing args, and
 * build() copies its map into new args. equals, hashCode and toString all read the value through
 * getDeviceID.
 */
package com.ixnotra.ui.assetDetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AssetDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AssetDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AssetDetailsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AssetDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AssetDetailsFragmentArgs result = new AssetDetailsFragmentArgs();
    // The class loader is set before any read, so unparcelling the bundle uses this app's classes.
    bundle.setClassLoader(AssetDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceID")) {
      int deviceID;
      deviceID = bundle.getInt("deviceID");
      result.arguments.put("deviceID", deviceID);
    } else {
      // A missing key still stores 0, so args from fromBundle always hold a value; an empty bundle
      // gives deviceID 0.
      result.arguments.put("deviceID", 0);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public int getDeviceID() {
    // The map is raw, so this cast unboxes whatever Integer was stored under the key.
    return (int) arguments.get("deviceID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("deviceID")) {
      int deviceID = (int) arguments.get("deviceID");
      __result.putInt("deviceID", deviceID);
    } else {
      // This matches the fromBundle default, so round-tripping args without the key yields a
      // bundle with deviceID 0.
      __result.putInt("deviceID", 0);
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
    AssetDetailsFragmentArgs that = (AssetDetailsFragmentArgs) object;
    // Key presence is compared first, then the value. For args from fromBundle the key is always
    // present, so only the value decides.
    if (arguments.containsKey("deviceID") != that.arguments.containsKey("deviceID")) {
      return false;
    }
    if (getDeviceID() != that.getDeviceID()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the hash is 31 + deviceID; for example, deviceID 5 gives 36. Equal args
    // therefore hash alike.
    result = 31 * result + getDeviceID();
    return result;
  }

  @Override
  public String toString() {
    return "AssetDetailsFragmentArgs{"
        + "deviceID=" + getDeviceID()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AssetDetailsFragmentArgs original) {
      // The original's entries are copied into the builder's own map, so setters here leave the
      // original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public AssetDetailsFragmentArgs build() {
      // The constructor copies this map, so later setDeviceID calls on the builder don't alter
      // args already built.
      AssetDetailsFragmentArgs result = new AssetDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDeviceID(int DeviceID) {
      this.arguments.put("deviceID", DeviceID);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getDeviceID() {
      return (int) arguments.get("deviceID");
    }
  }
}
