package com.cyrivik.stubs;

import static com.cyrivik.stubs.Store.arr;
import static com.cyrivik.stubs.Store.has;
import static com.cyrivik.stubs.Store.obj;
import static com.cyrivik.stubs.Store.required;
import static com.cyrivik.stubs.Store.str;

import com.cyrivik.stubs.StubServer.Fail;
import com.cyrivik.stubs.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Events, their links to other calendars, reminders, task status and RSVPs (EventsApiService, RsvpApiService). */
final class EventRoutes {

    private static final List<String> RSVP_STATUSES = Arrays.asList("attending", "pending", "not attending", "none");
    private static final String[] BODY_FIELDS = {"parentId", "name", "details", "startTimezone", "endTimezone",
            "startDate", "endDate", "isAllDay", "location", "kind", "tags", "colorSettings", "attachments", "extendedProperties",
            "repeatingRule"};

    static void register(StubServer s) {
        Store st = s.store;

        s.on("POST", "/calendars/{calendarId}/events", r -> {
            Store.Account me = r.me();
            Store.Calendar c = st.visible(r.var("calendarId"), me);
            st.require(c, me, "canAdd");
            Store.Event e = new Store.Event();
            e.id = st.id("e");
            e.calendarId = c.id;
            e.ownerId = me.id;
            e.body = new JsonObject();
            merge(e, r.json());
            e.actionDate = st.now();
            st.events.put(e.id, e);
            for (Store.Member m : st.members.values()) {
                if (m.calendarId.equals(c.id) && m.invited && m.userId != null && !m.userId.equals(me.id)
                        && st.link(c.id, st.accounts.get(m.userId)) != null) {
                    Store.Rsvp rsvp = rsvp(st, e, c.id, m.userId);
                    Store.Notice n = st.notify(m.userId, "share event", me.name + " added " + str(e.body, "name") + " to " + c.name, me, c);
                    n.eventId = e.id;
                    n.rsvpId = rsvp.id;
                    n.requiresRsvp = true;
                    n.status = "pending";
                }
            }
            return eventJson(st, e, c.id, me);
        });

        s.on("PUT", "/events/{eventId}", r -> {
            Store.Account me = r.me();
            Store.Event e = live(st, r.var("eventId"));
            if (!canEdit(st, e, me)) throw new Fail(403, "Not allowed to edit " + e.id);
            merge(e, r.json());
            touch(st, e, "update");
            tellAttending(st, e, me, "event changed", me.name + " changed " + str(e.body, "name"));
            return eventJson(st, e, e.calendarId, me);
        });

        s.on("GET", "/event", r -> {
            Store.Event e = event(st, r.q("eventId"));
            Store.Calendar c = st.calendar(r.q("calendarId"));
            if (!st.canSee(c, r.user) && !c.deleted) throw new Fail(403, "Calendar " + c.id + " is private");
            if (!e.calendarId.equals(c.id) && !st.eventLinks.containsKey(e.id + "|" + c.id)) {
                throw new Fail(404, "Event " + e.id + " is not in calendar " + c.id);
            }
            return eventJson(st, e, c.id, r.user);
        });

        s.on("DELETE", "/event", r -> {
            Store.Account me = r.me();
            Store.Event e = live(st, r.q("eventId"));
            Store.Calendar c = st.calendar(r.q("calendarId"));
            if (e.calendarId.equals(c.id)) {
                if (!canEdit(st, e, me)) throw new Fail(403, "Not allowed to delete " + e.id);
                tellAttending(st, e, me, "event deleted", me.name + " deleted " + str(e.body, "name"));
                e.deleted = true;
                touch(st, e, "delete");
                return obj("eventId", e.id);
            }
            Store.EventLink link = st.eventLinks.get(e.id + "|" + c.id);
            if (link == null || link.deleted) throw new Fail(404, "Event " + e.id + " is not in calendar " + c.id);
            if (!link.userId.equals(me.id) && !st.can(c, me, "canEdit")) throw new Fail(403, "Not allowed to remove " + e.id);
            link.deleted = true;
            link.lastActionType = "delete";
            link.actionDate = st.now();
            return obj("eventId", e.id, "calendarId", c.id);
        });

        s.on("PUT", "/events/{eventId}/taskStatus", r -> {
            Store.Account me = r.me();
            Store.Event e = live(st, r.var("eventId"));
            if (!canEdit(st, e, me) && !st.can(st.calendars.get(e.calendarId), me, "canView")) {
                throw new Fail(403, "Not allowed to change " + e.id);
            }
            Boolean done = Store.bool(r.json(), "hasBeenCompleted");
            if (done == null) throw new Fail(400, "hasBeenCompleted is required");
            e.completed = done;
            touch(st, e, "update");
            return obj("hasBeenCompleted", done);
        });

        s.on("POST", "/reminder", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            Store.Event e = live(st, required(body, "linkedEntityId"));
            st.visible(e.calendarId, me);
            boolean personal = Boolean.TRUE.equals(Store.bool(body, "isPersonal"));
            if (!personal && !canEdit(st, e, me)) throw new Fail(403, "Only editors set reminders for everyone");
            String id = str(body, "reminderId");
            Store.Reminder rem = id == null ? new Store.Reminder() : st.reminders.get(id);
            if (rem == null || id != null && !me.id.equals(rem.userId)) throw new Fail(404, "No reminder " + id);
            if (id == null) {
                rem.id = st.id("r");
                st.reminders.put(rem.id, rem);
            }
            rem.eventId = e.id;
            rem.userId = me.id;
            rem.personal = personal;
            rem.fireInterval = body.has("fireInterval") ? body.get("fireInterval").getAsInt() : 0;
            rem.status = Boolean.TRUE.equals(Store.bool(body, "status"));
            touch(st, e, "update");
            return reminderJson(rem);
        });

