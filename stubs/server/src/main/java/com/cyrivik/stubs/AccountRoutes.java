package com.cyrivik.stubs;

import static com.cyrivik.stubs.Store.arr;
import static com.cyrivik.stubs.Store.child;
import static com.cyrivik.stubs.Store.has;
import static com.cyrivik.stubs.Store.obj;
import static com.cyrivik.stubs.Store.required;
import static com.cyrivik.stubs.Store.str;

import com.cyrivik.stubs.StubServer.Fail;
import com.cyrivik.stubs.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Accounts (UserApiService). Sign-in answers as UserRepository reads them: 404 unknown e-mail, 401
 * deleted account, 403 wrong password or access code. A social access code is
 * "<provider>:<email>", e.g. google:ann@example.com or facebook:ann@example.com.
 */
final class AccountRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        s.on("POST", "/auth/canRegisterWithDetails", r -> {
            JsonObject body = r.json();
            String code = str(body, "googleAccessCode");
            String email = code != null ? codeEmail(code, "google") : str(body, "email");
            if (email == null) throw new Fail(400, code != null ? "Not a google access code: " + code : "email or googleAccessCode is required");
            return obj("canRegister", st.accountByEmail(email) == null, "accessToken", code);
        });

        s.on("POST", "/auth/register", r -> {
            JsonObject body = r.json();
            String email = required(body, "email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Not an e-mail address: " + email);
            String password = required(body, "password");
            if (password.length() < 6) throw new Fail(400, "The password needs 6 characters or more");
            if (!Boolean.TRUE.equals(Store.bool(body, "hasAcceptedLatestTerms"))) throw new Fail(400, "The terms must be accepted");
            if (st.accountByEmail(email) != null) throw new Fail(409, email + " is already registered");
            Store.Account a = create(st, email, str(body, "name"));
            a.password = password;
            return st.userJson(a, null);
        });

        s.on("POST", "/auth/login", r -> {
            JsonObject body = r.json();
            Store.Account a = existing(st, required(body, "email"));
            if (a.password == null || !a.password.equals(str(body, "password"))) throw new Fail(403, "Wrong e-mail or password");
            return st.userJson(a, st.signIn(a));
        });

        s.on("POST", "/auth/socialLogin", r -> {
            JsonObject body = r.json();
            String provider = required(body, "socialProvider");
            String code = str(body, "accessToken");
            String email = code == null ? null : codeEmail(code, provider);
            if (email == null) throw new Fail(403, "Not a " + provider + " access code: " + code);
            Store.Account a = existing(st, email);
            a.socialProvider = provider;
            a.socialId = str(body, "socialId") != null ? str(body, "socialId") : email;
            return st.userJson(a, st.signIn(a));
        });

        s.on("POST", "/auth/logout", r -> {
            r.me();
            st.tokens.remove(r.token());
            return obj();
        });

        s.on("POST", "/account/resetPassword", r -> {
            String email = required(r.json(), "email");
            if (st.accountByEmail(email) == null) throw new Fail(404, "No account for " + email);
            return new JsonPrimitive("A reset link was sent to " + email);
        });

        s.on("POST", "/account/changePassword", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            if (me.password == null || !me.password.equals(str(body, "oldPassword"))) throw new Fail(400, "The old password is wrong");
            String password = required(body, "newPassword");
            if (password.length() < 6) throw new Fail(400, "The password needs 6 characters or more");
            me.password = password;
            return obj();
        });

        s.on("GET", "/accounts/{userId}", r -> st.userJson(self(r), r.token()));

        s.on("PUT", "/accounts/{userId}", r -> {
            Store.Account a = self(r);
            JsonObject body = r.json();
            JsonObject settings = child(body, "settings");
            if (settings != null) {
                for (Map.Entry<String, JsonElement> e : settings.entrySet()) {
                    if (!e.getValue().isJsonNull()) a.settings.add(e.getKey(), e.getValue());
                }
            }
            if (body.has("notificationToken")) a.notificationToken = str(body, "notificationToken");
            if (body.has("name")) {
                a.name = required(body, "name");
                a.description = str(body, "description");
                a.imageLink = str(body, "imageLink");
                a.contact = child(body, "contact");
                a.privacy = child(body, "privacy");
                a.updatedProfile = true;
            }
            return st.userJson(a, r.token());
        });

        s.on("DELETE", "/accounts/{userId}", r -> {
            Store.Account a = self(r);
            a.deleted = true;
            st.tokens.values().removeIf(id -> id.equals(a.id));
            for (Store.Link l : st.links.values()) if (!l.deleted && l.userId.equals(a.id)) st.dropLink(l);
            for (Store.Calendar c : st.calendars.values()) {
                if (a.id.equals(c.ownerId) && !c.deleted) CalendarRoutes.delete(st, c, a);
            }
            return obj();
        });

        s.on("GET", "/accounts/{userId}/profile", r -> {
            r.me();
            Store.Account a = st.accounts.get(r.var("userId"));
            if (a == null) throw new Fail(404, "No user " + r.var("userId"));
            if (a.deleted) throw new Fail(400, "The account was deleted");
            JsonObject privacy = a.privacy == null ? new JsonObject() : a.privacy;
            JsonObject contact = null;
            if (a.contact != null) {
                contact = new JsonObject();
                for (String field : new String[]{"phoneNumber", "facebook", "linkedIn"}) {
                    if (Boolean.TRUE.equals(Store.bool(privacy, field))) contact.add(field, a.contact.get(field));
                }
            }
            return obj("userId", a.id, "name", a.name, "imageLink", a.imageLink, "description", a.description,
                    "permissions", obj("canCreateChat", !a.id.equals(r.user.id)), "contact", contact,
                    "email", Boolean.TRUE.equals(Store.bool(privacy, "email")) ? a.email : null);
        });

        s.on("GET", "/user", r -> {
            Store.Account me = r.me();
            String query = r.q("searchString");
            if (query == null) throw new Fail(400, "searchString is required");
            List<JsonElement> found = new ArrayList<>();
            for (Store.Account a : st.accounts.values()) {
                if (!a.deleted && a != me && (has(a.name, query) || has(a.email, query))) {
                    found.add(obj("userId", a.id, "name", a.name, "email", a.email, "imageLink", a.imageLink));
                }
            }
            return arr(found);
        });

        s.on("POST", "/users/{userId}/reports", r -> {
            Store.Account me = r.me();
            Store.Account a = st.accounts.get(r.var("userId"));
            if (a == null || a.deleted) throw new Fail(404, "No user " + r.var("userId"));
            required(r.json(), "reason");
            if (!a.reported.add(me.id)) throw new Fail(429, "Already reported");
            return obj();
        });

        s.on("GET", "/accounts/{userId}/locations", r -> {
            Store.Account a = self(r);
            int count = r.qInt("count", 10);
            Map<String, JsonObject> recent = new LinkedHashMap<>();
            List<Store.Event> mine = eventsSavedBy(st, a);
            for (int i = mine.size() - 1; i >= 0 && recent.size() < count; i--) {
                JsonObject location = child(mine.get(i).body, "location");
                if (location != null) recent.putIfAbsent(str(location, "name") + "|" + str(location, "address"), location);
            }
            return obj("recentLocations", arr(recent.values()));
        });

        s.on("GET", "/accounts/{userId}/timezones", r -> {
            Store.Account a = self(r);
            Set<String> seen = new LinkedHashSet<>();
            JsonArray recent = new JsonArray();
            List<Store.Event> mine = eventsSavedBy(st, a);
            for (int i = mine.size() - 1; i >= 0; i--) {
                for (String key : new String[]{"startTimezone", "endTimezone"}) {
                    String zone = str(mine.get(i).body, key);
                    if (zone != null && seen.add(zone)) recent.add(obj("actionDate", mine.get(i).actionDate, "name", zone));
                }
            }
            String current = a.timezone != null ? a.timezone : seen.isEmpty() ? null : seen.iterator().next();
            return obj("currentTimezone", current, "recentTimezones", recent);
        });

        s.on("GET", "/users/{userId}/organizations", r -> {
            Store.Account a = self(r);
            String org = Store.orgOf(a);
            JsonObject o = obj("organizationId", org, "name", org, "visibility", "public",
                    "shortName", org.substring(0, org.indexOf('.') < 0 ? org.length() : org.indexOf('.')),
                    "logoURL", null, "isSelected", org.equals(a.selectedOrg), "shouldPromptInfo", false,
                    "settings", obj("hideExplore", false));
            JsonArray list = new JsonArray();
            list.add(o);
            return list;
        });

        s.on("PUT", "/users/{userId}/organizations/selected", r -> {
            Store.Account a = self(r);
            String org = null;
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                    org = e.getValue().getAsString();
                    break;
                }
            }
            if (org != null && !org.equals(Store.orgOf(a))) throw new Fail(404, "Not one of your organisations: " + org);
            a.selectedOrg = org;
            return obj("organizationId", org);
        });
    }

    /** The path's user, who must be the signed-in one. */
    private static Store.Account self(Req r) {
        Store.Account me = r.me();
        if (!me.id.equals(r.var("userId"))) throw new Fail(403, "Only your own account");
        return me;
    }

    /** The live account of an e-mail: 401 when it was deleted, 404 when there never was one. */
    private static Store.Account existing(Store st, String email) {
        Store.Account a = st.accountByEmail(email);
        if (a != null) return a;
        for (Store.Account d : st.accounts.values()) {
            if (d.email.equalsIgnoreCase(email)) throw new Fail(401, "The account was deleted");
        }
        throw new Fail(404, "No account for " + email);
    }

    /** The e-mail in an access code "<provider>:<email>", or null when the code is not of that provider. */
    private static String codeEmail(String code, String provider) {
        String prefix = provider + ":";
        return code.startsWith(prefix) && code.indexOf('@') > prefix.length() ? code.substring(prefix.length()) : null;
    }

    /** A new account with its personal calendar; invitations sent to its e-mail become its own. */
    static Store.Account create(Store st, String email, String name) {
        Store.Account a = new Store.Account();
        a.id = st.id("u");
        a.email = email;
        a.name = name != null ? name : email.substring(0, email.indexOf('@'));
        st.accounts.put(a.id, a);
        Store.Calendar personal = new Store.Calendar();
        personal.id = st.id("c");
        personal.name = a.name;
        personal.visibility = "private";
        personal.personal = true;
        personal.ownerId = a.id;
        personal.defaultPermissions = Store.permissions(false, false, false, false);
        personal.actionDate = st.now();
        st.calendars.put(personal.id, personal);
        st.putLink(personal, a.id, true, null);
        st.addMember(personal, email, a.name, a.id, personal.defaultPermissions);
        for (Store.Member m : st.members.values()) {
            if (m.userId == null && email.equalsIgnoreCase(m.email)) {
                m.userId = a.id;
                if (m.invited) SharingRoutes.inviteNotice(st, m, st.accounts.get(st.calendars.get(m.calendarId).ownerId));
            }
        }
        return a;
    }

    /** Live events the account created, oldest change first. */
    private static List<Store.Event> eventsSavedBy(Store st, Store.Account a) {
        List<Store.Event> out = new ArrayList<>();
        for (Store.Event e : st.events.values()) if (!e.deleted && a.id.equals(e.ownerId)) out.add(e);
        out.sort((x, y) -> x.actionDate.compareTo(y.actionDate));
        return out;
    }
}
