// Stand-in for the maker's MobiLink server, as far as the MobiLink Monitor and an UltraLite client
// see it: it accepts Monitor connections (protocol of welredex.ml.protocol.ProtocolStream) and sends
// each accepted Monitor a monitor data stream replayed from an event file, and it takes the
// synchronizations of the UltraLite tools stand-in (ulstandin.SyncTool) and shows them to the
// connected Monitor as they happen.
//
// Usage: java welredex.ml.server.MLServerStandIn [-host address] [-port n]
//            [-keystore file -storepass password] -user name[:password] ... [eventfile]
//   -host      address to listen on (default: the loopback address)
//   -port      port to listen on (default 2439)
//   -keystore  key store (PKCS12 or JKS) with the server's key and certificate: the server then
//              speaks TLS (Monitor stream types tls, https); without it, plain TCP (tcpip, http)
//   -user      a user the server knows; without ":password" the password is empty. Repeatable.
// A Monitor gets auth status 1 for a known user with the right password, 4 for a wrong user or
// password, 5 while another Monitor is connected. An accepted Monitor gets the stream header and
// the events of the file, each sent when its offset (ms from the Monitor's connection) is reached,
// with a sample every interval until the last offset is covered. At the end of the input the
// server sends the shutting-down event, waits for the Monitor's goodbye and stops (main exits).
// A Monitor that disconnects before ends only its own replay; the next one gets the file from the start.
// Without an event file a Monitor gets samples (no properties) until it disconnects.
//
// A synchronization client speaks the same framing: hello 'H' with the flag false, user info 'U'
// (MobiLink user, password, remote id, script version), one 'T' frame per uploaded table (its name
// as writeUTF, an int column count, then each value as an int byte count, -1 for NULL, and its
// UTF-8 bytes) and 'F'. The server checks the user as for a Monitor, sends the connected Monitor the
// session (sync request, authenticate user, per table and total upload statistics, end, completed;
// an error instead of the upload for a rejected user), then answers 'A' + auth status (1 or 4) +
// auth value and closes. Rows are counted, not kept; nothing is downloaded.
//
// Event file: one item per line; empty lines and lines starting with # are ignored. Fields are
// separated by blanks; a field with blanks is put in double quotes ("" is an empty field). The
// last field of property, error and warning lines is the rest of the line.
// Header lines, before the first event line:
//   interval <ms>                                sample interval (default 1000)
//   property <id> <max|-> <visible 0|1> <name>   a sample property, in the order of the sample
//        values; ids 0-7 are the standard ones (the Monitor names them), other ids must be > 8
// Event lines, offsets not decreasing:  <offset_ms> <event> <session_id> <values>
//   sync_request, receiving_upload, awaiting_conn_for_sync, connecting, begin_synchronization,
//   apply_upload, prepare_for_download, fetch_download, sending_download,
//   waiting_for_download_ack, awaiting_conn_for_ack, connecting_for_ack,
//   nonblocking_download_ack                                    no values
//   authenticate_user  <remote_id> <user> <version> <flags>     flags: 4 = non-blocking download ack
//   send_upload_stats  13 numbers: upload warnings, errors, inserted, deleted, updated rows,
//        conflicted inserts, deletes, updates, ignored inserts, deletes, updates, bytes, deadlocks
//   end_synchronization  6 numbers: download warnings, errors, fetched, deleted, filtered rows, bytes
//   synchronization_completed  6 numbers: sync warnings, errors, deadlocks, tables, connection
//        retries, then 1 = completed or 0 = failed
//   error | warning  <message>
//   upload_stats | download_stats | sync_stats  <table_id> <table_name> then 13 | 6 | 2 numbers:
//        the session's statistics of that table (sync_stats: warnings, errors). They must come
//        before the session's synchronization_completed; a table_name "" keeps the name sent before.
// Sample lines:  <offset_ms> sample <one value per property>
//   sets the values the samples carry from then on (0 before the first sample line).
package welredex.ml.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import welredex.ml.monitor.UTF8Support;

