#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources (pom.xml).

Maven puts no AAR on a class path, so this unpacks each AAR that the dependency plugin copied into
target/aars/{main,test}: its classes go into target/classes (or target/test-classes), its res into
target/aar-res with the few mends Debian's aapt v1 needs. One aapt run then makes the resource apk
and R for com.torverix.sva, for every AAR package and every package the code imports R from, with
the same ids. Last it writes the config Robolectric reads to find them.
"""
import glob, io, os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_classes(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith(".class") and not name.startswith("META-INF/"):
                jar.extract(name, dest)


def mend_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)

    def dedupe(m):
        seen, out = set(), []
        for part in re.split(r'(?=<attr\b)', m.group(0)):
            n = re.match(r'<attr\s[^>]*name="([^"]+)"', part)
            if n and n.group(1) in seen:
                # drop the repeated attr (self-closing or with a body)
                part = re.sub(r'^<attr\b[^>]*?/>|^<attr\b.*?</attr>', '', part, count=1, flags=re.S)
            elif n:
                seen.add(n.group(1))
            out.append(part)
        return "".join(out)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)


def unpack_aar(path, classes_dir, res_root):
    name = os.path.basename(path)[:-4]
    package = None
    with zipfile.ZipFile(path) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_classes(aar.read(entry), classes_dir)
            elif entry == "AndroidManifest.xml":
                package = re.search(r'package="([^"]+)"', aar.read(entry).decode()).group(1)
            elif entry.startswith("res/") and not entry.endswith("/"):
                text = aar.read(entry)
                if entry.endswith(".xml"):
                    s = text.decode("utf-8")
                    if entry.startswith("res/layout"):
                        s = re.sub(r'"@id/', '"@+id/', s)
                    elif entry.startswith("res/values"):
                        s = mend_values(s)
                    text = s.encode("utf-8")
                out = os.path.join(res_root, name, entry)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(text)
    res = os.path.join(res_root, name, "res")
    return package, (res if os.path.isdir(res) else None)


def code_r_packages():
    found = set()
    for base in ("src/main/java", "stubs/java"):
        for path in glob.glob(os.path.join(ROOT, base, "**", "*.java"), recursive=True):
            if "/com/torverix/sva/" in path:
                continue
            with open(path, encoding="utf-8", errors="replace") as f:
                found.update(re.findall(r'^import ([\w.]+)\.R;', f.read(), re.M))
    return found


def main():
    res_root = os.path.join(T, "aar-res")
    stamp = os.path.join(T, "aars", "unpacked")
    aars = sorted(glob.glob(os.path.join(T, "aars", "main", "*.aar")))
    packages, res_dirs = set(), []
    fresh = not os.path.exists(stamp)
    for path in aars:
        if fresh:
            package, res = unpack_aar(path, os.path.join(T, "classes"), res_root)
        else:
            name = os.path.basename(path)[:-4]
            with zipfile.ZipFile(path) as aar:
                package = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
            res = os.path.join(res_root, name, "res")
            res = res if os.path.isdir(res) else None
        if res:
            packages.add(package)
            res_dirs.append(res)
    for path in glob.glob(os.path.join(T, "aars", "test", "*.aar")):
        if fresh:
            unpack_aar(path, os.path.join(T, "test-classes"), os.path.join(T, "aar-res-test"))
    open(stamp, "w").close()

    packages |= code_r_packages()
    packages.discard("com.torverix.sva")
    gen = os.path.join(T, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", apk, "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(sorted(packages))]
    if subprocess.call(cmd) != 0:
        sys.exit("aapt failed")

    conf = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.torverix.sva\n"
                % (apk, os.path.join(ROOT, "src/main/AndroidManifest.xml")))
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)


if __name__ == "__main__":
    main()
