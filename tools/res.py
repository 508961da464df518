#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied into target/aars, puts their classes on the
class path (target/classes), makes R with Debian's aapt from the app's and the libraries' res, packs target/app.ap_
for Robolectric."""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    out, classes = os.path.join(T, "aar"), os.path.join(T, "classes")
    shutil.rmtree(out, ignore_errors=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        d = os.path.join(out, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        libs.append(d)
    return libs


def rewrite(res, macros):
    """The mechanical rewrites Debian's aapt v1 (API 29) needs before it takes a library's res."""
    for q in os.listdir(res):
        if re.search(r"-v(3\d|[4-9]\d)$", q):
            shutil.rmtree(os.path.join(res, q))
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    fractions = set()
    for f in files:
        fractions.update(re.findall(r'<dimen name="([^"]*)">[^<]*%</dimen>', open(f, encoding="utf-8").read()))
    for f in files:
        with open(f, encoding="utf-8") as h:
            s = h.read()
        t = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', "", s)
        t = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], t)
        t = re.sub(r"<id name=", '<item type="id" name=', t)
        t = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r"<attr \1", t)
        t = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r"\1", t)
        t = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', t)
        t = re.sub(r"@dimen/([\w.]+)", lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), t)
        t = t.replace('"@id/', '"@+id/')
        if t != s:
            with open(f, "w", encoding="utf-8") as h:
                h.write(t)


def lstar_stub():
    """androidx.core uses android:attr/lStar (API 31), which framework-res of API 29 lacks: a one-attribute
    package 'android' declares it at its real id."""
    d = os.path.join(T, "lstar")
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as h:
        h.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(d, "res", "values", "attrs.xml"), "w") as h:
        h.write('<resources><attr name="lStar" format="float"/>'
                '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    apk = os.path.join(d, "lstar.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-F", apk], check=True)
    return apk


def package(s):
    m = re.search(r'package="([^"]+)"', open(os.path.join(s, "AndroidManifest.xml"), encoding="utf-8").read())
    return m.group(1)


def make_r(libs):
    macros = {}
    for d in libs:
        for f in glob.glob(os.path.join(d, "res", "values", "*.xml")):
            macros.update(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding="utf-8").read()))
    with_res = [d for d in libs if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res"))]
    for d in with_res:
        rewrite(os.path.join(d, "res"), macros)
    with_res.sort(key=lambda d: "material-" not in os.path.basename(d))
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", lstar_stub()]
    if os.path.isdir(os.path.join(BASE, "src/main/res")):
        cmd += ["-S", os.path.join(BASE, "src/main/res")]
    for d in with_res:
        cmd += ["-S", os.path.join(d, "res")]
    pkgs = sorted({package(d) for d in with_res})
    cmd += ["--extra-packages", ":".join(pkgs), "-J", gen, "-F", os.path.join(T, "app.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    sys.stderr.write("".join(l for l in r.stderr.splitlines(True) if not l.startswith("ResourceType W")))
    if r.returncode:
        sys.exit(r.returncode)


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as h:
        h.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=callfilter.app\n" % (os.path.join(BASE, "src/main/AndroidManifest.xml"),
                                                             os.path.join(T, "app.ap_")))


if __name__ == "__main__":
    make_r(unpack_aars())
    test_config()
