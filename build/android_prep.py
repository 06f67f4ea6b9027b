#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars (and target/test-aars):
   the classes of classes.jar and libs/*.jar go straight into target/classes (target/test-classes).
2. Rewrites the AAR resources that Debian's aapt (v0.2, framework API 29) can't read.
3. Links src/main/res with the AAR resources into R.java (the app package and, with the same ids,
   every package whose code reads its R) and target/resources.ap_, which Robolectric loads.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Packages the project's own code imports R from; androidx.cardview keeps the first commit's R.java.
OWN_R_PACKAGES = ['com.ixvovo.module.common', 'com.drake.brv']
# SmartRefreshLayout 2 was built against the old support library: as the Android build's Jetifier
# does, its classes are rewritten to name the androidx classes (most specific names first).
JETIFY_AARS = ('refresh-layout-kernel-',)
JETIFY = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]


def jetify(data):
    """Rewrites the class names in a class file's constant pool (its Utf8 entries)."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack(aar_dir, classes_dir, unpack_root):
    """Unpacks each AAR once; returns [(package, res folder, reads its R)]."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(unpack_root, name)
        stamp = os.path.join(out, '.unpacked')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes_dir)
                        if name.startswith(JETIFY_AARS):
                            for entry in z.namelist():
                                if entry.endswith('.class'):
                                    with open(os.path.join(classes_dir, entry), 'wb') as f:
                                        f.write(jetify(z.read(entry)))
            fix_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        reads_r = False
        jar = os.path.join(out, 'classes.jar')
        if os.path.exists(jar):
            needle = (package.replace('.', '/') + '/R$').encode()
            with zipfile.ZipFile(jar) as z:
                reads_r = any(needle in z.read(n) for n in z.namelist() if n.endswith('.class'))
        libs.append((package, os.path.join(out, 'res'), reads_r))
    return libs


def fix_res(res):
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = sorted(glob.glob(os.path.join(res, '*', '*.xml')))
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read(f)):
            macros[name] = value
    for f in files:
        text = original = read(f)
        values = os.path.basename(os.path.dirname(f)).startswith('values')
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for _ in range(5):
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'<id name=', '<item type="id" name=', text).replace('</id>', '</item>')
        text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', text)
        text = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r'\1', text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        if not values:
            text = text.replace('="@id/', '="@+id/')
        if text != original:
            with open(f, 'w', encoding='utf-8') as out:
                out.write(text)


def public_ids(out_dir):
    """
    A public.xml that keeps the numeric ids of the first commit's androidx/cardview/R.java. Its
    attrs (type 0x03) can't be kept: Debian's aapt puts attrs at type 0x01 and refuses otherwise.
    """
    text = read(os.path.join(BASE, 'src/main/java/androidx/cardview/R.java'))
    lines = []
    for kind, body in re.findall(r'class (color|dimen|style) \{(.*?)\}', text, re.S):
        for name, ident in re.findall(r'int (\w+) = (0x[0-9a-f]+);', body):
            name = name.replace('_', '.') if kind == 'style' else name
            lines.append('    <public type="%s" name="%s" id="%s" />' % (kind, name, ident))
    os.makedirs(os.path.join(out_dir, 'values'), exist_ok=True)
    with open(os.path.join(out_dir, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    return out_dir


def read(f):
    with open(f, encoding='utf-8') as h:
        return h.read()


def main():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = unpack(os.path.join(TARGET, 'aars'), classes, os.path.join(TARGET, 'aar'))
    main_names = {os.path.basename(a) for a in glob.glob(os.path.join(TARGET, 'aars', '*.aar'))}
    test_dir = os.path.join(TARGET, 'test-aars-only')
    os.makedirs(test_dir, exist_ok=True)
    for a in glob.glob(os.path.join(TARGET, 'test-aars', '*.aar')):
        if os.path.basename(a) not in main_names:
            shutil.copy(a, test_dir)
    test_classes = os.path.join(TARGET, 'test-classes')
    os.makedirs(test_classes, exist_ok=True)
    unpack(test_dir, test_classes, os.path.join(TARGET, 'test-aar'))

    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = OWN_R_PACKAGES + sorted({p for p, _, reads in libs if reads and p != 'androidx.cardview'})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', public_ids(os.path.join(TARGET, 'public-res')), '-S', os.path.join(BASE, 'src/main/res')]
    for _, res, _ in libs:
        if os.path.isdir(res) and os.listdir(res):
            cmd += ['-S', res]
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd += ['--extra-packages', ':'.join(extra), '-J', r_dir, '-F', apk]
    if subprocess.call(cmd) != 0:
        sys.exit(1)
    # aapt refuses asset names that aren't ASCII, and the code names some: the assets are added to
    # the apk here, stored uncompressed as aapt stores them.
    assets = os.path.join(BASE, 'src/main/assets')
    with zipfile.ZipFile(apk, 'a') as z:
        for name in sorted(os.listdir(assets)) if os.path.isdir(assets) else []:
            z.write(os.path.join(assets, name), 'assets/' + name, zipfile.ZIP_STORED)


if __name__ == '__main__':
    main()
