"""Maven puts no Android library (AAR) on a class path: this resolves them (the highest version asked for
wins), unpacks their classes into target/classes and makes all R classes and target/app.ap_."""
import glob, io, os, re, subprocess, urllib.request, zipfile
import xml.etree.ElementTree as ET

ROOTS = ["androidx.activity:activity-compose:1.13.0", "androidx.compose.material3:material3-android:1.4.0",
         "androidx.compose.ui:ui-android:1.12.1", "androidx.compose.foundation:foundation-android:1.12.1",
         "androidx.hilt:hilt-navigation-compose:1.3.0", "com.google.dagger:hilt-android:2.60.1",
         "io.coil-kt:coil:2.7.0", "androidx.compose.ui:ui-test-junit4-android:1.12.1"]
REPO, NS, OUT = os.path.expanduser("~/.m2/repository/"), "{http://maven.apache.org/POM/4.0.0}", "target/classes/"


def fetch(g, a, v, ext):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    os.makedirs(os.path.dirname(REPO + path), exist_ok=True)
    try:
        os.path.exists(REPO + path) or urllib.request.urlretrieve("https://repo.maven.apache.org/maven2/" + path, REPO + path)
        return REPO + path
    except OSError:
        return None


def unpack(z):  # a named module stops kapt; a service file of the same name lists all libraries' providers
    kept = {n: open(OUT + n, "rb").read() for n in z.namelist() if "services/" in n and os.path.isfile(OUT + n)}
    z.extractall(OUT, [n for n in z.namelist() if n != "module-info.class"])
    for n, providers in kept.items():
        open(OUT + n, "ab").write(b"\n" + providers)


number = lambda v: [int(n) for n in re.findall(r"\d+", v)]
best, todo = {}, [r.split(":") for r in ROOTS]
while todo:
    g, a, v = todo.pop()
    pom = fetch(g, a, v, "pom")
    if pom and g != "org.jetbrains.kotlin" and number(v) > number(best.get((g, a), "")):
        best[g, a] = v
        for d in ET.parse(pom).getroot().findall(f"{NS}dependencies/{NS}dependency"):
            get = lambda tag: (d.findtext(NS + tag) or "").strip()
            version = re.match(r"[\[(]?([\w.-]+)", get("version").replace("${project.version}", v))
            if version and get("scope") in ("", "compile", "runtime") and get("optional") != "true":
                todo.append((get("groupId"), get("artifactId"), version.group(1)))
subprocess.run("rm -rf target/*classes target/aar target/r; mkdir -p target/r", shell=True, check=True)
for (g, a), v in best.items():
    if aar := fetch(g, a, v, "aar"):
        with zipfile.ZipFile(aar) as z:
            z.extractall(f"target/aar/{a}-{v}")
            for jar in [n for n in z.namelist() if re.fullmatch(r"classes\.jar|libs/.*\.jar", n)]:
                unpack(zipfile.ZipFile(io.BytesIO(z.read(jar))))
    elif jar := fetch(g, a, v, "jar"):
        unpack(zipfile.ZipFile(jar))
for values in glob.glob("target/aar/*/res/values*/*.xml"):
    text = open(values).read()  # aapt 1 reads neither <id> tags nor android:lStar
    open(values, "w").write(re.sub(r".*android:lStar.*\n", "", text.replace("<id name=", '<item type="id" name=')))
packages = {ET.parse(m).getroot().get("package") for m in glob.glob("target/aar/*/AndroidManifest.xml")}
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res",
                *[a for r in sorted(glob.glob("target/aar/*/res")) for a in ("-S", r)],
                "--extra-packages", ":".join(packages | {"com.ralterel.sdk"}), "-J", "target/r", "-F", "target/app.ap_"],
               check=True)
subprocess.run(["javac", "-nowarn", "-d", OUT, *glob.glob("target/r/**/R.java", recursive=True)], check=True)
