#!/usr/bin/env python3
"""Runs kapt (kotlinc with the annotation-processing plugin) over target/kt-src; pom.xml calls it in
process-sources. Processors: Hilt's entry points, Room, and Dagger's factories for the Kotlin modules and
@Inject classes. Output: target/generated-sources/kapt/compile.
Usage: kapt.py TOOLS_CLASSPATH (kotlinc, kapt and the processors) COMPILE_CLASSPATH
"""
import glob, os, shutil, subprocess, sys

TOOLS, CLASSPATH = sys.argv[1], sys.argv[2]
T = 'target'
PROCESSORS = ['dagger.hilt.android.processor.internal.androidentrypoint.AndroidEntryPointProcessor',
              'androidx.room.RoomProcessor', 'dagger.internal.codegen.ComponentProcessor']
KAPT = 'plugin:org.jetbrains.kotlin.kapt3:'
out = os.path.join(T, 'generated-sources', 'kapt', 'compile')
for d in (out, os.path.join(T, 'kapt-stubs'), os.path.join(T, 'kapt-classes')):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
plugin = next(j for j in TOOLS.split(':') if 'kotlin-annotation-processing-compiler' in j)
options = {'sources': out, 'classes': os.path.join(T, 'kapt-classes'), 'stubs': os.path.join(T, 'kapt-stubs'),
           'aptMode': 'stubsAndApt', 'correctErrorTypes': 'true'}
cmd = ['java', '-cp', TOOLS, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
       '-jvm-target', '17', '-Xnullability-annotations=@android.annotation:ignore',
       '-classpath', CLASSPATH, '-d', os.path.join(T, 'kapt-classes'), '-Xplugin=' + plugin]
for key, value in options.items():
    cmd += ['-P', KAPT + key + '=' + value]
for processor in PROCESSORS:  # kotlinc splits -P values at commas: one option each
    cmd += ['-P', KAPT + 'processors=' + processor]
for jar in TOOLS.split(':'):
    cmd += ['-P', KAPT + 'apclasspath=' + jar]
roots = [os.path.join(T, 'kt-src'), os.path.join(T, 'java-ref'), os.path.join(T, 'generated-sources', 'r'), 'stubs/android']
cmd += [r for r in roots if os.path.isdir(r)]
sys.exit(subprocess.run(cmd).returncode)