public class MLServerStandIn
{
    private static final int STREAM_VERSION = 64;
    private static final int[] SERVER_VERSION = { 12, 0, 1, 0 };
    private static final int SHUTTING_DOWN = 0, SYNC_REQUEST = 1, AUTHENTICATE_USER = 5,
        SEND_UPLOAD_STATS = 8, END_SYNCHRONIZATION = 11, ERROR = 13, WARNING = 14, SYNCHRONIZATION_COMPLETED = 19,
        SAMPLE = 24, UPLOAD_STATS = 64;
    // Stage events by event type.
    private static final List<String> STAGE_EVENTS = Arrays.asList(
        "shutting_down", "sync_request", "receiving_upload", "awaiting_conn_for_sync", "connecting",
        "authenticate_user", "begin_synchronization", "apply_upload", "send_upload_stats",
        "prepare_for_download", "fetch_download", "end_synchronization", "sending_download",
        "error", "warning", "waiting_for_download_ack", "awaiting_conn_for_ack",
        "connecting_for_ack", "nonblocking_download_ack", "synchronization_completed" );
    // Table statistics events, types 64-66, and their number of values.
    private static final List<String> TABLE_EVENTS = Arrays.asList(
        "upload_stats", "download_stats", "sync_stats" );
    private static final int[] TABLE_STAT_COUNTS = { 13, 6, 2 };
    private static final long MS_PER_DAY = 86400000L;

    private final Map<String, String> _users = new HashMap<String, String>();
    private int _interval = 1000;
    private int _numProperties;
    private final Bytes _properties = new Bytes();
    private List<Event> _events;  // null without an event file
    private boolean _monitored;
    private OutputStream _monitor;  // of the Monitor that gets the live sessions
    private ServerSocket _listener;
    // the highest session and table ids of the event file; live sessions and tables get the next ones
    private int _lastSession;
    private int _lastTable;
    private final Map<String, Integer> _tableIds = new HashMap<String, Integer>();

    private static class Event
    {
        long offset;
        int type;
        byte[] body;    // what follows the time stamp
        int[] values;   // of a sample line
    }

    public static void main(String[] args) {
        InetAddress host = InetAddress.getLoopbackAddress();
        int port = 2439;
        String keyStore = null;
        String storePass = "";
        List<String> rest = new ArrayList<String>();
        try {
            for (int i = 0; i < args.length; ++i) {
                String a = args[i];
                if (!a.startsWith("-")) {
                    rest.add(a);
                } else if (i + 1 == args.length) {
                    usage();
                } else if (a.equals("-host")) {
                    host = InetAddress.getByName(args[++i]);
                } else if (a.equals("-port")) {
                    port = Integer.parseInt(args[++i]);
                } else if (a.equals("-keystore")) {
                    keyStore = args[++i];
                } else if (a.equals("-storepass")) {
                    storePass = args[++i];
                } else {
                    rest.add(a);
                    rest.add(args[++i]);
                }
            }
            MLServerStandIn server = new MLServerStandIn(rest.toArray(new String[0]));
            ServerSocket ss = listen(host, port, keyStore, storePass);
            System.out.println("MobiLink server stand-in listening on " + ss.getLocalSocketAddress()
                               + (keyStore != null ? " (TLS)" : " (TCP)"));
            server.serve(ss);
        } catch (NumberFormatException | IOException | GeneralSecurityException e) {
            System.err.println(e);
            System.exit(1);
        }
        System.exit(0);
    }

    /** The users ("-user name[:password]", repeatable) and the event file, as on the command line. */
    public MLServerStandIn(String... args) throws IOException {
        String file = null;
        for (int i = 0; i < args.length; ++i) {
            if (!args[i].startsWith("-") && file == null) {
                file = args[i];
            } else if (args[i].equals("-user") && i + 1 < args.length) {
                String u = args[++i];
                int colon = u.indexOf(':');
                _users.put(colon < 0 ? u : u.substring(0, colon), colon < 0 ? "" : u.substring(colon + 1));
            } else {
                usage();
            }
        }
        if (file != null) {
            readEvents(file);
        }
    }

    /**
     * Serves Monitors and synchronizations on ss until ss is closed, as it is when the end of the
     * input has been sent.
     */
    public void serve(ServerSocket ss) throws IOException {
        _listener = ss;
        try {
            while (true) {
                Socket s = ss.accept();
                new Thread(() -> handle(s), "Client " + s.getRemoteSocketAddress()).start();
            }
        } catch (SocketException e) {
            if (!ss.isClosed()) {
                throw e;
            }
        }
    }

    private static void usage() {
        System.err.println("Usage: MLServerStandIn [-host address] [-port n]"
                           + " [-keystore file -storepass password] -user name[:password] ... [eventfile]");
        System.exit(1);
    }

    private static ServerSocket listen(InetAddress host, int port, String keyStore, String storePass)
        throws IOException, GeneralSecurityException {
        if (keyStore == null) {
            return new ServerSocket(port, 50, host);
        }
        char[] pw = storePass.toCharArray();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(new File(keyStore), pw), pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx.getServerSocketFactory().createServerSocket(port, 50, host);
    }

