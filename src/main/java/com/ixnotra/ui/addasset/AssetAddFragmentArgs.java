/*
 * Holds the arguments for a destination that needs a title string, read from a navigation Bundle
 * or assembled with the nested Builder. Unlike the GUID argument elsewhere in this package, the
 * title has no fallback: fromBundle throws when the key is missing or mapped to null. The Builder
 * can only start with a title or from an existing instance. Instances have no mutators after
 * construction, and equality depends only on the title.
 */
package com.ixnotra.ui.addasset;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AssetAddFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private AssetAddFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later builder changes do not reach an instance already built.
   */
  private AssetAddFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AssetAddFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AssetAddFragmentArgs __result = new AssetAddFragmentArgs();
    // Sets the class loader before reading so values needing app classes can be unpacked.
    bundle.setClassLoader(AssetAddFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dynamicTitle")) {
      String dynamicTitle;
      dynamicTitle = bundle.getString("dynamicTitle");
      // A key mapped to null throws just as a missing key does, so the stored title is never null.
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dynamicTitle", dynamicTitle);
    } else {
      // A missing title is fatal because no default is declared; callers must put it into the
      // Bundle before navigating.
      throw new IllegalArgumentException("Required argument \"dynamicTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDynamicTitle() {
    // Never null for an instance from fromBundle or from a Builder, since both paths require a
    // title.
    return (String) arguments.get("dynamicTitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // No fallback is written here; every construction path stores a title, so the key is always
    // present and a round trip through fromBundle succeeds.
    if (arguments.containsKey("dynamicTitle")) {
      String dynamicTitle = (String) arguments.get("dynamicTitle");
      __result.putString("dynamicTitle", dynamicTitle);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AssetAddFragmentArgs that = (AssetAddFragmentArgs) object;
    // Compares presence before value, following the same pattern as the other argument classes.
    if (arguments.containsKey("dynamicTitle") != that.arguments.containsKey("dynamicTitle")) {
      return false;
    }
    if (getDynamicTitle() != null ? !getDynamicTitle().equals(that.getDynamicTitle()) : that.getDynamicTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDynamicTitle() != null ? getDynamicTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AssetAddFragmentArgs{"
        + "dynamicTitle=" + getDynamicTitle()
        + "}";
  }

  /**
   * Has no empty constructor, so a Builder always starts with a title and build never yields an
   * instance without one.
   */
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AssetAddFragmentArgs original) {
      // Copies the original's values, so edits to the builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String dynamicTitle) {
      if (dynamicTitle == null) {
        throw new IllegalArgumentException("Argument \"dynamicTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dynamicTitle", dynamicTitle);
    }

    @NonNull
    public AssetAddFragmentArgs build() {
      AssetAddFragmentArgs result = new AssetAddFragmentArgs(arguments);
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDynamicTitle() {
      return (String) arguments.get("dynamicTitle");
    }
  }
}
