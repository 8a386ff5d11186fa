#!/usr/bin/env python3
"""Android resource step of the Maven build (what Gradle's Android plugin does, done with Debian's aapt2).

android.py BASEDIR TARGET FRAMEWORK_RES
 - unzips the AARs that maven-dependency-plugin copied to TARGET/aars/{main,test}: classes.jar and
   libs/*.jar into TARGET/classes (test-only AARs into TARGET/test-classes);
 - compiles each library's res/ (made readable for the API-29 framework) and src/main/res with aapt2;
 - links them with src/main/AndroidManifest.xml into TARGET/app.ap_, keeping the ids of the committed
   src/main/java/com/sz90/xl/R.java (--stable-ids), and fails when any committed id differs;
 - writes one R table for the libraries' own R classes to TARGET/generated-sources/library-r.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
work = os.path.join(target, 'android')
committed_r = os.path.join(base, 'src/main/java/com/sz90/xl/R.java')
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
LSTAR = 0x01010647


def run(*cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd), p.stdout, p.stderr))


def unzip_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar = os.path.join(work, 'jars', os.path.basename(aar) + '-' + os.path.basename(name))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith('.class'):
                            j.extract(entry, into)


def api_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def readable_res(aar, res_dir):
    """Copies an AAR's res/ for the API-29 framework: drops -v30+ folders, expands <macro>, drops lStar."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            parts = name.split('/')
            if parts[0] != 'res' or name.endswith('/') or len(parts) != 3 or api_of(parts[1]) >= 30:
                continue
            out = os.path.join(res_dir, parts[1], parts[2])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(name))
    macros = {}
    files = glob.glob(os.path.join(res_dir, '*', '*.xml'))
    for path in files:
        text = open(path, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
        for _ in range(3):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def parse_r(path):
    """(type, name) -> int or tuple of ints, from an R.java."""
    text = open(path, encoding='utf-8').read()
    fields, kind = {}, None
    for m in re.finditer(r'class (\w+)\s*\{|int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);', text):
        if m.group(1):
            kind = m.group(1)
        elif m.group(2):
            fields[(kind, m.group(3))] = tuple(int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(4)))
        else:
            fields[(kind, m.group(3))] = int(m.group(4).strip(), 0)
    return fields


def stable_ids(path):
    lines = []
    for (kind, name), value in parse_r(committed_r).items():
        if kind not in ('R', 'styleable'):
            lines.append('com.sz90.xl:%s/%s = 0x%08x' % (kind, name.replace('_', '.') if kind == 'style' else name, value))
    open(path, 'w').write('\n'.join(lines) + '\n')


def put_back_lstar(java):
    """Core's ColorStateListItem reads android:lStar, which the API-29 framework lacks: add it back to the table."""
    m = re.search(r'(public static (?:final )?int\[\] ColorStateListItem\s*=\s*\{)([^}]*)\}', java)
    if not m or '0x%08x' % LSTAR in m.group(2):
        return java
    ids = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    pos = sum(1 for v in ids if v < LSTAR)
    ids.insert(pos, LSTAR)
    java = java[:m.start()] + m.group(1) + ', '.join('0x%08x' % v for v in ids) + '}' + java[m.end():]

    def shift(f):
        index = int(f.group(2))
        return f.group(1) + str(index + 1 if index >= pos else index)
    java = re.sub(r'(int ColorStateListItem_\w+\s*=\s*)(\d+)', shift, java)
    return java.replace('public static final class styleable {',
                        'public static final class styleable {\n    public static final int ColorStateListItem_android_lStar = %d;' % pos, 1)


def main():
    os.makedirs(work, exist_ok=True)
    main_aars = sorted(glob.glob(os.path.join(target, 'aars/main/*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, 'aars/test/*.aar'))) if os.path.basename(a) not in main_names]
    marker = os.path.join(work, 'classes.done')
    if not os.path.exists(marker):
        for aar in main_aars:
            unzip_classes(aar, os.path.join(target, 'classes'))
        for aar in test_aars:
            unzip_classes(aar, os.path.join(target, 'test-classes'))
        open(marker, 'w').close()

    # library resources, last in the list wins: appcompat and material above the others
    order = sorted(main_aars, key=lambda a: (os.path.basename(a).startswith(('appcompat-1', 'material-')), a))
    libs, packages = [], set()
    for aar in order:
        with zipfile.ZipFile(aar) as z:
            packages.add(re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode())
            if not any(n.startswith('res/') and not n.endswith('/') for n in z.namelist()):
                continue
        flata = os.path.join(work, 'lib', os.path.basename(aar) + '.flata')
        if not os.path.exists(flata):
            res_dir = os.path.join(work, 'res', os.path.basename(aar))
            shutil.rmtree(res_dir, ignore_errors=True)
            readable_res(aar, res_dir)
            os.makedirs(os.path.dirname(flata), exist_ok=True)
            run('aapt2', 'compile', '--dir', res_dir, '-o', flata)
        libs.append(flata)

    app = os.path.join(work, 'app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(base, 'src/main/res'), '-o', app)
    ids = os.path.join(work, 'stable-ids.txt')
    stable_ids(ids)
    gen = os.path.join(work, 'r')
    shutil.rmtree(gen, ignore_errors=True)
    cmd = ['aapt2', 'link', '-o', os.path.join(target, 'app.ap_'), '--manifest', manifest, '-I', framework,
           '--java', gen, '--auto-add-overlay', '--no-version-vectors', '--stable-ids', ids]
    for flata in libs:
        cmd += ['-R', flata]
    run(*cmd, '-R', app)

    generated = os.path.join(gen, 'com/sz90/xl/R.java')
    linked = parse_r(generated)
    wrong = ['%s.%s' % k for k, v in parse_r(committed_r).items() if k[0] != 'R' and linked.get(k) != v]
    if wrong:
        sys.exit('%d resources of the committed R.java are missing or moved: %s' % (len(wrong), ' '.join(sorted(wrong))))

    # one table for every library package: R.<type> classes that extend the shared ones
    java = put_back_lstar(re.sub(r'/\*.*?\*/\s*', '', open(generated, encoding='utf-8').read(), flags=re.S))
    java = java.replace('package com.sz90.xl;', 'package com.sz90.xl.library;', 1)
    java = java.replace('public final class R {', 'public class LibraryR {', 1)
    java = java.replace('public static final class', 'public static class')
    out = os.path.join(target, 'generated-sources/library-r')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, 'com/sz90/xl/library'))
    open(os.path.join(out, 'com/sz90/xl/library/LibraryR.java'), 'w', encoding='utf-8').write(java)
    kinds = re.findall(r'public static class (\w+)', java)
    for package in sorted(packages):
        folder = os.path.join(out, package.replace('.', '/'))
        os.makedirs(folder, exist_ok=True)
        body = ''.join('  public static final class %s extends com.sz90.xl.library.LibraryR.%s {}\n' % (k, k) for k in kinds)
        open(os.path.join(folder, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


main()
