package com.cyrivik.stubs;

import static com.cyrivik.stubs.Store.arr;
import static com.cyrivik.stubs.Store.child;
import static com.cyrivik.stubs.Store.has;
import static com.cyrivik.stubs.Store.obj;
import static com.cyrivik.stubs.Store.required;
import static com.cyrivik.stubs.Store.str;

import com.cyrivik.stubs.StubServer.Fail;
import com.cyrivik.stubs.StubServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Calendars and the users' links to them (CalendarApiService). */
final class CalendarRoutes {

    /** Sharing codes of the URLs handed out, to the calendar they open. */
    private static final String SHARE_PATH = "/link/";

    static void register(StubServer s) {
        Store st = s.store;
        Map<String, String> shareCodes = new HashMap<>();

        s.on("GET", "/calendars", r -> {
            int skip = r.qInt("skipNumber", 0);
            int size = r.qInt("resultsPerPage", 30);
            JsonArray orgs = r.q("filter") == null ? null : jsonArrayParam(r.q("filter"));
            List<JsonElement> page = new ArrayList<>();
            int index = 0;
            for (Store.Calendar c : st.calendars.values()) {
                if (c.deleted || c.personal || !"public".equalsIgnoreCase(c.visibility)) continue;
                if (orgs != null && !orgs.contains(new JsonPrimitive(String.valueOf(c.orgId)))) continue;
                if (!has(c.name, r.q("q")) && !has(c.details, r.q("q"))) continue;
                if (index++ >= skip && page.size() < size) page.add(st.calendarJson(c, r.user));
            }
            return arr(page);
        });

        s.on("POST", "/calendars", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            Store.Calendar c = new Store.Calendar();
            c.id = st.id("c");
            c.name = required(body, "name");
            c.visibility = str(body, "visibility") != null ? str(body, "visibility") : "private";
            c.defaultPermissions = child(body, "defaultPermissions") != null
                    ? Store.permissions(child(body, "defaultPermissions")) : Store.permissions(false, false, false, true);
            c.ownerId = me.id;
            c.orgId = me.selectedOrg;
            merge(c, body);
            c.actionDate = st.now();
            st.calendars.put(c.id, c);
            Store.Link own = st.putLink(c, me.id, true, null);
            if (child(body, "calendarSettings") != null) mergeSettings(own, child(body, "calendarSettings"));
            st.addMember(c, me.email, me.name, me.id, c.defaultPermissions);
            return st.calendarJson(c, me);
        });

