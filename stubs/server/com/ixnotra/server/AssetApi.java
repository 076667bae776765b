/*
 * Part of the stand-in backend (see ReplacementServer): assets with their photos, sensors and QR
 * codes, the asset masters, uniqueness checks and the similar-products search.
 */
package com.ixnotra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.ixnotra.server.ReplacementServer.Reply;
import static com.ixnotra.server.ReplacementServer.Request;
import static com.ixnotra.server.ReplacementServer.byId;
import static com.ixnotra.server.ReplacementServer.field;
import static com.ixnotra.server.ReplacementServer.nextId;
import static com.ixnotra.server.ReplacementServer.now;
import static com.ixnotra.server.ReplacementServer.number;
import static com.ixnotra.server.ReplacementServer.str;

final class AssetApi {

    /** Stored asset fields as the app sends them (s text, i number, b yes/no, a list of text). */
    static final String ASSET = "AssetDesc:s AssetTypeId:i CustomerID:i SiteID:i DepartmentID:i Qrcode:s Note:s "
            + "AssetAcquisitionTime:s AssetImpGoalNote:s AssetImprovementGoal:i AssetCriticality:i Brand:s Speed:s "
            + "PartNo:s Lat:s Lng:s CreatedBy:i";
    /** The app's AssetData (and the legacy AssetDetailData). */
    static final String ASSET_DATA = "DeviceID:i AssetID:i " + ASSET + " Section:s AssetImages:a AssetLocation:s "
            + "EquipmentPhotoPath:s NamePlatePhotoPath:s Photopath1:s Photopath2:s";
    /** The app's ComponentSensor (a sensor inside an asset form). */
    static final String SENSOR = "SensorID:i AssetId:i ComponentId:i CreatedBy:i GearBoxSerialNumber:s MacId:s "
            + "MarkedForDeletion:b Qrcode:s SensorImages:s SensorName:s SensorTypeID:i";
    /** The app's SensorModel (a sensor in a component row). */
    static final String SENSOR_MODEL = SENSOR + " CreatedOn:s LastCommunication:s";
    /** Component fields common to ComponentListResponse and the legacy ComponentModel. */
    static final String COMPONENT = "ComponentID:i ComponentParameters:s ComponentType:s Description:s ComponentName:s "
            + "Brand:s Action:s IsAlternateComponent:b Model:s PartNo:s ComponentTypeId:i AssetType:s AssetTypeId:i "
            + "ComponentQuantity:i Criticality:i ERPNumber:s ImagePath:s InstDate:s Interchange:s Nomenclature:s "
            + "Note:s Pitch:s Qrcode:s SensorDesc:s SensorID:s Speed:i StoreLocation:s Thickness:s Width:i "
            + "CreatedOn:s componentAcquisitionTime:s ComponentImages64:s";
    static final String PRODUCT = "PartId:s Brand:s ShortDescription:s ImageUrl:s Url:s ComponentName:s";

    private AssetApi() {
    }

