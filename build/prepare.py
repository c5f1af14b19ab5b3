#!/usr/bin/env python3
"""Android steps that Maven has no plugin for; pom.xml runs this in generate-sources.

1. Copies the sources built today (all of src/main/java but the lines of build/not-built.txt) to
   target/kt-src (Kotlin, read by kapt and kotlinc), target/java-src (Java, compiled by javac) and
   target/java-ref (the Java that kapt may see: no committed Hilt/Dagger output). The committed
   view-model key factories are left to javac's Dagger, which writes all of them.
2. Unpacks the AARs that copy-dependencies left in target/aar and target/test-aar: their classes into
   target/aar-classes and target/test-aar-classes, their resources into target/aar-res, with the
   text fixes that Debian's aapt (v1) needs. SmartRefreshLayout goes through Jetifier first.
3. Runs aapt: the resource table target/resources.ap_ and an R class for every library package; the
   committed R.java stays the app's R.
Usage: prepare.py FRAMEWORK_RES_APK JETIFIER_CLASSPATH
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK, JETIFIER_CP = sys.argv[1], sys.argv[2]
APP_PACKAGE = 'com.android.bastillepost'
SRC = 'src/main/java'
T = 'target'
GENERATED_KINDS = re.compile(r'(_GeneratedInjector|_\w*Factory|_HiltModules.*|App_HiltComponents|App_ComponentTreeDeps)\.java$')


def not_built():
    with open('build/not-built.txt') as f:
        return [l.strip().rstrip('/') for l in f if l.strip() and not l.startswith('#')]


def copy_sources():
    skip = not_built()
    for d in ('kt-src', 'java-src', 'java-ref'):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    for root, _, files in os.walk(SRC):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), SRC)
            if any(rel == s or rel.startswith(s + '/') for s in skip):
                continue
            if name.endswith('_KeyModule_ProvideFactory.java'):
                continue  # javac's Dagger writes these for every view model's KeyModule, the committed ones too
            targets = ['kt-src'] if name.endswith('.kt') else ['java-src']
            if name.endswith('.java') and not GENERATED_KINDS.search(name):
                targets.append('java-ref')
            for d in targets:
                out = os.path.join(T, d, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(os.path.join(SRC, rel), out)


def jetify(aar):
    out = os.path.join(T, 'jetified', os.path.basename(aar))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    subprocess.run(['java', '-cp', JETIFIER_CP, 'build/Jetify.java', aar, out], check=True)
    return out


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    return text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')


def unpack(aar_dir, classes_dir, res_root):
    """Unpacks each AAR once; returns the packages whose resources aapt must give an R class."""
    packages = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        if name.startswith('refresh-'):
            aar = jetify(aar)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for jar in [n for n in names if n == 'classes.jar' or re.match(r'libs/.*\.jar$', n)]:
                with z.open(jar) as j, zipfile.ZipFile(j) as jz:
                    # META-INF/*.kotlin_module tells kotlinc where a library's top-level functions are.
                    jz.extractall(classes_dir, [n for n in jz.namelist()
                                                if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
            if res_root is None:
                continue
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            r_txt = z.read('R.txt').decode() if 'R.txt' in names else ''
            if not res and not r_txt.strip():
                continue
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            if r_txt.strip():
                packages.append(package)
            out = os.path.join(res_root, name)
            z.extractall(out, res)
            for xml in glob.glob(os.path.join(out, 'res', '*', '*.xml')):
                with open(xml, encoding='utf-8') as f:
                    text = f.read()
                if os.path.basename(os.path.dirname(xml)).startswith('values'):
                    fixed = fix_values(text)
                else:
                    fixed = text.replace('"@id/', '"@+id/')
                if fixed != text:
                    with open(xml, 'w', encoding='utf-8') as f:
                        f.write(fixed)
    return packages


def unpack_all():
    stamp = os.path.join(T, 'aar-res', '.packages')
    if os.path.exists(stamp):
        with open(stamp) as f:
            return f.read().split()
    for d in ('aar-classes', 'test-aar-classes', 'aar-res'):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    packages = unpack(os.path.join(T, 'aar'), os.path.join(T, 'aar-classes'), os.path.join(T, 'aar-res'))
    unpack(os.path.join(T, 'test-aar'), os.path.join(T, 'test-aar-classes'), None)
    # The ExoPlayer modules' ids are read through the umbrella artifact's R package as well.
    packages.append('com.google.android.exoplayer2')
    with open(stamp, 'w') as f:
        f.write('\n'.join(packages))
    return packages


def run_aapt(packages):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK,
           '--auto-add-overlay', '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(packages),
           '--output-text-symbols', T, '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    if os.path.isdir('src/main/res'):
        cmd += ['-S', 'src/main/res']
    for res in sorted(glob.glob(os.path.join(T, 'aar-res', '*', 'res'))):
        cmd += ['-S', res]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'))


copy_sources()
run_aapt(unpack_all())
