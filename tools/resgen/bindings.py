#!/usr/bin/env python3
"""Reads the generated binding classes (data binding *Binding/*BindingImpl and view binding
*Binding) of com/nordetro and com/calrirex/templates and turns each into a layout spec:
the views it looks up or binds, their ids, types and the tags that mapBindings reads."""
import os, re, glob

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
DIRS = [os.path.join(ROOT, 'src/unbuilt/java/com/nordetro/databinding'),
        os.path.join(ROOT, 'src/unbuilt/java/com/calrirex/templates/databinding'),
        os.path.join(ROOT, 'src/main/java/com/nordetro/databinding'),
        os.path.join(ROOT, 'src/main/java/com/calrirex/templates/databinding')]

VIEW_PKG = {'View', 'ViewStub', 'SurfaceView', 'TextureView', 'ViewGroup'}


class V:
    def __init__(self, type, id=None, tag=None, include=None):
        self.type, self.id, self.tag, self.include = type, id, tag, include
        self.children = []
        self.index = None
        self.idfield = False  # id taken from a binding field name (camelCase), not from R.id

    def __repr__(self):
        return 'V(%s id=%s tag=%s inc=%s %s)' % (self.type, self.id, self.tag, self.include, self.children)


class Spec:
    def __init__(self, layout, variant, root, merge=False, cls=None, kind=None):
        self.layout, self.variant, self.root, self.merge, self.cls, self.kind = layout, variant, root, merge, cls, kind


def imports(text, pkg):
    m = {}
    for full in re.findall(r'^import\s+([\w.]+)\s*;', text, re.M):
        m[full.rsplit('.', 1)[1]] = full
    m['__pkg'] = pkg
    return m


def resolve(t, imps, binding_classes):
    t = t.strip()
    if '.' in t:
        # Outer.Inner of an imported class
        head = t.split('.')[0]
        if head in imps and head[0].isupper():
            return imps[head] + t[len(head):]
        return t
    if t in imps:
        return imps[t]
    if t in binding_classes:
        return binding_classes[t]
    if t in VIEW_PKG:
        return 'android.view.' + t
    if t == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + t


def read(p):
    return open(p, encoding='utf-8').read()


def split_args(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '([{':
            depth += 1
        elif ch in ')]}':
            depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur)
            cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur)
    return [a.strip() for a in out]


def strip_comments(t):
    t = re.sub(r'/\*.*?\*/', '', t, flags=re.S)
    return re.sub(r'//[^\n]*', '', t)


def load():
    files = {}
    for d in DIRS:
        for p in glob.glob(os.path.join(d, '*.java')):
            files[os.path.basename(p)[:-5]] = p
    binding_classes = {}
    for name, p in files.items():
        pkg = re.search(r'^package\s+([\w.]+)', read(p), re.M).group(1)
        binding_classes[name] = pkg + '.' + name
    return files, binding_classes


def parse_view_binding(name, p, binding_classes):
    raw = read(p)
    t = strip_comments(raw)
    pkg = re.search(r'^package\s+([\w.]+)', t, re.M).group(1)
    imps = imports(t, pkg)
    m = re.search(r'inflater\.inflate\(\s*(?:[\w.]*R)\.layout\.(\w+)\s*,\s*(?:parent|root)\s*(,)?', t)
    if not m:
        return None
    layout = m.group(1)
    merge = m.group(2) is None
    m = re.search(r'return\s+new\s+' + name + r'\(\s*\(([\w.]+)\)\s*rootView', t)
    root_type = resolve(m.group(1), imps, binding_classes) if m else 'android.view.ViewGroup'
    if merge:
        root_type = 'merge'
    root = V(root_type)
    m = re.search(r'([\w.]+)\s+(\w+)\s*=\s*\(\1\)\s*rootView\s*;', t)
    if m:
        root.id = m.group(2)
        root.idfield = True
    incs = {}
    for cls, var in re.findall(r'\w+\s+binding_\w+\s*=\s*(\w+)\.bind\((\w+)\)', t):
        incs[var] = cls
    for idname, typ, var in re.findall(
            r'id\s*=\s*(?:[\w.]*R)\.id\.(\w+)\s*;\s*([\w.]+)\s+(\w+)\s*=\s*ViewBindings\.findChildViewById\(\s*rootView\s*,\s*id\s*\)', t):
        if var in incs:
            v = V(None, id=idname, include=('class', incs[var]))
        else:
            v = V(resolve(typ, imps, binding_classes), id=idname)
        root.children.append(v)
    return Spec(layout, 'layout', root, merge, name, 'viewbinding')


