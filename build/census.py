#!/usr/bin/env python3
"""Which sources of src/main/java compile now, with stubs/ and the generated R.

  build/census.py            compiles every source (the excluded ones too) with kotlinc and javac, drops the
                             files with errors and compiles again until what is left compiles; prints the
                             errors of each dropped file to target/census/errors.txt and the files that
                             compile to target/census/compiles.txt
  build/census.py --write    also rewrites excluded-sources.txt to leave out exactly the files that don't compile
  build/census.py FILE...    only reports the errors of those files in the first round
  build/census.py --check FILE...  (Java or Kotlin files)
                             quick: javac on those Java files alone, the other sources read from
                             src/main/java and stubs/ as needed (bodies not checked), Kotlin classes from
                             target/classes; prints the errors in those files

Run `mvn -q generate-sources` first (it writes target/classpath.txt and R).
"""
import os, re, subprocess, sys, shutil, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
SRC = 'src/main/java'
OUT = 'target/census'
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '2.0.21'


def kotlinc_cp():
    jars = [f'{M2}/org/jetbrains/kotlin/kotlin-compiler/{KOTLIN}/kotlin-compiler-{KOTLIN}.jar',
            f'{M2}/org/jetbrains/kotlin/kotlin-stdlib/{KOTLIN}/kotlin-stdlib-{KOTLIN}.jar',
            f'{M2}/org/jetbrains/kotlin/kotlin-script-runtime/{KOTLIN}/kotlin-script-runtime-{KOTLIN}.jar']
    jars += glob.glob(f'{M2}/org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar')[:1]
    jars += glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar')[:1]
    jars += glob.glob(f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/*.jar')[:1]
    jars += glob.glob(f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar') or glob.glob(f'{M2}/org/jetbrains/annotations/*/annotations-*.jar')[:1]
    return ':'.join(jars)


def files_under(d, ext):
    r = []
    for base, _, names in os.walk(d):
        for n in names:
            if n.endswith(ext):
                r.append(os.path.join(base, n))
    return sorted(r)


def parse_errors(text, kind):
    errs = {}
    if kind == 'java':
        pat = re.compile(r'^(\S+\.java):(\d+): error: (.*)$')
    else:
        pat = re.compile(r'^(?:e: )?(?:file://)?(\S+\.kt):(\d+):\d+:? (?:error: )?(.*)$')
    last = None
    for line in text.splitlines():
        m = pat.match(line)
        if m:
            f = os.path.relpath(os.path.abspath(m.group(1)), ROOT)
            last = errs.setdefault(f, [])
            last.append(f'{m.group(2)}: {m.group(3)}')
        elif last is not None and line.strip().startswith(('symbol:', 'location:')):
            last[-1] += ' | ' + line.strip()
    return errs


def run_kotlinc(kt, java, extra, cp, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    args = ['java', '-Xmx4g', '-cp', kotlinc_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-language-version', '1.9', '-api-version', '1.9', '-nowarn', '-Xjvm-default=all-compatibility',
            '-cp', cp, '-d', out] + kt + java + extra
    p = subprocess.run(args, capture_output=True, text=True)
    return p.returncode, parse_errors(p.stdout + p.stderr, 'kt'), p.stdout + p.stderr


def run_javac(java, extra, cp, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    argfile = os.path.join(OUT, 'javac-files.txt')
    with open(argfile, 'w') as f:
        f.write('\n'.join(java + extra))
    p = subprocess.run(['javac', '-J-Xmx3g', '--release', '17', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                        '-encoding', 'UTF-8', '-cp', cp, '-d', out, '@' + argfile], capture_output=True, text=True)
    return p.returncode, parse_errors(p.stdout + p.stderr, 'java'), p.stdout + p.stderr


def check(files):
    cp = open('target/classpath.txt').read().strip() + ':target/classes'
    out = f'{OUT}/check'
    kt = [f for f in files if f.endswith('.kt')]
    files = [f for f in files if not f.endswith('.kt')]
    if kt:
        java = files_under(SRC, '.java')
        _, errs, _ = run_kotlinc(kt, java, [], cp, out + '-kt')
        for f in sorted(errs):
            if f in kt:
                print(f'== {f}\n' + ''.join(f'   {e}\n' for e in errs[f]))
        print(f'{sum(len(errs.get(f, [])) for f in kt)} errors in {len([f for f in kt if f in errs])} of {len(kt)} Kotlin files')
        if not files:
            return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    p = subprocess.run(['javac', '-J-Xmx2g', '--release', '17', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                        '-implicit:none', '-encoding', 'UTF-8', '-cp', cp, '-d', out,
                        '-sourcepath', f'{SRC}:stubs:target/generated-sources/r'] + files,
                       capture_output=True, text=True)
    want = {os.path.relpath(os.path.abspath(f), ROOT) for f in files}
    errs = parse_errors(p.stdout + p.stderr, 'java')
    n = 0
    for f in sorted(errs):
        if f in want:
            n += len(errs[f])
            print(f'== {f}\n' + ''.join(f'   {e}\n' for e in errs[f]))
    others = sorted(set(errs) - want)
    if others:
        print(f'(signatures of {len(others)} other files have errors too: {", ".join(others[:8])}...)')
    print(f'{n} errors in {len([f for f in errs if f in want])} of {len(want)} files')


def main():
    if '--check' in sys.argv:
        check([a for a in sys.argv[1:] if not a.startswith('--')])
        return
    write = '--write' in sys.argv
    only = [a for a in sys.argv[1:] if not a.startswith('--')]
    os.makedirs(OUT, exist_ok=True)
    cp = open('target/classpath.txt').read().strip()
    extra_java = files_under('stubs', '.java') + files_under('target/generated-sources/r', '.java')
    extra_kt = files_under('stubs', '.kt')
    kt = files_under(SRC, '.kt')
    java = files_under(SRC, '.java')
    dropped = {}
    rnd = 0
    while True:
        rnd += 1
        # Kotlin first: it reads the Java sources for their declarations only
        while True:
            rc, errs, raw = run_kotlinc(kt + extra_kt, java + extra_java, extra=[], cp=cp, out=f'{OUT}/kotlin')
            stub_errs = {f: e for f, e in errs.items() if f.startswith('stubs/')}
            if stub_errs:
                print('errors in stubs/:\n' + '\n'.join(f'{f}: {e[0]}' for f, e in stub_errs.items()))
                sys.exit(1)
            bad = [f for f in kt if f in errs]
            print(f'round {rnd}: kotlinc {len(kt)} files, {len(bad)} with errors', flush=True)
            if rc != 0 and not bad:
                # errors that name no file: Java classes whose supertypes don't resolve; the Kotlin
                # files that use them are left out
                names = re.findall(r'class ([\w.$]+), unresolved supertypes', raw)
                simple = {n.split('.')[-1] for n in names}
                for f in kt:
                    text = open(f, encoding='utf-8', errors='replace').read()
                    hit = [n for n in simple if re.search(r'\b' + re.escape(n) + r'\b', text)]
                    if hit:
                        errs[f] = ['uses a class whose supertypes are unresolved: ' + ', '.join(sorted(hit))]
                bad = [f for f in kt if f in errs]
                if not bad:
                    print(raw[-3000:])
                    sys.exit(1)
            for f in bad:
                dropped[f] = [f'(left out in round {rnd})'] + errs[f]
            kt = [f for f in kt if f not in errs]
            if rc == 0:
                break
        rc, errs, raw = run_javac(java, extra_java, cp + ':' + f'{OUT}/kotlin', f'{OUT}/java')
        stub_errs = {f: e for f, e in errs.items() if not f.startswith(SRC)}
        if stub_errs:
            print('errors outside src/main/java:\n' + '\n'.join(f'{f}: {e[0]}' for f, e in stub_errs.items()))
            sys.exit(1)
        bad = [f for f in java if f in errs]
        print(f'round {rnd}: javac {len(java)} files, {len(bad)} with errors', flush=True)
        if rc != 0 and not bad:
            print(raw[-3000:])
            sys.exit(1)
        for f in bad:
            dropped[f] = [f'(left out in round {rnd})'] + errs[f]
        java = [f for f in java if f not in errs]
        if only:
            break
        if rc == 0:
            break
    keep = sorted(kt + java)
    with open(f'{OUT}/compiles.txt', 'w') as f:
        f.write('\n'.join(keep) + '\n')
    with open(f'{OUT}/errors.txt', 'w') as f:
        for name in sorted(dropped):
            if only and name not in only:
                continue
            f.write(f'== {name}\n' + ''.join(f'   {e}\n' for e in dropped[name][:40]))
    print(f'{len(keep)} files compile, {len(dropped)} left out; errors in {OUT}/errors.txt')
    if only:
        print(open(f'{OUT}/errors.txt').read())
    if write:
        rel = [os.path.relpath(f, SRC) for f in sorted(dropped)]
        with open('excluded-sources.txt', 'w') as f:
            f.write('# Files of the first commit that the build leaves out because they do not compile yet\n'
                    '# (paths under src/main/java; build/census.py --write rewrites this list). It only shrinks.\n')
            f.write('\n'.join(rel) + '\n')


if __name__ == '__main__':
    main()
