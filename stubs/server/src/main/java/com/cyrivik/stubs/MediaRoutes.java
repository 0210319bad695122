/*
 * Serves the routes for the upload signer and bucket, place search over a bundled places.json,
 * Pusher channel authorisation, chat and ticketing, all from one shared Store. The upload signer
 * base64-encodes a one-hour policy, records in policyKeys which access key it issued for that
 * exact policy string, and signs the policy with the store secret. The bucket route recomputes
 * that signature and looks up the key by policy before it stores the file under bucket/key, where
 * the GET route serves it. The chat and ticket pages are plain HTML forms that post back to their
 * own URL, which carries the user's token.
 */
package com.cyrivik.stubs;

import static com.cyrivik.stubs.Store.arr;
import static com.cyrivik.stubs.Store.obj;
import static com.cyrivik.stubs.Store.str;

import com.cyrivik.stubs.StubServer.Fail;
import com.cyrivik.stubs.StubServer.Reply;
import com.cyrivik.stubs.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * S3 authorisation and the bucket, Google Places over places.json, chat (API and web pages),
 * tickets (API and ticket page) and the Pusher channel authoriser.
 */
final class MediaRoutes {

    private static final List<String> TICKET_TYPES = Arrays.asList("free", "paid", "rsvp", "random");

    static void register(StubServer s) {
        Store st = s.store;
        String secret = Store.secret();
        Map<String, String> policyKeys = new HashMap<>();
        JsonArray places = JsonParser.parseReader(new InputStreamReader(
                MediaRoutes.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8)).getAsJsonArray();

        // ---- S3: the backend signs an upload policy, the bucket checks it ----

        s.on("PUT", "/imageprocessor/authorise", r -> {
            Store.Account me = r.me();
            String policy = Base64.getEncoder().encodeToString(obj(
                    "expiration", Instant.now().plusSeconds(3600).toString(),
                    "conditions", arr(Arrays.asList(obj("acl", "public-read"), obj("x-amz-meta-uploader", me.id)))
            ).toString().getBytes(StandardCharsets.UTF_8));
            policyKeys.put(policy, "AKSTUB" + me.id);
            return obj("key", policyKeys.get(policy), "policy", policy, "signature", sign("HmacSHA1", secret, policy, true));
        });

        // ---- Google Places ----

        s.on("GET", "/maps/api/place/autocomplete/json", r -> {
            // Any key that is present passes here, whereas Google answers REQUEST_DENIED for a key
            // it does not recognise.
            if (r.q("key") == null) return obj("predictions", new JsonArray(), "status", "REQUEST_DENIED", "error_message", "key is required");
            if (r.q("input") == null) return obj("predictions", new JsonArray(), "status", "INVALID_REQUEST");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement p : places) {
                String description = str(p.getAsJsonObject(), "name") + ", " + str(p.getAsJsonObject(), "formatted_address");
                if (Store.has(description, r.q("input")) && found.size() < 5) {
                    found.add(obj("description", description, "place_id", str(p.getAsJsonObject(), "place_id")));
                }
            }
            return obj("predictions", arr(found), "status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        });

        s.on("GET", "/maps/api/place/details/json", r -> {
            if (r.q("key") == null) return obj("status", "REQUEST_DENIED", "error_message", "key is required");
            // Only the placeid parameter is read, so a request that names the place with place_id,
            // which Google also accepts, gets INVALID_REQUEST here.
            if (r.q("placeid") == null) return obj("status", "INVALID_REQUEST");
            for (JsonElement p : places) {
                JsonObject place = p.getAsJsonObject();
                if (!place.get("place_id").getAsString().equals(r.q("placeid"))) continue;
                List<String> fields = r.q("fields") == null ? null : Arrays.asList(r.q("fields").split(","));
                JsonObject result = new JsonObject();
                for (String field : new String[]{"place_id", "name", "formatted_address"}) {
                    if (fields == null || fields.contains(field)) result.add(field, place.get(field));
                }
                if (fields == null || fields.contains("geometry") || fields.contains("geometry/location")) {
                    result.add("geometry", obj("location", obj("lat", place.get("lat"), "lng", place.get("lng"))));
                }
                return obj("result", result, "status", "OK");
            }
            return obj("status", "NOT_FOUND");
        });

        // ---- Pusher channel authorisation: private-<userId> and private-<calendarId> ----

        s.on("POST", "/authoriser/pusher", r -> {
            Store.Account me = r.me();
            boolean json = String.valueOf(r.headers.getFirst("Content-Type")).startsWith("application/json");
            String socket = json ? str(r.json(), "socket_id") : r.form().get("socket_id");
            String channel = json ? str(r.json(), "channel_name") : r.form().get("channel_name");
            if (socket == null || channel == null || !channel.startsWith("private-")) throw new Fail(400, "socket_id and a private channel_name are required");
            String id = channel.substring("private-".length());
            if (!id.equals(me.id)) {
                Store.Calendar c = st.calendars.get(id);
                if (c == null || !st.canSee(c, me)) throw new Fail(403, "Not allowed on " + channel);
            }
            return obj("auth", s.pusher.auth(socket, channel));
        });

        // ---- Chat ----

        s.on("GET", "/live/calendars/{calendarId}", r -> {
            Store.Account me = r.me();
            Store.Calendar c = st.visible(r.var("calendarId"), me);
            if (st.link(c.id, me) == null) throw new Fail(403, "Follow the calendar to chat in it");
            for (Store.Conversation v : st.conversations.values()) {
                if (c.id.equals(v.calendarId)) return obj("conversationId", v.id);
            }
            Store.Conversation v = new Store.Conversation();
            v.id = st.id("chat");
            v.calendarId = c.id;
            st.conversations.put(v.id, v);
            return obj("conversationId", v.id);
        });

        s.on("POST", "/live/conversations", r -> {
            Store.Account me = r.me();
            JsonObject body = r.json();
            if (!body.has("users") || !body.get("users").isJsonArray()) throw new Fail(400, "users is required");
            Set<String> users = new LinkedHashSet<>();
            users.add(me.id);
            for (JsonElement u : body.getAsJsonArray("users")) {
                Store.Account a = st.accounts.get(u.getAsString());
                if (a == null || a.deleted) throw new Fail(404, "No user " + u.getAsString());
                users.add(a.id);
            }
            if (users.size() < 2) throw new Fail(400, "A conversation needs someone else");
            for (Store.Conversation v : st.conversations.values()) {
                if (v.calendarId == null && v.users.equals(users)) return obj("conversationId", v.id);
            }
            Store.Conversation v = new Store.Conversation();
            v.id = st.id("chat");
            v.users.addAll(users);
            st.conversations.put(v.id, v);
            return obj("conversationId", v.id);
        });

        s.on("GET", "/conversations/", r -> conversationList(st, r));
        s.on("GET", "/conversations", r -> conversationList(st, r));
        s.on("GET", "/conversations/{id}", r -> conversationPage(st, r));
        s.on("POST", "/conversations/{id}", r -> {
            Store.Conversation v = conversation(st, r);
            String text = r.form().get("text");
            if (text != null && !text.trim().isEmpty()) v.messages.add(new String[]{r.user.id, text.trim(), st.now()});
            return conversationPage(st, r);
        });

        // ---- Tickets ----

        s.on("GET", "/event/{eventId}/ticketStatus", r -> {
            Store.Event e = st.events.get(r.var("eventId"));
            if (e == null || e.deleted) throw new Fail(404, "No event " + r.var("eventId"));
            Store.Posting p = st.postings.get(e.id);
            if (p == null) return obj("error", true, "message", "No tickets for this event");
            boolean holds = r.user != null && p.holders.contains(r.user.id);
            return obj("error", false, "status", ticketStatus(st, p, e.calendarId, r.user),
                    "ownership", !holds ? null : obj("type", p.type, "event", e.id,
                            "url", ticketPage(r.base, r.token(), e.calendarId, e.id), "ticketText", "Your ticket",
                            "displayProperties", obj("color", "#2E7D32")));
        });

        s.on("GET", "/calendar/{calendarId}/user/{userId}/events/ticketStatus", r -> {
            if (!"guest".equals(r.var("userId")) && (r.user == null || !r.user.id.equals(r.var("userId")))) {
                throw new Fail(403, "Only your own ticket statuses");
            }
            Store.Calendar c = st.visible(r.var("calendarId"), r.user);
            List<JsonElement> statuses = new ArrayList<>();
            for (Store.Posting p : st.postings.values()) {
                Store.Event e = st.events.get(p.eventId);
                if (!e.deleted && EventRoutes.inCalendar(st, e, c.id)) statuses.add(ticketStatus(st, p, c.id, r.user));
            }
            return obj("error", false, "statuses", arr(statuses));
        });

        s.on("GET", "/users/{userId}/tickets", r -> {
            Store.Account me = r.me();
            if (!me.id.equals(r.var("userId"))) throw new Fail(403, "Only your own tickets");
            List<JsonElement> tickets = new ArrayList<>();
            for (Store.Posting p : st.postings.values()) {
                if (p.holders.contains(me.id)) tickets.add(obj("eventId", p.eventId, "ticketId", p.id + "-" + me.id));
            }
            return obj("error", false, "tickets", arr(tickets));
        });

        String ticketPath = "/user/{token}/calendar/{calendarId}/event/{eventId}/tickets";
        s.on("GET", ticketPath, r -> ticketPage(st, r, null));
        s.on("POST", ticketPath, r -> {
            Store.Account me = st.userByToken(r.var("token"));
            Store.Event e = st.events.get(r.var("eventId"));
            Map<String, String> form = r.form();
            String action = form.get("action");
            if (me == null || e == null || e.deleted) return ticketPage(st, r, null);
            Store.Posting p = st.postings.get(e.id);
            boolean editor = me.id.equals(e.ownerId) || st.can(st.calendars.get(e.calendarId), me, "canEdit");
            String message;
            if ("open".equals(action) && editor) {
                if (p == null) {
                    p = new Store.Posting();
                    p.id = st.id("t");
                    p.eventId = e.id;
                    st.postings.put(e.id, p);
                }
                p.type = TICKET_TYPES.contains(form.get("type")) ? form.get("type") : "free";
                p.amount = Math.max(p.holders.size(), parse(form.get("amount")));
                p.live = p.amount > 0;
                p.actionDate = st.now();
                message = p.live ? "Tickets are on." : "Give a number of tickets.";
            } else if ("close".equals(action) && editor && p != null) {
                p.live = false;
                p.actionDate = st.now();
                message = "Tickets are off.";
            } else if ("get".equals(action) && p != null && p.live) {
                if (p.holders.contains(me.id)) message = "You already have your ticket.";
                else if (p.holders.size() >= p.amount) message = "Sold out.";
                else {
                    p.holders.add(me.id);
                    p.actionDate = st.now();
                    message = "Here is your ticket.";
                }
            } else {
                message = "That can't be done here.";
            }
            return ticketPage(st, r, message);
        });

        // ---- The bucket: uploads (checked against the signed policy) and the stored files ----

        s.on("POST", "/{bucket}", r -> {
            Map<String, Part> parts = multipart(r);
            Part file = parts.get("file");
            String key = text(parts, "key"), policy = text(parts, "policy");
            if (file == null || key == null || policy == null) throw new Fail(400, "key, policy, signature and file are required");
            // Only the signature, the access key and the expiration are checked. The acl and
            // x-amz-meta-uploader conditions in the policy are never compared with the form
            // fields, whereas S3 rejects an upload whose fields break any policy condition.
            if (!sign("HmacSHA1", secret, policy, true).equals(text(parts, "signature"))) throw new Fail(403, "SignatureDoesNotMatch");
            if (!policyKeys.get(policy).equals(text(parts, "AWSAccessKeyId"))) throw new Fail(403, "InvalidAccessKeyId");
            JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
            if (Instant.parse(str(p, "expiration")).isBefore(Instant.now())) throw new Fail(403, "The policy expired");
            Store.Upload u = new Store.Upload();
            u.contentType = text(parts, "Content-Type") != null ? text(parts, "Content-Type") : file.type;
            u.bytes = file.bytes;
            st.uploads.put(r.var("bucket") + "/" + key, u);
            return new Reply(204, "text/plain", new byte[0]).header("Location", r.base + "/" + r.var("bucket") + "/" + key);
        });

        s.on("GET", "/{bucket}/{key...}", r -> {
            Store.Upload u = st.uploads.get(r.var("bucket") + "/" + r.var("key"));
            if (u == null) throw new Fail(404, "NoSuchKey");
            return new Reply(200, u.contentType == null ? "application/octet-stream" : u.contentType, u.bytes);
        });
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String sign(String algorithm, String secret, String data, boolean base64) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), algorithm));
        byte[] sig = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        if (base64) return Base64.getEncoder().encodeToString(sig);
        StringBuilder hex = new StringBuilder();
        for (byte b : sig) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    // ---- chat pages ----

