#!/usr/bin/env python3
"""Links the app's resources with the libraries' ones through Debian's aapt (v1).

Usage: aapt.py <unpacked AARs dir> <target dir>

1. Copies each AAR's res/ to <target>/libres/<aar>/ and rewrites what aapt v1, against the API-29
   framework-res.apk, can't read: <id> tags, formats on android: attrs, android:lStar, macros,
   percent dimens, forward @id/ references, attrs declared twice in a styleable, the
   @android:color/system_* colours of API 31.
2. Runs aapt package on src/main/AndroidManifest.xml, src/main/res and the libraries' res: the app's
   R (final ids) in <target>/generated-sources/r and <target>/res.apk (binary resources for
   Robolectric). The AARs' assets go to <target>/assets.
3. Writes each library's R with the names of its R.txt and the app's ids, as Android's build does
   (aapt v1's --extra-packages would repeat every name in every package). core's
   ColorStateListItem_android_lStar, whose attr aapt v1 can't hold, takes ColorStateListItem_lStar's index.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
aars, target = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
libres = os.path.join(target, 'libres')

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?')
LSTAR_ATTR = re.compile(r'\s*<attr\s+name="android:lStar"\s*/>')
LSTAR_USE = re.compile(r'\s+android:lStar="[^"]*"')
LSTAR_ITEM = re.compile(r'\s*<item\s+name="android:lStar">[^<]*</item>')
MACRO = re.compile(r'\s*<macro\s+name="([^"]+)">([^<]*)</macro>')
MACRO_REF = re.compile(r'@macro/([A-Za-z0-9_.]+)')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>')
SYSTEM_COLOR = re.compile(r'@android:color/system_[A-Za-z0-9_]+')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
STYLEABLE_ATTR = re.compile(r'\s*<attr\s+name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)


def dedupe_styleable(m):
    seen, body = set(), m.group(2)
    def keep(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return m.group(1) + STYLEABLE_ATTR.sub(keep, body) + m.group(3)


def rewrite(res_dirs):
    """Copies and rewrites the libraries' res dirs; returns the copies."""
    macros, fractions = {}, set()
    for src in res_dirs:
        for dirpath, _, files in os.walk(src):
            for f in files:
                if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                    with open(os.path.join(dirpath, f), encoding='utf-8') as fh:
                        x = fh.read()
                    macros.update(MACRO.findall(x))
                    fractions.update(n for n, _ in PERCENT_DIMEN.findall(x))
    fraction_ref = re.compile(r'@dimen/(%s)\b' % '|'.join(map(re.escape, fractions))) if fractions else None

    def expand(v, depth=0):
        return MACRO_REF.sub(lambda m: expand(macros.get(m.group(1), m.group(0)), depth + 1) if depth < 10 else m.group(0), v)

    out = []
    for src in res_dirs:
        dest = os.path.join(libres, os.path.basename(os.path.dirname(src)))
        shutil.rmtree(dest, ignore_errors=True)
        for dirpath, _, files in os.walk(src):
            rel = os.path.relpath(dirpath, src)
            os.makedirs(os.path.join(dest, rel), exist_ok=True)
            for f in files:
                s, d = os.path.join(dirpath, f), os.path.join(dest, rel, f)
                if not f.endswith('.xml'):
                    shutil.copyfile(s, d)
                    continue
                with open(s, encoding='utf-8') as fh:
                    x = fh.read()
                kind = os.path.basename(dirpath).split('-')[0]
                if kind == 'values':
                    x = ID_TAG.sub(r'<item type="id" name="\1"/>', x)
                    x = ANDROID_ATTR_FORMAT.sub(r'<attr \1', x)
                    x = LSTAR_ATTR.sub('', x)
                    x = LSTAR_ITEM.sub('', x)
                    x = MACRO.sub('', x)
                    x = PERCENT_DIMEN.sub(r'<item name="\1" type="fraction">\2</item>', x)
                    x = STYLEABLE.sub(dedupe_styleable, x)
                if kind == 'layout':
                    x = x.replace('"@id/', '"@+id/')
                x = LSTAR_USE.sub('', x)
                x = MACRO_REF.sub(lambda m: expand(m.group(0)), x)
                x = SYSTEM_COLOR.sub('#ff808080', x)
                if fraction_ref:
                    x = fraction_ref.sub(r'@fraction/\1', x)
                with open(d, 'w', encoding='utf-8') as fh:
                    fh.write(x)
        out.append(dest)
    return out


def main():
    names = sorted(os.listdir(aars))
    packages_of, res_dirs = [], []
    for n in names:
        manifest = os.path.join(aars, n, 'AndroidManifest.xml')
        p = None
        if os.path.exists(manifest):
            with open(manifest, encoding='utf-8') as fh:
                p = re.search(r'package="([^"]+)"', fh.read()).group(1)
        packages_of.append(p)
        if os.path.isdir(os.path.join(aars, n, 'res')):
            res_dirs.append(os.path.join(aars, n, 'res'))
    lib_dirs = rewrite(res_dirs)
    with open(os.path.join(root, 'src/main/AndroidManifest.xml'), encoding='utf-8') as fh:
        app_package = re.search(r'package="([^"]+)"', fh.read()).group(1)

    assets = os.path.join(target, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for n in names:
        a = os.path.join(aars, n, 'assets')
        if os.path.isdir(a):
            shutil.copytree(a, assets, dirs_exist_ok=True)

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(root, 'src/main/res')]
    for d in lib_dirs:
        cmd += ['-S', d]
    cmd += ['-A', assets, '-J', gen, '--output-text-symbols', target, '-F', os.path.join(target, 'res.apk')]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    noise = ('nothing matches overlay file', 'libpng warning')
    print('\n'.join(l for l in r.stdout.splitlines() if l.strip() and not any(n in l for n in noise)))
    if r.returncode:
        sys.exit(r.returncode)

    ids = {}
    with open(os.path.join(target, 'R.txt'), encoding='utf-8') as fh:
        for line in fh:
            kind, typ, name, value = line.rstrip('\n').split(' ', 3)
            ids[typ, name] = (kind, value)
    ids['styleable', 'ColorStateListItem_android_lStar'] = ids.get(('styleable', 'ColorStateListItem_lStar'))
    per_package = {}
    for n, p in zip(names, packages_of):
        rtxt = os.path.join(aars, n, 'R.txt')
        if p is None or p == app_package or not os.path.exists(rtxt):
            continue
        types = per_package.setdefault(p, {})
        with open(rtxt, encoding='utf-8') as fh:
            for line in fh:
                typ, name = line.split(' ', 3)[1:3]
                if ids.get((typ, name)):
                    types.setdefault(typ, {})[name] = ids[typ, name]
    for p, types in per_package.items():
        java = ['package %s;' % p, '', 'public final class R {']
        for typ in sorted(types):
            java.append('    public static final class %s {' % typ)
            for name, (kind, value) in sorted(types[typ].items()):
                java.append('        public static final %s %s = %s;' % (kind, name, value))
            java.append('    }')
        java.append('}')
        d = os.path.join(gen, *p.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as fh:
            fh.write('\n'.join(java) + '\n')

main()
