#!/usr/bin/env python3
"""Lists the resources that the app's code names (R.<type>.<name> through the app's R classes)
and which of them the generated R (target/generated-sources/r) does not yet hold.
Usage: refs.py [--all] -> prints "<type> <name> <file>" for each missing (or every) reference."""
import os, re, sys, collections
ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = os.path.join(ROOT, 'src/unbuilt/java')
MAIN = os.path.join(ROOT, 'src/main/java')
SCOPE = ['com/nordetro', 'com/calrirex/templates', 'com/calrirex/configurableui', 'com/calrirex/media']
OURS = ('com.nordetro', 'com.calrirex.templates', 'com.calrirex.configurableui', 'com.calrirex.configurations')
REF = re.compile(r'(?<![\w.])((?:[a-z]\w*\.)*)R\.([a-z]+)\.([A-Za-z_]\w*)')

def files():
    for base in (SRC, MAIN):
        for s in SCOPE:
            d = os.path.join(base, s)
            for dp, _, fs in os.walk(d):
                for f in fs:
                    if f.endswith(('.kt', '.java')):
                        yield os.path.join(dp, f)

def refs():
    out = collections.defaultdict(dict)  # type -> name -> file
    for p in files():
        t = open(p, encoding='utf-8', errors='replace').read()
        m = re.search(r'^package\s+([\w.]+)', t, re.M)
        pkg = m.group(1) if m else ''
        imp = re.findall(r'^import\s+([\w.]+)\.R\s*;?\s*$', t, re.M)
        ours_plain = not imp or any(i in OURS for i in imp)
        for q, typ, name in REF.findall(t):
            q = q.rstrip('.')
            if q:
                if q not in OURS:
                    continue
            elif not ours_plain:
                continue
            out[typ].setdefault(name, os.path.relpath(p, ROOT))
    return out

def existing():
    r = os.path.join(ROOT, 'target/generated-sources/r/com/nordetro/R.java')
    have = collections.defaultdict(set)
    cur = None
    for line in open(r):
        m = re.match(r'\s*public static (?:final )?class (\w+)', line)
        if m:
            cur = m.group(1); continue
        m = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)', line)
        if m and cur:
            have[cur].add(m.group(1))
    return have

if __name__ == '__main__':
    r = refs(); have = existing()
    allp = '--all' in sys.argv
    for typ in sorted(r):
        for name in sorted(r[typ]):
            if allp or name not in have[typ]:
                print(typ, name, r[typ][name])
