/*
 * Stand-in for the app's backend server, which can't be had here (not the real service): a small
 * HTTP server on 127.0.0.1 that answers, by path alone, the endpoints the app's code calls, in the
 * JSON shapes its Model entities parse. Quotes, minute points and K-lines are computed from the
 * rows of data/standin.json (a seeded walk per stock); accounts, verification codes and
 * watchlists live in memory. Every account is a non-member; payment never reports a payment.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandinServer {
    /** One endpoint: gets the query and form parameters (plus ":path", ":rest", ":sid"). */
    interface Handler { Object on(Map<String, String> q) throws Exception; }

    private static final Gson GSON = new Gson();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Map<String, Handler> PREFIXES = new LinkedHashMap<>();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, User> USERS = new ConcurrentHashMap<>();
    private static final Map<String, User> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<String, Stock> STOCKS = new LinkedHashMap<>();
    private static JsonObject data;
    private static String day;
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-exchange");
        t.setDaemon(true);
        return t;
    });
    private static String base;
    private static final Random CODE_RANDOM = new Random();

    // ------------------------------------------------------------------ server

    /** Starts the server on a free port of 127.0.0.1 (once) and returns its base URL. */
    public static synchronized String start() {
        if (base != null) return base;
        try {
            load();
            final ServerSocket ss = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            base = "http://127.0.0.1:" + ss.getLocalPort();
            Thread t = new Thread(() -> {
                while (!ss.isClosed()) {
                    try {
                        Socket c = ss.accept();
                        POOL.execute(() -> serve(c));
                    } catch (Exception ignored) {
                    }
                }
            }, "standin-server");
            t.setDaemon(true);
            t.start();
            return base;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized String baseUrl() {
        return base;
    }

    /** The last verification code handed out for this address (email or phone), for tests. */
    public static String lastVerifyCode(String to) {
        return CODES.get(to);
    }

    /** One HTTP/1.1 exchange per connection (the JDK's HttpServer refuses the raw "|" okhttp leaves in queries). */
    private static void serve(Socket sock) {
        try (Socket c = sock) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] line = readLine(in).split(" ");
            Map<String, String> head = new HashMap<>();
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int i = h.indexOf(':');
                if (i > 0) head.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(head.getOrDefault("content-length", "0"))];
            for (int n = 0, r; n < body.length && (r = in.read(body, n, body.length - n)) > 0; ) n += r;
            String target = line.length > 1 ? line[1] : "/";
            if (target.startsWith("http")) target = target.replaceFirst("^https?://[^/]*", "");
            int qi = target.indexOf('?');
            String path = qi < 0 ? target : target.substring(0, qi);
            Map<String, String> q = new HashMap<>();
            params(qi < 0 ? null : target.substring(qi + 1), q, false);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : GSON.fromJson(text, JsonObject.class).entrySet())
                    q.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else {
                params(text, q, true);
            }
            String cookie = head.get("cookie");
            if (cookie != null && cookie.contains("sid=")) q.put(":sid", cookie.replaceAll(".*sid=([^;]*).*", "$1"));
            q.put(":path", path);
            q.put(":body", new String(body, StandardCharsets.UTF_8));
            Object out;
            int status = 200;
            try {
                Handler h = ROUTES.get(path);
                if (h == null) {
                    for (Map.Entry<String, Handler> e : PREFIXES.entrySet())
                        if (path.startsWith(e.getKey())) {
                            q.put(":rest", path.substring(e.getKey().length()));
                            h = e.getValue();
                            break;
                        }
                }
                if (h == null && path.matches("/(oxapi|quote/|hk_|real_time_quote|hk-short-line|announce_svr|factor-index|news/|draft/).*")) {
                    status = 404;
                    out = reject("no such endpoint: " + path);
                } else if (h == null) {
                    out = "<html><head><title>" + path + "</title></head><body><p>" + path + "</p></body></html>";
                } else {
                    synchronized (StandinServer.class) {
                        out = h.on(q);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                out = reject(String.valueOf(e));
            }
            byte[] bytes = out instanceof byte[] ? (byte[]) out
                    : (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            String type = out instanceof byte[] ? "image/png" : !(out instanceof String) ? "application/json; charset=utf-8"
                    : ((String) out).startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
            String extra = q.containsKey(":setsid") ? "Set-Cookie: sid=" + q.get(":setsid") + "; Path=/\r\n" : "";
            OutputStream os = c.getOutputStream();
            os.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                    + "\r\nContent-Length: " + bytes.length + "\r\n" + extra + "Connection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            os.write(bytes);
            os.flush();
        } catch (Exception e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) >= 0 && ch != '\n'; ) if (ch != '\r') b.write(ch);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Query values keep a "+" as it is (the app formats them in raw); form bodies read it as a space. */
    private static void params(String raw, Map<String, String> q, boolean form) throws Exception {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            q.put(decode(kv.substring(0, i)), decode(form ? kv.substring(i + 1) : kv.substring(i + 1).replace("+", "%2B")));
        }
    }

    private static String decode(String s) throws Exception {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // ------------------------------------------------------------------ answers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The server's usual envelope: MsgType names the request, Data holds the answer. */
    static Map<String, Object> ok(String type, Object data) {
        return map("MsgType", type, "RefMsgType", type, "MsgSeqNum", 1, "Data", data);
    }

    static Map<String, Object> reject(String text) {
        return map("MsgType", "Reject", "RefMsgType", "Reject", "MsgSeqNum", 1, "Code", 1, "Text", text);
    }

    static Map<String, Object> code(int code, String text) {
        return map("MsgType", "Answer", "Code", code, "Text", text);
    }

    static String str(Map<String, String> q, String k, String def) {
        String v = q.get(k);
        return v == null || v.isEmpty() ? def : v;
    }

    static int num(Map<String, String> q, String k, int def) {
        try {
            return Integer.parseInt(q.get(k).trim());
        } catch (Exception e) {
            return def;
        }
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String p : s.split("[|,\\[\\]\\s]")) if (!p.isEmpty()) out.add(p);
        return out;
    }

    static double round(double v, int places) {
        double f = Math.pow(10, places);
        return Math.round(v * f) / f;
    }

    static double r2(double v) {
        return round(v, 2);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ data set

    static final class Bar {
        String t;
        double o, h, l, c, pc, v, a;
    }

    static final class Stock {
        String code, name, py, ind, area;
        boolean index, hk;
        double prev, chg, total, flt, eps, bvps;
        /** An index's: the price the shares its volume counts trade at (see build). */
        double sharePx;
        final List<Bar> days = new ArrayList<>();
        final List<List<Bar>> mins = new ArrayList<>();

        Bar today() {
            return days.get(days.size() - 1);
        }

        List<Bar> fs() {
            return mins.get(mins.size() - 1);
        }
    }

    private static void load() throws Exception {
        if (data != null) return;
        InputStream in = StandinServer.class.getResourceAsStream("data/standin.json");
        data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        day = data.get("day").getAsString();
        for (JsonElement e : data.getAsJsonArray("stocks")) {
            com.google.gson.JsonArray a = e.getAsJsonArray();
            Stock s = row(a);
            s.total = a.get(5).getAsDouble() * 1e8;
            s.flt = a.get(6).getAsDouble() * 1e8;
            s.eps = a.get(7).getAsDouble();
            s.bvps = a.get(8).getAsDouble();
            s.ind = a.get(9).getAsString();
            s.area = a.get(10).getAsString();
            s.hk = s.code.endsWith(".HK");
        }
        for (JsonElement e : data.getAsJsonArray("indexes")) row(e.getAsJsonArray()).index = true;
        for (Stock s : STOCKS.values()) build(s);
        routes();
    }

    private static Stock row(com.google.gson.JsonArray a) {
        Stock s = new Stock();
        s.code = a.get(0).getAsString();
        s.name = a.get(1).getAsString();
        s.py = a.get(2).getAsString();
        s.prev = a.get(3).getAsDouble();
        s.chg = a.get(4).getAsDouble();
        STOCKS.put(s.code, s);
        return s;
    }

    /** The stock named by a code, with or without its market suffix. */
    static Stock stock(String code) {
        if (code == null) return null;
        Stock s = STOCKS.get(code.toUpperCase(Locale.ROOT).replace(".SS", ".SH"));
        if (s != null) return s;
        for (Stock t : STOCKS.values()) if (!t.index && t.code.startsWith(code + ".")) return t;
        return null;
    }

    static List<Stock> stocks(String ids) {
        List<Stock> out = new ArrayList<>();
        for (String id : split(ids)) {
            Stock s = stock(id);
            if (s != null) out.add(s);
        }
        return out;
    }

    /** A-share stocks (no index, no HK), the set the rankings and lists draw from. */
    static List<Stock> aShares() {
        List<Stock> out = new ArrayList<>();
        for (Stock s : STOCKS.values()) if (!s.index && !s.hk) out.add(s);
        return out;
    }

    static double limit(Stock s) {
        return s.index || s.hk ? 1 : s.code.startsWith("30") || s.code.startsWith("688") ? 0.2 : 0.1;
    }

    /** A day's minute points, 09:30 and 13:00 included: 242 (HK 332), the slots of the app's minute chart. */
    static String[] times(boolean hk) {
        List<String> t = new ArrayList<>();
        for (int m = 9 * 60 + 30; m <= (hk ? 12 * 60 : 11 * 60 + 30); m++) t.add(String.format("%02d:%02d:00", m / 60, m % 60));
        for (int m = 13 * 60; m <= (hk ? 16 * 60 : 15 * 60); m++) t.add(String.format("%02d:%02d:00", m / 60, m % 60));
        return t.toArray(new String[0]);
    }

    static List<String> tradeDays(int n) {
        List<String> out = new ArrayList<>();
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(day));
            while (out.size() < n) {
                int w = c.get(Calendar.DAY_OF_WEEK);
                if (w != Calendar.SATURDAY && w != Calendar.SUNDAY) out.add(f.format(c.getTime()));
                c.add(Calendar.DAY_OF_MONTH, -1);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Collections.reverse(out);
        return out;
    }

    /** Daily bars for about a year ending with the day's own bar, and minute bars for the last five days. */
    private static void build(Stock s) {
        Random r = new Random(s.code.hashCode());
        if (s.index) s.sharePx = sharePx(s);
        double lim = limit(s), sig = s.index ? 0.01 : 0.018;
        double vol0 = s.index ? 2e10 * (0.5 + r.nextDouble()) : s.flt * (0.004 + 0.02 * r.nextDouble());
        List<String> dates = tradeDays(260);
        int n = dates.size();
        double[] c = new double[n + 1];
        c[n] = Math.min(r2(s.prev * (1 + lim)), Math.max(r2(s.prev * (1 - lim)), r2(s.prev * (1 + s.chg / 100))));
        c[n - 1] = s.prev;
        for (int i = n - 2; i >= 0; i--) c[i] = r2(c[i + 1] / (1 + Math.max(-0.09, Math.min(0.09, r.nextGaussian() * sig))));
        String close = s.hk ? " 16:00:00" : " 15:00:00";
        for (int i = 0; i < n; i++) {
            Bar b = new Bar();
            b.t = dates.get(i) + close;
            b.pc = c[i];
            b.c = c[i + 1];
            double hi = r2(b.pc * (1 + lim)), lo = r2(b.pc * (1 - lim));
            b.o = Math.min(hi, Math.max(lo, r2(b.pc * (1 + r.nextGaussian() * sig / 3))));
            double vol = Math.round(vol0 * (0.6 + 0.8 * r.nextDouble()) / 100) * 100;
            if (i >= n - 5) {
                List<Bar> m = minutes(r, s, b, vol, dates.get(i), hi, lo);
                s.mins.add(m);
                b.h = b.o;
                b.l = b.o;
                b.v = 0;
                b.a = 0;
                for (Bar x : m) {
                    b.h = Math.max(b.h, x.h);
                    b.l = Math.min(b.l, x.l);
                    b.v += x.v;
                    b.a += x.a;
                }
            } else {
                b.h = Math.min(hi, r2(Math.max(b.o, b.c) * (1 + Math.abs(r.nextGaussian()) * sig / 2)));
                b.l = Math.max(lo, r2(Math.min(b.o, b.c) * (1 - Math.abs(r.nextGaussian()) * sig / 2)));
                b.v = vol;
                b.a = Math.round(vol * (s.index ? s.sharePx : (b.o + b.h + b.l + b.c) / 4));
            }
            s.days.add(b);
        }
    }

    /**
     * An index's volume counts shares of its exchange's stocks, so its amount takes their mean
     * price, weighted by float shares.
     */
    static double sharePx(Stock index) {
        double amt = 0, flt = 0;
        for (Stock t : exchange(index)) {
            amt += t.prev * t.flt;
            flt += t.flt;
        }
        return amt / flt;
    }

    /** One day's minute bars: a seeded walk pinned to the day's open and close, volume heavier at both ends. */
    private static List<Bar> minutes(Random r, Stock s, Bar d, double vol, String date, double hi, double lo) {
        String[] t = times(s.hk);
        int n = t.length;
        double[] w = new double[n], wt = new double[n];
        double x = 0, sum = 0;
        for (int i = 0; i < n; i++) {
            x += r.nextGaussian();
            w[i] = x;
            wt[i] = (1 + 2 * Math.exp(-i / 15.0) + Math.exp(-(n - 1 - i) / 15.0)) * (0.5 + r.nextDouble());
            sum += wt[i];
        }
        double sig = d.pc * (s.index ? 0.0006 : 0.0012);
        List<Bar> out = new ArrayList<>();
        double last = d.o;
        for (int i = 0; i < n; i++) {
            double k = i / (double) (n - 1);
            double p = d.o + (d.c - d.o) * k + sig * (w[i] - w[0] - (w[n - 1] - w[0]) * k);
            p = Math.min(hi, Math.max(lo, r2(p)));
            Bar m = new Bar();
            m.t = date + " " + t[i];
            m.o = i == 0 ? p : last;
            m.c = p;
            m.h = Math.max(m.o, p);
            m.l = Math.min(m.o, p);
            m.pc = d.pc;
            m.v = s.index ? Math.round(vol * wt[i] / sum) : Math.round(vol * wt[i] / sum / 100) * 100;
            m.a = Math.round(m.v * (s.index ? s.sharePx : (m.o + m.c) / 2));
            last = p;
            out.add(m);
        }
        return out;
    }

    // ------------------------------------------------------------------ quotes

    static double tick(Stock s, double p) {
        if (!s.hk) return 0.01;
        double[] top = {10, 20, 100, 200, 500, 1000}, step = {0.01, 0.02, 0.05, 0.1, 0.2, 0.5};
        for (int i = 0; i < top.length; i++) if (p < top[i]) return step[i];
        return 1;
    }

    /** The order book around the last price: five bids and five asks, none past the day's limits. */
    static List<Map<String, Object>> book(Stock s, boolean buy) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (s.index) return out;
        Bar d = s.today();
        double lim = limit(s), hi = r2(d.pc * (1 + lim)), lo = r2(d.pc * (1 - lim));
        Random r = new Random(s.code.hashCode() * 31L + (buy ? 1 : 2));
        for (int i = 1; i <= 5; i++) {
            double p = round(d.c + (buy ? -(i - 1) : i) * tick(s, d.c), 3);
            boolean none = p > hi || p < lo;
            out.add(map("name", (buy ? "买" : "卖") + i, "price", none ? 0 : p, "vol", none ? 0 : 10 + r.nextInt(2000)));
        }
        return out;
    }

    static int sum(List<Map<String, Object>> l, String k) {
        int n = 0;
        for (Map<String, Object> m : l) n += (Integer) m.get(k);
        return n;
    }

    /** The quote of a stock or index at the day's close: every key the app's quote entities read (zdf, zf, hsl, wb as fractions). */
    static Map<String, Object> quote(Stock s, boolean grade5) {
        Map<String, Object> q = new LinkedHashMap<>(QUOTES.computeIfAbsent(s.code, k -> quote(s)));
        q.put("TP", tradingState);
        if (grade5) {
            q.put("buys5", book(s, true));
            q.put("sell5", book(s, false));
        }
        return q;
    }

    private static final Map<String, Map<String, Object>> QUOTES = new HashMap<>();

    /** The trading state (TP) the quotes report: the data set's day has closed; tests may open it, e.g. "交易中". */
    public static volatile String tradingState = "收盘";

    private static Map<String, Object> quote(Stock s) {
        Bar d = s.today();
        double lim = limit(s), vol5 = 0;
        for (int i = 2; i <= 6; i++) vol5 += s.days.get(s.days.size() - i).v / 5;
        double hi52 = 0, lo52 = Double.MAX_VALUE;
        for (Bar b : s.days.subList(Math.max(0, s.days.size() - 250), s.days.size())) {
            hi52 = Math.max(hi52, b.h);
            lo52 = Math.min(lo52, b.l);
        }
        long inner = 0, outer = 0;
        List<Bar> fs = s.fs();
        for (int i = 1; i < fs.size() && !s.index; i++) {
            if (fs.get(i).c >= fs.get(i - 1).c) outer += (long) fs.get(i).v;
            else inner += (long) fs.get(i).v;
        }
        List<Map<String, Object>> buys = book(s, true), sells = book(s, false);
        int nb = sum(buys, "vol"), ns = sum(sells, "vol");
        int[] wld = wld(s);
        return map("ID", s.code, "Desc", s.name, "DescEN", s.py, "DescHK", s.name,
                "SecTyp", s.index ? "I" : "S", "LastPx", d.c, "FirstPx", d.o, "PrevClsPx", d.pc,
                "HighPx", d.h, "LowPx", d.l, "TrdVol", (long) d.v, "TrdAmt", d.a,
                "AvgPxPrcsn", s.hk ? 1000 : 10, "isSuspend", false,
                "TrdTm", d.t, "SeqNum", String.valueOf(fs.size()),
                "zdf", round((d.c - d.pc) / d.pc, 6), "zf", round((d.h - d.l) / d.pc, 6),
                "hsl", s.index ? 0 : round(d.v / s.flt, 6), "lb", r2(d.v / vol5),
                "wb", nb + ns == 0 ? 0 : round((nb - ns) / (double) (nb + ns), 4), "wc", nb - ns,
                "inner", inner, "outer", outer, "eps", s.eps, "pb", s.bvps == 0 ? 0 : r2(d.c / s.bvps),
                "s_pe", s.eps == 0 ? 0 : r2(d.c / s.eps), "d_pe", s.eps == 0 ? 0 : r2(d.c / s.eps * 0.95),
                "p_share", (long) s.flt, "share", (long) s.total, "total_share", (long) s.total,
                "float_share", (long) s.flt, "mv", (long) (d.c * s.total), "adjust_profit_ps", s.eps, "avg_vol", (long) vol5,
                "lotSize", s.index ? 0 : 100, "high_52week", hi52, "low_52week", lo52,
                "lmtUp", s.index ? 0 : r2(d.pc * (1 + lim)), "lmtDown", s.index ? 0 : r2(d.pc * (1 - lim)),
                "wins", wld[0], "loses", wld[1], "draws", wld[2]);
    }

    /** The data set's A-share stocks of an index's exchange. */
    static List<Stock> exchange(Stock index) {
        List<Stock> out = new ArrayList<>();
        for (Stock t : aShares()) if (t.code.endsWith(index.code.substring(6))) out.add(t);
        return out;
    }

    /** Rises, falls and unchanged among the data set's stocks of an index's exchange. */
    static int[] wld(Stock s) {
        int[] n = new int[3];
        if (!s.index) return n;
        for (Stock t : exchange(s)) {
            Bar d = t.today();
            n[d.c > d.pc ? 0 : d.c < d.pc ? 1 : 2]++;
        }
        return n;
    }

    static List<Map<String, Object>> quotes(List<Stock> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Stock s : l) out.add(quote(s, false));
        return out;
    }

    /** A bar as the K-line and minute entities read it. */
    static Map<String, Object> bar(Stock s, Bar b) {
        return map("ID", s.code, "TrdDt", b.t, "TrdTm", b.t, "FirstPx", b.o, "HighPx", b.h, "LowPx", b.l,
                "LastPx", b.c, "PrevClsPx", b.pc, "TrdVol", (long) b.v, "TrdAmt", b.a,
                "LastVol", (long) b.v, "LastAmt", b.a);
    }

    /** Bars of a period: minutes grouped by n, or days grouped by week or month; oldest first. */
    static List<Bar> bars(Stock s, String period) {
        String p = period.replace("MinK", "Min");
        List<Bar> src = new ArrayList<>();
        int n = 1;
        if (p.endsWith("Min")) {
            n = Integer.parseInt(p.substring(0, p.length() - 3));
            for (List<Bar> d : s.mins) src.addAll(d);
        } else {
            src = s.days;
        }
        List<Bar> out = new ArrayList<>();
        Bar cur = null;
        String key = null;
        for (int i = 0; i < src.size(); i++) {
            Bar b = src.get(i);
            String k = p.equals("Week") ? week(b.t) : p.equals("Month") ? b.t.substring(0, 7)
                    : p.endsWith("Min") ? b.t.substring(0, 10) + "#" + (minuteIndex(s, i) / n) : b.t;
            if (!k.equals(key)) {
                if (cur != null) out.add(cur);
                cur = new Bar();
                cur.o = b.o;
                cur.h = b.h;
                cur.l = b.l;
                cur.pc = out.isEmpty() ? b.pc : out.get(out.size() - 1).c;
                key = k;
            }
            cur.t = b.t;
            cur.c = b.c;
            cur.h = Math.max(cur.h, b.h);
            cur.l = Math.min(cur.l, b.l);
            cur.v += b.v;
            cur.a += b.a;
        }
        if (cur != null) out.add(cur);
        return out;
    }

    static int minuteIndex(Stock s, int i) {
        int n = times(s.hk).length, am = s.hk ? 151 : 121, p = i % n;
        // a session's opening point (09:30, 13:00) joins the session's first bar
        return p < am ? Math.max(0, p - 1) : Math.max(am - 1, p - 2);
    }

    static String week(String t) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(t.substring(0, 10)));
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ routes

    static void on(String path, Handler h) {
        ROUTES.put(path, h);
    }

    private static void routes() {
        // launch chain
        on("/ok/", q -> "ok");
        on("/draft/launch1.json", q -> map("errno", 0, "result", map("launch_image", image())));
        on("/draft/welcome1.json", q -> map("errno", 0, "result", map("launch_image", image())));
        on("/img/launch.png", q -> PNG);
        accounts();
        market();
        picking();
        signals();
        texts();
    }

    static void prefix(String path, Handler h) {
        PREFIXES.put(path, h);
    }

    // ------------------------------------------------------------------ market

    static Object one(Map<String, String> q, String type, boolean grade5) {
        Stock s = stock(q.get("ID"));
        return s == null ? reject("no such stock") : ok(type, quote(s, grade5));
    }

    private static void market() {
        on("/oxapi2/quote/v2/quote/info", q -> one(q, "quote", "5".equals(q.get("grade"))));
        on("/oxapi2/quote/list", q -> ok("list", quotes(stocks(q.get("IDs")))));
        on("/oxapi2/quote/v2/quote/list", q -> ok("list", quotes(stocks(q.get("IDs")))));
        prefix("/oxapi2/quote/v2/ranking/", q -> {
            String key = q.get(":rest");
            int sort = num(q, "sort", -1), page = Math.max(1, num(q, "page", 1)), count = num(q, "count", 20);
            List<Map<String, Object>> l = quotes(aShares());
            l.sort(Comparator.comparingDouble(m -> ((Number) m.getOrDefault(key, 0)).doubleValue() * (sort < 0 ? -1 : 1)));
            return ok("ranking", page(l, page - 1, count));
        });
        on("/oxapi2/quote/kline", q -> {
            Stock s = stock(q.get("ID"));
            if (s == null) return reject("no such stock");
            List<Bar> l = bars(s, str(q, "period", "Day"));
            List<Object> out = new ArrayList<>();
            int count = num(q, "count", 300);
            for (int i = l.size() - 1; i >= 0 && out.size() < count; i--) out.add(bar(s, l.get(i)));
            return ok("kline", out);
        });
        on("/oxapi2/quote/fs", q -> fs(q, 1));
        on("/oxapi2/quote/fs_5day", q -> fs(q, 5));
    }

    /** Minute of the day of the app's "HHmm" time, written without zero padding (13:05 is "135", 9:30 is "930"). */
    static int minuteOfDay(String t) {
        if (t.length() >= 4) return Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(2, 4));
        if (t.length() == 3 && Integer.parseInt(t.substring(0, 2)) <= 23) return Integer.parseInt(t.substring(0, 2)) * 60 + (t.charAt(2) - '0');
        return Integer.parseInt(t.substring(0, 1)) * 60 + Integer.parseInt(t.substring(1));
    }

    static <T> List<T> page(List<T> l, int page, int count) {
        int from = Math.min(l.size(), page * count);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + count)));
    }

    /**
     * Minute points of the last n days, oldest first; TrdTm=HHmm asks for those after that minute.
     * TrdVol and TrdAmt run up through each day, as the quote's day totals do (the app appends the
     * quote as the last point); LastVol and LastAmt are the minute's own.
     */
    static Object fs(Map<String, String> q, int days) {
        Stock s = stock(q.get("ID"));
        if (s == null) return reject("no such stock");
        String after = str(q, "TrdTm", "");
        List<Object> out = new ArrayList<>();
        for (List<Bar> d : s.mins.subList(s.mins.size() - days, s.mins.size())) {
            double amt = 0, vol = 0;
            for (Bar b : d) {
                amt += b.a;
                vol += b.v;
                if (days == 1 && !after.isEmpty() && minuteOfDay(b.t.substring(11, 16).replace(":", "")) <= minuteOfDay(after)) continue;
                Map<String, Object> m = bar(s, b);
                m.put("TrdVol", (long) vol);
                m.put("TrdAmt", amt);
                out.add(m);
            }
        }
        return ok("fs", out);
    }

    /** A data set entry with "{base}" replaced by the server's address. */
    static JsonElement withBase(String key) {
        return GSON.fromJson(data.get(key).toString().replace("{base}", base), JsonElement.class);
    }

    /** The launch image: every size points at the server's own small picture. */
    static Map<String, Object> image() {
        String url = base + "/img/launch.png";
        return map("show", 1, "micro", url, "small", url, "small0", url, "small1", url, "small2", url,
                "small3", url, "middle", url, "big", url);
    }

    /** A 16x8 solid blue PNG, the placeholder picture. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAICAIAAAB/FOjAAAAAE0lEQVR42mMwTjtDEmIY1UALDQBnALKBPoW90wAAAABJRU5ErkJggg==");

    // ------------------------------------------------------------------ picking

    /** A factor row of the data set: id, name, letters, type, sub type, parent, rule, unit, lower, upper, explanation. */
    static List<String[]> factors() {
        List<String[]> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("factors")) out.add(GSON.fromJson(e, String[].class));
        return out;
    }

    static String[] factor(String id) {
        for (String[] f : factors()) if (f[0].equals(id)) return f;
        return null;
    }

    static Map<String, Object> factorJson(String[] f) {
        return map("id", f[0], "factor_id", f[0], "name_cn", f[1], "name_py", f[2], "factor_name", f[1],
                "factor_type", f[3], "sub_type", f[4], "parent_id", f[5], "type", typeName(f[3]), "is_abandon", 0,
                "value_unit", f[7], "factor_q1", f[8].isEmpty() ? null : f[8], "factor_q3", f[9].isEmpty() ? null : f[9]);
    }

    /** The label of a factor type, as the explanation dialog's title shows it. */
    static String typeName(String t) {
        String[] k = {"concept", "industry", "style", "finance", "tech", "district", "adjust"}, v = {"概念", "行业", "风格", "财务", "技术", "地域", "可调"};
        for (int i = 0; i < k.length; i++) if (t.startsWith(k[i])) return v[i];
        return t;
    }

    /** A quote value for the factor rules, with the fractions (zdf, zf, hsl, wb) in percent; a number stands for itself. */
    static double val(Map<String, Object> q, String k) {
        Object v = q.get(k);
        if (!(v instanceof Number)) return Double.parseDouble(k);
        return ((Number) v).doubleValue() * (k.matches("zdf|zf|hsl|wb") ? 100 : 1);
    }

    /** Whether a stock meets a factor's rule; an adjust factor takes its range "lower,upper" (either side may be blank). */
    static boolean match(Stock s, Map<String, Object> q, String rule, String range) {
        if (rule.startsWith("codes=")) return split(rule.substring(6)).contains(s.code);
        if (rule.startsWith("ind=")) return split(rule.substring(4)).contains(s.ind);
        if (rule.startsWith("area=")) return split(rule.substring(5)).contains(s.area);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)(>=|<=|>|<)(.+)").matcher(rule);
        if (m.matches()) {
            double a = val(q, m.group(1)), b = val(q, m.group(3));
            switch (m.group(2)) {
                case ">=": return a >= b;
                case "<=": return a <= b;
                case ">": return a > b;
                default: return a < b;
            }
        }
        String[] lh = (range == null ? "," : range).split(",", -1);
        double v = val(q, rule);
        return (lh[0].trim().isEmpty() || v >= Double.parseDouble(lh[0].trim()))
                && (lh.length < 2 || lh[1].trim().isEmpty() || v <= Double.parseDouble(lh[1].trim()));
    }

    /** The A-share stocks that meet a factor (for rankings of factors). */
    static List<Stock> members(String[] f) {
        List<Stock> out = new ArrayList<>();
        for (Stock s : aShares()) if (match(s, quote(s, false), f[6], f[8] + "," + f[9])) out.add(s);
        return out;
    }

    /** Mean change (%) of a factor's member stocks over the last n days. */
    static double gain(String[] f, int days) {
        List<Stock> l = members(f);
        double sum = 0;
        for (Stock s : l) {
            Bar now = s.today(), then = s.days.get(s.days.size() - days);
            sum += (now.c - then.pc) / then.pc * 100;
        }
        return l.isEmpty() ? 0 : r2(sum / l.size());
    }

    /** Flag of a factor type's group in pick_result: GN, FG, JS, CW, KT; 1 = intersection (交集), else union (并集). */
    static String flag(String type) {
        switch (type) {
            case "concept": return "GN";
            case "style": return "FG";
            case "tech": return "JS";
            case "finance": return "CW";
            case "adjust": return "KT";
            default: return type.replaceAll("\\d", "");
        }
    }

    /** Stocks meeting the chosen factors: factors of one group join by their flag, the groups by intersection. */
    static Object pick(Map<String, String> q) {
        Map<String, List<String[]>> groups = new LinkedHashMap<>();
        for (String item : str(q, "factors", "").split(";")) {
            String id = item.replaceAll("[|=(].*", "").trim();
            String[] f = factor(id);
            if (f == null) continue;
            String range = item.contains("(") ? item.replaceAll(".*\\((.*)\\).*", "$1") : f[8] + "," + f[9];
            String[] g = f.clone();
            g[8] = range;
            groups.computeIfAbsent(flag(f[3]), k -> new ArrayList<>()).add(g);
        }
        if (groups.isEmpty()) return reject("没有选择因子");
        List<String> out = new ArrayList<>();
        for (Stock s : aShares()) {
            Map<String, Object> qt = quote(s, false);
            boolean all = true;
            for (Map.Entry<String, List<String[]>> g : groups.entrySet()) {
                boolean and = "1".equals(q.get(g.getKey())), hit = and;
                for (String[] f : g.getValue()) {
                    boolean m = match(s, qt, f[6], f[8]);
                    hit = and ? hit && m : hit || m;
                }
                all &= hit;
            }
            if (all) out.add(s.code);
        }
        return ok("pick_result", String.join("|", out));
    }

    private static void picking() {
        on("/oxapi2/picking/allFactors", q -> {
            List<Object> l = new ArrayList<>();
            for (String[] f : factors()) l.add(factorJson(f));
            return ok("allFactors", l);
        });
        on("/oxapi2/picking/factor_top240", q -> {
            List<String[]> l = factors();
            l.removeIf(f -> f[3].equals("adjust"));
            l.sort(Comparator.comparingDouble(f -> -gain(f, 1)));
            List<Object> out = new ArrayList<>();
            for (String[] f : l.subList(0, Math.min(240, l.size()))) out.add(factorJson(f));
            return ok("factor_top240", out);
        });
        on("/oxapi2/picking/factor_explanation", q -> {
            String[] f = factor(str(q, "factor_id", ""));
            return f == null ? reject("没有这个因子") : ok("factor_explanation", map("factor_explanation", f[1] + "：" + f[10]));
        });
        on("/oxapi2/picker3/specitalType", q -> {
            String hot = data.get("hotFactors").getAsString(), fresh = data.get("newFactors").getAsString();
            return ok("specitalType", map("hot", hot, "new", fresh, "newicon", fresh));
        });
        on("/oxapi2/picking/pick_result", StandinServer::pick);
        on("/oxapi2/picking/factor_category", q -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("factorSubTypes").entrySet()) {
                List<Object> l = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : t.getValue().getAsJsonObject().entrySet())
                    l.add(map("factor_type", t.getKey(), "sub_type", Integer.parseInt(e.getKey()), "sub_name", e.getValue().getAsString()));
                out.put(t.getKey(), l);
            }
            return ok("factor_category", out);
        });
        on("/oxapi2/picker2/specitalTypeXgw", q -> ok("specitalTypeXgw", map("hotDay", ranked(1, 6), "hotWeek", ranked(5, 6),
                "hotMonth", ranked(21, 6), "newDay", data.get("yinziNew").getAsString())));
        prefix("/factor-index/ranking-type/", q -> {
            int days = indexDays(q.get(":rest")), sort = num(q, "sort", -1);
            List<Map<String, Object>> l = new ArrayList<>();
            for (String[] f : factors()) {
                if (f[3].equals("adjust")) continue;
                List<Stock> m = members(f);
                double base = 0;
                for (Stock st : m) base += 1000 * st.today().c / st.days.get(0).pc / m.size();
                l.add(map("factorId", f[0], "factor_name", f[1], "arith_base", r2(base), "arith_zdf", round(gain(f, days) / 100, 4),
                        "stocks", m.size(), "TM", compactDate(day)));
            }
            l.sort(Comparator.comparingDouble(m -> ((Number) m.get("arith_zdf")).doubleValue() * (sort < 0 ? -1 : 1)));
            return ok("ranking-type", page(l, Math.max(1, num(q, "page", 1)) - 1, num(q, "count", 20)));
        });
        prefix("/factor-index/picking/stocks/", q -> {
            String[] f = factor(q.get(":rest"));
            if (f == null) return reject("没有这个因子");
            List<String> out = new ArrayList<>();
            for (Stock st : members(f)) out.add(st.code);
            return ok("pick_result", String.join("|", out));
        });
        on("/oxapi2/picker/model", q -> {
            User u = SESSIONS.get(str(q, ":sid", ""));
            if (q.containsKey("modelName")) {
                if (u == null) return reject("登录超时");
                u.models.put(q.get("modelName"), str(q, "factors", ""));
                return ok("model", q.get("modelName"));
            }
            if (u == null) return reject("请登录");
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, String> e : u.models.entrySet()) l.add(map("_name", e.getKey(), "factors", e.getValue()));
            return ok("model", Collections.singletonList(map("models", l)));
        });
    }

    static String compactDate(String d) {
        return d.replace("-", "");
    }

    static int indexDays(String type) {
        switch (String.valueOf(type)) {
            case "week": return 5;
            case "month": return 21;
            case "year": return 250;
            default: return 1;
        }
    }

    /** Ids of the n factors whose members gained most over the last days, comma-joined. */
    static String ranked(int days, int n) {
        List<String[]> l = factors();
        l.removeIf(f -> f[3].equals("adjust"));
        l.sort(Comparator.comparingDouble(f -> -gain(f, days)));
        List<String> ids = new ArrayList<>();
        for (String[] f : l.subList(0, Math.min(n, l.size()))) ids.add(f[0]);
        return String.join(",", ids);
    }

    // ------------------------------------------------------------------ signals

    private static final Map<String, List<Map<String, Object>>> SIGNALS = new HashMap<>();

    static String[] signalType(String type) {
        for (JsonElement e : data.getAsJsonArray("signalTypes")) {
            String[] t = GSON.fromJson(e, String[].class);
            if (t[0].equalsIgnoreCase(type)) return t;
        }
        return null;
    }

    static Map<String, Object> signal(Stock s, Bar b, double pc, String type, int sign) {
        String[] t = signalType(type);
        return map("ID", s.code, "Desc", s.name, "Info", t[1], "Type", t[0], "TrdDt", b.t,
                "TM", b.t.replaceAll("[^0-9]", ""), "LastPx", b.c, "PrevClsPx", pc, "Sign", sign);
    }

    static double[] ema(double[] x, int n) {
        double[] e = new double[x.length];
        for (int i = 0; i < x.length; i++) e[i] = i == 0 ? x[0] : (2 * x[i] + (n - 1) * e[i - 1]) / (n + 1);
        return e;
    }

    /** The signals found in a stock's bars of a period, newest first. */
    static List<Map<String, Object>> signals(Stock s, String period) {
        String key = s.code + period;
        if (SIGNALS.containsKey(key)) return SIGNALS.get(key);
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Integer> last = new HashMap<>();
        if (period.equals("1Min")) {
            List<Bar> l = s.fs();
            double pc = s.today().pc, lim = limit(s), hi = r2(pc * (1 + lim)), lo = r2(pc * (1 - lim)), avg = s.today().v / l.size();
            for (int i = 1; i < l.size(); i++) {
                Bar b = l.get(i);
                double p = b.c, q = l.get(i - 1).c;
                List<Object[]> found = new ArrayList<>();
                if (i >= 5 && p / l.get(i - 5).c - 1 > 0.006) found.add(new Object[]{"HJFS", 1});
                if (i >= 5 && p / l.get(i - 5).c - 1 < -0.006) found.add(new Object[]{"GTTS", -1});
                if (i >= 6 && l.get(i - 3).c < l.get(i - 6).c && p / l.get(i - 3).c - 1 > 0.005) found.add(new Object[]{"KSFT", 1});
                if (i >= 3 && p / l.get(i - 3).c - 1 < -0.006) found.add(new Object[]{"JSXD", -1});
                if (b.v > 2.5 * avg && p > q) found.add(new Object[]{"DBMR", 1});
                if (b.v > 2.5 * avg && p < q) found.add(new Object[]{"DBMC", -1});
                if (!s.index && !s.hk) {
                    if (p >= hi && q < hi) found.add(new Object[]{"FZTB", 1});
                    if (p <= lo && q > lo) found.add(new Object[]{"FDTB", -1});
                    if (p < hi && q >= hi) found.add(new Object[]{"DKZT", -1});
                    if (p > lo && q <= lo) found.add(new Object[]{"DKDT", 1});
                }
                for (Object[] f : found) {
                    Integer at = last.get((String) f[0]);
                    if (at != null && i - at < 10) continue;
                    last.put((String) f[0], i);
                    out.add(signal(s, b, pc, (String) f[0], (Integer) f[1]));
                }
            }
        } else {
            List<Bar> l = bars(s, period);
            int n = l.size();
            double[] c = new double[n];
            for (int i = 0; i < n; i++) c[i] = l.get(i).c;
            double[] e12 = ema(c, 12), e26 = ema(c, 26), dif = new double[n];
            for (int i = 0; i < n; i++) dif[i] = e12[i] - e26[i];
            double[] dea = ema(dif, 9);
            double k = 50, d = 50, pk = 50, pd = 50;
            for (int i = 1; i < n; i++) {
                Bar b = l.get(i);
                double hh = b.h, ll = b.l, sum = 0, sq = 0;
                for (int j = Math.max(0, i - 8); j <= i; j++) {
                    hh = Math.max(hh, l.get(j).h);
                    ll = Math.min(ll, l.get(j).l);
                }
                pk = k;
                pd = d;
                k = 2 * k / 3 + (hh == ll ? 50 : (b.c - ll) / (hh - ll) * 100) / 3;
                d = 2 * d / 3 + k / 3;
                if (i < 26) continue;
                if ((dif[i] - dea[i]) * (dif[i - 1] - dea[i - 1]) < 0) out.add(signal(s, b, b.pc, "MACD", dif[i] > dea[i] ? 1 : -1));
                if ((k - d) * (pk - pd) < 0) out.add(signal(s, b, b.pc, "KDJ", k > d ? 1 : -1));
                for (int j = i - 19; j <= i; j++) sum += c[j];
                for (int j = i - 19; j <= i; j++) sq += (c[j] - sum / 20) * (c[j] - sum / 20);
                double sd = Math.sqrt(sq / 20), ma = sum / 20;
                if (c[i] < ma - 2 * sd && c[i - 1] >= ma - 2 * sd) out.add(signal(s, b, b.pc, "BOLL", 1));
                if (c[i] > ma + 2 * sd && c[i - 1] <= ma + 2 * sd) out.add(signal(s, b, b.pc, "BOLL", -1));
            }
        }
        Collections.reverse(out);
        SIGNALS.put(key, out);
        return out;
    }

    /** Signals of the given stocks (or of the market), period and types (all when not asked, none when asked empty), newest first. */
    static List<Map<String, Object>> signals(String ids, boolean hk, String period, String types) {
        List<Stock> l = ids == null || ids.isEmpty() ? null : stocks(ids);
        if (l == null) {
            l = new ArrayList<>();
            for (Stock s : STOCKS.values()) if (!s.index && s.hk == hk) l.add(s);
        }
        List<String> want = split(types);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Stock s : l)
            for (Map<String, Object> m : signals(s, period.replace("MinK", "Min")))
                if (types == null || want.contains(m.get("Type"))) out.add(m);
        out.sort(Comparator.comparing(m -> -Long.parseLong((String) m.get("TM"))));
        return out;
    }

    private static void signals() {
        on("/oxapi2/quote/signals", q -> ok("signals", page(signals(q.get("IDs"), "HK".equals(q.get("market")),
                str(q, "period", "1Min"), q.get("types")), num(q, "pageno", 0), num(q, "pages", 30))));
        Handler types = q -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("signalTypes")) {
                String[] t = GSON.fromJson(e, String[].class);
                if (!t[2].equals("0")) l.add(map("type", t[0], "info", t[1]));
            }
            return map("MsgType", "types", "min1", l);
        };
        on("/real_time_quote/short-line/types", types);
        on("/hk-short-line-api-svr/hk-short-line/types", types);
        Handler shortLine = q -> ok("signals", page(signals(q.get("stock_codes"), q.get(":path").startsWith("/hk"),
                "1Min", q.get("types")), num(q, "page_index", 0), num(q, "page_size", 100)));
        on("/real_time_quote/short-line/signals", shortLine);
        on("/hk-short-line-api-svr/hk-short-line/signals", shortLine);
        prefix("/oxapi2/signalsstats/", q -> {
            String rest = q.get(":rest"), period = rest.contains("_") ? rest.substring(rest.indexOf('_') + 1) : "1Min";
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Map<String, Object> m : signals(null, false, period, null)) {
                String key = m.get("ID") + "/" + m.get("Type");
                Map<String, Object> r = rows.get(key);
                if (r == null) {
                    Bar d = stock((String) m.get("ID")).today();
                    double at = (Double) m.get("LastPx");
                    rows.put(key, r = map("ID", m.get("ID"), "stock_name", m.get("Desc"), "name", m.get("Info"), "type", m.get("Type"),
                            "count", 0, "LastPx", d.c, "PrevClsPx", d.pc, "ImRate", r2((d.c - at) / at * 100), "Sign", m.get("Sign")));
                }
                r.put("count", (Integer) r.get("count") + 1);
            }
            return ok("signalsstats", new ArrayList<>(rows.values()));
        });
        on("/oxapi2/info/signinfo", q -> {
            String[] t = signalType(str(q, "Type", ""));
            return t == null ? ok("signinfo", null) : ok("signinfo", map("desc", t[1] + "：" + t[3]));
        });
    }

    // ------------------------------------------------------------------ lists, news and pages

    /** Search by code, pinyin letters or name (HK stocks only when markets names HK). */
    static Object search(Map<String, String> q) {
        String k = str(q, "keyword", "").trim().toUpperCase(Locale.ROOT);
        boolean hk = q.get(":path").startsWith("/hk") && str(q, "markets", "HS,HK").contains("HK");
        List<Object> out = new ArrayList<>();
        if (!k.isEmpty())
            for (Stock s : STOCKS.values())
                if ((hk || !s.hk) && (s.code.startsWith(k) || s.py.startsWith(k) || s.name.contains(k)))
                    out.add(map("stock_code", s.code, "stock_name", s.name, "spell_name", s.py));
        return map("MsgType", "search", "results", out);
    }

    /** Consecutive limit-up (or, for fall, limit-down) closes ending with the day; 0 if none. */
    static int limitDays(Stock s, boolean fall) {
        int n = 0;
        double lim = limit(s);
        for (int i = s.days.size() - 1; i >= 0; i--) {
            Bar b = s.days.get(i);
            if (fall ? b.c <= r2(b.pc * (1 - lim)) : b.c >= r2(b.pc * (1 + lim))) n++;
            else break;
        }
        return n;
    }

    static String bj(String date, String time) {
        return date + "T" + time + ":00.000Z";
    }

    /** The data set's news items on every day from lo to hi (yyyyMMdd[HHmmss]), sort 1 oldest first. */
    static List<Object> news(String lo, String hi, int sort) {
        List<Object> out = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(lo.substring(0, 8)));
            for (int d = 0; d < 7 && f.format(c.getTime()).compareTo(hi.substring(0, 8)) <= 0; d++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                String day = f.format(c.getTime());
                for (JsonElement e : data.getAsJsonArray("news")) {
                    String[] n = GSON.fromJson(e, String[].class);
                    String at = day + n[0].replace(":", "") + "00";
                    if (at.compareTo(pad(lo)) >= 0 && at.compareTo(pad(hi)) <= 0)
                        out.add(map("title", n[1], "content", n[2],
                                "news_time", bj(day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6), n[0])));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (sort != 1) Collections.reverse(out);
        return out;
    }

    static String pad(String t) {
        return (t + "000000").substring(0, 14);
    }

    /** A stock's daily recaps, newest first, as news items. */
    static List<Object> recaps(Stock s) {
        List<Object> out = new ArrayList<>();
        for (int i = s.days.size() - 1; i >= Math.max(0, s.days.size() - 60); i--) {
            Bar b = s.days.get(i);
            double chg = (b.c - b.pc) / b.pc * 100;
            String t = String.format(Locale.ROOT, "%s%s收%s%.2f%%", s.name, b.t.substring(5, 10), chg >= 0 ? "涨" : "跌", Math.abs(chg));
            out.add(map("title", t, "content", String.format(Locale.ROOT, "%s：收盘%.2f，最高%.2f，最低%.2f，成交额%.2f亿元。",
                    t, b.c, b.h, b.l, b.a / 1e8), "news_time", bj(b.t.substring(0, 10), "15:30")));
        }
        return out;
    }

    /** Announcements of the given stocks, newest first, in the shape the report lists read. */
    static List<Map<String, Object>> announcements(List<Stock> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> days = tradeDays(80);
        int i = 0;
        for (Stock s : l)
            for (JsonElement e : data.getAsJsonArray("announcements")) {
                String title = e.getAsJsonArray().get(0).getAsString().replace("{name}", s.name);
                String date = days.get(days.size() - 1 - e.getAsJsonArray().get(1).getAsInt());
                out.add(map("stock_name", s.name, "code", s.code, "title", title, "publish_time", date,
                        "web_url", base + "/announce/" + s.code + "/" + i++));
            }
        out.sort(Comparator.comparing(m -> "" + m.get("publish_time")));
        Collections.reverse(out);
        return out;
    }

    private static void texts() {
        on("/quote/stocks/search", StandinServer::search);
        on("/hk_quote/stocks/search", StandinServer::search);
        on("/oxapi2/stock/raise_down_days", q -> {
            int days = num(q, "days", 1);
            List<Object> out = new ArrayList<>();
            for (Stock s : aShares()) {
                int n = limitDays(s, days < 0);
                if (n >= Math.abs(days)) out.add(map("ID", s.code, "continue_days", days < 0 ? -n : n));
            }
            return ok("raise_down_days", out);
        });
        on("/oxapi2/stock/total_share_list", q -> {
            double lo = Double.parseDouble(str(q, "min_share", "0")) * 1e8, hi = Double.parseDouble(str(q, "max_share", "1e9")) * 1e8;
            List<Object> out = new ArrayList<>();
            for (Stock s : aShares()) if (s.total >= lo && s.total <= hi) out.add(map("ID", s.code));
            return ok("total_share_list", out);
        });
        on("/oxapi2/news/v2/news_by_date", q -> {
            String a = str(q, "start_date", compactDate(day)), b = str(q, "end_date", a.substring(0, 8) + "235959");
            return ok("news_by_date", news(a.compareTo(b) < 0 ? a : b, a.compareTo(b) < 0 ? b : a, num(q, "sort", 0)));
        });
        ROUTES.put("/news/v2/news_by_date", ROUTES.get("/oxapi2/news/v2/news_by_date"));
        on("/oxapi2/news/v2/dialysis_news_new", q -> {
            List<Object> all = news(tradeDays(5).get(0).replace("-", ""), compactDate(day) + "235959", 0);
            return ok("dialysis_news_new", page(all, num(q, "page", 0), num(q, "count", 20)));
        });
        on("/oxapi2/news/v2/stock_track_news", q -> {
            Stock s = stock(q.get("stock"));
            return s == null ? reject("no such stock") : ok("stock_track_news", page(recaps(s), num(q, "page", 0), num(q, "count", 20)));
        });
        on("/hk_news/news", q -> {
            Stock s = stock(q.get("stock_code"));
            return s == null ? reject("no such stock") : ok("news", page(recaps(s), num(q, "page_index", 0), num(q, "page_size", 30)));
        });
        Handler ann = q -> {
            String code = q.get("stock_code");
            List<Stock> l = code == null ? aShares() : stocks(code);
            return ok("announce", page(announcements(l), num(q, "page_index", 0), num(q, "page_size", 30)));
        };
        on("/announce_svr/list", ann);
        on("/announce_svr/hk/list", ann);
        on("/announce_svr/all/list", ann);
        on("/oxapi/info/guideTypeExplain2/", q -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("guides")) l.add(e);
            return ok("guideTypeExplain2", l);
        });
        on("/oxapi2/info/guide", q -> {
            JsonElement g = data.getAsJsonObject("guideEntries").get(str(q, "Type", ""));
            List<Object> l = new ArrayList<>();
            if (g != null) for (JsonElement e : g.getAsJsonArray())
                l.add(map("title", e.getAsJsonArray().get(0).getAsString(), "url", base + e.getAsJsonArray().get(1).getAsString()));
            return ok("guide", l);
        });
        on("/image-re/", q -> {
            List<Object> out = new ArrayList<>();
            String body = q.get(":body");
            for (Stock s : STOCKS.values())
                if (body.contains(s.code.substring(0, s.code.indexOf('.'))) || body.contains(s.name))
                    out.add(map("stock_code", s.code, "stock_name", s.name));
            return out.isEmpty() ? reject("未识别到股票") : ok("image-re", out);
        });
    }

    // ------------------------------------------------------------------ accounts

    static final class User {
        String id, type, nickname, pwd1, phone = "", headimgurl = "", registerTime, loginTime;
        final Map<String, List<String>> groups = new LinkedHashMap<>();
        final Map<String, String> models = new LinkedHashMap<>();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date());
    }

    static User newUser(String id, String type, String nickname) {
        User u = new User();
        u.id = id;
        u.type = type;
        u.nickname = nickname;
        u.registerTime = now();
        u.loginTime = u.registerTime;
        u.groups.put("default0", new ArrayList<>(Arrays.asList("600000.SH", "000001.SZ")));
        USERS.put(id, u);
        return u;
    }

    /** The profile the login answers carry; the membership is always "非会员". */
    static Map<String, Object> profile(User u) {
        Map<String, Object> vip = map("value", "非会员", "createTime", u.registerTime, "endTime", "");
        return map("_id", u.id, "nickname", u.nickname, "type", u.type, "phone", u.phone,
                "headimgurl", u.headimgurl, "LoginTime", u.loginTime, "RegisterTime", u.registerTime, "vip", vip, "extraVip", Collections.singletonList(vip));
    }

    static boolean passwordOk(User u, Map<String, String> q) {
        String p1 = q.get("password1"), p = q.get("password");
        return u != null && u.pwd1 != null && (p1 != null && !p1.isEmpty() ? p1.equalsIgnoreCase(u.pwd1)
                : p != null && md5(p).equals(u.pwd1));
    }

    static Map<String, Object> login(Map<String, String> q, String type) {
        User u = USERS.get(str(q, "_id", ""));
        boolean wechat = "wechat".equals(q.get("type"));
        if (u == null || (wechat ? !"wechat".equals(u.type) : !passwordOk(u, q))) return reject("账号或密码错误");
        return ok(type, session(u, q));
    }

    /** Marks a login: a new session cookie for the user, and the profile to answer with. */
    static Map<String, Object> session(User u, Map<String, String> q) {
        u.loginTime = now();
        String sid = md5(u.id + System.nanoTime()).substring(0, 20);
        SESSIONS.put(sid, u);
        q.put(":setsid", sid);
        return profile(u);
    }

    static Map<String, Object> groups(User u, String type) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> g : u.groups.entrySet())
            out.add(map("_name", g.getKey(), "_alias", g.getKey(), "_stocks", String.join("|", g.getValue())));
        return ok(type, out);
    }

    /** Binds or changes a phone number after its verification code. */
    static Map<String, Object> phone(Map<String, String> q) {
        User u = USERS.get(str(q, "user_id", ""));
        String phone = str(q, "phone", "");
        if (u == null) return code(1011, "用户不存在");
        if (!phone.equals("") && !str(q, "random_code", "-").equals(CODES.get(phone))) return code(1025, "验证码错误");
        for (User o : USERS.values())
            if (o != u && phone.equals(o.phone)) return code(1021, "该手机号已绑定其他账号");
        u.phone = phone;
        CODES.remove(phone);
        return code(0, "成功");
    }

    private static void accounts() {
        on("/oxapi2/user/getVerifyCode", q -> {
            String to = str(q, "to", "");
            if (to.isEmpty()) return code(1, "缺少地址");
            // The code is only kept in CODES and never delivered, though the answer says it was
            // sent; a backend that issues verification codes would send them to the address. Tests
            // read it through lastVerifyCode.
            CODES.put(to, String.format("%06d", CODE_RANDOM.nextInt(1000000)));
            return code(0, "验证码已发送");
        });
        on("/oxapi2/user/Register", q -> {
            String id = str(q, "_id", "");
            if (id.isEmpty() || !str(q, "random_code", "-").equals(CODES.get(id))) return code(1, "验证码错误");
            if (USERS.containsKey(id)) return code(2, "该账号已注册");
            User u = newUser(id, str(q, "type", "email"), str(q, "nickname", id));
            u.pwd1 = q.containsKey("password1") ? q.get("password1").toLowerCase(Locale.ROOT) : md5(str(q, "password", ""));
            CODES.remove(id);
            return code(0, "注册成功");
        });
        on("/oxapi2/user/AccountLogin", q -> login(q, "AccountLogin"));
        on("/oxapi2/user/sign_in", q -> login(q, "sign_in"));
        on("/oxapi2/user/wx_auth", q -> {
            String code = str(q, "code", "");
            if (code.isEmpty()) return reject("缺少授权码");
            // Any non-empty code is taken as a finished WeChat sign-in, with no exchange of the
            // code with WeChat, unlike WeChat's login flow, where the server must trade the code
            // for an access token. The account id comes from the code's MD5, so the same code
            // always reaches the same account.
            String id = "wx" + md5(code).substring(0, 16);
            User u = USERS.containsKey(id) ? USERS.get(id) : newUser(id, "wechat", "微信用户" + id.substring(14));
            return ok("wx_auth", session(u, q));
        });
        on("/oxapi2/user/ModifyPWD", q -> {
            String id = str(q, "_id", "");
            User u = USERS.get(id);
            if (u == null) return code(1011, "用户不存在");
            if (!str(q, "random_code", "-").equals(CODES.get(id))) return code(1025, "验证码错误");
            u.pwd1 = q.containsKey("password1") ? q.get("password1").toLowerCase(Locale.ROOT) : md5(str(q, "password", ""));
            CODES.remove(id);
            return code(0, "修改成功");
        });
        on("/oxapi2/user/get_stock", q -> {
            User u = USERS.get(str(q, "_id", ""));
            return u == null ? reject("用户不存在") : groups(u, "get_stock");
        });
        on("/oxapi2/user/sync_stock", q -> {
            User u = USERS.get(str(q, "_id", ""));
            if (u == null) return reject("用户不存在");
            String name = str(q, "_name", "default0");
            List<String> l = u.groups.get(name);
            if (l == null) u.groups.put(name, l = new ArrayList<>());
            l.removeAll(split(q.get("_pull")));
            List<String> add = split(q.get("_stocks"));
            Collections.reverse(add);
            for (String c : add) if (!l.contains(c)) l.add(0, c);
            List<String> sort = split(q.get("_sort"));
            if (!sort.isEmpty()) {
                List<String> rest = new ArrayList<>(l);
                l.clear();
                for (String c : sort) if (rest.contains(c) && !l.contains(c)) l.add(c);
                for (String c : rest) if (!l.contains(c)) l.add(c);
            }
            return groups(u, "sync_stock");
        });
        on("/oxapi2/user/phone_binding", StandinServer::phone);
        on("/oxapi2/user/phone_change", StandinServer::phone);
        on("/oxapi/user/user_mobile", q -> {
            User u = SESSIONS.get(str(q, ":sid", ""));
            if (u == null) return map("MsgType", "Reject", "Code", "100", "Text", "登录超时");
            u.phone = str(q, "mobile", "");
            return map("MsgType", "user_mobile", "Code", "0", "Text", "绑定成功");
        });
        on("/oxapi2/user/getMerchandise", q -> ok("getMerchandise", withBase("merchandise")));
        on("/oxapi2/user/payment", q -> reject("支付暂不可用"));
        on("/oxapi2/others/access_broker", q -> ok("access_broker", withBase("brokers")));
    }
}