def parse_data_binding(impl, p, files, binding_classes, view_binding_layouts):
    raw = read(p)
    t = strip_comments(raw)
    pkg = re.search(r'^package\s+([\w.]+)', t, re.M).group(1)
    base = re.search(r'class\s+' + impl + r'\s+extends\s+([\w.]+)', t).group(1).split('.')[-1]
    bt = strip_comments(read(files[base]))
    imps = imports(bt, pkg)
    imps.update({k: v for k, v in imports(t, pkg).items()})
    layout = re.search(r'(?:[\w.]*R)\.layout\.(\w+)', bt).group(1)
    variant = 'layout-land' if impl.endswith('LandImpl') else 'layout'
    m = re.search(r'protected\s+' + base + r'\(\s*Object\s+_?bindingComponent\s*,\s*View\s+_?root\s*,\s*int\s+_?localFieldCount\s*(.*?)\)\s*\{', bt, re.S)
    params = []
    if m and m.group(1).strip():
        for a in split_args(m.group(1).lstrip(',')):
            a = re.sub(r'@\w+\s*', '', a).split()
            params.append((a[-2], a[-1]))
    n = int(re.search(r'mapBindings\(\s*bindingComponent\s*,\s*roots?\s*,\s*(\d+)', t).group(1))
    merge = bool(re.search(r'View\[\]\s+roots?\s*\)', t))
    includes = {}  # index -> (parent, layout)
    for parent, names, idxs, lays in re.findall(
            r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}\s*\)', t):
        idxs = [int(x) for x in idxs.split(',') if x.strip()]
        lays = re.findall(r'R\.layout\.(\w+)', lays)
        for i, l in zip(idxs, lays):
            includes[i] = (int(parent), l)
    with_ids = {int(i): n_ for n_, i in re.findall(r'sViewsWithIds\.put\(\s*(?:[\w.]*R)\.id\.(\w+)\s*,\s*(\d+)\s*\)', t)}
    m = re.search(r'super\(\s*bindingComponent\s*,\s*roots?(?:\[0\])?\s*,\s*\d+(.*?)\);', t, re.S)
    args = split_args(m.group(1).lstrip().lstrip(',')) if m and m.group(1).strip() else []
    views = {}  # index -> V
    fields = {}  # index -> field name
    for (ptype, pname), a in zip(params, args):
        mi = re.search(r'bindings\[(\d+)\]', a)
        if not mi:
            continue
        i = int(mi.group(1))
        fields[i] = pname
        mb = re.match(r'\(?\s*bindings\[\d+\]\s*!=\s*null\s*\)?\s*\?\s*([\w.]+)\.bind', a)
        if mb:
            views[i] = V(None, include=('class', mb.group(1).split('.')[-1]))
            continue
        if 'ViewStubProxy' in a:
            views[i] = V('android.view.ViewStub')
            continue
        mc = re.search(r'\(([\w.]+)\)\s*bindings\[', a)
        views[i] = V(resolve(mc.group(1) if mc else ptype, imps, binding_classes))
    for typ, i in re.findall(r'this\.mboundView\w+\s*=\s*\(([\w.]+)\)\s*bindings\[(\d+)\]', t):
        i = int(i)
        if i not in views:
            views[i] = V(resolve(typ, imps, binding_classes))
    for i in includes:
        views[i] = V(None, include=('layout', includes[i][1]))
    for i in with_ids:
        if i not in views:
            views[i] = V('android.view.View')
    for i, v in views.items():
        v.index = i
        if i in with_ids:
            v.id = with_ids[i]
        elif i in fields:
            v.id = fields[i]
            v.idfield = True
        if v.include:
            if v.include[0] == 'class' and i not in with_ids:
                v.tag = 'binding_%d' % i
            continue
        if i not in with_ids:
            v.tag = ('%s/%s_%d' % (variant, layout, i)) if i == 0 else 'binding_%d' % i
    if merge:
        root = V('merge')
        for i in sorted(views):
            if i in includes and includes[i][0] != 0:
                continue
            root.children.append(views[i])
        for i in sorted(includes):
            par = includes[i][0]
            if par != 0:
                views[par].children.append(views[i])
    else:
        root = views.get(0) or V('android.widget.FrameLayout', tag='%s/%s_0' % (variant, layout))
        for i in sorted(views):
            if i == 0:
                continue
            par = includes[i][0] if i in includes else 0
            views.get(par, root).children.append(views[i])
    return Spec(layout, variant, root, merge, impl, 'databinding')


def specs():
    files, binding_classes = load()
    out = []
    vb = {}
    for name, p in sorted(files.items()):
        if not name.endswith('Binding'):
            continue
        if 'ViewDataBinding' in read(p) or 'implements ViewBinding' not in read(p):
            continue
        s = parse_view_binding(name, p, binding_classes)
        if s:
            out.append(s)
            vb[name] = s.layout
    for name, p in sorted(files.items()):
        if name.endswith('Impl') and 'mapBindings' in read(p):
            base = re.search(r'extends\s+(\w+)', read(p)).group(1)
            if base not in files:
                import sys; print('no base class for', name, file=sys.stderr); continue
            out.append(parse_data_binding(name, p, files, binding_classes, vb))
    # data binding classes (for include by class name)
    for name, p in files.items():
        if name.endswith('Binding') and name not in vb:
            m = re.search(r'(?:[\w.]*R)\.layout\.(\w+)', read(p))
            if m:
                vb[name] = m.group(1)
    return out, vb


if __name__ == '__main__':
    s, vb = specs()
    for x in s:
        print(x.kind, x.variant, x.layout, x.cls, x.root)
