/*
 * Part of the stand-in backend (see ReplacementServer): the QR code registry check and the sensor
 * details. The registry is the shared "qrCodes" list of {Id, IsAssigned, DeviceType (1 asset,
 * 2 component, 3 sensor), DeviceId, ComponentID, Sensorid}, written when an asset, component or
 * sensor is created with a code.
 */
package com.ixnotra.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.ixnotra.server.ReplacementServer.Reply;
import static com.ixnotra.server.ReplacementServer.field;
import static com.ixnotra.server.ReplacementServer.text;

final class QrApi {

    private QrApi() {
    }

    static void register(ReplacementServer server) {
        server.route("GET", "/api/QRcodeAPI/get/*", true, request -> {
            String code = request.path.substring(request.path.lastIndexOf('/') + 1);
            JsonObject entry = null;
            for (JsonElement e : server.list("qrCodes")) {
                JsonObject qr = e.getAsJsonObject();
                if (code.equalsIgnoreCase(text(qr, "Id")) && (entry == null || flag(qr, "IsAssigned"))) entry = qr;
            }
            // An unknown or free code is answered as not assigned, never with a null result.
            boolean assigned = entry != null && flag(entry, "IsAssigned");
            JsonObject result = new JsonObject();
            result.addProperty("ComponentID", assigned ? number(entry, "ComponentID") : 0);
            result.addProperty("Sensorid", assigned ? number(entry, "Sensorid") : 0);
            result.addProperty("Date", entry != null && text(entry, "Date") != null ? text(entry, "Date") : "");
            result.addProperty("DeviceId", assigned ? number(entry, "DeviceId") : 0);
            result.addProperty("DeviceType", assigned ? number(entry, "DeviceType") : 0);
            result.addProperty("Id", entry != null ? text(entry, "Id") : code);
            result.addProperty("IsAssigned", assigned);
            result.addProperty("UserId", request.user.getAsJsonObject("Profile").get("UserId").getAsInt());
            return Reply.ok(result);
        });
        server.route("GET", "/api/AssetAPI/getSensorDetails", true, request -> {
            JsonObject sensor = byId(server, "sensors", "SensorID", request.param("Sensorid"));
            if (sensor == null) {
                JsonObject envelope = new JsonObject();
                envelope.addProperty("Message", "Not found");
                envelope.addProperty("ResponseCode", 404);
                envelope.add("Result", null);
                envelope.addProperty("UserMessage", "No sensor has the id " + request.param("Sensorid") + ".");
                return Reply.plain(envelope);
            }
            JsonObject asset = byId(server, "assets", "DeviceID", text(sensor, "AssetId"));
            JsonObject component = byId(server, "components", "ComponentID", text(sensor, "ComponentId"));
            JsonObject customer = asset == null ? null : byId(server, "customers", "CustomerID", text(asset, "CustomerID"));
            JsonObject site = asset == null ? null : byId(server, "sites", "SiteID", text(asset, "SiteID"));
            JsonObject department = asset == null ? null : byId(server, "departments", "DepartmentID", text(asset, "DepartmentID"));
            JsonObject type = byId(server, "sensorTypes", "Sensortypeid", text(sensor, "SensorTypeID"));
            JsonObject result = new JsonObject();
            result.addProperty("AssetId", number(sensor, "AssetId"));
            result.addProperty("AssetName", name(asset, "AssetDesc"));
            result.addProperty("ComponentId", number(sensor, "ComponentId"));
            result.addProperty("ComponentName", name(component, "ComponentName"));
            result.addProperty("CreatedBy", number(sensor, "CreatedBy"));
            result.addProperty("CreatedOn", name(sensor, "CreatedOn"));
            result.addProperty("CustomerName", name(customer, "CustomerName"));
            result.addProperty("DepartmentName", name(department, "DepartmentName"));
            result.addProperty("GearBoxSerialNumber", name(sensor, "GearBoxSerialNumber"));
            result.addProperty("IsActive", !flag(sensor, "MarkedForDeletion"));
            result.addProperty("MacId", name(sensor, "MacId"));
            result.addProperty("Qrcode", name(sensor, "Qrcode"));
            result.addProperty("SensorID", number(sensor, "SensorID"));
            result.addProperty("SensorImages", name(sensor, "SensorImages"));
            result.addProperty("SensorName", name(sensor, "SensorName"));
            result.addProperty("SensorNote", name(sensor, "SensorNote"));
            result.addProperty("SensorTypeID", number(sensor, "SensorTypeID"));
            result.addProperty("SiteName", name(site, "SiteName"));
            result.addProperty("sensorTypeName", name(type, "SensortypeName"));
            return Reply.ok(result);
        });
    }

    /** The entry of the named list whose id field has this value (compared as text), or null. */
    static JsonObject byId(ReplacementServer server, String list, String idField, String id) {
        if (id == null) return null;
        for (JsonElement e : server.list(list)) {
            JsonObject item = e.getAsJsonObject();
            if (id.equals(text(item, idField))) return item;
        }
        return null;
    }

    private static boolean flag(JsonObject object, String name) {
        JsonElement value = field(object, name);
        return value != null && value.getAsBoolean();
    }

    private static int number(JsonObject object, String name) {
        String value = text(object, name);
        return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    private static String name(JsonObject object, String name) {
        String value = object == null ? null : text(object, name);
        return value == null ? "" : value;
    }
}
