package com.cyrivik.stubs;

import static com.cyrivik.stubs.Store.arr;
import static com.cyrivik.stubs.Store.child;
import static com.cyrivik.stubs.Store.has;
import static com.cyrivik.stubs.Store.obj;
import static com.cyrivik.stubs.Store.required;
import static com.cyrivik.stubs.Store.str;

import com.cyrivik.stubs.StubServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Members and shares of calendars (MemberApiService) and notifications (NotificationApiService). A
 * share or an ownership hand-over waits for the receiver's answer: a share through its token
 * (GET or DELETE /notification?token=), an ownership through the URLs of its display properties.
 */
final class SharingRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        s.on("GET", "/calendar/users", r -> {
            Store.Account me = r.me();
            Store.Calendar c = st.visible(r.q("calendarId"), me);
            if (st.link(c.id, me) == null) throw new Fail(403, "Only people of the calendar see its members");
            int skip = r.qInt("skipNumber", 0);
            int size = r.qInt("resultsPerPage", 30);
            List<JsonObject> all = new ArrayList<>();
            for (Store.Member m : st.members.values()) {
                if (!m.calendarId.equals(c.id)) continue;
                JsonObject j = st.memberJson(m);
                if (has(str(j, "name"), r.q("q")) || has(str(j, "email"), r.q("q"))) all.add(j);
            }
            List<JsonObject> page = skip >= all.size() ? new ArrayList<>() : all.subList(skip, Math.min(all.size(), skip + size));
            return obj("users", arr(page), "totalNumberOfUsers", all.size());
        });

        s.on("POST", "/members", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            Store.Calendar c = st.visible(required(body, "calendarId"), me);
            st.require(c, me, "canShare");
            String email = required(body, "email").trim();
            Store.Account known = st.accountByEmail(email);
            JsonObject permissions = child(body, "permissions") != null ? Store.permissions(child(body, "permissions")) : c.defaultPermissions;
            String name = str(body, "name") != null ? str(body, "name") : str(body, "displayName");
            return st.memberJson(st.addMember(c, email, name, known == null ? null : known.id, permissions));
        });

        s.on("POST", "/share/calendar", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            Store.Calendar c = st.visible(required(body, "calendarId"), me);
            st.require(c, me, "canShare");
            Store.Member m = member(st, c, required(body, "memberId"));
            JsonObject permissions = child(body, "permissions") != null ? Store.permissions(child(body, "permissions")) : c.defaultPermissions;
            m.permissions = permissions;
            Store.Account user = m.userId == null ? null : st.accounts.get(m.userId);
            Store.Link l = st.link(c.id, user);
            if (l != null) {
                if (!l.owner) l.permissions = permissions;
                l.lastActionType = "update";
                l.actionDate = st.now();
            } else if (!m.invited) {
                m.invited = true;
                if (user != null) inviteNotice(st, m, me);
            }
            return st.memberJson(m);
        });

        s.on("DELETE", "/share/calendar", r -> {
            Store.Account me = r.me();
            Store.Calendar c = st.visible(r.q("calendarId"), me);
            st.require(c, me, "canShare");
            Store.Member m = member(st, c, r.q("memberId"));
            if (c.ownerId.equals(m.userId)) throw new Fail(403, "The owner stays; hand the calendar over first");
            st.members.remove(m.id);
            Store.Link l = m.userId == null ? null : st.link(c.id, st.accounts.get(m.userId));
            if (l != null) st.dropLink(l);
            if (m.userId != null) st.notify(m.userId, "remove calendar share", me.name + " removed you from " + c.name, me, c);
            return obj();
        });

        s.on("POST", "/share/owner", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            Store.Calendar c = st.visible(required(body, "calendarId"), me);
            if (!me.id.equals(c.ownerId)) throw new Fail(403, "Only the owner hands a calendar over");
            if (c.personal) throw new Fail(403, "The personal calendar stays yours");
            String newOwnerId = required(body, "newOwnerId");
            // The app names the new owner by user id; a member id is taken too.
            Store.Member m = st.members.values().stream()
                .filter(x -> x.calendarId.equals(c.id) && newOwnerId.equals(x.userId))
                .findFirst().orElseGet(() -> member(st, c, newOwnerId));
            Store.Account next = m.userId == null ? null : st.accounts.get(m.userId);
            if (next == null || st.link(c.id, next) == null) throw new Fail(400, "The new owner must have joined the calendar");
            Store.Notice n = st.notify(next.id, "change calendar ownership", me.name + " wants to hand " + c.name + " over to you", me, c);
            n.memberId = m.id;
            String token = st.answerable(n, () -> {
                Store.Link old = st.link(c.id, me);
                if (old != null) {
                    st.putLink(c, me.id, false, Store.permissions(true, true, true, true));
                }
                st.putLink(c, next.id, true, null);
                c.ownerId = next.id;
                c.lastActionType = "update";
                c.actionDate = st.now();
                st.notify(me.id, "change calendar ownership accepted", next.name + " now owns " + c.name, next, c);
            }, () -> st.notify(me.id, "change calendar ownership rejected", next.name + " declined " + c.name, next, c));
            String url = r.base + "/notification/actions/" + token;
            JsonArray actions = new JsonArray();
            actions.add(obj("type", "confirm", "text", "Accept", "responseText", "Accepted", "color", null, "url", url, "requestType", "GET"));
            actions.add(obj("type", "deny", "text", "Decline", "responseText", "Declined", "color", null, "url", url, "requestType", "DELETE"));
            n.displayProperties = actions;
            return obj();
        });

        s.on("GET", "/notification/history", r -> {
            Store.Account me = r.me();
            int skip = r.qInt("skipNumber", 0);
            int size = r.qInt("resultsPerPage", 30);
            String status = r.q("status");
            List<Store.Notice> mine = new ArrayList<>();
            int unread = 0;
            for (Store.Notice n : st.notices.values()) {
                if (!n.receiver.equals(me.id)) continue;
                if (!n.read) unread++;
                if (status == null || status.equals(status(st, n))) mine.add(0, n);
            }
            List<JsonElement> page = new ArrayList<>();
            for (int i = skip; i < mine.size() && page.size() < size; i++) page.add(noticeJson(st, mine.get(i), me));
            return obj("notifications", arr(page), "unreadCount", unread);
        });

        s.on("PUT", "/notification", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            Store.Notice n = st.notices.get(required(body, "notificationId"));
            if (n == null || !n.receiver.equals(me.id)) throw new Fail(404, "No notification " + str(body, "notificationId"));
            Boolean read = Store.bool(body, "hasBeenRead");
            n.read = read == null || read;
            return obj("notificationId", n.id, "hasBeenRead", n.read);
        });

        s.on("PUT", "/notification/markAllAsRead", r -> {
            Store.Account me = r.me();
            for (Store.Notice n : st.notices.values()) if (n.receiver.equals(me.id)) n.read = true;
            return obj("unreadCount", 0);
        });

        s.on("GET", "/notification", r -> answer(st, r, r.q("token"), true));
        s.on("DELETE", "/notification", r -> answer(st, r, r.q("token"), false));
        s.on("GET", "/notification/actions/{token}", r -> answer(st, r, r.var("token"), true));
        s.on("DELETE", "/notification/actions/{token}", r -> answer(st, r, r.var("token"), false));
    }

    private static Store.Member member(Store st, Store.Calendar c, String memberId) {
        Store.Member m = memberId == null ? null : st.members.get(memberId);
        if (m == null || !m.calendarId.equals(c.id)) throw new Fail(404, "No member " + memberId + " in " + c.id);
        return m;
    }

    private static JsonObject answer(Store st, StubServer.Req r, String token, boolean accept) {
        Store.Account me = r.me();
        Store.Notice n = token == null ? null : st.noticeTokens.get(token);
        if (n == null || !n.receiver.equals(me.id)) throw new Fail(404, "No such invitation");
        st.answer(n, accept);
        return obj("notificationId", n.id, "status", n.status);
    }

    /** Tells a member's user about a share; accepting links them with the member's permissions. */
    static void inviteNotice(Store st, Store.Member m, Store.Account by) {
        Store.Calendar c = st.calendars.get(m.calendarId);
        Store.Account user = st.accounts.get(m.userId);
        Store.Notice n = st.notify(user.id, "share calendar", by.name + " shared " + c.name + " with you", by, c);
        n.memberId = m.id;
        String token = st.answerable(n, () -> {
            if (c.deleted || !st.members.containsKey(m.id)) throw new Fail(410, "The share was withdrawn");
            st.putLink(c, user.id, false, m.permissions);
            st.notify(by.id, "share calendar accepted", user.name + " joined " + c.name, user, c);
        }, () -> st.notify(by.id, "share calendar rejected", user.name + " declined " + c.name, user, c));
        n.actionUrl = "/notification?token=" + token;
    }

    /** A notification's status; one asking for an RSVP follows the RSVP's answer. */
    private static String status(Store st, Store.Notice n) {
        Store.Rsvp rsvp = n.rsvpId == null || !n.requiresRsvp ? null : st.rsvps.get(n.rsvpId);
        if (rsvp == null || "pending".equals(rsvp.status)) return n.status;
        return "attending".equals(rsvp.status) ? "accepted" : "rejected";
    }

    /** A notification as the receiver reads it (NotificationApiModel). */
    private static JsonObject noticeJson(Store st, Store.Notice n, Store.Account viewer) {
        Store.Calendar c = n.calendarId == null ? null : st.calendars.get(n.calendarId);
        Store.Event e = n.eventId == null ? null : st.events.get(n.eventId);
        Store.Member m = n.memberId == null ? null : st.members.get(n.memberId);
        Store.Rsvp rsvp = n.rsvpId == null ? null : st.rsvps.get(n.rsvpId);
        return obj("notificationId", n.id, "details", n.details, "hasBeenRead", n.read, "notificationType", n.type,
                "createdDate", n.createdDate, "lastActionType", "create", "actionDate", n.actionDate,
                "receiver", n.receiver, "initiator", n.initiator, "sender", n.initiator == null ? null : st.sender(n.initiator),
                "calendar", c == null ? null : st.calendarJson(c, viewer), "notificationActionUrl", n.actionUrl,
                "status", status(st, n), "shouldShowActions", "pending".equals(status(st, n)),
                "event", e == null ? null : EventRoutes.eventJson(st, e, e.calendarId, viewer),
                "member", m == null ? null : m.name, "memberId", n.memberId,
                "payload", obj("requiresRsvp", n.requiresRsvp && rsvp != null && "pending".equals(rsvp.status)),
                "rsvp", rsvp == null ? null : rsvp.status, "rsvpId", n.rsvpId, "displayProperties", n.displayProperties);
    }
}
