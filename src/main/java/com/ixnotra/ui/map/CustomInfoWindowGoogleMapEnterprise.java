/*
 * Builds the full popup shown for a tapped Google Maps marker by inflating the popup_onmarker
 * layout and filling it from the InfoWindowDataEnterprise object stored as the marker's tag.
 * Because getInfoWindow returns a non-null view, the map uses it as the whole window and does not
 * ask getInfoContents for the inner contents. The constructor's context is cast to Activity to
 * reach its layout inflater, so it must be an Activity. Each of the three count rows is shown only
 * when its count string is non-empty. Each filling step has its own try block, so a failure in one
 * step does not stop the ones after it.
 */
package com.ixnotra.ui.map;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ixnotra.R;
import com.ixnotra.ui.map.models.InfoWindowDataEnterprise;

import java.util.Objects;

public class CustomInfoWindowGoogleMapEnterprise implements GoogleMap.InfoWindowAdapter {
    /**
     * Must be an Activity, because getInfoWindow casts it to get the layout inflater; the adapter
     * keeps it for its whole lifetime.
     */
    private final Context context;

    CustomInfoWindowGoogleMapEnterprise(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // The new LinearLayout only supplies layout parameters for the root; attachToRoot false
        // keeps the view detached, so the map can draw it itself.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.popup_onmarker, new LinearLayout(context), false);
        TextView text_next_level = view.findViewById(R.id.text_next_level);
        TextView name = view.findViewById(R.id.name);
        TextView textview_id = view.findViewById(R.id.textview_id);
        TextView location = view.findViewById(R.id.location);
        TextView contact_person = view.findViewById(R.id.contact_person);
        TextView email_contact_person = view.findViewById(R.id.email_contactperson);
        TextView contactnumber = view.findViewById(R.id.contactnumber);
        TextView label_name1 = view.findViewById(R.id.label_name1);
        TextView label_name2 = view.findViewById(R.id.label_name2);
        TextView label_name3 = view.findViewById(R.id.label_name3);
        TextView label_name4 = view.findViewById(R.id.label_name4);


        TextView label_name_value1 = view.findViewById(R.id.label_name_value1);
        TextView label_name_value2 = view.findViewById(R.id.label_name_value2);
        TextView label_name_value3 = view.findViewById(R.id.label_name_value3);
        TextView label_name_value4 = view.findViewById(R.id.label_name_value4);

        // Label texts are read from string resources on every call rather than being stored in the
        // adapter.
        label_name1.setText(context.getText(R.string.map_info_label_sites));
        label_name2.setText(context.getText(R.string.map_info_label_department));
        label_name3.setText(context.getText(R.string.map_info_label_devices));
        label_name4.setText(context.getText(R.string.map_info_label_component));

        // The fourth row is hidden here and nothing later makes it visible, so no marker ever
        // shows its label or its value.
        label_name4.setVisibility(View.GONE);

        // This value is made visible up front, but the device-count block below hides it again
        // when that count is empty.
        label_name_value3.setVisibility(View.VISIBLE);
        label_name_value4.setVisibility(View.GONE);

        // The tag is whatever object was attached to the marker; a tag of another type throws
        // ClassCastException here, outside every try block.
        InfoWindowDataEnterprise infoWindowDataEnterprise = (InfoWindowDataEnterprise) marker.getTag();
        try {
            // With a null tag this throws into the catch, so no text field is filled; each later
            // count block then throws on the same null reference and is caught, leaving those rows
            // as set above or as in the layout.
            Objects.requireNonNull(infoWindowDataEnterprise);
            textview_id.setText(infoWindowDataEnterprise.getCustomerID());
            name.setText(infoWindowDataEnterprise.getCustomerName());
            location.setText(infoWindowDataEnterprise.getLocation());
            // The location text is filled and then hidden, so it never appears in the popup.
            location.setVisibility(View.GONE);
            contact_person.setText(infoWindowDataEnterprise.getContactPersonName());
            email_contact_person.setText(infoWindowDataEnterprise.getContactEmail());
            contactnumber.setText(infoWindowDataEnterprise.getContactNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An empty count hides both the label and the value of row 1, so the "0" written into
            // the hidden value is never seen; a null count makes equals throw, and the catch
            // leaves visibility unchanged. Example: "" hides the row, while "4" shows it with
            // value 4.
            if (infoWindowDataEnterprise.getTotalSites().equals("")) {
                label_name_value1.setText("0");
                label_name1.setVisibility(View.GONE);
                label_name_value1.setVisibility(View.GONE);
            } else {
                label_name_value1.setText(infoWindowDataEnterprise.getTotalSites());
                label_name1.setVisibility(View.VISIBLE);
                label_name_value1.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Same rule as the sites row, applied to the department count in row 2.
            if (infoWindowDataEnterprise.getTotalDepartments().equals("")) {
                label_name_value2.setText("0");
                label_name2.setVisibility(View.GONE);
                label_name_value2.setVisibility(View.GONE);
            } else {
                label_name_value2.setText(infoWindowDataEnterprise.getTotalDepartments());
                label_name2.setVisibility(View.VISIBLE);
                label_name_value2.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Same rule for the device count in row 3; when the count is empty, this overrides the
            // VISIBLE set on its value earlier.
            if (infoWindowDataEnterprise.getTotalDevices().equals("")) {
                label_name_value3.setText("0");
                label_name3.setVisibility(View.GONE);
                label_name_value3.setVisibility(View.GONE);
            } else {
                label_name_value3.setText(infoWindowDataEnterprise.getTotalDevices());
                label_name3.setVisibility(View.VISIBLE);
                label_name_value3.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses an explicit null check instead of a try block, so a missing tag leaves the
        // next-level text as the layout defines it.
        if (infoWindowDataEnterprise != null) {
            text_next_level.setText(infoWindowDataEnterprise.getNextLevelName());
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map only calls this when getInfoWindow returns null, and getInfoWindow always
        // returns the view it inflated.
        return null;
    }


}
