/*
 * Part of the stand-in backend (see ReplacementServer): the account endpoints.
 */
package com.ixnotra.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.ixnotra.server.ReplacementServer.Reply;
import static com.ixnotra.server.ReplacementServer.text;

final class AccountApi {

    private AccountApi() {
    }

    static void register(ReplacementServer server) {
        server.route("POST", "/token", false, request -> {
            JsonObject user = byEmail(server, request.param("username"));
            if (user == null || !"password".equals(request.param("grant_type"))
                    || !user.get("Password").getAsString().equals(request.param("password"))) {
                JsonObject body = new JsonObject();
                body.addProperty("error", "invalid_grant");
                body.addProperty("error_description", "The user name or password is incorrect.");
                return new Reply(400, body);
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", server.issueToken(user));
            token.addProperty("token_type", "bearer");
            token.addProperty("expires_in", 86399);
            return Reply.plain(token);
        });
        server.route("POST", "/api/AccountAPI/Login", true,
                request -> Reply.ok(request.user.get("Profile")));
        server.route("POST", "/api/AccountAPI/Setpassword", false, request -> {
            String email = request.param("emailId");
            if (byEmail(server, email) == null) return Reply.error(400, "No account uses this email.");
            server.list("passwordResets").add(email);
            return Reply.plain(new JsonObject());
        });
        server.route("POST", "/api/AccountAPI/ChangePassword", true, request -> {
            JsonObject body = request.json();
            if (!request.user.get("Password").getAsString().equals(text(body, "OldPassword"))) {
                return Reply.error(400, "The old password is incorrect.");
            }
            if (!text(body, "Password").equals(text(body, "ConfirmPassword"))) {
                return Reply.error(400, "The new password and its confirmation differ.");
            }
            request.user.addProperty("Password", text(body, "Password"));
            return Reply.ok(1);
        });
    }

    static JsonObject byEmail(ReplacementServer server, String email) {
        for (JsonElement e : server.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.getAsJsonObject("Profile").get("EmailId").getAsString().equalsIgnoreCase(email)) return user;
        }
        return null;
    }
}