        s.on("GET", "/calendars/{calendarId}/events", r -> {
            List<Store.Calendar> one = new ArrayList<>();
            one.add(st.visible(r.var("calendarId"), r.user));
            return list(st, r, one);
        });

        s.on("GET", "/calendar/events", r -> {
            List<Store.Calendar> cals = new ArrayList<>();
            if (r.q("calendarIds") == null) throw new Fail(400, "calendarIds is required");
            for (JsonElement id : CalendarRoutes.jsonArrayParam(r.q("calendarIds"))) {
                Store.Calendar c = st.calendars.get(id.getAsString());
                if (c != null && st.canSee(c, r.user)) cals.add(c);
            }
            return list(st, r, cals);
        });

        s.on("GET", "/rsvp", r -> {
            Store.Account me = r.me();
            Store.Calendar c = st.visible(r.q("calendarId"), me);
            String since = r.q("referenceDate");
            List<JsonElement> out = new ArrayList<>();
            for (Store.Event e : st.events.values()) {
                if (e.deleted || !inCalendar(st, e, c.id)) continue;
                Store.Rsvp rsvp = rsvp(st, e, c.id, me.id);
                if (Store.after(rsvp.actionDate, since)) {
                    out.add(obj("eventId", e.id, "calendarId", c.id, "status", rsvp.status,
                            "attendanceStatus", rsvp.status, "actionDate", rsvp.actionDate, "rsvpId", rsvp.id));
                }
            }
            return arr(out);
        });

        s.on("PUT", "/rsvps/{rsvpId}", r -> {
            Store.Account me = r.me();
            Store.Rsvp rsvp = st.rsvps.get(r.var("rsvpId"));
            if (rsvp == null || !rsvp.userId.equals(me.id)) throw new Fail(404, "No RSVP " + r.var("rsvpId"));
            String status = str(r.json(), "status");
            if (!RSVP_STATUSES.contains(status)) throw new Fail(400, "status is one of " + RSVP_STATUSES);
            Store.Event e = live(st, rsvp.eventId);
            String end = str(e.body, "endDate");
            if (end != null && Store.instant(end).isBefore(Instant.now())) throw new Fail(403, "The event is over; its RSVPs are locked");
            rsvp.status = status;
            rsvp.actionDate = st.now();
            touch(st, e, "update");
            if (!me.id.equals(e.ownerId)) {
                Store.Notice n = st.notify(e.ownerId, "rsvp update", me.name + " answered " + status + " to " + str(e.body, "name"),
                        me, st.calendars.get(rsvp.calendarId));
                n.eventId = e.id;
                n.rsvpId = rsvp.id;
            }
            return obj("rsvpId", rsvp.id, "status", status);
        });

