#!/usr/bin/env python3
"""Android resource/AAR preparation for the plain-Maven build (no Gradle, no SDK).

Run by Maven in generate-sources as `python3 build/prepare.py` (cwd = project root)
after maven-dependency-plugin has written target/aars.txt (AAR paths joined by ':',
dependents first). It:
  1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (stamped);
  2. copies each AAR's res/ (and src/main/res) into target/, rewriting the aapt2-only
     forms that Debian's aapt v1 (API 29 framework) rejects or mis-compiles;
  3. links everything with aapt v1 into target/resources.ap_, the app R.java and target/R.txt;
  4. writes one non-transitive R.java per library package from its R.txt with the
     values of the merged target/R.txt;
  5. compiles all R.java into target/classes;
  6. writes Robolectric's test_config.properties.
Step 1 is redone only when the AAR list changes (target/aars.stamp), steps 2-6 only when
the AAR list, the manifest, src/main/res or this script change (target/prepare.stamp).
Inspect target/aar-res, target/generated-r, target/aapt.log and target/r-skipped.txt.
"""
import glob
import hashlib
import io
import os
import re
import shutil
import subprocess
import sys
import time
import zipfile
from xml.dom import minidom

APP_PACKAGE = 'com.ixtevik.curriculo'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = 'src/main/AndroidManifest.xml'
APP_RES = 'src/main/res'
T = 'target'
CLASSES = T + '/classes'
GEN_R = T + '/generated-r'
TEST_CONFIG = T + '/test-classes/com/android/tools/test_config.properties'
FALLBACK = {'color': '#FF808080', 'dimen': '0dp'}  # for @android: names unknown to API 29


def die(msg):
    sys.exit('prepare.py: ERROR: ' + msg)


