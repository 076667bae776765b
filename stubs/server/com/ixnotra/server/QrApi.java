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
import static com.ixnotra.server.ReplacementServer.byId;
import static com.ixnotra.server.ReplacementServer.flag;
import static com.ixnotra.server.ReplacementServer.number;
import static com.ixnotra.server.ReplacementServer.str;
import static com.ixnotra.server.ReplacementServer.text;

/**
 * Registers two token-guarded endpoints. The QR lookup takes the last path segment and matches it
 * case-insensitively against each "qrCodes" Id, with an assigned entry winning over an unassigned
 * duplicate, and reports zero ids for unknown or free codes. The sensor lookup joins a sensor to
 * its asset, component, enterprise, site, department and type, giving "" for any that is missing,
 * and answers a missing sensor with HTTP 200 whose envelope carries ResponseCode 404.
 */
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
            JsonObject sensor = byId(server.list("sensors"), "SensorID", request.param("Sensorid"));
            if (sensor == null) {
                JsonObject envelope = new JsonObject();
                envelope.addProperty("Message", "Not found");
                envelope.addProperty("ResponseCode", 404);
                envelope.add("Result", null);
                envelope.addProperty("UserMessage", "No sensor has the id " + request.param("Sensorid") + ".");
                return Reply.plain(envelope);
            }
            JsonObject asset = byId(server.list("assets"), "DeviceID", text(sensor, "AssetId"));
            JsonObject component = byId(server.list("components"), "ComponentID", text(sensor, "ComponentId"));
            JsonObject customer = asset == null ? null : byId(server.list("customers"), "CustomerID", text(asset, "CustomerID"));
            JsonObject site = asset == null ? null : byId(server.list("sites"), "SiteID", text(asset, "SiteID"));
            JsonObject department = asset == null ? null : byId(server.list("departments"), "DepartmentID", text(asset, "DepartmentID"));
            JsonObject type = byId(server.list("sensorTypes"), "Sensortypeid", text(sensor, "SensorTypeID"));
            JsonObject result = new JsonObject();
            result.addProperty("AssetId", number(sensor, "AssetId"));
            result.addProperty("AssetName", str(asset, "AssetDesc"));
            result.addProperty("ComponentId", number(sensor, "ComponentId"));
            result.addProperty("ComponentName", str(component, "ComponentName"));
            result.addProperty("CreatedBy", number(sensor, "CreatedBy"));
            result.addProperty("CreatedOn", str(sensor, "CreatedOn"));
            result.addProperty("CustomerName", str(customer, "CustomerName"));
            result.addProperty("DepartmentName", str(department, "DepartmentName"));
            result.addProperty("GearBoxSerialNumber", str(sensor, "GearBoxSerialNumber"));
            result.addProperty("IsActive", !flag(sensor, "MarkedForDeletion"));
            result.addProperty("MacId", str(sensor, "MacId"));
            result.addProperty("Qrcode", str(sensor, "Qrcode"));
            result.addProperty("SensorID", number(sensor, "SensorID"));
            result.addProperty("SensorImages", str(sensor, "SensorImages"));
            result.addProperty("SensorName", str(sensor, "SensorName"));
            result.addProperty("SensorNote", str(sensor, "SensorNote"));
            result.addProperty("SensorTypeID", number(sensor, "SensorTypeID"));
            result.addProperty("SiteName", str(site, "SiteName"));
            result.addProperty("sensorTypeName", str(type, "SensortypeName"));
            return Reply.ok(result);
        });
    }
}