        s.on("PUT", "/share/addEvent", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            Store.Event e = live(st, required(body, "eventId"));
            String source = str(body, "sourceCalendarId");
            if (source != null && !inCalendar(st, e, st.visible(source, me).id)) throw new Fail(400, "Event " + e.id + " is not in " + source);
            if (!body.has("calendarIds") || !body.get("calendarIds").isJsonArray() || body.getAsJsonArray("calendarIds").size() == 0) {
                throw new Fail(400, "calendarIds is required");
            }
            for (JsonElement id : body.getAsJsonArray("calendarIds")) {
                Store.Calendar target = st.visible(id.getAsString(), me);
                st.require(target, me, "canAdd");
                if (inCalendar(st, e, target.id)) continue;
                Store.EventLink link = new Store.EventLink();
                link.eventId = e.id;
                link.calendarId = target.id;
                link.userId = me.id;
                link.actionDate = st.now();
                st.eventLinks.put(e.id + "|" + target.id, link);
                if (!me.id.equals(e.ownerId)) {
                    st.notify(e.ownerId, "event added to calendar", me.name + " added " + str(e.body, "name") + " to " + target.name,
                            me, target).eventId = e.id;
                }
            }
            touch(st, e, "update");
            return obj("eventId", e.id);
        });
    }

    private static Store.Event event(Store st, String id) {
        Store.Event e = id == null ? null : st.events.get(id);
        if (e == null) throw new Fail(404, "No event " + id);
        return e;
    }

    private static Store.Event live(Store st, String id) {
        Store.Event e = event(st, id);
        if (e.deleted) throw new Fail(404, "Event " + id + " was deleted");
        return e;
    }

    static boolean inCalendar(Store st, Store.Event e, String calendarId) {
        Store.EventLink l = st.eventLinks.get(e.id + "|" + calendarId);
        return e.calendarId.equals(calendarId) || l != null && !l.deleted;
    }

    private static boolean canEdit(Store st, Store.Event e, Store.Account user) {
        return user.id.equals(e.ownerId) || st.can(st.calendars.get(e.calendarId), user, "canEdit");
    }

    /** Copies the event fields the body carries; dates must parse and the end can't come first. */
    private static void merge(Store.Event e, JsonObject body) {
        for (String field : BODY_FIELDS) {
            if (body.has(field) && !body.get(field).isJsonNull()) e.body.add(field, body.get(field));
        }
        String start = required(e.body, "startDate");
        String end = required(e.body, "endDate");
        if (Store.instant(end).isBefore(Store.instant(start))) throw new Fail(400, "The event ends before it starts");
    }

    private static void touch(Store st, Store.Event e, String action) {
        e.lastActionType = action;
        e.actionDate = st.now();
    }

    /** The user's RSVP to an event, pending until answered. */
    private static Store.Rsvp rsvp(Store st, Store.Event e, String calendarId, String userId) {
        for (Store.Rsvp r : st.rsvps.values()) if (r.eventId.equals(e.id) && r.userId.equals(userId)) return r;
        Store.Rsvp r = new Store.Rsvp();
        r.id = st.id("v");
        r.eventId = e.id;
        r.calendarId = calendarId;
        r.userId = userId;
        r.actionDate = st.now();
        st.rsvps.put(r.id, r);
        return r;
    }

    private static void tellAttending(Store st, Store.Event e, Store.Account by, String type, String details) {
        for (Store.Rsvp r : st.rsvps.values()) {
            if (r.eventId.equals(e.id) && "attending".equals(r.status) && !r.userId.equals(by.id)) {
                st.notify(r.userId, type, details, by, st.calendars.get(r.calendarId)).eventId = e.id;
            }
        }
    }

    private static JsonObject reminderJson(Store.Reminder r) {
        return obj("reminderId", r.id, "isPersonal", r.personal, "fireInterval", r.fireInterval, "text", null,
                "mediaLink", null, "status", r.status, "linkedEntityId", r.eventId, "userId", r.userId);
    }

    /** An event as one calendar shows it to the viewer (EventApiModel). */
    static JsonObject eventJson(Store st, Store.Event e, String calendarId, Store.Account viewer) {
        JsonObject o = obj("eventId", e.id, "originatingCalendarId", e.calendarId);
        for (String field : BODY_FIELDS) o.add(field, e.body.has(field) ? e.body.get(field) : null);
        int going = 0, declined = 0, pending = 0;
        for (Store.Rsvp r : st.rsvps.values()) {
            if (!r.eventId.equals(e.id)) continue;
            if ("attending".equals(r.status)) going++;
            else if ("not attending".equals(r.status)) declined++;
            else if ("pending".equals(r.status)) pending++;
        }
        List<JsonElement> links = new ArrayList<>();
        JsonObject own = linkJson(e.id, e.ownerId, e.calendarId, true, e.deleted ? "delete" : e.lastActionType, e.actionDate);
        JsonObject here = e.calendarId.equals(calendarId) ? own : null;
        links.add(own);
        int linked = 1; // the originating calendar counts among the calendars showing the event
        for (Store.EventLink l : st.eventLinks.values()) {
            if (!l.eventId.equals(e.id)) continue;
            JsonObject j = linkJson(e.id, l.userId, l.calendarId, false, l.lastActionType, l.actionDate);
            if (l.calendarId.equals(calendarId)) here = j;
            if (l.deleted) continue;
            linked++;
            if (st.link(l.calendarId, viewer) != null) links.add(j);
        }
        List<JsonElement> reminders = new ArrayList<>();
        for (Store.Reminder r : st.reminders.values()) {
            if (r.eventId.equals(e.id) && (!r.personal || viewer != null && r.userId.equals(viewer.id))) reminders.add(reminderJson(r));
        }
        if (o.get("isAllDay").isJsonNull()) o.addProperty("isAllDay", false);
        if (o.get("extendedProperties").isJsonNull()) {
            o.add("extendedProperties", obj("shouldHideDates", false, "shouldHideLocation", false));
        }
        o.add("actionDate", Store.el(e.actionDate));
        o.add("lastActionType", Store.el(e.deleted ? "delete" : e.lastActionType));
        o.add("rsvpsStatistics", obj("attending", going, "not attending", declined, "pending", pending));
        o.add("calendarLink", here);
        o.add("numberOfLinkedCalendars", Store.el(linked));
        o.add("usersWithPermissions", arr(links));
        o.add("owner", Store.el(e.ownerId));
        o.add("reminders", arr(reminders));
        o.add("originatingCalendar", st.calendarJson(st.calendars.get(e.calendarId), viewer));
        o.add("taskStatus", obj("hasBeenCompleted", e.completed));
        return o;
    }

    static JsonObject linkJson(String eventId, String userId, String calendarId, boolean owner, String action, String date) {
        return obj("eventId", eventId, "userId", userId, "linkCalendarId", calendarId, "isOwner", owner,
                "lastActionType", action, "actionDate", date);
    }

    /**
     * Events of calendars, by start date, as EventsListApiModel: timeMin/timeMax bound the dates,
     * updateMin keeps what changed after it, showDeleted (or previousUpdateMin) adds what was
     * deleted, q searches, maxResults and pageToken page (the token is the next offset, null at
     * the end).
     */
    private static JsonObject list(Store st, Req r, List<Store.Calendar> calendars) {
        String timeMin = r.q("timeMin"), timeMax = r.q("timeMax"), updateMin = r.q("updateMin");
        String previousUpdateMin = r.q("previousUpdateMin");
        boolean showDeleted = "true".equals(r.q("showDeleted"));
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (Store.Calendar c : calendars) {
            for (Store.Event e : st.events.values()) {
                Store.EventLink link = st.eventLinks.get(e.id + "|" + c.id);
                if (found.containsKey(e.id) || !e.calendarId.equals(c.id) && link == null) continue;
                boolean gone = e.deleted || link != null && link.deleted;
                String changed = link != null && link.actionDate.compareTo(e.actionDate) > 0 ? link.actionDate : e.actionDate;
                boolean wanted = gone
                        ? showDeleted && Store.after(changed, updateMin) || previousUpdateMin != null && Store.after(changed, previousUpdateMin)
                        : Store.after(changed, updateMin);
                String start = str(e.body, "startDate"), end = str(e.body, "endDate");
                if (timeMin != null && Store.instant(end).isBefore(Store.instant(timeMin))) wanted = false;
                if (timeMax != null && !Store.instant(start).isBefore(Store.instant(timeMax))) wanted = false;
                if (r.q("q") != null && !has(str(e.body, "name"), r.q("q")) && !has(str(e.body, "details"), r.q("q"))) wanted = false;
                if (wanted) found.put(e.id, eventJson(st, e, c.id, r.user));
            }
        }
        List<JsonObject> items = new ArrayList<>(found.values());
        items.sort((a, b) -> Store.instant(str(a, "startDate")).compareTo(Store.instant(str(b, "startDate"))));
        int offset = r.qInt("pageToken", 0);
        int max = r.qInt("maxResults", Integer.MAX_VALUE);
        int to = (int) Math.min((long) offset + max, items.size());
        List<JsonObject> page = offset >= items.size() ? new ArrayList<>() : items.subList(offset, to);
        Map<String, JsonObject> origins = new LinkedHashMap<>();
        for (JsonObject item : page) {
            origins.putIfAbsent(str(item, "originatingCalendarId"), item.getAsJsonObject("originatingCalendar"));
        }
        JsonArray pageItems = arr(page);
        return obj("metadata", obj("pageToken", to < items.size() ? String.valueOf(to) : null, "results", page.size()),
                "items", pageItems, "originatingCalendars", arr(origins.values()));
    }
}
