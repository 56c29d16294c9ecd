#!/usr/bin/env python3
"""Android part of the Maven build (generate-sources), run by exec-maven-plugin.

1. Unpacks the aars that maven-dependency-plugin listed: their classes.jar and libs/*.jar go into
   target/classes (test-only aars into target/test-classes), so kotlinc, javac and surefire see them.
2. Compiles the aars' res and src/main/res with aapt2 and links them against Debian's framework-res.apk
   into target/android/resources.ap_, the resource package Robolectric loads.
3. Keeps the committed R.java the app's only R class: its ids are handed to aapt2 as stable ids, and
   the build fails when a resource that res/ defines gets another id than R.java gives it.
4. Writes the libraries' R classes (from each aar's R.txt, with the linked ids) to
   target/generated-sources/library-r.
Usage: android_res.py <project dir> <target dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.eltaria.fakevideocall"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

base, target = sys.argv[1], sys.argv[2]
work = os.path.join(target, "android")
res_dir = os.path.join(base, "src", "main", "res")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
r_java = os.path.join(base, "src", "main", "java", *APP_PACKAGE.split("."), "R.java")
library_r = os.path.join(target, "generated-sources", "library-r")


def read_list(name):
    path = os.path.join(work, name)
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("android_res: %s failed:\n%s%s" % (cmd[0:2], result.stdout, result.stderr))


def unpack(aar, classes_dir):
    """Extracts an aar once; copies its jars' classes into classes_dir. Returns the unpacked folder."""
    out = os.path.join(work, "aars", os.path.basename(aar)[:-4])
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(os.path.join(out, ".done"), "w").close()
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                # Kotlin finds top-level functions (lifecycleScope) through META-INF/*.kotlin_module.
                z.extractall(classes_dir, [n for n in z.namelist() if n.endswith(".kotlin_module")
                                           or (n.endswith(".class") and not n.startswith("META-INF/"))])
    return out


def compile_res(src, out_zip):
    if not os.path.exists(out_zip):
        run(["aapt2", "compile", "--dir", src, "-o", out_zip])
    return out_zip


def committed_ids():
    """(type, java name) -> id from the committed R.java (styleables are not resources)."""
    ids, kind = {}, None
    with open(r_java) as f:
        for line in f:
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+) = (-?\d+);", line)
            if m and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff
    return ids


def style_names():
    """Java name -> resource name for the styles res/ defines (Theme_FakeVideoCall -> Theme.FakeVideoCall)."""
    names = {}
    for folder in os.listdir(res_dir):
        if not folder.startswith("values"):
            continue
        for xml in os.listdir(os.path.join(res_dir, folder)):
            with open(os.path.join(res_dir, folder, xml)) as f:
                for name in re.findall(r'<style\s+name="([^"]+)"', f.read()):
                    names[name.replace(".", "_")] = name
    return names


def read_symbols(path):
    """R.txt lines -> {(type, name): value}, with int[] styleables as lists."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            kind, rtype, name, value = parts
            if kind == "int[]":
                symbols[(rtype, name)] = [v.strip() for v in value.strip()[1:-1].split(",") if v.strip()]
            else:
                symbols[(rtype, name)] = value.strip()
    return symbols


def write_library_r(package, names, linked):
    lines = ["package %s;" % package, "", "public final class R {"]
    by_type = {}
    for (rtype, name) in names:
        by_type.setdefault(rtype, []).append(name)
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name in sorted(by_type[rtype]):
            value = linked.get((rtype, name))
            if value is None:
                continue
            if isinstance(value, list):
                lines.append("    public static int[] %s = { %s };" % (name, ", ".join(value)))
            else:
                lines.append("    public static int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(library_r, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    os.makedirs(work, exist_ok=True)
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    for aar in test_aars:
        unpack(aar, test_classes)

    os.makedirs(os.path.join(work, "compiled"), exist_ok=True)
    compiled, libraries = [], []
    for aar in main_aars:
        folder = unpack(aar, classes)
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and os.listdir(res):
            compiled.append(compile_res(res, os.path.join(work, "compiled", os.path.basename(folder) + ".zip")))
        if os.path.exists(os.path.join(folder, "R.txt")):
            with open(os.path.join(folder, "AndroidManifest.xml")) as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            libraries.append((package, os.path.join(folder, "R.txt")))

    app_zip = os.path.join(work, "app.zip")
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run(["aapt2", "compile", "--dir", res_dir, "-o", app_zip])

    ids = committed_ids()
    styles = style_names()
    stable = os.path.join(work, "stable-ids.txt")
    with open(stable, "w") as f:
        for (rtype, name), value in sorted(ids.items()):
            if rtype == "style":
                name = styles.get(name, name)
            f.write("%s:%s/%s = 0x%08x\n" % (APP_PACKAGE, rtype, name, value))

    symbols = os.path.join(work, "R.txt")
    cmd = ["aapt2", "link", "-o", os.path.join(work, "resources.ap_"), "--manifest", manifest,
           "-I", FRAMEWORK, "--auto-add-overlay",
           "--stable-ids", stable, "--non-final-ids", "--output-text-symbols", symbols]
    for z in compiled + [app_zip]:
        cmd += ["-R", z]
    run(cmd)

    linked = read_symbols(symbols)
    wrong = ["%s/%s: R.java 0x%08x, linked %s" % (rtype, name, value, linked[(rtype, name)])
             for (rtype, name), value in sorted(ids.items())
             if (rtype, name) in linked and int(linked[(rtype, name)], 16) != value]
    if wrong:
        sys.exit("android_res: resources linked with other ids than R.java gives:\n" + "\n".join(wrong))

    shutil.rmtree(library_r, ignore_errors=True)
    packages = {}
    for package, txt in libraries:
        if package != APP_PACKAGE:
            packages.setdefault(package, set()).update(read_symbols(txt).keys())
    for package, names in packages.items():
        write_library_r(package, names, linked)


main()