    private static Reply conversationList(Store st, Req r) {
        if (r.user == null) return Reply.html(page("Conversations", "<p>Sign in to see your conversations.</p>"));
        StringBuilder items = new StringBuilder("<ul>");
        for (Store.Conversation v : st.conversations.values()) {
            if (!member(st, v, r.user)) continue;
            items.append("<li><a href=\"/conversations/").append(esc(v.id + "?token=" + r.token())).append("\">")
                    .append(esc(title(st, v))).append("</a> (").append(v.messages.size()).append(" messages)</li>");
        }
        return Reply.html(page("Conversations", items.append("</ul>").toString()));
    }

    private static Store.Conversation conversation(Store st, Req r) {
        Store.Conversation v = st.conversations.get(r.var("id"));
        if (v == null) throw new Fail(404, "No conversation " + r.var("id"));
        if (r.user == null || !member(st, v, r.user)) throw new Fail(403, "Not in this conversation");
        return v;
    }

    private static Reply conversationPage(Store st, Req r) {
        Store.Conversation v = conversation(st, r);
        StringBuilder body = new StringBuilder("<ul>");
        for (String[] m : v.messages) {
            Store.Account a = st.accounts.get(m[0]);
            body.append("<li><b>").append(esc(a.name)).append("</b> ").append(esc(m[1])).append(" <small>").append(m[2]).append("</small></li>");
        }
        body.append("</ul><form method=\"post\" action=\"/conversations/").append(esc(v.id + "?token=" + r.token()))
                .append("\"><input name=\"text\"><button>Send</button></form>");
        return Reply.html(page(title(st, v), body.toString()));
    }