    static void register(ReplacementServer server) {
        Map<String, byte[]> images = new HashMap<>();
        server.route("GET", "/api/AssetAPI/Image", false, request -> {
            byte[] bytes = images.get(request.param("name"));
            return bytes == null ? Reply.error(404, "No such image.") : new Reply(200, bytes);
        });
        server.route("GET", "/api/AssetAPI/GetAssetTypes", true, request -> Reply.ok(server.list("assetTypes")));
        server.route("GET", "/api/AssetAPI/GetAsset", true, request -> {
            JsonObject result = new JsonObject();
            result.add("userId", request.user.getAsJsonObject("Profile").get("UserId"));
            result.add("assetTypes", server.list("assetTypes"));
            result.add("assetCriticality", server.list("criticality"));
            result.add("sensorType", server.list("sensorTypes"));
            result.add("improvementGoal", server.list("improvementGoals"));
            int id = number(request.param("assetid"));
            if (id == 0) return Reply.ok(result);
            JsonObject asset = yours(server, request, byId(server.list("assets"), "DeviceID", id));
            if (asset == null) return Reply.ok(null);
            result.add("Asset", assetData(server, asset));
            return Reply.ok(result);
        });
        server.route("POST", "/api/AssetAPI/GetAssetDesc", true, request -> {
            JsonObject asset = yours(server, request, byId(server.list("assets"), "DeviceID", number(request.param("DeviceID"))));
            if (asset == null) return Reply.ok(null);
            JsonObject result = new JsonObject();
            JsonObject data = assetData(server, asset);
            JsonArray components = new JsonArray();
            for (JsonElement row : data.getAsJsonArray("Components")) {
                // The legacy ComponentModel spells three of these fields with other types.
                JsonObject legacy = row.getAsJsonObject().deepCopy();
                JsonArray pictures = legacy.getAsJsonArray("ComponentImages");
                legacy.addProperty("ComponentImages", pictures.size() == 0 ? "" : pictures.get(0).getAsString());
                legacy.addProperty("DeviceID", asset.get("DeviceID").getAsInt());
                legacy.addProperty("IsActive", Boolean.parseBoolean(legacy.get("IsActive").getAsString()));
                legacy.addProperty("CreatedBy", number(legacy.get("CreatedBy").getAsString()));
                components.add(legacy);
            }
            result.add("Asset", data);
            result.add("Components", components);
            result.add("Sensors", sensorModels(server, "AssetId", number(asset.get("DeviceID").getAsString())));
            return Reply.ok(result);
        });
        server.route("POST", "/api/AssetAPI/GetAssetInfoToCheckUniqueNess", true, request -> {
            JsonObject body = request.json();
            return Reply.ok(nameTaken(server, str(body, "assetDesc"), number(body, "departmentID"), number(body, "assetID")));
        });
        server.route("POST", "/api/AssetAPI/CheckSensorUniqueName", true, request -> {
            JsonObject body = request.json();
            // A sensor type means the text is a MAC id; without one it is a sensor name.
            String key = number(body, "sensorTypeId") != 0 ? "MacId" : "SensorName";
            return Reply.ok(sensorTaken(server, key, str(body, "sensorName"), number(body, "sensorId")));
        });
        server.route("POST", "/api/AssetAPI/PostAssetDataAPI", true, request -> {
            JsonObject body = request.json();
            JsonObject asset = project(body, ASSET);
            String refusal = refuse(server, request, asset, 0);
            if (refusal == null && qrTaken(server, asset.get("Qrcode").getAsString())) {
                refusal = "This QR code is already assigned.";
            }
            if (refusal == null) refusal = refuseSensors(server, body, 0);
            if (refusal != null) return Reply.error(400, refusal);
            JsonArray urls = new JsonArray();
            if ((refusal = store(server, images, body, urls)) != null) return Reply.error(400, refusal);
            int id = nextId(server.list("assets"), "DeviceID");
            asset.addProperty("DeviceID", id);
            asset.addProperty("AssetID", id);
            asset.addProperty("Section", "");
            asset.add("AssetImages", urls);
            server.list("assets").add(asset);
            assign(server, asset.get("Qrcode").getAsString(), 1, id, 0, 0, request);
            saveSensors(server, body, id, request);
            return Reply.ok(added(asset));
        });
        server.route("POST", "/api/AssetAPI/EditAssetDataAPI", true, request -> {
            JsonObject body = request.json();
            int id = number(body, "DeviceID");
            JsonObject stored = yours(server, request, byId(server.list("assets"), "DeviceID", id));
            if (stored == null) return Reply.error(400, "No such asset.");
            JsonObject asset = project(body, ASSET);
            String refusal = refuse(server, request, asset, id);
            if (refusal == null) refusal = refuseSensors(server, body, id);
            if (refusal != null) return Reply.error(400, refusal);
            // Photos kept by the app come back as their URLs; new ones come as base64.
            JsonArray urls = new JsonArray();
            JsonElement kept = field(body, "AssetImages");
            if (kept != null) {
                for (JsonElement url : kept.getAsJsonArray()) {
                    if (stored.getAsJsonArray("AssetImages").contains(url)) urls.add(url);
                }
            }
            if ((refusal = store(server, images, body, urls)) != null) return Reply.error(400, refusal);
            for (String key : asset.keySet()) {
                if (!key.equals("Qrcode") && !key.equals("CreatedBy")) stored.add(key, asset.get(key));
            }
            stored.add("AssetImages", urls);
            saveSensors(server, body, id, request);
            return Reply.ok(added(stored));
        });
        server.route("POST", "/api/AssetAPI/DeleteAssetDataAPI", true, request -> {
            JsonObject asset = yours(server, request, byId(server.list("assets"), "DeviceID", number(request.param("DeviceID"))));
            if (asset == null) return Reply.error(400, "No such asset.");
            JsonObject data = assetData(server, asset);
            int id = asset.get("DeviceID").getAsInt();
            release(server, asset.get("Qrcode").getAsString());
            server.list("assets").remove(asset);
            for (String name : new String[] {"sensors", "components"}) {
                String key = name.equals("sensors") ? "AssetId" : "DeviceID";
                for (JsonElement e : server.list(name).deepCopy()) {
                    if (number(e.getAsJsonObject(), key) == id) {
                        release(server, ReplacementServer.text(e.getAsJsonObject(), "Qrcode"));
                        server.list(name).remove(e);
                    }
                }
            }
            return Reply.ok(data);
        });
        server.route("POST", "/api/AssetAPI/GetComponentInterchangeDetailsByPartNo", true, request -> {
            JsonObject body = request.json();
            String part = str(body, "PartId").trim();
            String brand = str(body, "Brand").trim();
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("interchangeProducts")) {
                for (JsonElement replaced : e.getAsJsonObject().getAsJsonArray("Replaces")) {
                    JsonObject r = replaced.getAsJsonObject();
                    if (!part.isEmpty() && part.equalsIgnoreCase(str(r, "PartNo"))
                            && (brand.isEmpty() || brand.equalsIgnoreCase(str(r, "Brand")))) {
                        found.add(project(e.getAsJsonObject(), PRODUCT));
                        break;
                    }
                }
            }
            return Reply.ok(found);
        });
    }

    /** Why the asset can't be stored as it is, or null. */
    private static String refuse(ReplacementServer server, Request request, JsonObject asset, int id) {
        if (asset.get("AssetDesc").getAsString().isBlank()) return "The asset name is required.";
        JsonObject department = byId(server.list("departments"), "DepartmentID", asset.get("DepartmentID").getAsInt());
        if (department == null || number(department, "SiteID") != asset.get("SiteID").getAsInt()
                || number(department, "CustomerID") != asset.get("CustomerID").getAsInt()
                || yours(server, request, asset) == null) {
            return "Choose an enterprise, site and department of yours.";
        }
        if (nameTaken(server, asset.get("AssetDesc").getAsString(), department.get("DepartmentID").getAsInt(), id)) {
            return "An asset of this name already exists in the department.";
        }
        return null;
    }

    private static String refuseSensors(ReplacementServer server, JsonObject body, int assetId) {
        Set<String> seen = new HashSet<>();
        for (JsonObject sensor : sensors(body)) {
            if (sensor.get("MarkedForDeletion").getAsBoolean()) continue;
            int id = sensor.get("SensorID").getAsInt();
            if (id != 0 && byAsset(server, id, assetId) == null) return "No such sensor on this asset.";
            if (id == 0 && qrTaken(server, sensor.get("Qrcode").getAsString())) return "This QR code is already assigned.";
            for (String key : new String[] {"MacId", "SensorName"}) {
                String value = sensor.get(key).getAsString().trim();
                if (value.isEmpty()) return "Each sensor needs a MAC id and a name.";
                if (sensorTaken(server, key, value, id) || !seen.add(key + value.toLowerCase())) {
                    return "A sensor with the " + (key.equals("MacId") ? "MAC id " : "name ") + value + " already exists.";
                }
            }
        }
        return null;
    }

    /** Stores the request's new photos (AssetImages64) and adds their URLs; a refusal if one is no picture. */
    private static String store(ReplacementServer server, Map<String, byte[]> images, JsonObject body, JsonArray urls) {
        JsonElement sent = field(body, "AssetImages64");
        Map<String, byte[]> decoded = new HashMap<>();
        for (JsonElement e : sent == null ? new JsonArray() : sent.getAsJsonArray()) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(e.getAsString());
            } catch (IllegalArgumentException notBase64) {
                return "A photo is not base64 data.";
            }
            boolean jpeg = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
            boolean png = bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            if (!jpeg && !png) return "A photo is neither a JPEG nor a PNG picture.";
            decoded.put(UUID.randomUUID() + (jpeg ? ".jpg" : ".png"), bytes);
        }
        for (Map.Entry<String, byte[]> e : decoded.entrySet()) {
            images.put(e.getKey(), e.getValue());
            urls.add(server.baseUrl() + "api/AssetAPI/Image?name=" + e.getKey());
        }
        return null;
    }

    /** Adds, changes or removes the asset's sensors as the request lists them, with their QR codes. */
    private static void saveSensors(ReplacementServer server, JsonObject body, int assetId, Request request) {
        for (JsonObject sensor : sensors(body)) {
            int id = sensor.get("SensorID").getAsInt();
            JsonObject stored = byAsset(server, id, assetId);
            if (stored != null && sensor.get("MarkedForDeletion").getAsBoolean()) {
                release(server, stored.get("Qrcode").getAsString());
                server.list("sensors").remove(stored);
            } else if (stored != null) {
                for (String key : new String[] {"MacId", "SensorName", "SensorTypeID"}) stored.add(key, sensor.get(key));
            } else if (id == 0 && !sensor.get("MarkedForDeletion").getAsBoolean()) {
                id = nextId(server.list("sensors"), "SensorID");
                sensor.addProperty("SensorID", id);
                sensor.addProperty("AssetId", assetId);
                sensor.addProperty("ComponentId", 0);
                sensor.add("CreatedBy", request.user.getAsJsonObject("Profile").get("UserId"));
                sensor.addProperty("CreatedOn", now());
                sensor.addProperty("LastCommunication", "");
                assign(server, sensor.get("Qrcode").getAsString(), 3, assetId, 0, id, request);
                server.list("sensors").add(sensor);
            }
        }
    }

    private static JsonObject byAsset(ReplacementServer server, int sensorId, int assetId) {
        JsonObject stored = byId(server.list("sensors"), "SensorID", sensorId);
        return stored != null && assetId != 0 && number(stored, "AssetId") == assetId ? stored : null;
    }

    private static Iterable<JsonObject> sensors(JsonObject body) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        JsonElement sent = field(body, "Sensors");
        for (JsonElement e : sent == null ? new JsonArray() : sent.getAsJsonArray()) list.add(project(e.getAsJsonObject(), SENSOR));
        return list;
    }

    /** The asset as the app reads it: names, masters, components, photos and sensors. */
    static JsonObject assetData(ReplacementServer server, JsonObject asset) {
        JsonObject data = project(asset, ASSET_DATA);
        int id = data.get("DeviceID").getAsInt();
        JsonObject type = byId(server.list("assetTypes"), "AssetTypeId", data.get("AssetTypeId").getAsInt());
        data.addProperty("AssetTypeName", type == null ? "" : type.get("AssetTypeName").getAsString());
        data.addProperty("CustomerName", name(server, "customers", "CustomerID", data, "CustomerName"));
        data.addProperty("SiteName", name(server, "sites", "SiteID", data, "SiteName"));
        data.addProperty("DepartmentName", name(server, "departments", "DepartmentID", data, "DepartmentName"));
        data.add("sensorType", server.list("sensorTypes"));
        JsonArray components = new JsonArray();
        for (JsonElement e : server.list("components")) {
            JsonObject c = e.getAsJsonObject();
            if (number(c, "DeviceID") != id) continue;
            JsonObject row = project(c, COMPONENT);
            row.addProperty("DeviceID", String.valueOf(id));
            row.addProperty("IsActive", ReplacementServer.text(c, "IsActive") == null ? "true" : ReplacementServer.text(c, "IsActive"));
            row.addProperty("CreatedBy", str(c, "CreatedBy"));
            row.add("ComponentImages", project(c, "ComponentImages:a").get("ComponentImages"));
            row.addProperty("AssetDescription", data.get("AssetDesc").getAsString());
            row.add("CustomerID", data.get("CustomerID"));
            row.add("DepartmentName", data.get("DepartmentName"));
            row.add("ComponentSensors", sensorModels(server, "ComponentId", c.get("ComponentID").getAsInt()));
            components.add(row);
        }
        data.add("Components", components);
        JsonArray sensors = new JsonArray();
        for (JsonElement e : server.list("sensors")) {
            if (number(e.getAsJsonObject(), "AssetId") != id) continue;
            JsonObject row = project(e.getAsJsonObject(), SENSOR);
            row.addProperty("id", sensors.size());
            row.addProperty("isSensorQrCodeScan", false);
            sensors.add(row);
        }
        data.add("Sensors", sensors);
        return data;
    }

    private static JsonArray sensorModels(ReplacementServer server, String key, int id) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.list("sensors")) {
            if (number(e.getAsJsonObject(), key) != id) continue;
            JsonObject row = project(e.getAsJsonObject(), SENSOR_MODEL);
            JsonObject type = byId(server.list("sensorTypes"), "Sensortypeid", row.get("SensorTypeID").getAsInt());
            row.addProperty("SensorTypeName", type == null ? "" : type.get("SensortypeName").getAsString());
            row.addProperty("status", true);
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject added(JsonObject asset) {
        JsonObject result = new JsonObject();
        result.add("AssetID", asset.get("DeviceID"));
        result.add("DeviceID", asset.get("DeviceID"));
        result.add("AssetDesc", asset.get("AssetDesc"));
        result.add("Qr_Code", asset.get("Qrcode"));
        return result;
    }

    static boolean nameTaken(ReplacementServer server, String name, int departmentId, int assetId) {
        for (JsonElement e : server.list("assets")) {
            JsonObject asset = e.getAsJsonObject();
            if (number(asset, "DepartmentID") == departmentId && number(asset, "DeviceID") != assetId
                    && str(asset, "AssetDesc").trim().equalsIgnoreCase(name.trim())) {
                return true;
            }
        }
        return false;
    }

    static boolean sensorTaken(ReplacementServer server, String key, String value, int sensorId) {
        for (JsonElement e : server.list("sensors")) {
            JsonObject sensor = e.getAsJsonObject();
            if (number(sensor, "SensorID") != sensorId && str(sensor, key).trim().equalsIgnoreCase(value.trim())) return true;
        }
        return false;
    }

    /** A code is taken when the registry says it is assigned or something stored carries it. */
    static boolean qrTaken(ReplacementServer server, String code) {
        JsonObject entry = byText(server.list("qrCodes"), "Id", code);
        if (entry != null && entry.has("IsAssigned") && entry.get("IsAssigned").getAsBoolean()) return true;
        for (String name : new String[] {"assets", "components", "sensors"}) {
            if (byText(server.list(name), "Qrcode", code) != null) return true;
        }
        return false;
    }

    /** Records in the QR registry that the code belongs to this asset (1), component (2) or sensor (3). */
    static void assign(ReplacementServer server, String code, int type, int device, int component, int sensor, Request request) {
        if (code.isBlank()) return;
        JsonObject entry = byText(server.list("qrCodes"), "Id", code);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("Id", code);
            server.list("qrCodes").add(entry);
        }
        entry.addProperty("IsAssigned", true);
        entry.addProperty("DeviceType", type);
        entry.addProperty("DeviceId", device);
        entry.addProperty("ComponentID", component);
        entry.addProperty("Sensorid", sensor);
        entry.add("UserId", request.user.getAsJsonObject("Profile").get("UserId"));
        entry.addProperty("Date", now());
    }

    static void release(ReplacementServer server, String code) {
        JsonObject entry = code == null ? null : byText(server.list("qrCodes"), "Id", code);
        if (entry == null) return;
        entry.addProperty("IsAssigned", false);
        for (String key : new String[] {"DeviceType", "DeviceId", "ComponentID", "Sensorid"}) entry.addProperty(key, 0);
    }

    /** The thing if it belongs to one of the user's enterprises, else null. */
    private static JsonObject yours(ReplacementServer server, Request request, JsonObject thing) {
        return thing != null && request.ownsCustomer(str(thing, "CustomerID")) ? thing : null;
    }

    private static String name(ReplacementServer server, String list, String key, JsonObject data, String nameKey) {
        JsonObject row = byId(server.list(list), key, data.get(key).getAsInt());
        return row == null ? "" : row.get(nameKey).getAsString();
    }

    /** The named fields of a spec ("Name:type ..."), found whatever their case, with the spec's types. */
    static JsonObject project(JsonObject from, String spec) {
        JsonObject to = new JsonObject();
        for (String item : spec.split(" ")) {
            String key = item.substring(0, item.indexOf(':'));
            JsonElement value = field(from, key);
            switch (item.charAt(item.length() - 1)) {
                case 'i': to.addProperty(key, number(from, key)); break;
                case 'b': to.addProperty(key, value != null && value.isJsonPrimitive() && value.getAsBoolean()); break;
                case 'a':
                    JsonArray list = new JsonArray();
                    if (value != null && value.isJsonArray()) value.getAsJsonArray().forEach(list::add);
                    to.add(key, list);
                    break;
                default: to.addProperty(key, value == null || !value.isJsonPrimitive() ? "" : value.getAsString());
            }
        }
        return to;
    }

    static JsonObject byText(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            String text = ReplacementServer.text(e.getAsJsonObject(), key);
            if (text != null && value != null && !value.isBlank() && text.equalsIgnoreCase(value.trim())) return e.getAsJsonObject();
        }
        return null;
    }
}
