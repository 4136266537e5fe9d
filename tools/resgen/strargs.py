#!/usr/bin/env python3
"""For each R.string/R.plurals name, the largest number of format arguments its callers pass
(getString(R.string.x, a, b) -> 2; getQuantityString(R.plurals.x, n, a) -> 1)."""
import re, sys, os
sys.path.insert(0, os.path.dirname(__file__))
from refs import files

def count_args(t, pos):
    # t[pos] is just after the resource reference; count top-level args up to the closing paren
    depth, n, i, seen = 0, 0, pos, False
    while i < len(t):
        c = t[i]
        if c in '([{': depth += 1
        elif c in ')]}':
            if depth == 0: break
            depth -= 1
        elif c == ',' and depth == 0: n += 1
        elif not c.isspace(): seen = True
        i += 1
    return n

def main():
    res = {}
    for p in files():
        t = open(p, encoding='utf-8', errors='replace').read()
        for m in re.finditer(r'(getString|stringResource|getQuantityString|pluralStringResource|getText)\(\s*(?:[\w.]*R)\.(string|plurals)\.(\w+)', t):
            n = count_args(t, m.end())
            if m.group(2) == 'plurals': n -= 1
            key = (m.group(2), m.group(3))
            res[key] = max(res.get(key, 0), n)
    return res

if __name__ == '__main__':
    for (k, n), c in sorted(main().items()):
        if c: print(k, n, c)
