/*
 * Holds ten text values for one marker's info window. Each setter stores its argument unchanged
 * and each getter returns it, with no checks, defaults or conversion in between.
 */
package com.ixnotra.ui.map.models;

/**
 * What a map marker's info window shows (CustomInfoWindowGoogleMapEnterprise): MapsFragment fills
 * one per enterprise, site or department and sets it as the marker's tag. The three totals are
 * text; an empty one hides its row.
 */
public class InfoWindowDataEnterprise {
    /**
     * Every field is null until its setter runs, and nothing here turns null into empty text, so a
     * getter returns null for anything never set.
     */
    private String customerID;
    private String customerName;
    private String location;
    private String contactPersonName;
    private String contactEmail;
    private String contactNumber;
    /**
     * The totals are text, not numbers: "12" is stored and returned as "12", and nothing here
     * parses or formats it.
     */
    private String totalSites;
    private String totalDepartments;
    private String totalDevices;
    /**
     * nextLevelName is stored like the other fields; nothing in this class reads it or derives it
     * from another field.
     */
    private String nextLevelName;

    /**
     * The only constructor takes no arguments, so an instance starts empty and is filled
     * afterwards through the setters.
     */
    public InfoWindowDataEnterprise() {
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getTotalSites() {
        return totalSites;
    }

    public void setTotalSites(String totalSites) {
        this.totalSites = totalSites;
    }

    public String getTotalDepartments() {
        return totalDepartments;
    }

    public void setTotalDepartments(String totalDepartments) {
        this.totalDepartments = totalDepartments;
    }

    public String getTotalDevices() {
        return totalDevices;
    }

    public void setTotalDevices(String totalDevices) {
        this.totalDevices = totalDevices;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }
}