def run(cmd):
    """Run cmd; on failure die with its output (minus aapt's translation-warning noise)."""
    r = subprocess.run(cmd, capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode:
        shown = [l for l in out.splitlines() if 'has no default translation' not in l]
        die('%s failed (exit %d):\n%s' % (' '.join(cmd[:2]), r.returncode, '\n'.join(shown)))
    return out


def read(path):
    if os.path.exists(path):
        with open(path, encoding='utf-8') as f:
            return f.read()


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb' if isinstance(data, bytes) else 'w', encoding=None if isinstance(data, bytes) else 'utf-8') as f:
        f.write(data)


def sha1(*parts):
    h = hashlib.sha1()
    for p in parts:
        h.update(p if isinstance(p, bytes) else p.encode())
    return h.hexdigest()


# ---------------------------------------------------------------- framework names

def framework_names():
    """{type: set(public names)} of the API 29 framework, cached in target/."""
    cache = T + '/framework-public.txt'
    if not os.path.exists(cache):
        out = run(['aapt', 'dump', 'resources', FRAMEWORK])
        names = sorted(set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+): flags=0x4', out)))
        write(cache, '\n'.join(names) + '\n')
    fw = {}
    for line in open(cache):
        typ, name = line.strip().split('/', 1)
        fw.setdefault(typ, set()).add(name)
    return fw


# ---------------------------------------------------------------- resource rewriting

class Rewriter:
    """Rewrites aapt2-era resource XML into something aapt v1 + API 29 accept."""

    def __init__(self, fw, macros):
        self.fw, self.macros = fw, macros
        self.attrs = fw.get('attr', set())

    def known(self, typ, name):
        return name in self.fw.get(typ, ())

    # -- shared
    def expand_macros(self, text):
        for _ in range(10):  # macros may refer to macros
            new = re.sub(r'@macro/([\w.]+)', lambda m: self.macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
        return text

    def fix_android_refs(self, text):
        def repl(m):
            sigil, typ, name = m.group(1), m.group(2) or 'attr', m.group(3)
            if self.known(typ, name):
                return m.group(0)
            if sigil == '@' and typ in FALLBACK:
                return FALLBACK[typ]
            return m.group(0)  # let aapt complain loudly about anything else
        return re.sub(r'([@?])android:(?:(\w+)/)?([\w.]+)', repl, text)

    # -- values/*.xml
    def values(self, text):
        text = re.sub(r'\s*<macro\b[^>]*?(/>|>.*?</macro>)', '', text, flags=re.S)
        text = self.expand_macros(text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>[^<]*</id>)', r'<item type="id" name="\1"/>', text)

        def dimen(m):
            value = m.group(2).strip()
            if re.fullmatch(r'-?\d*\.?\d+', value):
                fmt = 'float'
            elif re.fullmatch(r'-?\d*\.?\d+%p?', value):
                fmt = 'fraction'
            else:
                return m.group(0)
            return '<item type="dimen" name="%s" format="%s">%s</item>' % (m.group(1), fmt, value)
        text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*)</dimen>', dimen, text)
        # <attr>/<item> naming android:X: drop if API 29 lacks X; no format on android: attrs
        def android_attr(m):
            name = re.search(r'\sname="android:([\w.]+)"', m.group(2))
            if not name:
                return m.group(0)
            if name.group(1) not in self.attrs:
                return ''
            if m.group(1) == 'attr':
                return re.sub(r'\s+format="[^"]*"', '', m.group(0))
            return m.group(0)
        text = re.sub(r'\s*<(attr|item)\b([^>]*?)(?:/>|>.*?</\1>)', android_attr, text, flags=re.S)
        return self.fix_android_refs(text)

    # -- layouts, drawables, colors, xml/...: returns {relpath: text} (extra files from aapt:attr)
    def xml(self, text, resdir, stem):
        text = self.expand_macros(text)
        text = re.sub(r'(["\s>])@id/', r'\1@+id/', text)
        text = re.sub(r'\s+android:([\w.]+)="[^"]*"',
                      lambda m: m.group(0) if m.group(1) in self.attrs else '', text)
        text = self.fix_android_refs(text)
        files = {}
        if 'aapt:attr' in text:
            text = self.extract_inline(text, resdir, stem, files)
        files['%s/%s.xml' % (resdir, stem)] = text
        return files

    INLINE_TYPES = {'android:drawable': 'drawable', 'android:animation': 'animator',
                    'android:fillColor': 'color', 'android:strokeColor': 'color',
                    'android:interpolator': 'interpolator', 'android:color': 'color'}
    ROOT_TYPES = {'gradient': 'color', 'selector': 'color', 'objectAnimator': 'animator', 'animator': 'animator',
                  'set': 'animator', 'propertyValuesHolder': 'animator', 'pathInterpolator': 'interpolator'}

    def extract_inline(self, text, resdir, stem, files):
        """Move each <aapt:attr name="X"><child/></aapt:attr> to its own resource file and
        set X="@type/<stem>_aapt_<n>" on the parent (aapt v1 silently drops inline attrs)."""
        doc = minidom.parseString(text.encode('utf-8'))
        root = doc.documentElement
        nsdecl = {k: v for k, v in root.attributes.items() if k.startswith('xmlns')}
        qualifiers = resdir[len(resdir.split('-')[0]):]
        n = 0
        for el in list(doc.getElementsByTagName('aapt:attr')):
            anc = el.parentNode
            while anc is not None and anc is not doc:
                anc = anc.parentNode
            if anc is None:
                continue  # inside an already extracted subtree
            child = next(c for c in el.childNodes if c.nodeType == c.ELEMENT_NODE)
            attr = el.getAttribute('name')
            typ = self.INLINE_TYPES.get(attr) or self.ROOT_TYPES.get(child.tagName, 'drawable')
            name = '%s_aapt_%d' % (stem, n)
            n += 1
            for k, v in nsdecl.items():
                if not child.hasAttribute(k):
                    child.setAttribute(k, v)
            sub = '<?xml version="1.0" encoding="utf-8"?>\n' + child.toxml()
            files.update(self.xml(sub, typ + qualifiers, name))
            el.parentNode.setAttribute(attr, '@%s/%s' % (typ, name))
            el.parentNode.removeChild(el)
        return doc.toxml()

    def res_file(self, relpath, data):
        """relpath like 'drawable-v21/x.xml' -> {relpath: bytes|str} to write."""
        resdir, fname = relpath.split('/', 1)
        kind = resdir.split('-')[0]
        if not fname.endswith('.xml') or kind == 'raw':
            return {relpath: data}
        text = data.decode('utf-8-sig')
        if kind == 'values':
            return {relpath: self.values(text)}
        return self.xml(text, resdir, fname[:-4])


def collect_macros(res_maps):
    macros = {}
    for res in res_maps:
        for rel, data in res.items():
            if rel.startswith('values') and b'<macro' in data:
                for name, body in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', data.decode('utf-8-sig'), re.S):
                    macros.setdefault(name, body.strip())
    return macros


# ---------------------------------------------------------------- R classes

def parse_rtxt(text):
    """R.txt -> {(type, name): value-string}, in order."""
    entries = {}
    for line in text.splitlines():
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries[(parts[1], parts[2])] = parts[3]
    return entries


def library_r(package, wanted, merged):
    """Java source of a non-transitive library R class; returns (source, skipped names)."""
    by_type, skipped = {}, []
    for (typ, name) in wanted:
        value = merged.get((typ, name))
        if value is None and typ == 'styleable' and '_android_' in name:
            # attrs newer than API 29 were dropped: fall back to the library's own attr
            value = merged.get((typ, name.replace('_android_', '_', 1)))
        if value is None:
            skipped.append('%s.R.%s.%s' % (package, typ, name))
            continue
        decl = 'int[]' if value.startswith('{') else 'int'
        by_type.setdefault(typ, []).append('    public static final %s %s = %s;' % (decl, name, value))
    out = ['package %s;' % package, '', 'public final class R {', '  private R() {}']
    for typ, fields in by_type.items():
        out += ['  public static final class %s {' % typ, '    private %s() {}' % typ] + fields + ['  }']
    out.append('}')
    return '\n'.join(out) + '\n', skipped


# ---------------------------------------------------------------- main

def read_aar(path):
    with zipfile.ZipFile(path) as z:
        names = z.namelist()
        manifest = z.read('AndroidManifest.xml').decode('utf-8-sig')
        m = re.search(r'<manifest\b[^>]*?\spackage="([^"]+)"', manifest, re.S)
        return {
            'path': path,
            'package': m.group(1) if m else None,
            'rtxt': z.read('R.txt').decode() if 'R.txt' in names else '',
            'res': {n[4:]: z.read(n) for n in names if n.startswith('res/') and not n.endswith('/')},
        }


def unpack_classes(aars):
    """Extract classes.jar + libs/*.jar of every AAR into target/classes (first wins)."""
    listing = T + '/aar-classes.txt'  # what we extracted last time, removed before a redo
    if os.path.exists(listing):
        for f in open(listing).read().split('\n'):
            if f and os.path.exists(f):
                os.remove(f)
    written, with_classes = set(), 0
    for path in aars:
        with zipfile.ZipFile(path) as aar:
            jars = [n for n in aar.namelist() if n == 'classes.jar' or re.fullmatch(r'libs/[^/]+\.jar', n)]
            if 'classes.jar' not in jars:
                continue
            with_classes += 1
            for jar in jars:
                with zipfile.ZipFile(io.BytesIO(aar.read(jar))) as z:
                    for info in z.infolist():
                        n = info.filename
                        if n.endswith(('/', 'module-info.class')) or n.upper() == 'META-INF/MANIFEST.MF' or '..' in n:
                            continue
                        dest = os.path.join(CLASSES, n)
                        if dest not in written:
                            written.add(dest)
                            write(dest, z.read(info))
    write(listing, '\n'.join(sorted(written)) + '\n')
    return with_classes


def copy_resources(app_res, libs, rw):
    """Rewritten copies of the app's and each library's res/; returns the -S dirs, app first."""
    for d in (T + '/app-res', T + '/aar-res'):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(T + '/app-res')  # passed even when empty
    jobs = [(T + '/app-res', app_res)] + [
        ('%s/aar-res/%03d-%s' % (T, i, os.path.basename(lib['path'])[:-4]), lib['res'])
        for i, lib in enumerate(libs) if lib['res']]
    for out, res in jobs:
        for rel, data in sorted(res.items()):
            for rel2, data2 in rw.res_file(rel, data).items():
                write(os.path.join(out, rel2), data2)
    return [out for out, _ in jobs]


def app_manifest(rw):
    """Copy of the manifest for aapt: API 29-unknown android: attributes dropped and, as
    aapt v1 needs manifest/@package, the app package injected when absent."""
    text = open(MANIFEST, encoding='utf-8').read()
    has_package = re.search(r'<manifest\b[^>]*\spackage=', text)
    if not has_package:
        text = re.sub(r'<manifest\b', '<manifest package="%s"' % APP_PACKAGE, text, count=1)
    write(T + '/AndroidManifest.xml', rw.xml(text, 'manifest', 'AndroidManifest')['manifest/AndroidManifest.xml'])
    return T + '/AndroidManifest.xml', MANIFEST if has_package else T + '/AndroidManifest.xml'


def read_app_res():
    res = {}
    for d, _, files in os.walk(APP_RES):
        for f in files:
            full = os.path.join(d, f)
            with open(full, 'rb') as fh:
                res[os.path.relpath(full, APP_RES)] = fh.read()
    return res


def main():
    t0 = time.time()
    if not os.path.exists(MANIFEST):
        die(MANIFEST + ' is missing')
    aars = [p for p in open(T + '/aars.txt').read().strip().split(':') if p] if os.path.exists(T + '/aars.txt') else []
    for p in aars:
        if not os.path.isfile(p):
            die('AAR not found: ' + p)
    app_res = read_app_res()

    # 1. classes, redone only when the AAR list changes
    stamp = sha1('\n'.join(aars))
    if read(T + '/aars.stamp') == stamp and os.path.exists(CLASSES):
        classes_note = 'classes cached'
    else:
        classes_note = 'classes of %d unpacked' % unpack_classes(aars)
        write(T + '/aars.stamp', stamp)

    # everything else is skipped when no input changed since the last successful run
    inputs = sha1(open(__file__, 'rb').read(), '\n'.join(aars), open(MANIFEST, 'rb').read(),
                  *(k.encode() + v for k, v in sorted(app_res.items())))
    outputs = [T + '/resources.ap_', T + '/R.txt', CLASSES + '/' + APP_PACKAGE.replace('.', '/') + '/R.class', TEST_CONFIG]
    if read(T + '/prepare.stamp') == inputs and all(map(os.path.exists, outputs)):
        print('prepare.py: %d AARs (%s), resources up to date, %.1fs' % (len(aars), classes_note, time.time() - t0))
        return
    if os.path.exists(T + '/prepare.stamp'):
        os.remove(T + '/prepare.stamp')

    # 2. rewritten resource copies
    libs = [read_aar(p) for p in aars]
    rw = Rewriter(framework_names(), collect_macros([app_res] + [lib['res'] for lib in libs]))
    res_dirs = copy_resources(app_res, libs, rw)

    # 3. aapt link: app R.java, target/R.txt, target/resources.ap_ (first -S wins)
    manifest, robolectric_manifest = app_manifest(rw)
    for src in (read(T + '/r-sources.txt') or '').split():  # R classes of the last run
        d = os.path.join(CLASSES, os.path.relpath(os.path.dirname(src), GEN_R))
        for f in glob.glob(d + '/R.class') + glob.glob(d + '/R$*.class'):
            os.remove(f)
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--min-sdk-version', '24',
           '--target-sdk-version', '34', '-M', manifest, '-I', FRAMEWORK, '-J', GEN_R,
           '-F', T + '/resources.ap_', '--output-text-symbols', T]
    for d in res_dirs:
        cmd += ['-S', d]
    write(T + '/aapt.log', run(cmd))

    # 4. non-transitive library R classes with the merged values
    merged = parse_rtxt(open(T + '/R.txt').read())
    wanted = {}
    for lib in libs:
        if lib['package'] and lib['package'] != APP_PACKAGE and lib['rtxt']:
            wanted.setdefault(lib['package'], {}).update(parse_rtxt(lib['rtxt']))
    skipped = []
    for package, entries in wanted.items():
        src, missing = library_r(package, entries, merged)
        skipped += missing
        write('%s/%s/R.java' % (GEN_R, package.replace('.', '/')), src)
    write(T + '/r-skipped.txt', ''.join(s + '\n' for s in skipped))

    # 5. compile all R classes
    sources = [os.path.join(d, f) for d, _, fs in os.walk(GEN_R) for f in fs if f.endswith('.java')]
    write(T + '/r-sources.txt', '\n'.join(sources) + '\n')
    os.makedirs(CLASSES, exist_ok=True)
    run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', CLASSES, '@' + T + '/r-sources.txt'])

    # 6. Robolectric binary-resources config
    write(TEST_CONFIG, 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
          % (os.path.abspath(robolectric_manifest), os.path.abspath(T + '/resources.ap_'), APP_PACKAGE))
    write(T + '/prepare.stamp', inputs)

    print('prepare.py: %d AARs (%s), %d res dirs linked, %d library R classes '
          '(%d entries not in the merged R.txt, see target/r-skipped.txt), %.1fs'
          % (len(aars), classes_note, len(res_dirs), len(wanted), len(skipped), time.time() - t0))


if __name__ == '__main__':
    main()
