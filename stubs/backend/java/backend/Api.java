// The app's androidappapi/... calls, each working on the in-memory data below; see BackendServer.
package backend;

import backend.BackendServer.Part;
import backend.BackendServer.Req;
import com.google.gson.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.stream.Collectors;

final class Api {
  static final class Fail extends RuntimeException {
    final int code;
    final transient Object body;
    Fail(int code, Object body) { super(null, null, false, false); this.code = code; this.body = body; }
  }
  interface H { Object h(Req r, U me); }
  static final class Co { String id, name; boolean paid; }
  static final class U {
    String id, co, fname, lname, email, phone, code, pass, role, attendance, parent, photo = "", created;
    String name() { return (fname + " " + lname).trim(); }
  }
  static final class Pj { String id, co, name; }
  static final class Tk implements Cloneable {
    String id, co, pj, desc, by, to, created, modified, modBy, prio, rec, sat, sun, closeAtt, tags, file = "", voice = "", doneBy, doneOn;
    String closeDoc = "", closeRemark = "", addr = "", loc = "", remarkStatus = "1", remarkBy = "";
    LocalDate due;
    LocalTime time;
    boolean closed;
    Tk dup() { try { return (Tk) clone(); } catch (CloneNotSupportedException e) { throw new IllegalStateException(e); } }
  }
  static final class Cm { String task, user, text, on; }
  static final class Td { String id, user, text, created, closedOn = ""; boolean closed, conv; }
  static final class At { String in, out, inAddr, inLoc, outAddr, outLoc, late = "0", approver; }
  static final class Lv { String id, user, approver, reason, type, reject = "", applied; LocalDate from, to; int st; }
  static final class Nt { String id, user, type, title, desc, task, by, on; boolean read; }
  static final class Cn { String id, gid, gname, by, on; boolean group; Set<String> members = new LinkedHashSet<>(); }
  static final class Ms { String id, cn, by, text, on; boolean first; Set<String> read = new HashSet<>(); }
  static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), HMS = DateTimeFormatter.ofPattern("HH:mm:ss");
  static final String[] COLORS = {"#fc558d", "#e2c394", "#7fb3d5", "#9bd1ad", "#f5a623"}; // overdue, due today, in process, closed on time, closed late
  static final At NONE = new At();
  JsonObject data;
  String files, key;
  Map<String, H> routes = new HashMap<>();
  Set<String> open = new HashSet<>();
  Map<String, byte[]> stored = new HashMap<>();
  Map<String, String> tokens = new HashMap<>();
  List<Co> cos = new ArrayList<>();
  Map<String, U> users = new LinkedHashMap<>();
  List<Pj> pjs = new ArrayList<>();
  Map<String, Tk> tasks = new LinkedHashMap<>();
  List<Cm> comments = new ArrayList<>();
  Map<String, Td> todos = new LinkedHashMap<>();
  Map<String, At> att = new HashMap<>();
  Set<String> denied = new HashSet<>();
  Map<String, Lv> leaves = new LinkedHashMap<>();
  List<Nt> notes = new ArrayList<>();
  Map<String, Cn> conns = new LinkedHashMap<>();
  List<Ms> msgs = new ArrayList<>();
  int seq = 100;
  Api(JsonObject data, String base) {
    this.data = data;
    files = base + "files";
    key = data.get("getdistanceapikey").getAsString();
    pub("POST user/login", this::login);
    pub("POST company-signup", this::signup);
    pub("POST check-email-exists", (r, me) -> exists(byEmail(r.s("useremail")) != null, "Email id"));
    pub("POST check-phoneno-exists", (r, me) -> exists(byPhone(r.s("userphone")) != null, "Phone number"));
    pub("POST country-list", (r, me) -> d(data.get("countries")));
    pub("POST upload", this::upload);
    on("GET get-roles", (r, me) -> d(data.get("roles")));
    on("GET get-recurring-days", (r, me) -> d(data.get("recurring_days")));
    on("POST add-employee", this::addEmployee);
    on("GET get-employee-listing-dashboard", (r, me) -> d(visible(me).stream().map(this::emp).toList(), "imagepath", files, "is_premium", co(me).paid ? 1 : 0));
    on("GET get-employee-list", (r, me) -> d(visible(me).stream().map(this::emp).toList()));
    on("GET get-tagmember-listfortask", (r, me) -> d(java.util.stream.Stream.concat(java.util.stream.Stream.of(me), mates(me).stream().filter(u -> u != me)).map(this::emp).toList())); // self first: the add-task screen drops it
    on("POST add-project", this::addProject);
    on("GET get-project-list-for-users", (r, me) -> d(buckets(me), "file_path", files));
    on("GET get-project-listing-dashboard", (r, me) -> d(buckets(me)));
    on("POST view-popup", this::popup);
    on("POST add-task", this::addTask);
    on("POST get-task-list-bybucket", (r, me) -> { Pj p = pj(me, r.s("project_id")); return page(tasks.values().stream().filter(t -> t.pj.equals(p.id) && canSee(me, t)).toList(), r.i("viewpage", 1)); });
    on("POST get-user-task-list", (r, me) -> userTasks(r, me, -1));
    on("POST get-teammember-task-list", (r, me) -> userTasks(r, me, r.i("viewpage", 1)));
    on("POST get-task-details-by-id", this::taskDetail);
    on("POST update-task", this::updateTask);
    on("POST task-closed", this::closeTask);
    on("POST reopen-task", this::reopen);
    on("POST list-task-comments", this::comments);
    on("POST add-task-comment", this::addComment);
    on("POST add-todo-item", this::addTodo);
    on("POST update-todo-item", (r, me) -> todo(r, me, false));
    on("POST close-todo-item", (r, me) -> todo(r, me, true));
    on("GET todo-open-itemlist", (r, me) -> todos(me, false));
    on("GET todo-close-itemlist", (r, me) -> todos(me, true));
    on("POST chart-list", this::chart);
    on("GET my-today-attendance", this::today);
    on("GET check-punchin-attendance", this::checkPunch);
    on("POST deny-attendance", (r, me) -> { denied.add(me.id + "|" + LocalDate.now()); return ok("Attendance reminder dismissed for today."); });
    on("GET get-teammember-list-attendanceapproval", (r, me) -> d(approvers(me).stream().map(u -> m("fullname", u.name(), "id", u.id)).toList()));
    on("POST mark-attendance", this::mark);
    on("GET employee-attendance-list", this::attendanceList);
    on("POST employee-attendance-detail", this::attendanceDetail);
    on("GET notifications-list", this::notifications);
    on("GET notification-count", (r, me) -> d(m("notificationcount", (int) notes.stream().filter(n -> n.user.equals(me.id) && !n.read).count())));
    on("POST leave-apply", this::applyLeave);
    on("POST my-leave-list", (r, me) -> d(leaves.values().stream().filter(l -> l.user.equals(me.id)).sorted(Comparator.comparing((Lv l) -> l.applied).reversed()).map(this::myLeave).toList()));
    on("POST teammember-leave-list", this::teamLeaves);
    on("POST leaveapproval-teammember", (r, me) -> d(approvers(me).stream().map(u -> m("id", u.id, "fullname", u.name())).toList()));
    on("POST leave-action", this::leaveAction);
    on("POST chat-teammember-list", (r, me) -> d(mates(me).stream().filter(u -> u != me).map(u -> m("id", u.id, "fname", u.fname, "lname", u.lname, "fullname", u.name())).toList()));
    on("POST recentchat-withteammember-list", this::recentChats);
    on("POST check-team-member-withchat", this::chatWithMember);
    on("POST team-member-chat", (r, me) -> chatPage(me, conn(me, r.s("chat_connection_id")), r.i("page", 1)));
    on("POST send-msg", this::send);
    on("POST create-group", (r, me) -> group(r, me, null));
    on("POST update-group", (r, me) -> group(r, me, r.s("groupid")));
    on("POST group-detail", this::groupDetail);
    on("POST chat-notificationcount", (r, me) -> d(m("chatnotificationcount", (int) msgs.stream().filter(x -> unread(me, x)).count())));
  }
  static String key(String k) { return k.equals("POST upload") ? k : k.replace(" ", " androidappapi/"); }
  void on(String k, H h) { routes.put(key(k), h); }
  void pub(String k, H h) { on(k, h); open.add(key(k)); }
  synchronized Object call(String method, String path, Req r) {
    String k = method + " " + path;
    H h = routes.get(k);
    if (h == null) throw routes.keySet().stream().anyMatch(x -> x.endsWith(" " + path)) ? err(405, "Method not allowed.") : err(404, "Not found.");
    return h.h(r, open.contains(k) ? null : me(r));
  }
  synchronized byte[] file(String name) { byte[] b = stored.get(name); if (b == null) throw err(404, "File not found."); return b; }
  synchronized void setPremium(String who, boolean paid) { U u = byLogin(who); if (u == null) throw new IllegalArgumentException("No user " + who); co(u).paid = paid; }
  Object distance(String rest) {
    String[] s = rest.split("/", 4), p = s.length < 4 ? new String[0] : s[3].split(";");
    if (p.length == 0 || !s[1].equals("distance_matrix")) throw mapErr(404, "Not found");
    if (!s[0].equals(key)) throw mapErr(403, "Invalid rest key");
    double[][] pts = new double[p.length][];
    try {
      for (int i = 0; i < p.length; i++) {
        String[] c = p[i].split(",");
        pts[i] = new double[]{Double.parseDouble(c[0].trim()), Double.parseDouble(c[1].trim())};
      }
    } catch (RuntimeException e) {
      throw mapErr(400, "Invalid coordinates");
    }
    if (p.length < 2) throw mapErr(400, "At least two positions are needed");
    List<Double> d = BackendServer.row(pts);
    return m("responseCode", 200, "results", m("code", "Ok", "distances", List.of(d), "durations", List.of(d.stream().map(x -> Math.round(x / 11.1) * 1.0).toList())));
  }

  // ---------- helpers ----------
  static Fail err(int code, String msg) { return new Fail(code, m("status", "error", "message", msg)); }
  static Fail bad(String msg) { return err(400, msg); }
  static Fail mapErr(int code, String msg) { return new Fail(code, m("error", msg, "msg", msg)); }
  static Map<String, Object> m(Object... kv) {
    Map<String, Object> r = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
    return r;
  }
  static Map<String, Object> d(Object data, Object... kv) { Map<String, Object> r = ok("Success", "data", data); r.putAll(m(kv)); return r; }
  static Map<String, Object> ok(String msg, Object... kv) { Map<String, Object> r = m("status", "success", "message", msg); r.putAll(m(kv)); return r; }
  String id() { return String.valueOf(++seq); }
  static String now() { return LocalDateTime.now().format(TS); }
  static String digits(String s) { return s.replaceAll("\\D", ""); }
  static String nz(String s) { return s == null ? "" : s; }
  static String b(boolean v) { return v ? "1" : "0"; }
  Co co(U u) { return cos.stream().filter(c -> c.id.equals(u.co)).findFirst().orElseThrow(); }
  U user(String id) { return id == null ? null : users.get(id); }
  String name(String id) { U u = user(id); return u == null ? "" : u.name(); }
  U byEmail(String e) { return users.values().stream().filter(u -> u.email.equalsIgnoreCase(e.trim())).findFirst().orElse(null); }
  U byPhone(String p) {
    String d = digits(p);
    return d.isEmpty() ? null : users.values().stream().filter(u -> u.phone.equals(d) || (u.code + u.phone).equals(d)).findFirst().orElse(null);
  }
  U byLogin(String s) { U u = byEmail(s); return u != null ? u : byPhone(s); }
  U me(Req r) { U u = user(tokens.get(r.token)); if (u == null) throw err(401, "You don't have permission to use this method."); return u; }
  boolean boss(U u) { return Set.of("1", "3", "5").contains(u.role); }
  List<U> mates(U me) { return users.values().stream().filter(u -> u.co.equals(me.co)).toList(); }
  List<U> approvers(U me) { return mates(me).stream().filter(u -> u != me && !u.role.equals("2")).toList(); }
  List<U> visible(U me) { // self first, then everyone (role 1) or the people added below me; role 2 sees only self
    List<U> out = new ArrayList<>(List.of(me));
    for (int i = 0; i < out.size() && !me.role.equals("2"); i++)
      for (U u : mates(me)) if (!out.contains(u) && (me.role.equals("1") || out.get(i).id.equals(u.parent))) out.add(u);
    return out;
  }
  U member(U me, String id, String what) { U u = user(id); if (u == null || !u.co.equals(me.co)) throw bad("Please select a valid " + what + "."); return u; }
  boolean inList(String list, String k, String v) {
    for (JsonElement e : data.getAsJsonArray(list)) if (e.getAsJsonObject().get(k).getAsString().equals(v)) return true;
    return false;
  }
  static LocalDate date(String s) {
    for (String p : new String[]{"d/M/uuuu", "d-M-uuuu", "uuuu-M-d"})
      try { return LocalDate.parse(s, DateTimeFormatter.ofPattern(p)); } catch (RuntimeException ignored) { }
    return null;
  }
  static LocalTime time(String s) {
    if (s.isEmpty()) return null;
    for (String p : new String[]{"h:mm[:ss] a", "H:mm[:ss]"})
      try { return LocalTime.parse(s, new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(p).toFormatter(Locale.US)); } catch (RuntimeException ignored) { }
    throw bad("Please select a valid due time.");
  }
  String store(Part p) {
    if (p == null || p.bytes().length == 0) return "";
    String n = id() + "_" + p.filename().replaceAll("[^A-Za-z0-9._-]", "_");
    stored.put(n, p.bytes());
    return n;
  }
  void note(String to, String type, String title, String desc, String task, U by) {
    if (to == null || to.equals(by.id) || user(to) == null) return;
    Nt n = new Nt();
    n.id = id(); n.user = to; n.type = type; n.title = title; n.desc = desc; n.task = task; n.by = by.id; n.on = now();
    notes.add(n);
  }

  // ---------- account ----------
  Object exists(boolean taken, String what) { if (taken) throw bad(what + " already exists."); return ok(what + " is available."); }
  Object login(Req r, U none) {
    U u = byLogin(r.s("loginemail"));
    if (u == null || !u.pass.equals(r.f.getOrDefault("loginpassword", ""))) throw err(401, "Invalid email/phone or password.");
    String t = UUID.randomUUID().toString().replace("-", "");
    tokens.put(t, u.id);
    return ok("Login successful.", "data", m("id", u.id, "fullname", u.name(), "email", u.email, "phone", u.phone, "role", u.role, "status", "1",
        "company_name", co(u).name, "photo", u.photo, "attendance", u.attendance, "is_premium", co(u).paid ? 1 : 0),
        "file_path", files + "/", "token", t, "user_type", u.role.equals("1") ? "1" : "2");
  }
  Map<String, String> checkUser(Req r, String fn, String em, String ph, String pw) {
    Map<String, String> v = new LinkedHashMap<>();
    if (r.s(fn).isEmpty()) v.put(fn, "First name is required.");
    if (!r.s(em).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) v.put(em, "Please enter a valid email id.");
    else if (byEmail(r.s(em)) != null) v.put(em, "Email id already exists.");
    if (digits(r.s(ph)).length() < 6) v.put(ph, "Please enter a valid phone number.");
    else if (byPhone(r.s(ph)) != null) v.put(ph, "Phone number already exists.");
    if (r.s(pw).length() < 6) v.put(pw, "Password needs 6 or more characters.");
    return v;
  }
  U newUser(Req r, String co, String pre, String role, String attendance, String parent) {
    U u = new U();
    u.id = id(); u.co = co; u.fname = r.s(pre + "fname"); u.lname = r.s(pre + "lname"); u.email = r.s(pre + "email").toLowerCase();
    u.phone = digits(r.s(pre + "phone")); u.code = digits(r.s("phonecode")); u.pass = r.f.get(pre + "password");
    u.role = role; u.attendance = attendance; u.parent = parent; u.created = now();
    users.put(u.id, u);
    return u;
  }
  Object signup(Req r, U none) {
    Map<String, String> v = checkUser(r, "userfname", "useremail", "userphone", "userpassword");
    if (!v.containsKey("userpassword") && !r.f.get("userpassword").equals(r.f.get("userconfpassword")))
      v.put("userconfpassword", "Passwords do not match.");
    if (r.s("compname").isEmpty()) v.put("compname", "Company name is required.");
    else if (cos.stream().anyMatch(c -> c.name.equalsIgnoreCase(r.s("compname")))) v.put("compname", "Company name already exists.");
    if (!v.isEmpty()) throw new Fail(400, m("status", "error", "message", v.values().iterator().next(), "validationMessages", v));
    Co c = new Co();
    c.id = id(); c.name = r.s("compname");
    cos.add(c);
    newUser(r, c.id, "user", "1", "1", "");
    return ok("Company registered. Please login.");
  }
  Object addEmployee(Req r, U me) {
    if (!Set.of("1", "3", "4").contains(me.role)) throw err(403, "Not allowed to add employees.");
    Map<String, String> v = checkUser(r, "fname", "email", "phone", "password");
    if (!v.isEmpty()) throw new Fail(400, m("status", "error", "message", v.values().iterator().next(), "validation_messages", v));
    if (!inList("roles", "roleid", r.s("role"))) throw bad("Please select a valid role.");
    if (!Set.of("0", "1").contains(r.s("attendance"))) throw bad("Please select attendance.");
    if (!inList("countries", "id", r.s("country_id"))) throw bad("Please select a valid country.");
    U u = newUser(r, me.co, "", r.s("role"), r.s("attendance"), me.id);
    return ok("Employee added successfully.", "data", m("attendance", u.attendance, "created_on", u.created, "email", u.email, "fname", u.fname,
        "joining_date", u.created.substring(0, 10), "lname", u.lname, "parentid", me.id, "password", "", "phone", u.phone, "photo", u.photo,
        "primaryuser_masterid", me.co, "role", u.role, "status", 1, "viewpass", ""));
  }
  Map<String, Object> emp(U u) {
    return m("email", u.email, "fname", u.fname, "id", u.id, "lname", u.lname, "photo", u.photo, "primaryuser_masterid", u.co, "role", u.role, "status", "1");
  }
  Object popup(Req r, U me) {
    JsonObject p = data.getAsJsonObject("upgrade_popup");
    boolean show = !co(me).paid;
    return ok("Popup", "data", m("viewcontent", show ? p.get("viewcontent").getAsString() : "", "viewheading", show ? p.get("viewheading").getAsString() : "", "viewpopupstatus", show ? 1 : 0));
  }
  Object upload(Req r, U none) {
    if (r.body.length == 0) throw bad("Empty file.");
    String n = store(new Part("upload", r.type, r.body));
    return ok("File uploaded successfully.", "file", n, "file_path", files + "/" + n);
  }

  // ---------- buckets and tasks ----------
  static String fy(String ts) {
    LocalDate d = LocalDate.parse(ts.substring(0, 10));
    int y = d.getMonthValue() >= 4 ? d.getYear() : d.getYear() - 1;
    return y + "-" + (y + 1);
  }
  Object addProject(Req r, U me) {
    if (me.role.equals("2")) throw err(403, "Not allowed to add buckets.");
    String n = r.s("project_name"), on = now();
    if (n.isEmpty()) throw bad("Bucket name is required.");
    if (pjs.stream().anyMatch(p -> p.co.equals(me.co) && p.name.equalsIgnoreCase(n))) throw bad("Bucket name already exists.");
    Pj p = new Pj();
    p.id = id(); p.co = me.co; p.name = n;
    pjs.add(p);
    return ok("Bucket added successfully.", "data", m("createdby", me.id, "createdon", on, "financial_year", fy(on), "ipaddress", r.ip,
        "primaryuser_masterid", me.co, "project_name", n, "status", 1));
  }
  List<Object> buckets(U me) {
    return pjs.stream().filter(p -> p.co.equals(me.co)).map(p -> (Object) m("primaryuser_masterid", p.co, "project_name", p.name, "projectid", p.id, "status", "1")).toList();
  }
  Pj pj(U me, String id) {
    return pjs.stream().filter(p -> p.id.equals(id) && p.co.equals(me.co)).findFirst().orElseThrow(() -> err(400, "Please select a valid bucket."));
  }
  String pjName(Tk t) { return pjs.stream().filter(p -> p.id.equals(t.pj)).map(p -> p.name).findFirst().orElse(""); }
  List<String> ids(String csv) { return Arrays.stream(nz(csv).split(",")).map(String::trim).filter(s -> !s.isEmpty()).distinct().toList(); }
  LocalDateTime dueAt(Tk t) { return t.due.atTime(t.time == null ? LocalTime.of(23, 59, 59) : t.time); }
  String dueTime(Tk t) { return dueAt(t).format(HMS); }
  boolean onTime(Tk t) { return !LocalDateTime.parse(t.doneOn, TS).isAfter(dueAt(t)); }
  int health(Tk t) { // index into COLORS
    if (t.closed) return onTime(t) ? 3 : 4;
    return LocalDateTime.now().isAfter(dueAt(t)) ? 0 : t.due.equals(LocalDate.now()) ? 1 : 2;
  }
  boolean canSee(U me, Tk t) {
    return t.co.equals(me.co) && (me.role.equals("1") || t.by.equals(me.id) || ids(t.tags).contains(me.id) || visible(me).stream().anyMatch(u -> u.id.equals(t.to)));
  }
  boolean canEdit(U me, Tk t) { return t.by.equals(me.id) || (boss(me) && canSee(me, t)); }
  Tk task(U me, String id) {
    Tk t = tasks.get(id);
    if (t == null || !t.co.equals(me.co)) throw err(404, "Task not found.");
    if (!canSee(me, t)) throw err(403, "Not allowed to see this task.");
    return t;
  }
  Tk readTask(Req r, U me) {
    Tk t = new Tk();
    t.desc = r.s("description");
    if (t.desc.isEmpty()) throw bad("Please enter a description.");
    t.due = date(r.s("duedate"));
    if (t.due == null) throw bad("Please select a valid due date.");
    t.time = time(r.s("duetime"));
    t.prio = r.s("priority");
    if (!Set.of("1", "2", "3").contains(t.prio)) throw bad("Please select a priority.");
    t.closeAtt = b(r.s("closeattachment").equals("1"));
    List<String> tags = ids(r.s("tag_members"));
    tags.forEach(x -> member(me, x, "tag member"));
    t.tags = String.join(",", tags);
    return t;
  }
  Object addTask(Req r, U me) {
    Pj p = pj(me, r.s("project_id"));
    List<String> to = ids(r.s("employees"));
    if (to.isEmpty()) throw bad("Please select an employee.");
    List<U> vis = visible(me);
    for (String x : to) if (!vis.contains(member(me, x, "employee"))) throw err(403, "Not allowed to assign to this employee.");
    Tk s = readTask(r, me);
    if (s.due.isBefore(LocalDate.now())) throw bad("Due date can not be in the past.");
    s.co = me.co; s.pj = p.id; s.by = s.modBy = me.id; s.created = s.modified = now(); s.rec = r.s("recurring").isEmpty() ? "0" : r.s("recurring");
    s.sat = r.s("is_saturday"); s.sun = r.s("is_sunday"); s.file = store(r.parts.getOrDefault("task_file", r.parts.get("files"))); s.voice = store(r.parts.get("voicenote"));
    Tk first = null;
    for (String x : to) {
      Tk t = s.dup();
      t.id = id(); t.to = x;
      tasks.put(t.id, t);
      assigned(t, me);
      if (first == null) first = t;
    }
    Td td = todos.get(r.s("todoitemid"));
    if (td != null && td.user.equals(me.id)) { td.conv = td.closed = true; td.closedOn = now(); }
    return ok("Task added successfully.", "data", m("assignedto", first.to, "createdby", me.id, "createdon", first.created, "description", first.desc,
        "duedate", first.due.toString(), "duedatecopy", dueAt(first).format(TS), "primaryuser_masterid", me.co, "priority", first.prio,
        "projectid", p.id, "recurring", Integer.parseInt("0" + digits(first.rec)), "status", 1, "task_status", "0"));
  }
  void assigned(Tk t, U by) {
    note(t.to, "0", "New task assigned", t.desc, t.id, by);
    for (String x : ids(t.tags)) if (!x.equals(t.to)) note(x, "0", "You are tagged in a task", t.desc, t.id, by);
  }
  void tellAll(Tk t, U by, String type, String title, String desc) {
    Set<String> to = new LinkedHashSet<>(List.of(t.to, t.by));
    to.addAll(ids(t.tags));
    for (String x : to) note(x, type, title, desc, t.id, by);
  }
  Map<String, Object> row(Tk t) {
    U a = user(t.to);
    return m("attach_doc", t.file, "description", t.desc, "donedatecopy", nz(t.doneOn), "duedatecopy", dueAt(t).format(TS), "duetime", dueTime(t),
        "chkclose_attachment", t.closeAtt, "closetask_attachment", t.closeDoc, "createdby", t.by, "financial_year", fy(t.created), "phone", a.phone,
        "priority", t.prio, "project_name", pjName(t), "projectid", t.pj, "recurring", t.rec, "task_created_date", t.created, "task_creater", name(t.by),
        "task_status", b(t.closed), "taskhealth_color", COLORS[health(t)], "taskid", t.id, "username", a.name(), "remark_status", t.remarkStatus,
        "remarkcreatedby", t.remarkBy);
  }
  Object page(List<Tk> all, int page) { // 10 a page from viewpage 1; page < 0: all
    List<Tk> s = all.stream().sorted(Comparator.comparing((Tk t) -> t.closed).thenComparing(this::dueAt).thenComparing(t -> Integer.parseInt(t.id))).toList();
    long closed = s.stream().filter(t -> t.closed).count();
    int from = Math.max(0, page - 1) * 10;
    List<Tk> p = page < 0 ? s : s.subList(Math.min(s.size(), from), Math.min(s.size(), from + 10));
    return ok(p.isEmpty() ? "No task found." : "Tasks", "data", p.stream().map(this::row).toList(), "file_path", files,
        "closetaskcount", "" + closed, "opentaskcount", "" + (s.size() - closed), "totaltaskcount", "" + s.size());
  }
  Object userTasks(Req r, U me, int page) {
    U u = member(me, r.s("task_user_id"), "employee");
    if (!visible(me).contains(u)) throw err(403, "Not allowed to see these tasks.");
    return page(tasks.values().stream().filter(t -> t.co.equals(me.co) && (t.to.equals(u.id) || ids(t.tags).contains(u.id))).toList(), page);
  }
  String recName(String v) {
    for (JsonElement e : data.getAsJsonArray("recurring_days"))
      if (e.getAsJsonObject().get("recvalue").getAsString().equals(v)) return e.getAsJsonObject().get("recdays").getAsString();
    return null;
  }
  Object taskDetail(Req r, U me) {
    Tk t = task(me, r.s("task_id"));
    boolean edit = canEdit(me, t), c = t.closed;
    Map<String, Object> d = m("admin_remark", "", "assigedtoname", name(t.to), "assignedbyname", name(t.by), "assignedto", t.to, "attach_doc", t.file,
        "voice_note", t.voice, "chkclose_attachment", t.closeAtt, "closetask_attachment", t.closeDoc, "closetask_btn", b(!c && (edit || t.to.equals(me.id))),
        "createdby", t.by, "createdon", t.created, "description", t.desc, "doneby", t.doneBy, "donedate", c ? t.doneOn.substring(0, 10) : "",
        "donedatecopy", nz(t.doneOn), "duedate", t.due.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), "duedate_extend", "",
        "duedatecopy", dueAt(t).format(TS), "duetime", dueTime(t), "emp_doc", t.closeDoc, "emp_remarks", t.closeRemark, "modifiedby", t.modBy,
        "modifiedbyname", name(t.modBy), "modifiedon", t.modified, "primaryuser_masterid", t.co, "priority", t.prio, "project_name", pjName(t),
        "projectid", t.pj, "rank", "", "recurring", t.rec, "recurring_format", recName(t.rec), "reopen_btn", b(c && edit), "status", "1",
        "task_final_status", b(c), "task_status", c ? "Closed" : "Open", "scoring", c ? (onTime(t) ? "100" : "50") : "0",
        "taskclosedbyname", c ? name(t.doneBy) : null, "taskcreatedon", t.created, "taskhealth_color", COLORS[health(t)], "taskid", t.id,
        "taskmodifiedon", t.modified, "updatetask_btn", b(!c && edit), "useraddress", t.addr, "userlocation", t.loc, "tag_members", t.tags,
        "tagmembersname", ids(t.tags).stream().map(this::name).collect(Collectors.joining(",")), "isalleditable", b(edit));
    return d(List.of(d), "file_path", files, "voicenotepath", files + "/");
  }
  Object updateTask(Req r, U me) {
    Tk t = task(me, r.s("taskid"));
    if (!canEdit(me, t)) throw err(403, "Not allowed to update this task.");
    if (t.closed) throw bad("Task is closed.");
    Pj p = pj(me, r.s("project_id"));
    U to = member(me, r.s("assignedto"), "employee");
    Tk n = readTask(r, me);
    String oldTo = t.to, file = store(r.parts.get("task_file")), voice = store(r.parts.get("voicenote"));
    t.pj = p.id; t.to = to.id; t.desc = n.desc; t.due = n.due; t.time = n.time; t.prio = n.prio; t.closeAtt = n.closeAtt; t.tags = n.tags;
    if (!file.isEmpty()) t.file = file;
    if (!voice.isEmpty() || r.s("checkvoicenote").equals("1")) t.voice = voice;
    t.modified = now(); t.modBy = me.id;
    if (!oldTo.equals(t.to)) assigned(t, me);
    else tellAll(t, me, "1", "Task updated", t.desc);
    return ok("Task updated successfully.", "data", m("assignedto", t.to, "closeattachment", t.closeAtt, "description", t.desc, "duedate", t.due.toString(),
        "priority", t.prio, "project_id", t.pj, "task_file", t.file, "taskid", t.id));
  }
  Object closeTask(Req r, U me) {
    Tk t = task(me, r.s("task_id"));
    if (!canEdit(me, t) && !t.to.equals(me.id)) throw err(403, "Not allowed to close this task.");
    if (t.closed) throw bad("Task is already closed.");
    Part doc = r.parts.get("closetaskdoc");
    if (t.closeAtt.equals("1") && (doc == null || doc.bytes().length == 0)) throw bad("Please attach a file to close this task.");
    t.closeDoc = store(doc); t.closed = true; t.doneBy = t.modBy = me.id; t.doneOn = t.modified = now();
    t.closeRemark = r.s("closetaskremark"); t.addr = r.s("useraddress"); t.loc = r.s("userlocation");
    if (!t.closeRemark.isEmpty()) comment(t, me, t.closeRemark);
    tellAll(t, me, "3", "Task closed", t.desc);
    repeat(t);
    return ok("Task closed successfully.", "data", m("closetask_attachment", t.closeDoc, "doneby", me.id, "donedate", t.doneOn.substring(0, 10),
        "donedatecopy", t.doneOn, "modifiedby", me.id, "modifiedon", t.modified, "task_final_status", 1, "task_status", "1", "useraddress", t.addr, "userlocation", t.loc));
  }
  void repeat(Tk t) { // recvalue 1 daily (skips non-working weekend days), 2 weekly, 3 monthly, 4 yearly
    LocalDate d = switch (t.rec) {
      case "1" -> t.due.plusDays(1);
      case "2" -> t.due.plusWeeks(1);
      case "3" -> t.due.plusMonths(1);
      case "4" -> t.due.plusYears(1);
      default -> null;
    };
    if (d == null) return;
    while (t.rec.equals("1") && ((d.getDayOfWeek() == DayOfWeek.SATURDAY && !"1".equals(t.sat)) || (d.getDayOfWeek() == DayOfWeek.SUNDAY && !"1".equals(t.sun)))) d = d.plusDays(1);
    Tk n = t.dup();
    n.id = id(); n.due = d; n.created = n.modified = now(); n.modBy = t.by; n.closed = false; n.doneBy = n.doneOn = null;
    n.closeDoc = n.closeRemark = n.addr = n.loc = n.remarkBy = ""; n.remarkStatus = "1";
    tasks.put(n.id, n);
    assigned(n, user(t.by));
  }
  Object reopen(Req r, U me) {
    Tk t = task(me, r.s("taskid"));
    if (!canEdit(me, t)) throw err(403, "Not allowed to reopen this task.");
    if (!t.closed) throw bad("Task is already open.");
    t.closed = false; t.doneBy = t.doneOn = null; t.closeDoc = t.closeRemark = t.addr = t.loc = ""; t.modified = now(); t.modBy = me.id;
    tellAll(t, me, "5", "Task reopened", t.desc);
    return ok("Task reopened successfully.", "data", m("taskid", t.id));
  }
  void comment(Tk t, U me, String text) {
    Cm c = new Cm();
    c.task = t.id; c.user = me.id; c.text = text; c.on = now();
    comments.add(c);
    t.remarkStatus = "0"; t.remarkBy = me.id;
  }
  Object comments(Req r, U me) {
    Tk t = task(me, r.s("task_id"));
    if (!t.remarkBy.equals(me.id)) t.remarkStatus = "1";
    return d(comments.stream().filter(c -> c.task.equals(t.id)).map(c -> m("comment", c.text, "comment_doc", null,
        "commented_date", c.on, "task_created_date", t.created, "task_creater", name(t.by), "task_status", b(t.closed), "taskid", t.id,
        "userid", c.user, "username", name(c.user))).toList(), "file_path", files);
  }
  Object addComment(Req r, U me) {
    Tk t = task(me, r.s("task_id"));
    if (r.s("comment").isEmpty()) throw bad("Please enter a comment.");
    comment(t, me, r.s("comment"));
    tellAll(t, me, "1", "New comment on task", r.s("comment"));
    return ok("Comment added successfully.");
  }

  // ---------- to-do and chart ----------
  Object addTodo(Req r, U me) {
    if (r.s("itemdata").isEmpty()) throw bad("Please enter an item.");
    Td t = new Td();
    t.id = id(); t.user = me.id; t.text = r.s("itemdata"); t.created = now();
    todos.put(t.id, t);
    return ok("Item added successfully.", "todoid", t.id);
  }
  Object todo(Req r, U me, boolean close) {
    Td t = todos.get(r.s("itemdataid"));
    if (t == null || !t.user.equals(me.id)) throw err(404, "Item not found.");
    if (close && t.closed) throw bad("Item is already closed.");
    if (!close && r.s("itemdata").isEmpty()) throw bad("Please enter an item.");
    if (close) { t.closed = true; t.closedOn = now(); } else t.text = r.s("itemdata");
    return ok(close ? "Item closed successfully." : "Item updated successfully.", "todoid", t.id);
  }
  Object todos(U me, boolean closed) {
    return d(todos.values().stream().filter(t -> t.user.equals(me.id) && t.closed == closed).map(t -> m("id", t.id,
        "isconverttotask", b(t.conv), "itemclosed_on", t.closedOn, "itemcreated_on", t.created, "itemcreatedby", t.user, "itemdetail", t.text,
        "status", b(t.closed))).toList());
  }
  Object chart(Req r, U me) { // counts each member's assigned tasks by health; score: 100 closed on time, 50 late, averaged
    List<Object> rows = new ArrayList<>();
    for (U u : visible(me)) {
      int[] c = new int[5];
      int score = 0;
      for (Tk t : tasks.values()) if (t.to.equals(u.id)) { c[health(t)]++; if (t.closed) score += onTime(t) ? 100 : 50; }
      int done = c[3] + c[4];
      rows.add(m("assignedto", u.id, "closedafterduedatetaskcount", "" + c[4], "closedbeforeduedatetaskcount", "" + c[3], "duetodaytaskcount", "" + c[1],
          "fullname", u.name(), "inprocesstaskcount", "" + c[2], "overduetaskcount", "" + c[0], "totaltaskcount", "" + (done + c[0] + c[1] + c[2]),
          "closedtaskscore", "" + (done == 0 ? 0 : score / done)));
    }
    return d(m("chartdata", rows, "healthColors", List.of(m("closeafterdueclr", COLORS[4], "closebeforedueclr", COLORS[3],
        "duetodayclr", COLORS[1], "inprocessclr", COLORS[2], "overdueclr", COLORS[0]))));
  }

  // ---------- attendance ----------
  JsonObject geo(U me) { JsonObject g = data.getAsJsonObject("geofencing"); return g.getAsJsonObject(g.has(co(me).name) ? co(me).name : "*"); }
  Lv leaveOn(U u, LocalDate d) {
    return leaves.values().stream().filter(l -> l.user.equals(u.id) && l.st == 1 && !d.isBefore(l.from) && !d.isAfter(l.to)).findFirst().orElse(null);
  }
  Map<String, Object> day(U u, LocalDate d) { // P punched in, L on approved leave, else A; half-day leave gives HF1/HF2
    At a = att.getOrDefault(u.id + "|" + d, NONE);
    Lv l = leaveOn(u, d);
    String sup = l == null || l.type.equals("FullDay") ? null : l.type.equals("FirstHalf") ? "HF1" : "HF2";
    return m("date", d.toString(), "intime", a.in, "outtime", a.out, "punch_in_address", a.inAddr, "punch_in_location", a.inLoc,
        "punch_out_address", a.outAddr, "punch_out_location", a.outLoc, "status", a != NONE ? "P" : l != null ? "L" : "A",
        "is_late", a.late, "is_WFH", "0", "att_supplement_status", sup);
  }
  Object today(Req r, U me) {
    JsonObject g = geo(me);
    Map<String, Object> d = day(me, LocalDate.now());
    boolean none = d.get("status").equals("A");
    return ok(none ? "Attendance not marked today." : "Today's attendance", "data", none ? List.of() : List.of(d),
        "attendance", b(!none), "GeoFencingBranchData", g.get("branches"), "GeoFencingStatus", g.get("status").getAsInt(),
        "GeoFencingMessage", g.get("message").getAsString(), "getdistanceapikey", key);
  }
  Object checkPunch(Req r, U me) { // AttendanceStatus 1: the dashboard asks to punch in
    String k = me.id + "|" + LocalDate.now();
    Lv l = leaveOn(me, LocalDate.now());
    boolean ask = me.attendance.equals("1") && !att.containsKey(k) && !denied.contains(k) && (l == null || !l.type.equals("FullDay"));
    JsonObject g = geo(me);
    return ok(ask ? "Please mark your attendance." : "No attendance needed now.", "data", m("AttendanceStatus", ask ? 1 : 0,
        "GeoFencingBranchData", g.get("branches"), "GeoFencingMessage", g.get("message").getAsString(), "getdistanceapikey", key,
        "GeoFencingStatus", g.get("status").getAsInt()));
  }
  void fence(U me, Req r, At a, String kind) { // GeoFencingStatus 1: inside a branch radius, or an approver is needed
    JsonObject g = geo(me);
    if (g.get("status").getAsInt() != 1) return;
    try {
      double[] at = {Double.parseDouble(r.s("longitude")), Double.parseDouble(r.s("latitude"))};
      for (JsonElement e : g.getAsJsonArray("branches")) {
        JsonObject br = e.getAsJsonObject();
        double[][] pts = {at, {br.get("longitude").getAsDouble(), br.get("latitude").getAsDouble()}};
        if (BackendServer.row(pts).get(1) <= br.get("branch_radius").getAsDouble()) return;
      }
    } catch (RuntimeException ignored) { }
    if (r.s("attendance_approval_person").isEmpty()) throw bad("You are not at an office branch. Please select an approver.");
    a.approver = member(me, r.s("attendance_approval_person"), "approver").id;
    note(a.approver, "2", "Attendance approval request", me.name() + " marked " + kind + " outside the office: " + r.s("useraddress"), "", me);
  }
  Object mark(Req r, U me) {
    String k = me.id + "|" + LocalDate.now(), t = LocalTime.now().format(HMS), type = r.s("attendancetype");
    At a = att.get(k);
    if (type.equalsIgnoreCase("PunchIn")) {
      if (a != null) throw bad("You have already punched in today.");
      Lv l = leaveOn(me, LocalDate.now());
      if (l != null && l.type.equals("FullDay")) throw bad("You are on leave today.");
      a = new At();
      fence(me, r, a, "Punch In");
      a.in = t; a.inAddr = r.s("useraddress"); a.inLoc = r.s("userlocation");
      a.late = b(t.compareTo(data.get("late_after").getAsString()) > 0);
      att.put(k, a);
      return ok("Punch in marked successfully.");
    }
    if (!type.equalsIgnoreCase("PunchOut")) throw bad("Invalid attendance type.");
    if (a == null) throw bad("Please punch in first.");
    if (a.out != null) throw bad("You have already punched out today.");
    fence(me, r, a, "Punch Out");
    a.out = t; a.outAddr = r.s("useraddress"); a.outLoc = r.s("userlocation");
    return ok("Punch out marked successfully.");
  }
  Object attendanceList(Req r, U me) {
    List<Object> rows = new ArrayList<>();
    for (U u : visible(me)) {
      Map<String, Object> d = day(u, LocalDate.now());
      rows.add(m("id", u.id, "date", d.get("date"), "fullname", u.name(), "photo", u.photo, "status", d.get("status"),
          "att_supplement_status", d.get("att_supplement_status"), "is_late", d.get("is_late")));
    }
    return d(rows, "imgpath", files);
  }
  Object attendanceDetail(Req r, U me) { // the last 5 days, newest first
    U u = member(me, r.s("employeeid"), "employee");
    if (!visible(me).contains(u)) throw err(403, "Not allowed to see this attendance.");
    List<Object> rows = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
      Map<String, Object> d = day(u, LocalDate.now().minusDays(i));
      d.remove("is_WFH");
      rows.add(d);
    }
    return d(rows);
  }
  Object notifications(Req r, U me) { // newest first; listing marks them read
    List<Object> out = new ArrayList<>();
    for (int i = notes.size() - 1; i >= 0; i--) {
      Nt n = notes.get(i);
      if (!n.user.equals(me.id)) continue;
      out.add(m("chkread", b(n.read), "description", n.desc, "notifi_createdon", n.on, "notifi_type", n.type, "notification_data", n.title,
          "notifiid", n.id, "status_read", b(n.read), "task_creater", name(n.by), "taskid", n.task));
      n.read = true;
    }
    return ok(out.isEmpty() ? "No notifications." : "Notifications", "data", out);
  }

  // ---------- leave ----------
  static String status(int st) { return st == 0 ? "Pending" : st == 1 ? "Approved" : "Rejected"; }
  String days(Lv l) { long n = l.to.toEpochDay() - l.from.toEpochDay() + 1; return l.type.equals("FullDay") ? "" + n : "" + n / 2.0; }
  Object applyLeave(Req r, U me) {
    Lv l = new Lv();
    l.from = date(r.s("fromdate"));
    l.to = date(r.s("todate"));
    if (l.from == null || l.to == null) throw bad("Please select valid leave dates.");
    if (l.to.isBefore(l.from)) throw bad("To date can not be before from date.");
    l.type = Set.of("FullDay", "FirstHalf", "SecondHalf").contains(r.s("leavetype")) ? r.s("leavetype") : "FullDay";
    if (r.s("leavereason").isEmpty()) throw bad("Please enter a reason.");
    U ap = member(me, r.s("approvalteammember"), "approver");
    if (ap == me) throw bad("You can not approve your own leave.");
    if (leaves.values().stream().anyMatch(x -> x.user.equals(me.id) && x.st != 2 && !x.from.isAfter(l.to) && !x.to.isBefore(l.from)))
      throw bad("Leave is already applied for these dates.");
    l.id = id(); l.user = me.id; l.approver = ap.id; l.reason = r.s("leavereason"); l.applied = now();
    leaves.put(l.id, l);
    note(ap.id, "6", "Leave applied", me.name() + " applied for leave from " + l.from + " to " + l.to, "", me);
    return ok("Leave applied successfully.", "data", m("viewcontent", "", "viewheading", "", "viewpopupstatus", 0));
  }
  Map<String, Object> myLeave(Lv l) { // user_id, fullname, email, phone: the approver
    U ap = user(l.approver);
    return m("user_id", ap.id, "fullname", ap.name(), "email", ap.email, "phone", ap.phone, "leaveid", l.id, "applydate", l.applied,
        "fromdate", l.from.toString(), "todate", l.to.toString(), "days", days(l), "leavereason", l.reason, "lstatus", "" + l.st,
        "leavestatus", status(l.st), "leaveaction", l.reject, "attachment", "", "assignedto", l.approver, "createdby", l.user, "leave_type", l.type);
  }
  Object teamLeaves(Req r, U me) { // leaves sent to me, and those of people I can see
    List<U> vis = visible(me);
    return d(leaves.values().stream().filter(l -> l.approver.equals(me.id) || (!l.user.equals(me.id) && vis.contains(user(l.user))))
        .sorted(Comparator.comparing((Lv l) -> l.applied).reversed())
        .map(l -> m("leaveid", l.id, "fullname", name(l.user), "leavestatus", status(l.st), "leavereason", l.reason, "leaveaction", l.reject,
            "actionedByName", name(l.approver), "leaveType", l.type, "leave_type", l.type, "days", days(l), "fromdate", l.from.toString(),
            "todate", l.to.toString(), "applydate", l.applied, "isIAmApprovalPerson", l.approver.equals(me.id) && l.st == 0 ? 1 : 0)).toList());
  }
  Object leaveAction(Req r, U me) { // chkleave_status 1 approves, 2 rejects with rejectedreason
    Lv l = leaves.get(r.s("leaveid"));
    if (l == null || !user(l.user).co.equals(me.co)) throw err(404, "Leave not found.");
    if (!l.approver.equals(me.id)) throw err(403, "You are not the approver.");
    if (l.st != 0) throw bad("This leave is already " + status(l.st).toLowerCase() + ".");
    String s = r.s("chkleave_status");
    if (!s.equals("1") && !s.equals("2")) throw bad("Invalid leave action.");
    if (s.equals("2") && r.s("rejectedreason").isEmpty()) throw bad("Please enter a reason.");
    l.st = Integer.parseInt(s);
    l.reject = s.equals("2") ? r.s("rejectedreason") : "";
    String st = status(l.st).toLowerCase();
    note(l.user, "7", "Leave " + st, "Your leave from " + l.from + " to " + l.to + " is " + st, "", me);
    return ok("Leave " + st + " successfully.");
  }

  // ---------- chat ----------
  boolean unread(U me, Ms x) { return !x.first && !x.read.contains(me.id) && conns.get(x.cn).members.contains(me.id); }
  Cn conn(U me, String id) { Cn c = conns.get(id); if (c == null || !c.members.contains(me.id)) throw err(404, "Chat not found."); return c; }
  void post(Cn c, U by, String text, boolean first) { // first: a title row (is_first 1)
    Ms x = new Ms();
    x.id = id(); x.cn = c.id; x.by = by.id; x.text = text; x.on = now(); x.first = first;
    x.read.add(by.id);
    msgs.add(x);
  }
  U other(U me, Cn c) { return user(c.members.stream().filter(x -> !x.equals(me.id)).findFirst().orElse(me.id)); }
  Object chatPage(U me, Cn c, int page) { // newest first, 20 a page; viewing marks them read
    List<Ms> all = msgs.stream().filter(x -> x.cn.equals(c.id)).sorted(Comparator.comparing((Ms x) -> Integer.parseInt(x.id)).reversed()).toList();
    U o = other(me, c);
    String to = c.group ? c.gid : o.id;
    int from = Math.max(0, page - 1) * 20;
    List<Object> rows = all.subList(Math.min(all.size(), from), Math.min(all.size(), from + 20)).stream().map(x -> (Object) m("id", x.id,
        "message", x.text, "chat_connection_id", c.id, "chat_user_id", to, "msgcreatedbyid", x.by, "is_read", b(x.read.size() > 1),
        "is_first", b(x.first), "created_at", x.on, "msgcreatedby", name(x.by))).toList();
    all.forEach(x -> x.read.add(me.id));
    Map<String, Object> prof = m("viewname", c.group ? c.gname : o.name(), "isGroup", b(c.group), "photo", c.group ? "" : o.photo, "userorgroupid", to);
    return d(m("profilepath", files + "/", "userprofile_data", List.of(prof), "chat_list", rows));
  }
  Object chatWithMember(Req r, U me) { // opens (or starts) the one-to-one chat with teammemberid
    U u = member(me, r.s("teammemberid"), "team member");
    if (u == me) throw bad("You can not chat with yourself.");
    Cn c = conns.values().stream().filter(x -> !x.group && x.members.equals(Set.of(me.id, u.id))).findFirst().orElse(null);
    if (c == null) {
      c = new Cn();
      c.id = id(); c.by = me.id; c.on = now(); c.members.add(me.id); c.members.add(u.id);
      conns.put(c.id, c);
      post(c, me, "Conversation started on " + LocalDate.now(), true);
    }
    return chatPage(me, c, r.i("page", 1));
  }
  Object send(Req r, U me) {
    Cn c = conn(me, r.s("chat_connection_id"));
    if (r.s("chatmsg").isEmpty()) throw bad("Please type a message.");
    post(c, me, r.f.get("chatmsg"), false);
    return ok("Message sent.");
  }
  String groupIds(Cn c) { return c.members.stream().filter(x -> !x.equals(c.by)).collect(Collectors.joining(",")); }
  String groupNames(Cn c) { return c.members.stream().filter(x -> !x.equals(c.by)).map(this::name).collect(Collectors.joining(",")); }
  Ms last(Cn c) { Ms l = null; for (Ms x : msgs) if (x.cn.equals(c.id)) l = x; return l; }
  Object recentChats(Req r, U me) {
    List<Object> out = new ArrayList<>();
    conns.values().stream().filter(c -> c.members.contains(me.id)).sorted(Comparator.comparing((Cn c) -> Integer.parseInt(last(c).id)).reversed()).forEach(c -> {
      Ms l = last(c);
      U o = other(me, c);
      Map<String, Object> info = m("chatid", c.id, "chatname", c.group ? c.gname : o.name(), "profileimg", c.group ? "" : o.photo, "user_type", b(c.group),
          "userid", c.group ? c.gid : o.id, "groupmembersname", c.group ? groupNames(c) : "", "groupchat_member", c.group ? groupIds(c) : "");
      out.add(m("id", c.id, "chatinfo", List.of(info), "msginfo", List.of(m("message", l.text, "created_at", l.on, "msgcreatedbyid", l.by)),
          "unreadmsgcount", "" + msgs.stream().filter(x -> x.cn.equals(c.id) && unread(me, x)).count()));
    });
    return d(out);
  }
  Object group(Req r, U me, String gid) { // create (gid null) or update; the creator always stays a member
    String n = r.s("groupname");
    if (n.isEmpty()) throw bad("Please enter a group name.");
    Set<String> mem = new LinkedHashSet<>(ids(r.s("groupteammembers")));
    mem.forEach(x -> member(me, x, "team member"));
    Cn c = gid == null ? new Cn() : conns.values().stream().filter(x -> x.group && gid.equals(x.gid) && x.members.contains(me.id)).findFirst().orElseThrow(() -> err(404, "Group not found."));
    if (gid == null) { c.id = id(); c.gid = id(); c.group = true; c.by = me.id; c.on = now(); }
    mem.add(c.by);
    mem.add(me.id);
    if (mem.size() < 2) throw bad("Please select group members.");
    conns.put(c.id, c);
    c.gname = n;
    c.members = mem;
    post(c, me, me.name() + (gid == null ? " created the group " : " updated the group ") + n, true);
    return ok(gid == null ? "Group created successfully." : "Group updated successfully.", "data", List.of(c.gid, c.id));
  }
  Object groupDetail(Req r, U me) {
    Cn c = conns.values().stream().filter(x -> x.group && r.s("groupid").equals(x.gid) && x.members.contains(me.id)).findFirst().orElseThrow(() -> err(404, "Group not found."));
    return d(List.of(m("groupchatid", c.gid, "user_type", "1", "group_name", c.gname, "groupchat_createdby", c.by,
        "primaryuser_masterid", me.co, "groupchat_member", groupIds(c), "groupchat_createdon", c.on, "groupmembersname", groupNames(c))));
  }
}
