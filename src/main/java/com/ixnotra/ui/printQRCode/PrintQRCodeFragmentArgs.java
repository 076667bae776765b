/*
 * Carries one optional navigation argument, a PrintQRCodeData stored under the key
 * "ShareQRCodeData", between a Bundle and typed access. fromBundle reads a Bundle into the private
 * map, and toBundle writes that map back out. The Builder fills a map of its own, which build()
 * copies into a new instance. equals, hashCode and toString all read the value through
 * getShareQRCodeData, but equals also compares whether the key is present in each map.
 */
package com.ixnotra.ui.printQRCode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PrintQRCodeFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it holds at most the "ShareQRCodeData" entry, and that entry's
   * value may be null.
   */
  private final HashMap arguments = new HashMap();

  private PrintQRCodeFragmentArgs() {
  }

  private PrintQRCodeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrintQRCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PrintQRCodeFragmentArgs __result = new PrintQRCodeFragmentArgs();
    // Sets the Bundle's class loader before get is called below, so the Bundle can unparcel the
    // app's own PrintQRCodeData class.
    bundle.setClassLoader(PrintQRCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ShareQRCodeData")) {
      // Run-time type check: the else branch throws UnsupportedOperationException only if
      // PrintQRCodeData is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(PrintQRCodeData.class) || Serializable.class.isAssignableFrom(PrintQRCodeData.class)) {
        PrintQRCodeData shareQRCodeData = (PrintQRCodeData) bundle.get("ShareQRCodeData");
        __result.arguments.put("ShareQRCodeData", shareQRCodeData);
      } else {
        throw new UnsupportedOperationException(PrintQRCodeData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key still records an explicit null, so every instance read from a Bundle
      // contains the key.
      __result.arguments.put("ShareQRCodeData", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public PrintQRCodeData getShareQRCodeData() {
    return (PrintQRCodeData) arguments.get("ShareQRCodeData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ShareQRCodeData")) {
      PrintQRCodeData shareQRCodeData = (PrintQRCodeData) arguments.get("ShareQRCodeData");
      // A null value takes the Parcelable path, because Parcelable.class.cast(null) returns null
      // and putParcelable then stores null under the key.
      if (Parcelable.class.isAssignableFrom(PrintQRCodeData.class) || shareQRCodeData == null) {
        __result.putParcelable("ShareQRCodeData", Parcelable.class.cast(shareQRCodeData));
      } else if (Serializable.class.isAssignableFrom(PrintQRCodeData.class)) {
        __result.putSerializable("ShareQRCodeData", Serializable.class.cast(shareQRCodeData));
      } else {
        throw new UnsupportedOperationException(PrintQRCodeData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Even with no entry, a null is written, so the returned Bundle always has the key.
      __result.putSerializable("ShareQRCodeData", null);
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
    PrintQRCodeFragmentArgs that = (PrintQRCodeFragmentArgs) object;
    // Key presence is compared before the values. A Builder that never called setShareQRCodeData
    // produces a map without the key, and that instance is not equal to a fromBundle result
    // holding an explicit null, even though both getters return null.
    if (arguments.containsKey("ShareQRCodeData") != that.arguments.containsKey("ShareQRCodeData")) {
      return false;
    }
    if (getShareQRCodeData() != null ? !getShareQRCodeData().equals(that.getShareQRCodeData()) : that.getShareQRCodeData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value feeds the hash. For example, a null value gives 31 * 1 + 0 = 31.
    result = 31 * result + (getShareQRCodeData() != null ? getShareQRCodeData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PrintQRCodeFragmentArgs{"
        + "ShareQRCodeData=" + getShareQRCodeData()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the original's entries into this Builder's own map, so setter calls here leave the
     * original unchanged.
     */
    public Builder(PrintQRCodeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PrintQRCodeFragmentArgs build() {
      // The private constructor copies the map, so later setter calls on this Builder do not alter
      // instances already built.
      PrintQRCodeFragmentArgs result = new PrintQRCodeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setShareQRCodeData(@Nullable PrintQRCodeData shareQRCodeData) {
      this.arguments.put("ShareQRCodeData", shareQRCodeData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PrintQRCodeData getShareQRCodeData() {
      return (PrintQRCodeData) arguments.get("ShareQRCodeData");
    }
  }
}