    private static boolean member(Store st, Store.Conversation v, Store.Account user) {
        return v.calendarId == null ? v.users.contains(user.id) : st.link(v.calendarId, user) != null;
    }

    private static String title(Store st, Store.Conversation v) {
        if (v.calendarId != null) return st.calendars.get(v.calendarId).name;
        StringBuilder names = new StringBuilder();
        for (String id : v.users) names.append(names.length() == 0 ? "" : ", ").append(st.accounts.get(id).name);
        return names.toString();
    }

    // ---- tickets ----

    private static String ticketPage(String base, String token, String calendarId, String eventId) {
        return base + "/user/" + token + "/calendar/" + calendarId + "/event/" + eventId + "/tickets";
    }

    /** A posting as one user sees it in one calendar (TicketStatusApiModel). */
    private static JsonObject ticketStatus(Store st, Store.Posting p, String calendarId, Store.Account user) {
        return obj("boughtTicketText", null, "calendar", calendarId, "event", p.eventId,
                "hasTickets", user != null && p.holders.contains(user.id), "isPostingLive", p.live,
                "noOfTicketsForEach", 1, "noOfTicketsIssued", p.holders.size(), "posting", p.id, "ticketAmount", p.amount,
                "ticketText", null, "ticketsRemaining", p.amount - p.holders.size(), "type", p.type, "url", null,
                "displayProperties", obj("color", p.live ? "#2E7D32" : "#9E9E9E"));
    }

