#!/usr/bin/env python3
"""Prepares the Android side of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks each library AAR's classes.jar and libs/*.jar into target/lib-classes and links them into
   target/classes, whose other (earlier compiled) classes it removes; test AARs go to target/test-classes.
2. Links the app's resources with the AARs' resources through Debian's aapt into R classes
   (target/generated-sources/r) and target/resources.ap_, which Robolectric reads.
3. Lays the compiled source tree target/src: src/main/java and stubs/java, less the files named in build/left-out.txt.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['app', 'com.bralerio.workout_player', 'tech.torravel.fitapps_nps']


def unpack_classes(aar, dest):
    stamp = os.path.join(T, 'aar', os.path.basename(aar) + '.' + os.path.basename(dest) + '.unpacked')
    if os.path.exists(stamp):
        return
    os.makedirs(dest, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith('.kotlin_module'):
                            # Kotlin finds top-level declarations through these; keep each, however named.
                            out = os.path.join(dest, entry)
                            if os.path.exists(out):
                                out = out[:-len('.kotlin_module')] + '_' + os.path.basename(aar)[:-4] + '.kotlin_module'
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, 'wb') as f:
                                f.write(j.read(entry))
                        elif not entry.startswith('META-INF/') or entry.startswith('META-INF/services/'):
                            j.extract(entry, dest)
    open(stamp, 'w').close()


FRAMEWORK_ATTRS = None


def framework_attrs():
    global FRAMEWORK_ATTRS
    if FRAMEWORK_ATTRS is None:
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        FRAMEWORK_ATTRS = set(re.findall(r'android:attr/([A-Za-z0-9_]+)', out))
    return FRAMEWORK_ATTRS


def fix_res(res):
    """Rewrites what Debian's aapt (v1) can't read: <id> tags, <macro> definitions (expanded in place)
    framework attributes redeclared with a format, and folders for APIs past the framework's."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:  # Debian's framework-res.apk is API 29
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    texts = {p: open(p, encoding='utf-8').read() for p in files}
    macros = {}
    for p, s in texts.items():
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
            macros[m.group(1)] = m.group(2).strip()
    for p, s in texts.items():
        s2 = re.sub(r'<id name=', '<item type="id" name=', s).replace('</id>', '</item>')
        s2 = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s2)
        for _ in range(5):
            s2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s2)
        if '/values' not in p:  # aapt2 allows a forward @id/ reference; aapt wants @+id/
            s2 = s2.replace('"@id/', '"@+id/')
        s2 = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', r'<item type="dimen" format="fraction" name="\1">\2%</item>', s2)
        known = framework_attrs()
        s2 = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                    lambda m: m.group(0) if m.group(1) in known else '', s2)
        s2 = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)">[^<]*</item>',
                    lambda m: m.group(0) if m.group(1) in known else '', s2)
        s2 = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s2)
        if s2 != s:
            open(p, 'w', encoding='utf-8').write(s2)


def aar_res(aar):
    """Extracts the AAR's res dir and R.txt; returns (res dir or None, package or None)."""
    base = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
    if not os.path.isdir(base):
        os.makedirs(base)
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith('res/') or name in ('AndroidManifest.xml', 'R.txt'):
                    z.extract(name, base)
        if os.path.isdir(os.path.join(base, "res")):
            fix_res(os.path.join(base, "res"))
    res = os.path.join(base, 'res')
    package = None
    manifest = os.path.join(base, 'AndroidManifest.xml')
    rtxt = os.path.join(base, 'R.txt')
    if os.path.exists(manifest) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        package = m.group(1) if m else None
    return (res if os.path.isdir(res) and os.listdir(res) else None), package


def link_resources(aars):
    res_dirs, packages = [], []
    for aar in aars:
        res, package = aar_res(aar)
        if res:
            res_dirs.append(res)
        if package and package not in packages:
            packages.append(package)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_'),
            '--extra-packages', ':'.join(APP_PACKAGES + packages)]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')


def lay_sources():
    left_out = set()
    with open(os.path.join(ROOT, 'build', 'left-out.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                left_out.add(line)
    dest = os.path.join(T, 'src')
    shutil.rmtree(dest, ignore_errors=True)
    for tree in ('src/main/java', 'stubs/java'):
        top = os.path.join(ROOT, tree)
        for d, _, files in os.walk(top):
            for f in files:
                p = os.path.join(d, f)
                rel = os.path.relpath(p, ROOT)
                if rel in left_out or not f.endswith(('.kt', '.java')):
                    continue
                out = os.path.join(dest, tree.split('/')[0], os.path.relpath(p, top))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.link(p, out)


def mirror(lib, out, keep_others=False):
    """Links the unpacked library classes into a compiler output folder. In the main one, everything
    else (classes compiled before, perhaps from files now left out) is removed, so that no build
    compiles against a stale class."""
    theirs = set()
    for d, _, files in os.walk(lib):
        for f in files:
            src = os.path.join(d, f)
            rel = os.path.relpath(src, lib)
            theirs.add(rel)
            dst = os.path.join(out, rel)
            if not os.path.exists(dst):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.link(src, dst)
    if keep_others or not os.path.isdir(out):
        return
    for d, _, files in os.walk(out):
        for f in files:
            p = os.path.join(d, f)
            if os.path.relpath(p, out) not in theirs:
                os.remove(p)


def main():
    os.makedirs(os.path.join(T, 'aar'), exist_ok=True)
    main_aars = sorted(os.path.join(T, 'aars', f) for f in os.listdir(os.path.join(T, 'aars')) if f.endswith('.aar'))
    names = {os.path.basename(a) for a in main_aars}
    test_dir = os.path.join(T, 'test-aars')
    test_aars = sorted(os.path.join(test_dir, f) for f in os.listdir(test_dir)
                       if f.endswith('.aar') and f not in names) if os.path.isdir(test_dir) else []
    for aar in main_aars:
        unpack_classes(aar, os.path.join(T, 'lib-classes'))
    for aar in test_aars:
        unpack_classes(aar, os.path.join(T, 'test-lib-classes'))
    mirror(os.path.join(T, 'lib-classes'), os.path.join(T, 'classes'))
    mirror(os.path.join(T, 'test-lib-classes'), os.path.join(T, 'test-classes'), keep_others=True)
    link_resources(main_aars)
    lay_sources()


if __name__ == '__main__':
    sys.exit(main())