        s.on("PUT", "/calendars", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            Store.Calendar c = st.visible(required(body, "calendarId"), me);
            st.require(c, me, "canEdit");
            merge(c, body);
            JsonObject settings = child(body, "calendarSettings");
            if (settings != null) mergeSettings(st.link(c.id, me), settings);
            c.lastActionType = "update";
            c.actionDate = st.now();
            return st.calendarJson(c, me);
        });

        s.on("GET", "/calendars/{calendarId}", r -> {
            Store.Calendar c = st.calendar(r.var("calendarId"));
            if (!c.deleted && !st.canSee(c, r.user)) throw new Fail(403, "Calendar " + c.id + " is private");
            return st.calendarJson(c, r.user);
        });

        s.on("DELETE", "/calendars/{calendarId}", r -> {
            Store.Account me = r.me();
            Store.Calendar c = st.visible(r.var("calendarId"), me);
            if (!me.id.equals(c.ownerId)) throw new Fail(403, "Only the owner deletes a calendar");
            if (c.personal) throw new Fail(403, "The personal calendar stays");
            delete(st, c, me);
            return obj("calendarId", c.id);
        });

        s.on("PUT", "/calendars/{calendarId}/settings", r -> {
            Store.Account me = r.me();
            Store.Calendar c = st.visible(r.var("calendarId"), me);
            Store.Link l = st.link(c.id, me);
            if (l == null) throw new Fail(403, "Follow the calendar first");
            mergeSettings(l, r.json());
            l.lastActionType = "update";
            l.actionDate = st.now();
            return l.settings;
        });

        s.on("GET", "/calendar/links", r -> {
            Store.Account me = r.me();
            if (r.q("userId") != null && !r.q("userId").equals(me.id)) throw new Fail(403, "Only your own calendars");
            String since = "true".equals(r.q("full")) ? null : r.q("since");
            List<JsonElement> out = new ArrayList<>();
            for (Store.Link l : st.links.values()) {
                if (!l.userId.equals(me.id)) continue;
                if (since == null ? !l.deleted : Store.after(l.actionDate, since)) out.add(st.linkJson(l, true, me));
            }
            return arr(out);
        });

        s.on("POST", "/calendar/follow", r -> {
            Store.Account me = r.me();
            Store.Calendar c = st.visible(required(r.json(), "calendarId"), me);
            if (st.link(c.id, me) == null) {
                st.putLink(c, me.id, false, c.defaultPermissions);
                st.addMember(c, me.email, me.name, me.id, c.defaultPermissions);
            }
            return new JsonPrimitive(c.id);
        });

        s.on("DELETE", "/calendar/follow", r -> {
            Store.Account me = r.me();
            Store.Calendar c = st.calendar(r.q("calendarId"));
            Store.Link l = st.link(c.id, me);
            if (l == null) throw new Fail(404, "You don't follow " + c.id);
            if (l.owner) throw new Fail(403, "The owner can't unfollow; delete the calendar or hand it over");
            st.dropLink(l);
            st.members.values().removeIf(m -> m.calendarId.equals(c.id) && me.id.equals(m.userId));
            return new JsonPrimitive(c.id);
        });

        s.on("PUT", "/calendar/rating", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            Store.Calendar c = st.visible(required(body, "calendar"), me);
            float score = body.has("score") ? body.get("score").getAsFloat() : 0;
            if (score < 1 || score > 5) throw new Fail(400, "The score is from 1 to 5");
            c.ratings.put(me.id, score);
            float sum = 0;
            for (float v : c.ratings.values()) sum += v;
            return obj("ratingAverage", sum / c.ratings.size());
        });

        s.on("POST", "/share/url", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            Store.Calendar c = st.visible(required(child(body, "linkData"), "calendarId"), me);
            if (!"public".equalsIgnoreCase(c.visibility)) st.require(c, me, "canShare");
            String code = null;
            for (Map.Entry<String, String> e : shareCodes.entrySet()) if (e.getValue().equals(c.id)) code = e.getKey();
            if (code == null) {
                code = Store.secret().substring(0, 10);
                shareCodes.put(code, c.id);
            }
            return obj("url", r.base + SHARE_PATH + code);
        });

        s.on("GET", SHARE_PATH + "{code}", r -> {
            String id = shareCodes.get(r.var("code"));
            if (id == null) throw new Fail(404, "No such link");
            Store.Calendar c = st.calendars.get(id);
            return Reply.html("<!DOCTYPE html><html><head><title>" + MediaRoutes.esc(c.name) + "</title></head><body><h1>"
                    + MediaRoutes.esc(c.name) + "</h1><p>" + MediaRoutes.esc(c.details == null ? "" : c.details)
                    + "</p><p>" + st.liveLinks(c).size() + " following. Open it in the app: calendar " + c.id + ".</p></body></html>");
        });
    }

    /** Copies the calendar fields the body carries; fields left out or null keep their values. */
    private static void merge(Store.Calendar c, JsonObject body) {
        if (str(body, "name") != null) c.name = str(body, "name");
        if (str(body, "details") != null) c.details = str(body, "details");
        if (str(body, "color") != null) c.color = str(body, "color");
        if (str(body, "visibility") != null && !c.personal) c.visibility = str(body, "visibility");
        if (child(body, "defaultPermissions") != null) c.defaultPermissions = Store.permissions(child(body, "defaultPermissions"));
        if (child(body, "coverPhoto") != null) c.coverPhoto = body.get("coverPhoto");
        if (body.has("attachments") && body.get("attachments").isJsonArray()) c.attachments = body.get("attachments");
        if (body.has("filters") && body.get("filters").isJsonArray()) c.filters = body.get("filters");
    }

    private static void mergeSettings(Store.Link l, JsonObject settings) {
        for (Map.Entry<String, JsonElement> e : settings.entrySet()) {
            if (!e.getValue().isJsonNull()) l.settings.add(e.getKey(), e.getValue());
        }
    }

    /** Deletes a calendar: every link goes, and whoever followed it is told. */
    static void delete(Store st, Store.Calendar c, Store.Account by) {
        c.deleted = true;
        c.lastActionType = "delete";
        c.actionDate = st.now();
        for (Store.Link l : st.liveLinks(c)) {
            st.dropLink(l);
            if (!l.userId.equals(by.id)) {
                st.notify(l.userId, "calendar deleted", by.name + " deleted the calendar " + c.name, by, c);
            }
        }
    }

    /** A JSON array sent in a query parameter, URL-encoded once more by the caller or not. */
    static JsonArray jsonArrayParam(String value) {
        String v = value.trim();
        while (v.startsWith("%")) v = StubServer.decode(v);
        try {
            return JsonParser.parseString(v).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(400, "Not a JSON array: " + value);
        }
    }
}
