// Stand-in for the company backend (androidappapi/...) and the distance-matrix service, for tests
// and local runs. JDK HttpServer + Gson, data kept in memory; fixed lists come from data.json.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

/**
 * Answers HTTP requests on a free loopback port from data held in memory: paths under /app/ go to
 * Api.call with the parsed request, GET under /files/ returns stored bytes, and GET under
 * /advancedmaps/v1/ returns distances. Query strings, url-encoded forms and multipart bodies are
 * all read into one Req, and an Api.Fail or any runtime error becomes a JSON error reply with its
 * status code.
 */
public final class BackendServer {
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private final HttpServer http;
  private final ExecutorService pool = Executors.newFixedThreadPool(4);
  private final Api api;
  private final String base;

  private BackendServer(Path dataFile) throws IOException {
    JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    api = new Api(data, base);
    http.createContext("/", this::handle);
    http.setExecutor(pool);
  }

  public static BackendServer start() { return start(Path.of("stubs/backend/data.json")); }

  public static BackendServer start(Path dataFile) {
    try {
      BackendServer s = new BackendServer(dataFile);
      s.http.start();
      return s;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public String baseUrl() { return base + "app/"; }
  public String distanceBaseUrl() { return base + "advancedmaps/v1/"; }
  /** The only way to make a company paid: the company of the user with this email or phone. */
  public void setPremium(String emailOrPhone, boolean paid) { api.setPremium(emailOrPhone, paid); }
  public void stop() { http.stop(0); pool.shutdownNow(); }

  private void handle(HttpExchange ex) {
    try {
      String p = ex.getRequestURI().getPath(), meth = ex.getRequestMethod();
      int code = 200;
      Object body = null;
      byte[] raw = null;
      String type = "application/json; charset=utf-8";
      try {
        if (p.startsWith("/files/") && meth.equals("GET")) {
          raw = api.file(p.substring(7));
          String g = p.endsWith(".3gp") ? "audio/3gpp" : URLConnection.guessContentTypeFromName(p);
          type = g == null ? "application/octet-stream" : g;
        } else if (p.startsWith("/advancedmaps/v1/") && meth.equals("GET")) {
          body = api.distance(p.substring(17));
        } else if (p.startsWith("/app/")) {
          body = api.call(meth, p.substring(5), request(ex));
        } else {
          throw Api.err(404, "Not found.");
        }
      } catch (Api.Fail f) {
        code = f.code;
        body = f.body;
      } catch (RuntimeException e) {
        code = 500;
        body = Api.m("status", "error", "message", String.valueOf(e));
      }
      if (raw == null) raw = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", type);
      ex.sendResponseHeaders(code, raw.length);
      ex.getResponseBody().write(raw);
    } catch (IOException ignored) {
    } finally {
      ex.close();
    }
  }

  record Part(String filename, String type, byte[] bytes) {}

  static final class Req {
    final Map<String, String> f = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    String token = "", ip = "", type = "";
    byte[] body = new byte[0];

    String s(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }
    int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
  }

  private static Req request(HttpExchange ex) throws IOException {
    Req r = new Req();
    String auth = ex.getRequestHeaders().getFirst("Authorization"), ct = ex.getRequestHeaders().getFirst("Content-Type");
    r.token = auth == null ? "" : auth.trim().replaceFirst("^Bearer ", "");
    r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
    r.type = ct == null ? "" : ct;
    r.body = ex.getRequestBody().readAllBytes();
    if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery(), r);
    String lc = r.type.toLowerCase();
    if (lc.startsWith("application/x-www-form-urlencoded")) form(new String(r.body, StandardCharsets.UTF_8), r);
    else if (lc.startsWith("multipart/")) {
      Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.type);
      if (m.find()) multipart(r.body, m.group(1), r);
    }
    return r;
  }

  private static void form(String s, Req r) {
    for (String kv : s.split("&")) {
      if (kv.isEmpty()) continue;
      int i = kv.indexOf('=');
      String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
      r.f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
  }

  private static void multipart(byte[] b, String boundary, Req r) {
    byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(b, delim, 0);
    while (pos >= 0) {
      int start = pos + delim.length;
      if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
      start += 2;
      int next = indexOf(b, delim, start), hEnd = indexOf(b, sep, start);
      if (next < 0 || hEnd < 0 || hEnd > next) break;
      String headers = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
      byte[] content = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
      String name = param(headers, "name"), fn = param(headers, "filename"), ct = null;
      Matcher cm = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
      if (cm.find()) ct = cm.group(1).trim();
      if (name != null && fn != null) r.parts.put(name, new Part(fn, ct, content));
      else if (name != null) {
        String v = new String(content, StandardCharsets.UTF_8);
        if (ct != null && ct.contains("json") && v.startsWith("\"")) v = GSON.fromJson(v, String.class);
        r.f.put(name, v);
      }
      pos = next;
    }
  }

  private static String param(String headers, String key) {
    Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
    return m.find() ? m.group(1) : null;
  }

  private static int indexOf(byte[] b, byte[] pat, int from) {
    outer:
    for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
      for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
      return i;
    }
    return -1;
  }

  /**
   * Gives straight-line great-circle (haversine) distances in metres, rounded to a tenth, from the
   * first point to each point, with each point as [longitude, latitude]; a road distance-matrix
   * service measures along roads, so these values come out shorter.
   */
  static List<Double> row(double[][] pts) {
    List<Double> out = new ArrayList<>();
    for (double[] p : pts) {
      double la1 = Math.toRadians(pts[0][1]), la2 = Math.toRadians(p[1]);
      double dLa = la2 - la1, dLo = Math.toRadians(p[0] - pts[0][0]);
      double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
      out.add(Math.round(2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h))) * 10) / 10.0);
    }
    return out;
  }
}
