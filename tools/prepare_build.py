#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Sources: links every .kt/.java file of src/main/java that left-out.txt does not list into
   target/included-src, which both compilers take as their source folder.
2. AARs: Maven resolves them (target/aars, target/aars-test) but puts none on a class path; their
   classes.jar and libs/*.jar are unpacked into target/classes (test-only ones into target/test-classes).
3. Resources: aapt (Debian's, against its framework-res.apk) packages src/main/res with the AARs'
   resources into target/resources.ap_ and makes R in the manifest's package, every AAR's package and
   every package that the sources take R from; R is compiled into target/classes.
4. Protos: once src/main/proto/BUILD-GENERATES exists, protoc (4.29.3, the one for this machine) turns
   src/main/proto/*.proto into Java and Kotlin next to the sources in target/included-src (protos in its
   subfolders are only imported).
Steps 2 to 4 are skipped when their inputs have not changed (4 then links its last output again).
"""
import hashlib, os, platform, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
SRC = os.path.join(ROOT, 'src/main/java')
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
INCLUDED = os.path.join(TARGET, 'included-src')
CLASSES = os.path.join(TARGET, 'classes')
TEST_CLASSES = os.path.join(TARGET, 'test-classes')
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def left_out():
    paths = set()
    with open(os.path.join(ROOT, 'left-out.txt')) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                paths.add(line)
    return paths


def link_sources():
    out = left_out()
    shutil.rmtree(INCLUDED, ignore_errors=True)
    count = 0
    for d, _, files in os.walk(SRC):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            path = os.path.join(d, name)
            rel = os.path.relpath(path, SRC)
            if rel in out:
                continue
            dest = os.path.join(INCLUDED, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            try:
                os.link(path, dest)
            except OSError:
                shutil.copy2(path, dest)
            count += 1
    missing = [p for p in out if not os.path.exists(os.path.join(SRC, p))]
    for p in sorted(missing):
        print(f'left-out.txt names a file that does not exist: {p}')
    print(f'{count} source files in the build, {len(out)} left out')


def stamp_of(paths, extra=''):
    h = hashlib.sha1(extra.encode())
    for p in sorted(paths):
        st = os.stat(p)
        h.update(f'{p}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def unchanged(stamp_file, stamp):
    return os.path.exists(stamp_file) and open(stamp_file).read() == stamp


def aars(folder):
    d = os.path.join(TARGET, folder)
    return sorted(os.path.join(d, n) for n in os.listdir(d) if n.endswith('.aar')) if os.path.isdir(d) else []


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or n == 'module-info.class' or n.startswith('META-INF/versions/') \
                    or n == 'META-INF/MANIFEST.MF':
                continue
            target = os.path.join(dest, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(info) as src, open(target, 'wb') as out:
                shutil.copyfileobj(src, out)


def unpack_aars():
    main = aars('aars')
    names = {os.path.basename(a) for a in main}
    test = [a for a in aars('aars-test') if os.path.basename(a) not in names]
    for group, dest in ((main, CLASSES), (test, TEST_CLASSES)):
        os.makedirs(dest, exist_ok=True)
        stamp_file = os.path.join(dest, '.aar-stamp')
        stamp = stamp_of(group)
        if unchanged(stamp_file, stamp):
            continue
        for aar in group:
            exploded = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
            shutil.rmtree(exploded, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(exploded)
            jars = [os.path.join(exploded, 'classes.jar')]
            libs = os.path.join(exploded, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, n) for n in sorted(os.listdir(libs)) if n.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    unpack_jar(jar, dest)
        open(stamp_file, 'w').write(stamp)
        print(f'{len(group)} AARs unpacked into {os.path.relpath(dest, ROOT)}')
    return main, test


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def aapt_values(text, known):
    """aapt (v1) can't read forms that newer AARs write in their values files (macros are handled apart),
    nor attributes newer than Debian's framework-res.apk (API 29): a style item that sets one is dropped, and
    a styleable that reads one gets a local attr android_X (so its R field keeps its name)."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else f'<attr name="android_{m.group(1)}" format="float"/>', text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_for_aapt(res, known):
    """Values files in aapt's old forms, and aapt2's macros (<macro>, @macro/x) replaced by their values."""
    files = [os.path.join(d, n) for d, _, names in os.walk(res) for n in names if n.endswith('.xml')]
    texts = {f: open(f, encoding='utf-8').read() for f in files}
    macros = {}
    for f, text in texts.items():
        macros.update(MACRO.findall(text))
    for f, text in texts.items():
        new = text
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            new = aapt_values(MACRO.sub('', new), known)
        else:  # aapt2 takes an id named before it is declared; aapt wants it declared there
            new = new.replace('"@id/', '"@+id/')
        if macros and '@macro/' in new:
            for _ in range(5):  # a macro may name another
                new = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def aar_package(exploded):
    m = re.search(r'package="([^"]+)"', open(os.path.join(exploded, 'AndroidManifest.xml')).read())
    return m.group(1) if m else None


def source_r_use():
    """Packages that the first commit's sources take R from, and the R fields that they name: imported R
    classes (also under an alias, or one of their inner classes), R named by its full name, and a bare R in a
    file that imports none (its own package)."""
    pkgs, fields = set(), set()
    imp = re.compile(r'^import\s+([\w.]+)\.R\s*;?\s*$', re.M)
    alias = re.compile(r'^import\s+([\w.]+)\.R\s+as\s+(\w+)', re.M)
    inner = re.compile(r'^import\s+([\w.]+)\.R\.(\w+)(?:\s+as\s+(\w+))?\s*;?\s*$', re.M)
    qualified = re.compile(r'(?<![\w.])((?:[a-z]\w*\.)+)R\.(\w+)\.(\w+)')
    pkg = re.compile(r'^package\s+([\w.]+)', re.M)
    use = re.compile(r'(?<![\w.])R\.(\w+)\.(\w+)')
    for d, _, files in os.walk(SRC):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(d, name), encoding='utf-8', errors='replace').read()
            found = imp.findall(text)
            for p, a in alias.findall(text):
                found.append(p)
                fields.update(re.findall(r'(?<![\w.])' + a + r'\.(\w+)\.(\w+)', text))
            for p, kind, a in inner.findall(text):
                found.append(p)
                fields.update((kind, n) for n in re.findall(r'(?<![\w.])' + (a or kind) + r'\.(\w+)', text))
            for p, kind, n in qualified.findall(text):
                if p != 'android.':
                    found.append(p[:-1])
                    fields.add((kind, n))
            pkgs.update(found)
            used = use.findall(text)
            fields.update(used)
            if not found and used:
                m = pkg.search(text)
                if m:
                    pkgs.add(m.group(1))
    return pkgs, fields


def parse_r(path):
    """{type: {name: value text}} of an R.java that aapt wrote (int and int[] fields)."""
    table, kind, array = {}, None, None
    for line in open(path):
        m = re.match(r'\s*public static final class (\w+) \{', line)
        if m:
            kind = m.group(1); table[kind] = {}; continue
        if array:
            array[1].append(line.strip())
            if line.strip().endswith('};'):
                table[kind][array[0]] = ('int[]', ' '.join(array[1])); array = None
            continue
        m = re.match(r'\s*public static final int\[\] (\w+) = \{(.*)', line)
        if m:
            array = (m.group(1), [m.group(2).strip()])
            if m.group(2).strip().endswith('};'):
                table[kind][m.group(1)] = ('int[]', m.group(2).strip()); array = None
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(\w+);', line)
        if m:
            table[kind][m.group(1)] = ('int', m.group(2) + ';')
    return table


def write_r(gen, package, table, wanted):
    """R of one package with the fields of table that wanted (type, name) names."""
    lines = [f'package {package};', '', 'public final class R {']
    for kind in sorted(table):
        names = sorted(n for n in table[kind] if (kind, n) in wanted)
        if not names:
            continue
        lines.append(f'    public static final class {kind} {{')
        for n in names:
            t, v = table[kind][n]
            lines.append(f'        public static final {t} {n} = {{ {v}' if t == 'int[]' else f'        public static final int {n}={v}')
        lines.append('    }')
    lines.append('}')
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def make_r(main_aars):
    """aapt makes the full R of the manifest's package; each AAR's package gets the fields of its R.txt, and
    each package that the sources take R from gets the fields that the sources name."""
    manifest_pkg = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    res_dirs = [RES]
    inputs = [MANIFEST, os.path.abspath(__file__)]
    for d, _, files in os.walk(RES):
        inputs += [os.path.join(d, n) for n in files]
    inputs += main_aars
    src_pkgs, src_fields = source_r_use()
    stamp = stamp_of(inputs, ':'.join(sorted(src_pkgs)) + repr(sorted(src_fields)))
    stamp_file = os.path.join(CLASSES, '.r-stamp')
    if unchanged(stamp_file, stamp) and os.path.exists(os.path.join(TARGET, 'resources.ap_')):
        return
    rewritten = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(rewritten, ignore_errors=True)
    known = framework_attrs()
    aar_symbols = {}
    for aar in main_aars:
        exploded = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
        p = aar_package(exploded)
        rtxt = os.path.join(exploded, 'R.txt')
        if p and os.path.exists(rtxt):
            syms = {tuple(l.split()[1:3]) for l in open(rtxt) if len(l.split()) >= 3}
            if syms:
                aar_symbols.setdefault(p, set()).update(syms)
        res = os.path.join(exploded, 'res')
        if not os.path.isdir(res) or not any(os.scandir(res)):
            continue
        dest = os.path.join(rewritten, os.path.basename(exploded))
        # folders for API 30 and up name framework resources that framework-res.apk (API 29) lacks
        shutil.copytree(res, dest, ignore=lambda d, names: [n for n in names if d == res and
                                                            any(int(v) > 29 for v in re.findall(r'-v(\d+)', n))])
        rewrite_for_aapt(dest, known)
        res_dirs.append(dest)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit('aapt failed:\n' + r.stderr[-6000:])
    full = os.path.join(gen, *manifest_pkg.split('.'), 'R.java')
    table = parse_r(full)
    for p, syms in aar_symbols.items():
        if p != manifest_pkg:
            write_r(gen, p, table, syms)
    for p in src_pkgs - set(aar_symbols) - {manifest_pkg}:
        write_r(gen, p, table, src_fields)
    sources = []
    for d, _, files in os.walk(gen):
        sources += [os.path.join(d, n) for n in files if n.endswith('.java')]
    argfile = os.path.join(TARGET, 'r-sources.txt')
    open(argfile, 'w').write('\n'.join(sources))
    r = subprocess.run(['javac', '-nowarn', '-J-Xmx4g', '--release', '17', '-d', CLASSES, '@' + argfile],
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit('javac of R failed:\n' + r.stderr[-6000:])
    open(stamp_file, 'w').write(stamp)
    print(f'R made in {len(sources)} packages from {len(res_dirs)} resource folders')


def generate_protos():
    protos_dir = os.path.join(ROOT, 'src/main/proto')
    # the protos directly in src/main/proto are generated; those in its subfolders are only imported (they
    # describe classes that src/main/java already holds)
    protos = sorted(os.path.join(protos_dir, n) for n in os.listdir(protos_dir) if n.endswith('.proto'))
    imported = [os.path.join(d, n) for d, _, names in os.walk(protos_dir) for n in names if n.endswith('.proto')]
    if not protos:
        return
    out = os.path.join(TARGET, 'generated-sources', 'proto')
    stamp_file = os.path.join(TARGET, 'proto.stamp')
    stamp = stamp_of(imported, os.path.abspath(__file__))
    if not (unchanged(stamp_file, stamp) and os.path.isdir(out)):
        machine = platform.machine()
        arch = 'aarch_64' if machine in ('aarch64', 'arm64') else 'x86_64'
        protoc = os.path.join(TARGET, 'protoc', f'protoc-4.29.3-linux-{arch}.exe')
        os.chmod(protoc, 0o755)
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        r = subprocess.run([protoc, '-I', protos_dir, f'--java_out={out}', f'--kotlin_out={out}'] + protos,
                           capture_output=True, text=True)
        if r.returncode != 0:
            sys.exit('protoc failed:\n' + r.stderr[-6000:])
        open(stamp_file, 'w').write(stamp)
        print(f'{len(protos)} protos compiled')
    for d, _, names in os.walk(out):
        for n in names:
            src = os.path.join(d, n)
            dest = os.path.join(INCLUDED, os.path.relpath(src, out))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.link(src, dest)


def app_start_tests():
    """The tests that boot the manifest's Application, as surefire patterns: pom.xml runs them in their own JVM
    (app-start-tests) and leaves them out of the shared one, since the app's start leaves process-wide state."""
    found = []
    for d, _, names in os.walk(os.path.join(ROOT, 'src/test')):
        for n in sorted(names):
            if n.endswith('.kt') and 'application = JaldavexApplication::class' in open(os.path.join(d, n)).read():
                found.append('**/' + n[:-3] + '.java')
    open(os.path.join(TARGET, 'app-start-tests.txt'), 'w').write('\n'.join(sorted(found)) + '\n')


if __name__ == '__main__':
    link_sources()
    if os.path.exists(os.path.join(ROOT, 'src/main/proto/BUILD-GENERATES')):
        generate_protos()
    main_aars, _ = unpack_aars()
    make_r(main_aars)
    app_start_tests()
