#!/usr/bin/env python3
"""Build preparation that Maven has no plugin for (run by the pom in `initialize`).

1. Unpacks every AAR that Maven copied to OUT/aars: its classes go into OUT/classes (test-only
   AARs into OUT/test-classes), its res/ and manifest are kept under OUT/aar/<name>.
2. Mends the three things in newer AAR resources that Debian's aapt v1 rejects.
3. Merges the AAR manifests into src/main/AndroidManifest.xml (OUT/merged/AndroidManifest.xml).
4. Links the resources with aapt (OUT/app.ap_, R for the app and each library package) and
   compiles the R classes into OUT/classes.
5. Copies src/main/java, less the files named in the exclusion list, to OUT/src-main.
usage: prepare.py OUT EXCLUDES
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT, EXCLUDES = sys.argv[1], sys.argv[2]
APP_PACKAGE = "lanvevio.TaskTracker"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
A = "{http://schemas.android.com/apk/res/android}"
T = "{http://schemas.android.com/tools}"
ET.register_namespace("android", A[1:-1])
ET.register_namespace("tools", T[1:-1])


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if (n.endswith(".class") and not n.endswith("module-info.class")) or n.endswith(".kotlin_module"):
                z.extract(n, dest)


def unpack_aars():
    main = set(os.listdir(os.path.join(OUT, "aars", "main")))
    aars = []
    for path in sorted(glob.glob(os.path.join(OUT, "aars", "all", "*.aar"))):
        name = os.path.basename(path)[:-4]
        dest = os.path.join(OUT, "aar", name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(path) as z:
                z.extractall(dest)
            classes = os.path.join(OUT, "classes" if name + ".aar" in main else "test-classes")
            for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                if os.path.isfile(jar):
                    unzip_classes(jar, classes)
            mend_resources(os.path.join(dest, "res"))
        aars.append((name, dest, name + ".aar" in main))
    return aars


def mend_resources(res):
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            new = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
            new = re.sub(r"(<attr name=\"android:[^\"]*\")\s+format=\"[^\"]*\"", r"\1", new)
            new = re.sub(r"<attr format=\"[^\"]*\"\s+(name=\"android:)", r"<attr \1", new)
        else:
            new = text.replace('"@id/', '"@+id/')
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def key(e):
    return e.tag, e.get(A + "name")


def merge_manifests(aars):
    app = ET.parse(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
    root = app.getroot()
    application = root.find("application")
    removed = {key(e) for e in list(root) + list(application) if e.get(T + "node") == "remove"}
    for e in list(root) + list(application):
        if e.get(T + "node") == "remove":
            (root if e in list(root) else application).remove(e)
    have = {key(e): e for e in list(root) + list(application)}
    for _, dest, is_main in aars:
        path = os.path.join(dest, "AndroidManifest.xml")
        if not is_main or not os.path.isfile(path):
            continue
        lib = ET.fromstring(open(path, encoding="utf-8").read().replace("${applicationId}", APP_PACKAGE))
        parts = [(root, e) for e in lib if e.tag in ("uses-permission", "permission", "queries")]
        lib_app = lib.find("application")
        if lib_app is not None:
            parts += [(application, e) for e in lib_app]
        for parent, e in parts:
            k = key(e)
            if k in removed:
                continue
            if k in have and k[1]:
                old = have[k]
                names = {key(c) for c in old}
                for c in e:
                    if key(c) not in names:
                        old.append(c)
                continue
            parent.append(e)
            have[k] = e
    for e in root.iter():
        for attr in [a for a in e.attrib if a.startswith(T)]:
            del e.attrib[attr]
    os.makedirs(os.path.join(OUT, "merged"), exist_ok=True)
    app.write(os.path.join(OUT, "merged", "AndroidManifest.xml"), encoding="utf-8", xml_declaration=True)


def link_resources(aars):
    gen = os.path.join(OUT, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(OUT, "merged", "AndroidManifest.xml"), "-S", os.path.join(ROOT, "src", "main", "res")]
    packages = []
    for _, dest, is_main in aars:
        if is_main and os.path.isdir(os.path.join(dest, "res")):
            cmd += ["-S", os.path.join(dest, "res")]
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if is_main and os.path.isfile(os.path.join(dest, "R.txt")) and os.path.getsize(os.path.join(dest, "R.txt")):
            packages.append(ET.parse(manifest).getroot().get("package"))
    cmd += ["-I", FRAMEWORK, "--min-sdk-version", "21", "--target-sdk-version", "29",
            "--extra-packages", ":".join(sorted(set(packages))), "-J", gen, "-F", os.path.join(OUT, "app.ap_")]
    subprocess.run(cmd, check=True)
    sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    subprocess.run(["javac", "-nowarn", "-d", os.path.join(OUT, "classes")] + sources, check=True)


def copy_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    dest = os.path.join(OUT, "src-main")
    patterns = [l.strip() for l in open(EXCLUDES, encoding="utf-8") if l.strip() and not l.startswith("#")]
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, names in os.walk(src):
        for n in names:
            rel = os.path.relpath(os.path.join(folder, n), src).replace(os.sep, "/")
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dest, rel))


os.makedirs(os.path.join(OUT, "classes"), exist_ok=True)
os.makedirs(os.path.join(OUT, "test-classes"), exist_ok=True)
aars = unpack_aars()
merge_manifests(aars)
link_resources(aars)
copy_sources()
