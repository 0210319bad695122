/*
 * Listens on a loopback port and reads each request head byte by byte. A GET to /app/ that carries
 * a Sec-WebSocket-Key becomes a Conn, which completes the WebSocket handshake and exchanges Pusher
 * JSON events; any other request is replayed to the HTTP port and piped both ways. Each Conn
 * registers in the shared conns set, so publish can fan messages out to the ones subscribed to a
 * channel. changes builds those messages from what the Store stamped after a mark.
 */
package com.cyrivik.stubs;

import static com.cyrivik.stubs.Store.after;
import static com.cyrivik.stubs.Store.obj;
import static com.cyrivik.stubs.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Pusher service stand-in (Pusher protocol 7 over a minimal RFC 6455 WebSocket) on the stub's
 * own port: a connection that opens with a WebSocket upgrade to /app/{key} speaks Pusher, any other
 * is piped to the HTTP server. Private channels need the auth the stub's /authoriser/pusher signs.
 * After each request, what it changed is published (see {@link #changes}).
 */
final class PusherServer {

    private final Store st;
    private final String secret = Store.secret();
    private final Set<Conn> conns = ConcurrentHashMap.newKeySet();
    private final AtomicInteger sockets = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-pusher");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket front;
    private int httpPort;

    PusherServer(Store st) {
        this.st = st;
    }

    /** Listens on the port (0: a free one) of 127.0.0.1, piping plain HTTP to httpPort; returns the port. */
    int start(int port, int httpPort) throws IOException {
        this.httpPort = httpPort;
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket s = front.accept();
                    pool.execute(() -> serve(s));
                } catch (IOException ignored) {
                }
            }
        });
        return front.getLocalPort();
    }

    void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
        pool.shutdownNow();
    }

    /** The channel auth, as Pusher's server libraries sign it: HMAC-SHA256 of "socket_id:channel". */
    String auth(String socketId, String channel) throws Exception {
        // The prefix before the colon is the fixed text "stub", where Pusher's libraries put the
        // app key.
        return "stub:" + MediaRoutes.sign("HmacSHA256", secret, socketId + ":" + channel, false);
    }

    private void serve(Socket s) {
        try {
            InputStream in = new BufferedInputStream(s.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int last = 0; last != 0x0d0a0d0a; ) {
                int b = in.read();
                if (b < 0 || head.size() > 65536) throw new IOException("No request head");
                head.write(b);
                last = last << 8 | b;
            }
            String text = head.toString("ISO-8859-1");
            String key = header(text, "Sec-WebSocket-Key");
            if (key != null && text.startsWith("GET /app/")) {
                new Conn(s, in).run(key);
            } else {
                Socket http = new Socket(InetAddress.getLoopbackAddress(), httpPort);
                http.getOutputStream().write(head.toByteArray());
                InputStream back = http.getInputStream();
                pool.execute(() -> pipe(back, http, s));
                pipe(in, s, http);
            }
        } catch (Exception e) {
            close(s);
        }
    }

    private static String header(String head, String name) {
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) return line.substring(colon + 1).trim();
        }
        return null;
    }

    /** Copies one direction of a piped connection; the end of either closes both. */
    private static void pipe(InputStream in, Socket from, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /** Sends each {channel, event, data} to the connections subscribed to its channel. */
    void publish(List<String[]> messages) {
        for (String[] m : messages) {
            for (Conn c : conns) if (c.channels.contains(m[0])) c.send(m[1], m[0], m[2]);
        }
    }

    /**
     * What the last request changed (whatever was stamped after mark), as Pusher events: on a
     * user's channel its calendars (calendar), its links (calendarLink when the user made the change,
     * else calendarDeltas), the events of its calendars (event, as that user sees them) and its
     * notifications (notification); on a calendar's channel its event links (eventLink), RSVP counts
     * (rsvpsStatistics), RSVPs made for others (deltas of type rsvp) and tickets (ticketStatus).
     */
    List<String[]> changes(String mark, Store.Account by) {
        List<String[]> out = new ArrayList<>();
        for (Store.Calendar c : st.calendars.values()) {
            if (!after(c.actionDate, mark)) continue;
            for (Store.Link l : st.links.values()) {
                if (l.calendarId.equals(c.id) && (!l.deleted || after(l.actionDate, mark))) {
                    out.add(message("private-" + l.userId, "calendar", st.calendarJson(c, st.accounts.get(l.userId))));
                }
            }
        }
        Set<String> told = new LinkedHashSet<>();
        for (Store.Link l : st.links.values()) {
            if (!after(l.actionDate, mark)) continue;
            if (by != null && by.id.equals(l.userId)) out.add(message("private-" + l.userId, "calendarLink", st.linkJson(l, true, by)));
            else if (told.add(l.userId)) out.add(new String[]{"private-" + l.userId, "calendarDeltas", "{}"});
        }
        Set<String> counted = new LinkedHashSet<>(), deltas = new LinkedHashSet<>();
        for (Store.Rsvp r : st.rsvps.values()) {
            if (!after(r.actionDate, mark)) continue;
            counted.add(r.eventId);
            if (by == null || !by.id.equals(r.userId)) deltas.add(r.calendarId);
        }
        for (Store.Event e : st.events.values()) {
            Set<String> calendars = calendarsOf(e, mark);
            if (after(e.actionDate, mark)) {
                Set<String> users = new LinkedHashSet<>();
                for (Store.Link l : st.links.values()) {
                    if (!l.deleted && calendars.contains(l.calendarId) && users.add(l.userId)) {
                        out.add(message("private-" + l.userId, "event", EventRoutes.eventJson(st, e, e.calendarId, st.accounts.get(l.userId))));
                    }
                }
            }
            if (counted.contains(e.id)) {
                for (String c : calendars) out.add(message("private-" + c, "rsvpsStatistics", EventRoutes.eventJson(st, e, c, null)));
            }
            Store.Posting p = st.postings.get(e.id);
            if (p != null && after(p.actionDate, mark)) {
                for (String c : calendars) out.add(new String[]{"private-" + c, "ticketStatus", c});
            }
        }
        for (String c : deltas) out.add(message("private-" + c, "deltas", obj("type", "rsvp", "calendarId", c)));
        for (Store.EventLink l : st.eventLinks.values()) {
            if (after(l.actionDate, mark)) {
                out.add(message("private-" + l.calendarId, "eventLink",
                        EventRoutes.linkJson(l.eventId, l.userId, l.calendarId, false, l.lastActionType, l.actionDate)));
            }
        }
        for (Store.Notice n : st.notices.values()) {
            if (after(n.actionDate, mark)) {
                out.add(message("private-" + n.receiver, "notification", obj("notificationId", n.id, "notificationType", n.type)));
            }
        }
        return out;
    }

    /** The calendars an event is in, with those it left in this change. */
    private Set<String> calendarsOf(Store.Event e, String mark) {
        Set<String> out = new LinkedHashSet<>();
        out.add(e.calendarId);
        for (Store.EventLink l : st.eventLinks.values()) {
            if (l.eventId.equals(e.id) && (!l.deleted || after(l.actionDate, mark))) out.add(l.calendarId);
        }
        return out;
    }

    private static String[] message(String channel, String event, JsonElement data) {
        return new String[]{channel, event, data.toString()};
    }

    /** One WebSocket client speaking Pusher. */
    private final class Conn {
        final Socket s;
        final DataInputStream in;
        final OutputStream out;
        final String socketId = (1 + (int) (Math.random() * 999999)) + "." + sockets.incrementAndGet();
        final Set<String> channels = ConcurrentHashMap.newKeySet();

        Conn(Socket s, InputStream in) throws IOException {
            this.s = s;
            this.in = new DataInputStream(in);
            this.out = s.getOutputStream();
        }

        void run(String key) throws Exception {
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            conns.add(this);
            send("pusher:connection_established", null, obj("socket_id", socketId, "activity_timeout", 120).toString());
            try {
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                while (true) {
                    int b0 = in.read();
                    if (b0 < 0) return;
                    int b1 = in.readUnsignedByte();
                    long length = b1 & 0x7f;
                    if (length == 126) length = in.readUnsignedShort();
                    else if (length == 127) length = in.readLong();
                    if (length > 1 << 20) return;
                    byte[] mask = new byte[4];
                    // Unmasked client frames are accepted here, whereas RFC 6455 requires a server
                    // to close the connection when it receives one.
                    if ((b1 & 0x80) != 0) in.readFully(mask);
                    byte[] data = new byte[(int) length];
                    in.readFully(data);
                    if ((b1 & 0x80) != 0) for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                    int opcode = b0 & 0x0f;
                    if (opcode == 8) {
                        frame(8, data.length >= 2 ? new byte[]{data[0], data[1]} : new byte[0]);
                        return;
                    } else if (opcode == 9) {
                        frame(10, data);
                    } else if (opcode <= 2) {
                        message.write(data);
                        if ((b0 & 0x80) != 0) {
                            onMessage(new String(message.toByteArray(), StandardCharsets.UTF_8));
                            message.reset();
                        }
                    }
                }
            } finally {
                close();
            }
        }

        private void onMessage(String text) throws Exception {
            JsonObject m;
            try {
                m = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                send("pusher:error", null, obj("code", 4200, "message", "Not a JSON object").toString());
                return;
            }
            JsonElement raw = m.get("data");
            JsonObject data = raw == null || raw.isJsonNull() ? new JsonObject()
                    : raw.isJsonObject() ? raw.getAsJsonObject() : JsonParser.parseString(raw.getAsString()).getAsJsonObject();
            String event = String.valueOf(str(m, "event"));
            String channel = str(data, "channel");
            if (event.equals("pusher:ping")) {
                send("pusher:pong", null, "{}");
            } else if (event.equals("pusher:subscribe") && channel != null) {
                // Only private- channels are checked against the signature, so a presence- channel
                // is subscribed without any auth, unlike Pusher, which requires auth for presence
                // channels.
                if (channel.startsWith("private-") && !auth(socketId, channel).equals(str(data, "auth"))) {
                    send("pusher:error", null, obj("code", null, "message", "Invalid signature for " + channel).toString());
                } else {
                    channels.add(channel);
                    send("pusher_internal:subscription_succeeded", channel, "{}");
                }
            } else if (event.equals("pusher:unsubscribe") && channel != null) {
                channels.remove(channel);
            }
        }

        void send(String event, String channel, String data) {
            JsonObject m = obj("event", event, "data", data);
            if (channel != null) m.addProperty("channel", channel);
            try {
                frame(1, m.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                close();
            }
        }

        synchronized void frame(int opcode, byte[] data) throws IOException {
            out.write(0x80 | opcode);
            if (data.length < 126) {
                out.write(data.length);
            } else if (data.length < 65536) {
                out.write(126);
                out.write(data.length >> 8);
                out.write(data.length & 0xff);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) out.write(shift >= 32 ? 0 : (data.length >>> shift) & 0xff);
            }
            out.write(data);
            out.flush();
        }

        void close() {
            conns.remove(this);
            PusherServer.close(s);
        }
    }
}
