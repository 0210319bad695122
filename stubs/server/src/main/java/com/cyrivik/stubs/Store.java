package com.cyrivik.stubs;

import com.cyrivik.stubs.StubServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The servers' state, the JSON shapes of the app's API models, and the access rules. */
final class Store {

    static final class Account {
        String id, email, password, name, imageLink, description, timezone, socialProvider, socialId;
        String notificationToken, selectedOrg;
        JsonObject contact, privacy, settings = new JsonObject();
        boolean deleted, updatedProfile;
        final Set<String> reported = new HashSet<>();
    }

    static final class Calendar {
        String id, name, details, color, visibility, ownerId, orgId, actionDate, lastActionType = "create";
        JsonElement coverPhoto, attachments, filters;
        JsonObject defaultPermissions;
        boolean personal, deleted;
        final Map<String, Float> ratings = new LinkedHashMap<>();
    }

    /** A user's link to a calendar: owner, follower or accepted share. */
    static final class Link {
        String calendarId, userId, actionDate, lastActionType = "create";
        boolean owner, personal, deleted;
        JsonObject permissions, settings;
    }

    static final class Member {
        String id, calendarId, email, name, userId, createdDate;
        JsonObject permissions;
        boolean invited;
    }

    static final class Event {
        String id, calendarId, ownerId, actionDate, lastActionType = "create";
        JsonObject body;
        boolean deleted, completed;
    }

    /** An event added to a calendar other than its own. */
    static final class EventLink {
        String eventId, calendarId, userId, actionDate, lastActionType = "create";
        boolean deleted;
    }

    static final class Rsvp {
        String id, eventId, calendarId, userId, status = "pending", actionDate;
    }

    static final class Reminder {
        String id, eventId, userId;
        boolean personal, status;
        int fireInterval;
    }

    static final class Notice {
        String id, receiver, type, details, initiator, calendarId, eventId, memberId, rsvpId;
        String status = "", createdDate, actionDate, actionUrl;
        boolean read, requiresRsvp;
        JsonArray displayProperties;
        Runnable onAccept, onDecline;
    }

    static final class Conversation {
        String id, calendarId;
        final Set<String> users = new LinkedHashSet<>();
        final List<String[]> messages = new ArrayList<>();
    }

    /** Tickets of one event: opened by its editors on the ticket page, one per user. */
    static final class Posting {
        String id, eventId, type, actionDate;
        int amount;
        boolean live;
        final Set<String> holders = new LinkedHashSet<>();
    }

    static final class Upload {
        String contentType;
        byte[] bytes;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Calendar> calendars = new LinkedHashMap<>();
    final Map<String, Link> links = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, EventLink> eventLinks = new LinkedHashMap<>();
    final Map<String, Rsvp> rsvps = new LinkedHashMap<>();
    final Map<String, Reminder> reminders = new LinkedHashMap<>();
    final Map<String, Notice> notices = new LinkedHashMap<>();
    /** Invitation and custom-action tokens of notifications. */
    final Map<String, Notice> noticeTokens = new HashMap<>();
    final Map<String, Conversation> conversations = new LinkedHashMap<>();
    final Map<String, Posting> postings = new HashMap<>();
    /** Uploaded files by bucket/key. */
    final Map<String, Upload> uploads = new HashMap<>();

    private int sequence;
    private long lastMillis;
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    String id(String prefix) {
        return prefix + (++sequence);
    }

    static String secret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Now, strictly later than any earlier answer, so action dates order every change. */
    String now() {
        lastMillis = Math.max(System.currentTimeMillis(), lastMillis + 1);
        return ISO.format(Instant.ofEpochMilli(lastMillis));
    }

    /** The stamp of the last change so far (null before any): every later change is after it. */
    String mark() {
        return lastMillis == 0 ? null : ISO.format(Instant.ofEpochMilli(lastMillis));
    }

    static Instant instant(String date) {
        try {
            return OffsetDateTime.parse(date).toInstant();
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(date).atStartOfDay().toInstant(ZoneOffset.UTC);
            } catch (DateTimeParseException e2) {
                throw new Fail(400, "Not an ISO-8601 date: " + date);
            }
        }
    }

    static boolean after(String date, String since) {
        return since == null || (date != null && instant(date).isAfter(instant(since)));
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], el(keysAndValues[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        throw new IllegalArgumentException(String.valueOf(v));
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, key + " is required");
        return v;
    }

    static boolean has(String text, String query) {
        return query == null || (text != null && text.toLowerCase().contains(query.toLowerCase()));
    }

