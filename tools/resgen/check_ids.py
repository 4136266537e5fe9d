#!/usr/bin/env python3
"""Checks that the ids a class looks up (findViewById, ButterKnife) stand in the layouts that
class inflates (with their includes). Prints: file layout(s) missing-id type."""
import os, re, sys, glob
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import refs
RES = os.path.join(refs.ROOT, 'src/main/res')

def layout_ids(name, seen=None):
    seen = seen or set()
    if name in seen: return set()
    seen.add(name)
    out = set()
    for d in ('layout', 'layout-land'):
        p = os.path.join(RES, d, name + '.xml')
        if os.path.exists(p):
            t = open(p).read()
            out |= set(re.findall(r'android:id="@\+id/(\w+)"', t))
            for inc in re.findall(r'layout="@layout/(\w+)"', t):
                out |= layout_ids(inc, seen)
    return out

LOOK = re.compile(r'(?:findViewById(?:<([\w.]+)>)?\(\s*(?:[\w.]*R)\.id\.(\w+)|findRequiredView(?:AsType)?\(\s*source,\s*R\.id\.(\w+)[^;]*?(?:,\s*([\w.]+)\.class)?\)|@BindView\(\s*R\.id\.(\w+)\)\s*(?:@\w+\s*)*(?:public|protected|private)?\s*([\w.]+))')
for p in refs.files():
    if '/databinding/' in p: continue
    t = open(p, encoding='utf-8', errors='replace').read()
    src = t
    if p.endswith('_ViewBinding.java'):
        base = p[:-len('_ViewBinding.java')].split('$')[0]
        for ext in ('.java', '.kt'):
            if os.path.exists(base + ext): src += open(base + ext).read()
    lays = set(re.findall(r'R\.layout\.(\w+)', src))
    hits = LOOK.findall(t)
    if not hits or not lays: continue
    have = set()
    for l in lays: have |= layout_ids(l)
    for g in hits:
        i = g[1] or g[2] or g[4]
        typ = g[0] or g[3] or g[5]
        if i not in have:
            print(os.path.relpath(p, refs.ROOT), ','.join(sorted(lays)), i, typ)