    private static Reply ticketPage(Store st, Req r, String message) {
        Store.Account me = st.userByToken(r.var("token"));
        Store.Event e = st.events.get(r.var("eventId"));
        if (e == null || e.deleted) return Reply.html(page("Tickets", "<p>There is no such event.</p>"));
        String name = str(e.body, "name");
        if (me == null) return Reply.html(page(name, "<p>Sign in in the app to get tickets.</p>"));
        Store.Posting p = st.postings.get(e.id);
        boolean editor = me.id.equals(e.ownerId) || st.can(st.calendars.get(e.calendarId), me, "canEdit");
        StringBuilder body = new StringBuilder();
        if (message != null) body.append("<p><b>").append(esc(message)).append("</b></p>");
        if (p == null || !p.live) body.append("<p>No tickets are on offer.</p>");
        else body.append("<p>").append(p.amount - p.holders.size()).append(" of ").append(p.amount).append(" ")
                .append(esc(p.type)).append(" tickets left.</p>");
        if (p != null && p.holders.contains(me.id)) body.append("<p>You have a ticket: ").append(esc(p.id + "-" + me.id)).append("</p>");
        else if (p != null && p.live) body.append(form("get", ""));
        if (editor) {
            body.append(form("open", "<input name=\"amount\" placeholder=\"amount\"><select name=\"type\">"
                    + "<option>free</option><option>paid</option><option>rsvp</option><option>random</option></select>"));
            if (p != null && p.live) body.append(form("close", ""));
        }
        return Reply.html(page(name, body.toString()));
    }

    private static String form(String action, String fields) {
        return "<form method=\"post\"><input type=\"hidden\" name=\"action\" value=\"" + action + "\">" + fields
                + "<button>" + action + "</button></form>";
    }

    // ---- multipart form data ----

    private static final class Part {
        String type;
        byte[] bytes;
    }

    private static String text(Map<String, Part> parts, String name) {
        Part p = parts.get(name);
        return p == null ? null : new String(p.bytes, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name (bytes kept exact through ISO-8859-1). */
    private static Map<String, Part> multipart(Req r) {
        String type = r.headers.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data")) throw new Fail(400, "A multipart/form-data body is expected");
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0];
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        for (String chunk : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Part p = new Part();
            java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            p.type = ct.find() ? ct.group(1) : null;
            p.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name.group(1), p);
        }
        return parts;
    }
}
