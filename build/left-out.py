#!/usr/bin/env python3
"""Recomputes build/left-out.txt: the first commit's files that don't compile yet, which the build skips.

It compiles, adds each file the compilers report an error in, and compiles again (so that the files
that need a left-out file follow it) until the build is green.

  python3 build/left-out.py          from an empty list (the full recomputation)
  python3 build/left-out.py --keep   from the current list (quicker, after a small change)
Maven's own options may follow, e.g. -o for offline.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build', 'left-out.txt')
HEADER = ('# Files of the first commit that do not compile yet; the build skips them (see README.md).\n'
          '# Recomputed by build/left-out.py.\n')
ERROR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\s*\(|:\[|:\d)')


def read():
    if not os.path.exists(LIST):
        return set()
    return {l.strip() for l in open(LIST, encoding='utf-8') if l.strip() and not l.startswith('#')}


def write(files):
    with open(LIST, 'w', encoding='utf-8') as f:
        f.write(HEADER)
        for p in sorted(files):
            f.write(p + '\n')


def source_path(path):
    """Maps a compiled path (target/src/<tree>/...) back to the tracked file."""
    rel = os.path.relpath(path, ROOT)
    for laid, tree in (('target/src/src/', 'src/main/java/'), ('target/src/stubs/', 'stubs/java/')):
        if rel.startswith(laid):
            return tree + rel[len(laid):]
    return rel


def main():
    args = [a for a in sys.argv[1:] if a != '--keep']
    left = read() if '--keep' in sys.argv else set()
    write(left)
    round_ = 0
    while True:
        round_ += 1
        proc = subprocess.run(['mvn', '-q', '-B', 'compile'] + args, cwd=ROOT, capture_output=True, text=True)
        if proc.returncode == 0:
            print(f'green after {round_} rounds; {len(left)} files left out')
            return 0
        bad = {source_path(m.group(1)) for m in map(ERROR.match, proc.stdout.splitlines()) if m}
        first = {p for p in bad if p.startswith('src/main/java/')}
        other = bad - first
        if other or not first:
            print(proc.stdout[-6000:])
            print('errors outside the first commit\'s files, or none that name a file:', *sorted(other))
            return 1
        left |= first
        write(left)
        print(f'round {round_}: {len(first)} files with errors; {len(left)} left out')


if __name__ == '__main__':
    sys.exit(main())