    static JsonObject permissions(boolean add, boolean edit, boolean share, boolean view) {
        return obj("canAdd", add, "canEdit", edit, "canShare", share, "canView", view);
    }

    /** Permissions as sent (Permissions, MemberPermissions): the four flags, missing ones false; null stays null. */
    static JsonObject permissions(JsonObject sent) {
        return sent == null ? null : permissions(Boolean.TRUE.equals(bool(sent, "canAdd")), Boolean.TRUE.equals(bool(sent, "canEdit")),
                Boolean.TRUE.equals(bool(sent, "canShare")), Boolean.TRUE.equals(bool(sent, "canView")));
    }

    // ---- accounts ----

    Account userByToken(String token) {
        Account a = token == null ? null : accounts.get(tokens.get(token));
        return a == null || a.deleted ? null : a;
    }

    Account accountByEmail(String email) {
        for (Account a : accounts.values()) if (!a.deleted && a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    String signIn(Account a) {
        String token = secret();
        tokens.put(token, a.id);
        return token;
    }

    /** An account's organisations: one per e-mail domain. */
    static String orgOf(Account a) {
        return a.email.substring(a.email.indexOf('@') + 1).toLowerCase();
    }

    JsonObject userJson(Account a, String loginToken) {
        JsonObject email = obj("email", a.email, "isConfirmed", true, "isPrimary", true);
        JsonArray emails = new JsonArray();
        emails.add(email);
        return obj("userId", a.id, "name", a.name, "email", a.email, "loginToken", loginToken,
                "imageLink", a.imageLink, "status", a.deleted ? "deleted" : "active", "timezone", a.timezone,
                "role", "user", "socialId", a.socialId, "socialProvider", a.socialProvider, "emails", emails,
                "contact", a.contact, "description", a.description, "privacy", a.privacy,
                "hasUpdatedProfile", a.updatedProfile, "settings", a.settings, "notificationToken", a.notificationToken);
    }

    JsonObject sender(String userId) {
        Account a = accounts.get(userId);
        return a == null ? null : obj("name", a.name, "imageLink", a.imageLink);
    }

    // ---- calendars and links ----

    Calendar calendar(String id) {
        Calendar c = id == null ? null : calendars.get(id);
        if (c == null) throw new Fail(404, "No calendar " + id);
        return c;
    }

    /** The live link of a user to a calendar, or null. */
    Link link(String calendarId, Account user) {
        Link l = user == null ? null : links.get(calendarId + "|" + user.id);
        return l == null || l.deleted ? null : l;
    }

    Link putLink(Calendar c, String userId, boolean owner, JsonObject permissions) {
        Link l = links.get(c.id + "|" + userId);
        if (l == null) {
            l = new Link();
            l.calendarId = c.id;
            l.userId = userId;
            // A new link starts with the server's default settings (the app reads them as present).
            l.settings = obj("enableChatPushNotifications", true, "enableETA", false, "enableNotices", true);
            links.put(c.id + "|" + userId, l);
        }
        l.deleted = false;
        l.owner = owner;
        l.personal = c.personal && owner;
        l.permissions = owner ? permissions(true, true, true, true) : permissions;
        l.lastActionType = "create";
        l.actionDate = now();
        return l;
    }

    void dropLink(Link l) {
        l.deleted = true;
        l.lastActionType = "delete";
        l.actionDate = now();
    }

    List<Link> liveLinks(Calendar c) {
        List<Link> out = new ArrayList<>();
        for (Link l : links.values()) if (!l.deleted && l.calendarId.equals(c.id)) out.add(l);
        return out;
    }

    boolean canSee(Calendar c, Account user) {
        return !c.deleted && ("public".equalsIgnoreCase(c.visibility) || link(c.id, user) != null || memberOf(c, user) != null);
    }

    Calendar visible(String calendarId, Account user) {
        Calendar c = calendar(calendarId);
        if (c.deleted) throw new Fail(404, "Calendar " + calendarId + " was deleted");
        if (!canSee(c, user)) throw new Fail(403, "Calendar " + calendarId + " is private");
        return c;
    }

    /** Owner, or a link granting the permission (canAdd, canEdit, canShare, canView). */
    boolean can(Calendar c, Account user, String permission) {
        Link l = link(c.id, user);
        return l != null && (l.owner || Boolean.TRUE.equals(bool(l.permissions, permission)));
    }

    void require(Calendar c, Account user, String permission) {
        if (!can(c, user, permission)) throw new Fail(403, "Not allowed (" + permission + ") on calendar " + c.id);
    }

    Member memberOf(Calendar c, Account user) {
        if (user == null) return null;
        for (Member m : members.values()) if (m.calendarId.equals(c.id) && user.id.equals(m.userId)) return m;
        return null;
    }

    Member addMember(Calendar c, String email, String name, String userId, JsonObject permissions) {
        for (Member m : members.values()) {
            if (m.calendarId.equals(c.id) && (email != null && email.equalsIgnoreCase(m.email) || userId != null && userId.equals(m.userId))) {
                return m;
            }
        }
        Member m = new Member();
        m.id = id("m");
        m.calendarId = c.id;
        m.email = email;
        m.name = name;
        m.userId = userId;
        m.permissions = permissions;
        m.createdDate = now();
        members.put(m.id, m);
        return m;
    }

    JsonObject calendarJson(Calendar c, Account viewer) {
        Link mine = link(c.id, viewer);
        float sum = 0;
        for (float r : c.ratings.values()) sum += r;
        Float average = c.ratings.isEmpty() ? null : sum / c.ratings.size();
        int activity = 0;
        for (Event e : events.values()) if (!e.deleted && e.calendarId.equals(c.id)) activity++;
        Float myRating = viewer == null ? null : c.ratings.get(viewer.id);
        JsonObject ranking = obj("rank", average, "activity", activity, "rating", average,
                "isRecommended", average != null && average >= 4, "myRating", myRating == null ? 0 : Math.round(myRating));
        String chatId = null;
        for (Conversation v : conversations.values()) if (c.id.equals(v.calendarId)) chatId = v.id;
        return obj("calendarId", c.id, "name", c.name, "details", c.details, "color", c.color,
                "visibility", c.visibility, "coverPhoto", c.coverPhoto, "attachments", c.attachments,
                "users_count", liveLinks(c).size(), "ranking", ranking, "defaultPermissions", c.defaultPermissions,
                "lastActionType", c.lastActionType, "actionDate", c.actionDate,
                "currentUser", mine == null ? null : linkJson(mine, false, viewer), "filters", c.filters,
                "calendarSettings", mine == null ? null : mine.settings,
                "linkedEntities", chatId == null ? null : obj("chatId", chatId));
    }

    JsonObject linkJson(Link l, boolean withCalendar, Account viewer) {
        JsonObject o = obj("calendarId", l.calendarId, "userId", l.userId, "isOwner", l.owner,
                "isPersonal", l.personal, "lastActionType", l.lastActionType, "actionDate", l.actionDate,
                "permissions", l.permissions);
        if (withCalendar) o.add("calendar", calendarJson(calendars.get(l.calendarId), viewer));
        return o;
    }

    JsonObject memberJson(Member m) {
        Calendar c = calendars.get(m.calendarId);
        Account a = m.userId == null ? null : accounts.get(m.userId);
        Link l = a == null ? null : link(c.id, a);
        JsonObject permissions = (l != null ? l.permissions : m.permissions).deepCopy();
        permissions.addProperty("isOwner", l != null && l.owner);
        return obj("memberId", m.id, "userId", m.userId, "name", a != null ? a.name : m.name,
                "email", a != null ? a.email : m.email, "imageLink", a != null ? a.imageLink : null,
                "permissions", permissions,
                // Only the owner has a named role; the app names the others' roles from their permissions.
                "role", l != null && l.owner ? obj("roleId", "owner", "name", "Owner") : null,
                "calendarLink", obj("isConfirmed", l != null), "createdDate", m.createdDate);
    }

    // ---- notifications ----

    Notice notify(String receiver, String type, String details, Account initiator, Calendar c) {
        Notice n = new Notice();
        n.id = id("n");
        n.receiver = receiver;
        n.type = type;
        n.details = details;
        n.initiator = initiator == null ? null : initiator.id;
        n.calendarId = c == null ? null : c.id;
        n.createdDate = n.actionDate = now();
        notices.put(n.id, n);
        return n;
    }

    /** A pending notification answered through a token: accept and decline run once. */
    String answerable(Notice n, Runnable onAccept, Runnable onDecline) {
        n.status = "pending";
        n.onAccept = onAccept;
        n.onDecline = onDecline;
        String token = secret();
        noticeTokens.put(token, n);
        return token;
    }

    void answer(Notice n, boolean accept) {
        if (!"pending".equals(n.status)) throw new Fail(409, "Already answered: " + n.status);
        (accept ? n.onAccept : n.onDecline).run();
        n.status = accept ? "accepted" : "rejected";
        n.actionDate = now();
    }
}
