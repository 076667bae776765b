/*
 * Converts the single required "ComponentList" argument of the component list screen between an
 * Android Bundle and a typed object. fromBundle reads and checks the list from an incoming Bundle,
 * toBundle writes it back, and the nested Builder assembles an instance from a list or from an
 * existing instance. Every path uses the same key string and keeps the value in a private map.
 * equals and hashCode look only at that list, so two instances holding equal lists compare equal.
 */
package com.ixnotra.ui.componentList;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ComponentListFragmentArgs implements NavArgs {
    /**
     * Holds the one argument under the key "ComponentList"; the raw HashMap lets the single-key
     * pattern work for any argument type at the cost of unchecked casts on every read.
     */
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    private ComponentListFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ComponentListFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ComponentListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ComponentListFragmentArgs __result = new ComponentListFragmentArgs();
        // The class loader is set before any value is read so the Bundle can rebuild the list's
        // elements, which may be this app's own classes.
        bundle.setClassLoader(ComponentListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ComponentList")) {
            // ArrayList implements Serializable, so this check passes and the throw is not reached
            // for this argument type.
            if (!Parcelable.class.isAssignableFrom(ArrayList.class) && !Serializable.class.isAssignableFrom(ArrayList.class)) {
                throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key present with a null value is rejected below, and a missing key is rejected in
            // the else branch, so a successful return always holds a non-null list.
            ArrayList componentList = (ArrayList) bundle.get("ComponentList");
            if (componentList == null) {
                throw new IllegalArgumentException("Argument \"ComponentList\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ComponentList", componentList);
        } else {
            throw new IllegalArgumentException("Required argument \"ComponentList\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArrayList getComponentList() {
        // Returns null only for an instance whose map lacks the key; fromBundle and the Builder
        // constructors both put it.
        return (ArrayList) arguments.get("ComponentList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ComponentList")) {
            ArrayList componentList = (ArrayList) arguments.get("ComponentList");
            // ArrayList is not Parcelable, so a non-null list goes to putSerializable; only a null
            // value takes this branch, where Class.cast(null) yields null.
            if (Parcelable.class.isAssignableFrom(ArrayList.class) || componentList == null) {
                __result.putParcelable("ComponentList", (Parcelable) Parcelable.class.cast(componentList));
            } else if (Serializable.class.isAssignableFrom(ArrayList.class)) {
                __result.putSerializable("ComponentList", (Serializable) Serializable.class.cast(componentList));
            } else {
                throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ComponentListFragmentArgs that = (ComponentListFragmentArgs) object;
        // Instances that differ in whether the key is present are unequal even before their values
        // are compared.
        if (arguments.containsKey("ComponentList") != that.arguments.containsKey("ComponentList")) {
            return false;
        }
        return getComponentList() != null ? getComponentList().equals(that.getComponentList()) : that.getComponentList() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: for an empty list, whose List hashCode is 1, the result is 31 * 1 + 1 = 32.
        result = 31 * result + (getComponentList() != null ? getComponentList().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ComponentListFragmentArgs{"
                + "ComponentList=" + getComponentList()
                + "}";
    }

    /**
     * Lets a caller build arguments from a list or copy and change existing arguments before
     * navigating.
     */
    public static class Builder {
        @SuppressWarnings("MismatchedReadAndWriteOfArray")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ComponentListFragmentArgs original) {
            // Copies the map entries only, so the new Builder shares the same list object as the
            // original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ArrayList componentList) {
            if (componentList == null) {
                throw new IllegalArgumentException("Argument \"ComponentList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ComponentList", componentList);
        }

        @NonNull
        public ComponentListFragmentArgs build() {
            // The constructor copies the Builder's map, so later setComponentList calls on this
            // Builder do not change instances already built.
            ComponentListFragmentArgs result = new ComponentListFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setComponentList(@NonNull ArrayList componentList) {
            if (componentList == null) {
                throw new IllegalArgumentException("Argument \"ComponentList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ComponentList", componentList);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ArrayList getComponentList() {
            return (ArrayList) arguments.get("ComponentList");
        }
    }
}