    //-------------------------------------------------------------------------
    // Event file
    //-------------------------------------------------------------------------

    private void readEvents(String file) throws IOException {
        _events = new ArrayList<Event>();
        List<String> lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); ++i) {
            Line l = new Line(lines.get(i));
            try {
                if (l.more() && !lines.get(i).trim().startsWith("#")) {
                    parse(l);
                }
            } catch (IllegalArgumentException e) {
                throw new IOException(file + ":" + (i + 1) + ": " + e.getMessage());
            }
        }
    }

    private void parse(Line l) {
        String first = l.next();
        if (first.equals("interval") || first.equals("property")) {
            if (!_events.isEmpty()) {
                throw new IllegalArgumentException(first + " after the first event");
            }
            if (first.equals("interval")) {
                _interval = l.number();
                l.end();
                if (_interval <= 0) {
                    throw new IllegalArgumentException("interval must be > 0");
                }
                return;
            }
            int id = l.number();
            String max = l.next();
            int visible = l.number();
            _properties.number(id);
            _properties.string(l.rest());
            _properties.number(max.equals("-") ? 0 : 1);
            if (!max.equals("-")) {
                _properties.number(Integer.parseInt(max));
            }
            _properties.number(visible);
            ++_numProperties;
            return;
        }
        Event e = new Event();
        e.offset = Long.parseLong(first);
        if (e.offset < 0 || (!_events.isEmpty() && e.offset < _events.get(_events.size() - 1).offset)) {
            throw new IllegalArgumentException("offset out of order: " + e.offset);
        }
        String name = l.next();
        Bytes b = new Bytes();
        if (name.equals("sample")) {
            e.type = SAMPLE;
            e.values = new int[_numProperties];
            for (int i = 0; i < _numProperties; ++i) {
                e.values[i] = l.number();
            }
        } else if (STAGE_EVENTS.indexOf(name) > SHUTTING_DOWN) {
            e.type = STAGE_EVENTS.indexOf(name);
            b.number(session(l.number()));
            switch (e.type) {
            case AUTHENTICATE_USER:
                b.string(l.next());
                b.string(l.next());
                b.string(l.next());
                b.write(l.number());
                break;
            case SEND_UPLOAD_STATS:
                b.numbers(l, 13);
                break;
            case END_SYNCHRONIZATION:
            case SYNCHRONIZATION_COMPLETED:
                b.numbers(l, 6);
                break;
            case ERROR:
            case WARNING:
                b.string(l.rest());
                break;
            }
        } else if (TABLE_EVENTS.contains(name)) {
            e.type = UPLOAD_STATS + TABLE_EVENTS.indexOf(name);
            b.number(session(l.number()));
            int table = l.number();
            _lastTable = Math.max(_lastTable, table);
            b.number(table);
            b.string(l.next());
            b.numbers(l, TABLE_STAT_COUNTS[e.type - UPLOAD_STATS]);
        } else {
            throw new IllegalArgumentException("unknown event: " + name);
        }
        l.end();
        e.body = b.toByteArray();
        _events.add(e);
    }

    private int session(int id) {
        _lastSession = Math.max(_lastSession, id);
        return id;
    }

    /** Fields of one line of the event file. */
    private static class Line
    {
        private final String _s;
        private int _pos;

        Line(String s) {
            _s = s;
        }

        boolean more() {
            while (_pos < _s.length() && Character.isWhitespace(_s.charAt(_pos))) {
                ++_pos;
            }
            return _pos < _s.length();
        }

        String next() {
            if (!more()) {
                throw new IllegalArgumentException("missing field");
            }
            int start = _pos;
            if (_s.charAt(_pos) == '"') {
                _pos = _s.indexOf('"', start + 1) + 1;
                if (_pos == 0) {
                    throw new IllegalArgumentException("missing closing quote");
                }
                return _s.substring(start + 1, _pos - 1);
            }
            while (_pos < _s.length() && !Character.isWhitespace(_s.charAt(_pos))) {
                ++_pos;
            }
            return _s.substring(start, _pos);
        }

        String rest() {
            more();
            String r = _s.substring(_pos).trim();
            _pos = _s.length();
            return r;
        }

        int number() {
            return Integer.parseInt(next());
        }

        void end() {
            if (more()) {
                throw new IllegalArgumentException("extra field: " + next());
            }
        }
    }

    /** Encodings of the monitor data stream. */
    private static class Bytes extends ByteArrayOutputStream
    {
        void varint(long v) {
            do {
                int b = (int) (v & 0x7f);
                v >>>= 7;
                write(v != 0 ? b | 0x80 : b);
            } while (v != 0);
        }

        /** An int, negative ones as their unsigned 32-bit value. */
        void number(int v) {
            varint(v & 0xffffffffL);
        }

        void numbers(Line l, int count) {
            for (int i = 0; i < count; ++i) {
                number(l.number());
            }
        }

        /** Byte count, then the Monitor's UTF-8 (NUL as C0 80, no 4-byte sequences). */
        void string(String s) {
            byte[] utf8 = new byte[3 * s.length()];
            int len = 0;
            for (char c : s.toCharArray()) {
                len = UTF8Support.Utf8Encode(c, utf8, len);
            }
            number(len);
            write(utf8, 0, len);
        }

        /** An event's type, time stamp and session id. */
        void event(int type, long ms, int session) {
            write(type);
            timestamp(ms);
            number(session);
        }

        /** Days since 1970-01-01 UTC and ms into the day, as welredex.ml.util.DateTime reads them. */
        void timestamp(long ms) {
            varint(Math.floorDiv(ms, MS_PER_DAY));
            varint(Math.floorMod(ms, MS_PER_DAY));
        }
    }

    //-------------------------------------------------------------------------
    // Monitor connections
    //-------------------------------------------------------------------------

    private synchronized boolean claim() {
        boolean free = !_monitored;
        _monitored = true;
        return free;
    }

    private synchronized void release() {
        _monitored = false;
        _monitor = null;
    }

    private void handle(Socket s) {
        String who = "Monitor " + s.getRemoteSocketAddress();
        try (s) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            boolean monitor = true;
            String[] info = { null, "", "", "" };  // user, password; a synchronization's remote id, script version
            List<byte[]> upload = new ArrayList<byte[]>();
            int op;
            while ((op = in.read()) != 'F') {
                if (op == -1) {
                    return;
                }
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                DataInputStream p = new DataInputStream(new ByteArrayInputStream(payload));
                if (op == 'H') {
                    monitor = p.readBoolean();
                    who = (monitor ? "Monitor " : "Synchronization ") + s.getRemoteSocketAddress();
                } else if (op == 'U') {
                    for (int i = 0; i < info.length; ++i) {
                        info[i] = p.readBoolean() ? p.readUTF() : i == 0 ? null : "";
                    }
                } else if (op == 'T' && !monitor) {
                    upload.add(payload);
                } else if (op != 'S' && op != 'E') {
                    System.out.println(who + ": unexpected opcode " + op);
                    return;
                }
            }
            in.skipNBytes(in.readInt());
            boolean valid = info[0] != null && info[1].equals(_users.get(info[0]));
            int status = !valid ? 4 : !monitor || claim() ? 1 : 5;
            String rows = monitor ? "" : ", " + synchronization(info, valid, upload) + " rows uploaded";
            long t0 = System.currentTimeMillis();
            synchronized (this) {
                out.writeByte('A');
                out.writeInt(status);
                out.writeInt(status * 1000);
                if (status == 1 && monitor) {
                    header(t0).writeTo(out);
                    _monitor = out;  // live sessions go to this Monitor from now on
                }
                out.flush();
            }
            System.out.println(who + ": user " + info[0] + ", auth status " + status + rows);
            if (status == 1 && monitor) {
                try {
                    stream(s, in, out, t0);
                } finally {
                    release();
                }
            }
        } catch (IOException e) {
            System.out.println(who + ": " + e);
        }
    }

    /**
     * Sends the connected Monitor, if any, the session of a synchronization; returns the number of
     * rows uploaded.
     */
    private int synchronization(String[] info, boolean valid, List<byte[]> upload) throws IOException {
        long now = System.currentTimeMillis();
        Bytes b = new Bytes();
        int id;
        synchronized (this) {
            id = ++_lastSession;
        }
        b.event(SYNC_REQUEST, now, id);
        b.event(AUTHENTICATE_USER, now, id);
        b.string(info[2]);
        b.string(info[0] == null ? "" : info[0]);
        b.string(info[3]);
        b.write(0);
        int[] total = new int[13];  // upload statistics: [2] inserted rows, [11] bytes
        if (valid) {
            for (byte[] payload : upload) {
                DataInputStream t = new DataInputStream(new ByteArrayInputStream(payload));
                String name = t.readUTF();
                int columns = t.readInt();
                int values = 0;
                for (; t.available() > 0; ++values) {
                    t.skipNBytes(Math.max(t.readInt(), 0));
                }
                int[] stats = new int[13];
                // Rows are only counted, as values over columns (12 values in 3 columns give 4
                // rows), and then dropped, whereas a real synchronization server applies uploaded
                // rows to its database.
                stats[2] = columns == 0 ? 0 : values / columns;
                stats[11] = payload.length;
                int table;
                synchronized (this) {
                    table = _tableIds.computeIfAbsent(name, k -> _lastTable + _tableIds.size() + 1);
                }
                b.event(UPLOAD_STATS, now, id);
                b.number(table);
                b.string(name);
                for (int i = 0; i < stats.length; ++i) {
                    b.number(stats[i]);
                    total[i] += stats[i];
                }
            }
            b.event(SEND_UPLOAD_STATS, now, id);
            for (int v : total) {
                b.number(v);
            }
            b.event(END_SYNCHRONIZATION, now, id);
            b.writeBytes(new byte[6]);  // 6 download statistics, all 0
        } else {
            b.event(ERROR, now, id);
            b.string("Invalid user or password for user " + info[0]);
        }
        b.event(SYNCHRONIZATION_COMPLETED, now, id);
        for (int v : new int[] { 0, valid ? 0 : 1, 0, valid ? upload.size() : 0, 0, valid ? 1 : 0 }) {
            b.number(v);
        }
        synchronized (this) {
            try {
                if (_monitor != null) {
                    send(_monitor, b);
                }
            } catch (IOException ignore) {
                // the Monitor's stream ends on the same error
            }
        }
        return total[2];
    }

    /** The stream header. */
    private Bytes header(long t0) {
        Bytes b = new Bytes();
        b.number(STREAM_VERSION);
        b.timestamp(t0);
        for (int v : SERVER_VERSION) {
            b.number(v);
        }
        b.string(Locale.getDefault().getLanguage());
        b.string("");   // no server name: the Monitor shows host:port
        b.number(_interval);
        b.number(_numProperties);
        b.writeBytes(_properties.toByteArray());
        return b;
    }

    /** The events and samples after the header, sent at their offsets from t0. */
    private void stream(Socket s, DataInputStream in, OutputStream out, long t0) throws IOException {
        Thread streamer = Thread.currentThread();
        Thread watcher = new Thread(() -> {
            try {
                int op;
                while ((op = in.read()) != -1 && op != 'G') {
                    in.skipNBytes(in.readInt());
                }
            } catch (IOException ignore) {
            }
            streamer.interrupt();
        }, "goodbye watcher");
        watcher.setDaemon(true);
        watcher.start();

        try {
            int[] values = new int[_numProperties];
            long next = _interval;
            if (_events == null) {  // no event file: samples until the Monitor disconnects
                for (;; next += _interval) {
                    sendSample(out, t0, next, values);
                }
            }
            long last = _events.isEmpty() ? 0 : _events.get(_events.size() - 1).offset;
            for (Event e : _events) {
                for (; next <= e.offset; next += _interval) {
                    sendSample(out, t0, next, values);
                }
                waitUntil(t0 + e.offset);
                if (e.type == SAMPLE) {
                    values = e.values;
                } else {
                    Bytes b = new Bytes();
                    b.write(e.type);
                    b.timestamp(t0 + e.offset);
                    b.writeBytes(e.body);
                    send(out, b);
                }
            }
            for (; next - _interval < last; next += _interval) {
                sendSample(out, t0, next, values);
            }
            synchronized (this) {
                _monitor = null;
                out.write(SHUTTING_DOWN);
                out.flush();
            }
        } catch (InterruptedException e) {
            System.out.println("Monitor " + s.getRemoteSocketAddress() + " disconnected");
            return;
        }
        System.out.println("End of input: shutting down");
        try {
            watcher.join(10000);
        } catch (InterruptedException ignore) {
        }
        s.close();
        _listener.close();
    }

    private void sendSample(OutputStream out, long t0, long offset, int[] values)
        throws IOException, InterruptedException {
        waitUntil(t0 + offset);
        Bytes b = new Bytes();
        b.write(SAMPLE);
        b.timestamp(t0 + offset);
        for (int v : values) {
            b.number(v);
        }
        send(out, b);
    }

    private synchronized void send(OutputStream out, Bytes b) throws IOException {
        b.writeTo(out);
        out.flush();
    }

    private static void waitUntil(long time) throws InterruptedException {
        long d = time - System.currentTimeMillis();
        if (d > 0) {
            Thread.sleep(d);
        } else if (Thread.interrupted()) {
            throw new InterruptedException();
        }
    }
}
