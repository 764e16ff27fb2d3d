#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) before the compilers.

1. Lays out target/src-main: every file of src/main/java except those listed in
   build/excluded-sources.txt (the first-commit files that do not compile yet).
2. Unpacks the AAR libraries that Maven copied to target/aar-files: their classes go to
   target/classes, their res is copied to target/res-libs with the rewrites Debian's aapt v1 needs.
3. Builds a small 'android' package with the framework resources newer than API 29 that the
   libraries reference (names and ids read from the android-all jar).
4. Runs aapt: R for com.teltetia (holding every resource), the libraries' own R classes (their
   fields, valued from the app's R.txt), and target/resources.ap_ for Robolectric.
5. Writes com/android/tools/test_config.properties, by which Robolectric finds the resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
SRC = os.path.join(BASE, "src", "main", "java")
RES = os.path.join(BASE, "src", "main", "res")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
ASSETS = os.path.join(BASE, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
AAPT = "aapt"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
AAPT_NS = "http://schemas.android.com/aapt"


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r.stdout


def layout_sources():
    excluded = set()
    with open(os.path.join(BASE, "build", "excluded-sources.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    out = os.path.join(TARGET, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    seen = set()
    for root, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, SRC)
            if rel in excluded:
                seen.add(rel)
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
    for rel in sorted(excluded - seen):
        print("excluded-sources.txt names a missing file: " + rel)


def unpack_aars():
    """Returns [(name, package, res dir or None, R.txt path or None)]."""
    libs = []
    aar_dir = os.path.join(TARGET, "aar-files")
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(os.listdir(aar_dir)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        dest = os.path.join(TARGET, "aars", name)
        # kept beside the classes, so a removed target/classes unpacks again
        stamp = os.path.join(classes, ".unpacked-" + name)
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libdir = os.path.join(dest, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            # Kotlin finds top-level declarations through META-INF/*.kotlin_module
                            if (member.endswith(".class") and not member.startswith("META-INF/")) \
                                    or member.endswith(".kotlin_module"):
                                z.extract(member, classes)
            open(stamp, "w").close()
        with open(os.path.join(dest, "AndroidManifest.xml")) as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(dest, "res")
        rtxt = os.path.join(dest, "R.txt")
        has_res = os.path.isdir(res) and any(os.scandir(res))
        libs.append((name, package, res if has_res else None,
                     rtxt if os.path.exists(rtxt) and os.path.getsize(rtxt) else None))
    return libs


# ---- rewriting library res for aapt v1 -------------------------------------------------------

ATTR_RE = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/?>')
# an attr defined with enum or flag values; aapt v1 rejects a second such definition of a name
# ("already defined with incompatible format"), e.g. androidx core's and support-compat's fontStyle
VALUED_ATTR_RE = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?<!/)>.*?</attr>', re.S)


def attr_formats(text, formats):
    for m in ATTR_RE.finditer(text):
        f = re.search(r'format="([^"]+)"', m.group(0))
        if f:
            formats.setdefault(m.group(1), set()).update(f.group(1).split("|"))


def rewrite_values(text, macros, formats, taken=()):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>",
                  r'<item name="\1" type="fraction">\2</item>', text)

    def fix_styleable(m):
        seen = set()
        body = m.group(2)

        def one(a):
            attr_name = a.group(1)
            if attr_name in seen:
                return ""
            seen.add(attr_name)
            whole = a.group(0)
            if attr_name.startswith("android:"):
                whole = re.sub(r'\s+format="[^"]*"', "", whole)
            return whole
        body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', one, body)
        # an enum/flag attr that another library defines becomes a reference to that definition
        body = VALUED_ATTR_RE.sub(lambda a: '<attr name="%s"/>' % a.group(1) if a.group(1) in taken else a.group(0), body)
        return m.group(1) + body + m.group(3)
    text = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", fix_styleable, text, flags=re.S)
    text = VALUED_ATTR_RE.sub(lambda a: "" if a.group(1) in taken else a.group(0), text)

    def union_format(m):
        whole = m.group(0)
        fs = formats.get(m.group(1))
        if fs and len(fs) > 1 and "format=" in whole:
            whole = re.sub(r'format="[^"]+"', 'format="%s"' % "|".join(sorted(fs)), whole)
        return whole
    text = ATTR_RE.sub(union_format, text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    if macros and "@macro/" in text:
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for d in os.listdir(res):
            if d.startswith("values"):
                for fn in os.listdir(os.path.join(res, d)):
                    with open(os.path.join(res, d, fn), encoding="utf-8") as f:
                        for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", f.read(), re.S):
                            macros[m.group(1)] = m.group(2).strip()
    # macros may refer to other macros
    for _ in range(3):
        for k, v in list(macros.items()):
            macros[k] = expand_macros(v, macros)
    return macros


def extract_aapt_attrs(path, out_dir, counter):
    """Moves inline <aapt:attr> blocks to drawable files of their own."""
    for prefix, uri in (("android", ANDROID_NS), ("aapt", AAPT_NS),
                        ("app", "http://schemas.android.com/apk/res-auto"),
                        ("tools", "http://schemas.android.com/tools")):
        ET.register_namespace(prefix, uri)
    tree = ET.parse(path)
    changed = True
    while changed:
        changed = False
        for parent in tree.getroot().iter():
            for child in list(parent):
                if child.tag == "{%s}attr" % AAPT_NS:
                    attr = child.get("name")
                    content = list(child)[0]
                    counter[0] += 1
                    fname = "aapt_inline_%d" % counter[0]
                    ET.ElementTree(content).write(os.path.join(out_dir, "drawable", fname + ".xml"),
                                                  encoding="utf-8", xml_declaration=True)
                    parent.remove(child)
                    if attr.startswith("android:"):
                        attr = "{%s}%s" % (ANDROID_NS, attr[8:])
                    parent.set(attr, "@drawable/" + fname)
                    changed = True
    tree.write(path, encoding="utf-8", xml_declaration=True)


def rewrite_lib_res(libs):
    out_root = os.path.join(TARGET, "res-libs")
    res_dirs = [r for _, _, r, _ in libs if r]
    macros = collect_macros(res_dirs)
    formats, fractions, owners = {}, set(), {}
    for res in res_dirs:
        for d in os.listdir(res):
            if d.startswith("values"):
                for fn in os.listdir(os.path.join(res, d)):
                    with open(os.path.join(res, d, fn), encoding="utf-8") as f:
                        text = f.read()
                    attr_formats(text, formats)
                    for attr_name in VALUED_ATTR_RE.findall(text):
                        owners.setdefault(attr_name, res)
                    fractions.update(re.findall(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*-?[0-9.]+%p?\s*</dimen>", text))
    counter = [0]
    outs = []
    # the rewrite of one library depends on the others (macros, formats, attr owners)
    lib_set = "\n".join(res_dirs)
    for name, _, res, _ in libs:
        if not res:
            continue
        out = os.path.join(out_root, name)
        outs.append(out)
        stamp = out + ".rewritten"
        if os.path.exists(stamp):
            with open(stamp) as f:
                if f.read() == lib_set:
                    continue
        taken = {n for n, owner in owners.items() if owner != res}
        shutil.rmtree(out, ignore_errors=True)
        shutil.copytree(res, out)
        os.makedirs(os.path.join(out, "drawable"), exist_ok=True)
        counter[0] = 0
        for d in os.listdir(out):
            for fn in os.listdir(os.path.join(out, d)):
                p = os.path.join(out, d, fn)
                if not fn.endswith(".xml"):
                    continue
                with open(p, encoding="utf-8") as f:
                    text = f.read()
                new = rewrite_values(text, macros, formats, taken) if d.startswith("values") else expand_macros(text, macros)
                if fractions and "@dimen/" in new:
                    new = re.sub(r"@dimen/([\w.]+)", lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), new)
                if new != text:
                    with open(p, "w", encoding="utf-8") as f:
                        f.write(new)
                if "aapt:attr" in new:
                    extract_aapt_attrs(p, out, counter)
            if not os.listdir(os.path.join(out, d)):
                os.rmdir(os.path.join(out, d))
        # prefix generated names with the library so they do not collide
        drawables = os.path.join(out, "drawable")
        if os.path.isdir(drawables):
            tag = re.sub(r"[^a-z0-9]", "_", name.lower())
            renames = {fn[:-4]: tag + "_" + fn[:-4] for fn in os.listdir(drawables) if fn.startswith("aapt_inline_")}
            if renames:
                for old, new in renames.items():
                    os.rename(os.path.join(drawables, old + ".xml"), os.path.join(drawables, new + ".xml"))
                for d in os.listdir(out):
                    for fn in os.listdir(os.path.join(out, d)):
                        p = os.path.join(out, d, fn)
                        if fn.endswith(".xml"):
                            with open(p, encoding="utf-8") as f:
                                text = f.read()
                            new_text = re.sub(r"@drawable/(aapt_inline_\d+)\b",
                                              lambda m: "@drawable/" + renames.get(m.group(1), m.group(1)), text)
                            if new_text != text:
                                with open(p, "w", encoding="utf-8") as f:
                                    f.write(new_text)
        with open(stamp, "w") as f:
            f.write(lib_set)
    return outs


def declared_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for fn in files:
                if fn.endswith(".xml"):
                    with open(os.path.join(root, fn), encoding="utf-8") as f:
                        text = f.read()
                    ids.update(re.findall(r"@\+?id/([\w.]+)", text))
                    ids.update(re.findall(r'<item[^>]*type="id"[^>]*name="([\w.]+)"', text))
                    ids.update(re.findall(r'<item[^>]*name="([\w.]+)"[^>]*type="id"', text))
    return ids


# ---- framework resources newer than API 29 -----------------------------------------------------

def framework_names():
    names = set()
    out = run([AAPT, "dump", "resources", FRAMEWORK])
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+):", out):
        names.add((m.group(1), m.group(2)))
    return names


def build_shim(res_dirs):
    wanted = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for fn in files:
                if not fn.endswith(".xml"):
                    continue
                with open(os.path.join(root, fn), encoding="utf-8") as f:
                    text = f.read()
                for t, n in re.findall(r"@android:(\w+)/([\w.]+)", text):
                    wanted.add((t, n))
                for n in re.findall(r"\?android:(?:attr/)?([\w.]+)", text):
                    wanted.add(("attr", n))
                for n in re.findall(r"\bandroid:(\w+)\s*=", text):
                    wanted.add(("attr", n))
                for n in re.findall(r'name="android:(\w+)"', text):
                    wanted.add(("attr", n))
    missing = wanted - framework_names()
    if not missing:
        return None
    jar = os.path.join(TARGET, "tools", "android-all.jar")
    types = sorted({t for t, _ in missing})
    out = run(["javap", "-constants", "-cp", jar] + ["android.R$" + t for t in types])
    ids = {}
    cls = None
    for line in out.splitlines():
        m = re.match(r"public final class android\.R\$(\w+)", line.strip())
        if m:
            cls = m.group(1)
        m = re.search(r"public static final int (\w+) = (-?\d+);", line)
        if m and cls:
            ids[(cls, m.group(1))] = int(m.group(2)) & 0xFFFFFFFF
    shim = os.path.join(TARGET, "shim")
    shutil.rmtree(shim, ignore_errors=True)
    os.makedirs(os.path.join(shim, "res", "values"))
    defs, pubs = [], []
    for t, n in sorted(missing):
        key = (t, n.replace(".", "_"))
        if key not in ids:
            continue
        if t == "attr":
            defs.append('<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>' % n)
        elif t == "color":
            defs.append('<color name="%s">#ff808080</color>' % n)
        elif t == "dimen":
            defs.append('<dimen name="%s">0dp</dimen>' % n)
        elif t == "style":
            defs.append('<style name="%s"/>' % n)
        elif t == "string":
            defs.append('<string name="%s">%s</string>' % (n, n))
        elif t == "integer":
            defs.append('<integer name="%s">0</integer>' % n)
        elif t == "bool":
            defs.append('<bool name="%s">false</bool>' % n)
        elif t == "id":
            defs.append('<item type="id" name="%s"/>' % n)
        else:
            continue
        pubs.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, ids[key]))
    with open(os.path.join(shim, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n%s\n%s\n</resources>\n" % ("\n".join(defs), "\n".join(pubs)))
    with open(os.path.join(shim, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="%s" package="android"/>\n' % ANDROID_NS)
    apk = os.path.join(shim, "shim.apk")
    run([AAPT, "package", "-f", "-x", "-M", os.path.join(shim, "AndroidManifest.xml"),
         "-S", os.path.join(shim, "res"), "-F", apk])
    return apk


# ---- aapt and R ---------------------------------------------------------------------------------

def parse_rtxt(path):
    entries = {}
    with open(path) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                entries[(parts[1], parts[2])] = (parts[0], parts[3])
    return entries


def write_lib_r(libs, app_r, out_dir):
    by_package = {}
    for _, package, _, rtxt in libs:
        if rtxt and package != "com.teltetia":
            by_package.setdefault(package, set()).update(parse_rtxt(rtxt).keys())
    for package, keys in by_package.items():
        types = {}
        for t, n in sorted(keys):
            if (t, n) in app_r:
                types.setdefault(t, []).append((n, app_r[(t, n)]))
        lines = ["package %s;" % package, "", "public final class R {"]
        for t in sorted(types):
            lines.append("  public static final class %s {" % t)
            for n, (kind, value) in types[t]:
                if kind == "int[]":
                    lines.append("    public static final int[] %s = %s;" % (n, value))
                else:
                    lines.append("    public static final int %s = %s;" % (n, value))
            lines.append("  }")
        lines.append("}")
        path = os.path.join(out_dir, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("\n".join(lines) + "\n")


def run_aapt(lib_res, shim_apk):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    rtxt_dir = os.path.join(TARGET, "r-txt")
    os.makedirs(rtxt_dir, exist_ok=True)
    ids_res = os.path.join(TARGET, "res-ids")
    os.makedirs(os.path.join(ids_res, "values"), exist_ok=True)
    ids = declared_ids([RES] + lib_res)
    with open(os.path.join(ids_res, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join('<item type="id" name="%s"/>' % i for i in sorted(ids)))
    cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-S", RES, "-S", ids_res]
    for r in lib_res:
        cmd += ["-S", r]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["-I", FRAMEWORK]
    if shim_apk:
        cmd += ["-I", shim_apk]
    cmd += ["--custom-package", "com.teltetia", "-J", gen, "--output-text-symbols", rtxt_dir,
            "-F", os.path.join(TARGET, "resources.ap_")]
    run(cmd)
    return gen, parse_rtxt(os.path.join(rtxt_dir, "R.txt"))


def write_test_config():
    path = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_custom_package=com.teltetia\n")


def main():
    layout_sources()
    libs = unpack_aars()
    lib_res = rewrite_lib_res(libs)
    shim = build_shim(lib_res)
    gen, app_r = run_aapt(lib_res, shim)
    write_lib_r(libs, app_r, gen)
    write_test_config()


if __name__ == "__main__":
    main()
