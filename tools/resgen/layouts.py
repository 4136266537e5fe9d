#!/usr/bin/env python3
"""Writes src/main/res/layout*/ from the binding classes (bindings.py): each layout holds just
the views its binding looks up or binds, with their ids, types and mapBindings tags, as the
post-processed XML that data binding inflates. Children stand under the root in order
(ConstraintLayout/RelativeLayout roots stack them by id); includes sit under their bound parent.
Also writes the few layouts no binding class describes (EXTRA below) and values/ids_app.xml for
ids the code names that no layout or menu defines."""
import os, re, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import refs, bindings

RES = os.path.join(refs.ROOT, 'src/main/res')
ABSTRACT = {'android.view.ViewGroup': 'FrameLayout', 'android.widget.CompoundButton': 'CheckBox',
            'android.widget.AbsListView': 'ListView', 'android.widget.AdapterView': 'ListView',
            'android.widget.AbsSeekBar': 'SeekBar'}
FILL = ('FrameLayout', 'RecyclerView', 'ViewPager2', 'ViewPager', 'FragmentContainerView', 'WebView',
        'NestedScrollView', 'ScrollView', 'SwipeRefreshLayout', 'CoordinatorLayout')
SINGLE_CHILD = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView')


def camel(n):
    parts = n.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def tagname(t):
    if t in ABSTRACT:
        return ABSTRACT[t]
    for p in ('android.widget.', 'android.view.', 'android.webkit.'):
        if t.startswith(p) and t.count('.') == 2:
            return t[len(p):]
    return t


class Writer:
    def __init__(self, idnames, layout_of_class):
        self.idnames, self.layout_of_class = idnames, layout_of_class
        self.ids = set()

    def idname(self, field):
        return self.idnames.get(field, field)

    def view(self, v, ind, parent, prev_id, root_name, is_root=False):
        a = []
        if v.include:
            lay = v.include[1] if v.include[0] == 'layout' else self.layout_of_class.get(
                v.include[1], re.sub(r'(?<!^)([A-Z])', r'_\1', v.include[1][:-len('Binding')]).lower())
            name = 'include'
            a.append('layout="@layout/%s"' % lay)
        else:
            name = tagname(v.type)
        if v.id:
            i = v.id if not v.include or v.include[0] == 'layout' else v.id
            self.ids.add(i)
            a.append('android:id="@+id/%s"' % i)
        if v.tag:
            a.append('android:tag="%s"' % v.tag)
        if is_root:
            big = re.search(r'activity|fragment|screen|page|bottom_sheet|dialog|full', root_name)
            a += ['android:layout_width="match_parent"',
                  'android:layout_height="%s"' % ('match_parent' if big else 'wrap_content')]
        elif getattr(v, 'fill', False):
            a += ['android:layout_width="match_parent"', 'android:layout_height="0dp"', 'android:layout_weight="1"']
        else:
            a += ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
        short = name.split('.')[-1]
        if short == 'Guideline':
            a += ['android:orientation="horizontal"', 'app:layout_constraintGuide_begin="0dp"']
        elif short == 'LinearLayout' and (is_root or v.children):
            a.append('android:orientation="vertical"')
        if parent == 'ConstraintLayout' and short not in ('Guideline', 'Barrier'):
            a.append('app:layout_constraintStart_toStartOf="parent"')
            a.append('app:layout_constraintTop_toBottomOf="@id/%s"' % prev_id if prev_id else
                     'app:layout_constraintTop_toTopOf="parent"')
        if parent == 'RelativeLayout' and prev_id:
            a.append('android:layout_below="@id/%s"' % prev_id)
        if is_root:
            a = ['xmlns:android="http://schemas.android.com/apk/res/android"',
                 'xmlns:app="http://schemas.android.com/apk/res-auto"'] + a
        pad = '  ' * ind
        sep = '\n' + pad + '    '
        if not v.children:
            return pad + '<' + name + sep + sep.join(a) + ' />\n'
        out = pad + '<' + name + sep + sep.join(a) + '>\n'
        kids = v.children
        inner_ind = ind + 1
        if short in SINGLE_CHILD and len(kids) > 1:
            out += pad + '  <LinearLayout\n' + pad + '      android:layout_width="match_parent"\n' + pad + \
                '      android:layout_height="wrap_content"\n' + pad + '      android:orientation="vertical">\n'
            inner_ind += 1
            short = 'LinearLayout'
        prev = None
        if short == 'LinearLayout' and is_root and re.search(r'activity|fragment|screen|page|bottom_sheet|dialog|full', root_name):
            # the first container of a screen takes the height the other views leave
            for c in kids:
                if c.type and c.type.split('.')[-1] in FILL:
                    c.fill = True
                    break
        for c in kids:
            out += self.view(c, inner_ind, short, prev, root_name)
            if c.id and (not c.type or c.type.split('.')[-1] not in ('Guideline', 'Barrier')):
                prev = c.id
        if inner_ind > ind + 1:
            out += pad + '  </LinearLayout>\n'
        return out + pad + '</' + name + '>\n'

    def layout(self, spec):
        root = spec.root
        if spec.merge:
            body = ''
            prev = None
            for c in root.children:
                body += self.view(c, 1, None, prev, spec.layout)
            body = body.replace(' />\n', ' />\n', 1)
            return ('<?xml version="1.0" encoding="utf-8"?>\n<merge xmlns:android="http://schemas.android.com/apk/res/android"\n'
                    '    xmlns:app="http://schemas.android.com/apk/res-auto">\n' + body + '</merge>\n')
        return '<?xml version="1.0" encoding="utf-8"?>\n' + self.view(root, 0, None, None, spec.layout, True)


# Layouts no binding class describes: views as the code that inflates them looks them up.
EXTRA = {
    # HomeFragment (ButterKnife HomeFragment_ViewBinding)
    'fragment_home': """<RelativeLayout xmlns:android="http://schemas.android.com/apk/res/android"
    android:id="@+id/scrollContainer"
    android:layout_width="match_parent"
    android:layout_height="match_parent">
  <LinearLayout
      android:id="@+id/toolbar_container"
      android:layout_width="match_parent"
      android:layout_height="wrap_content"
      android:orientation="horizontal">
    <LinearLayout
        android:id="@+id/community_switcher_container"
        android:layout_width="0dp"
        android:layout_height="wrap_content"
        android:layout_weight="1"
        android:orientation="horizontal">
      <TextView
          android:id="@+id/community_name_toolbar_tv"
          android:layout_width="wrap_content"
          android:layout_height="wrap_content" />
      <androidx.appcompat.widget.AppCompatImageView
          android:id="@+id/down_arrow"
          android:layout_width="wrap_content"
          android:layout_height="wrap_content"
          android:src="@drawable/chevron_down_generated" />
    </LinearLayout>
    <ImageView
        android:id="@+id/settings_button"
        android:layout_width="wrap_content"
        android:layout_height="wrap_content"
        android:src="@drawable/settings_navigation_generated" />
    <ImageView
        android:id="@+id/activity_button"
        android:layout_width="wrap_content"
        android:layout_height="wrap_content"
        android:src="@drawable/activity_navigation_generated" />
  </LinearLayout>
  <androidx.recyclerview.widget.RecyclerView
      android:id="@+id/loading_recyclerview"
      android:layout_width="match_parent"
      android:layout_height="match_parent"
      android:layout_below="@id/toolbar_container" />
  <androidx.swiperefreshlayout.widget.SwipeRefreshLayout
      android:id="@+id/swipe_refresh_layout"
      android:layout_width="match_parent"
      android:layout_height="match_parent"
      android:layout_below="@id/toolbar_container">
    <androidx.recyclerview.widget.RecyclerView
        android:id="@+id/bottom_recycler_view"
        android:layout_width="match_parent"
        android:layout_height="match_parent" />
  </androidx.swiperefreshlayout.widget.SwipeRefreshLayout>
</RelativeLayout>
""",
    # TooltipExtensions: title, subtitle and a confirm button
    'tooltip': """<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"
    android:layout_width="wrap_content"
    android:layout_height="wrap_content"
    android:background="@drawable/tooltip_tip"
    android:orientation="vertical"
    android:padding="@dimen/space_small">
  <TextView
      android:id="@+id/title"
      android:layout_width="wrap_content"
      android:layout_height="wrap_content" />
  <TextView
      android:id="@+id/subtitle"
      android:layout_width="wrap_content"
      android:layout_height="wrap_content" />
  <TextView
      android:id="@+id/confirm_button"
      android:layout_width="wrap_content"
      android:layout_height="wrap_content"
      android:padding="@dimen/space_small" />
</LinearLayout>
""",
    # JournalActivity options dialog
    'view_journal_item_options': """<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"
    android:layout_width="match_parent"
    android:layout_height="wrap_content"
    android:orientation="vertical">
  <TextView
      android:id="@+id/tvposteditprayer"
      android:layout_width="match_parent"
      android:layout_height="wrap_content"
      android:padding="@dimen/space_medium"
      android:text="Edit" />
  <TextView
      android:id="@+id/tvpostdelete"
      android:layout_width="match_parent"
      android:layout_height="wrap_content"
      android:padding="@dimen/space_medium"
      android:text="Delete" />
  <TextView
      android:id="@+id/tvpostcancel"
      android:layout_width="match_parent"
      android:layout_height="wrap_content"
      android:padding="@dimen/space_medium"
      android:text="Cancel" />
</LinearLayout>
""",
    # BannerView (data binding, configurableui): background, icon and label
    'banner': """<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"
    android:tag="layout/banner_0"
    android:layout_width="match_parent"
    android:layout_height="wrap_content">
  <com.calrirex.configurableui.banner.BannerBackgroundView
      android:id="@+id/background"
      android:layout_width="match_parent"
      android:layout_height="match_parent" />
  <LinearLayout
      android:layout_width="match_parent"
      android:layout_height="wrap_content"
      android:orientation="horizontal"
      android:padding="@dimen/space_small">
    <ImageView
        android:id="@+id/icon"
        android:layout_width="24dp"
        android:layout_height="24dp" />
    <TextView
        android:id="@+id/label"
        android:layout_width="wrap_content"
        android:layout_height="wrap_content" />
  </LinearLayout>
</FrameLayout>
""",
    # FacecoinsView (configurableui): up to three round pictures in a row
    'facecoins': """<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"
    android:layout_width="wrap_content"
    android:layout_height="wrap_content"
    android:orientation="horizontal">
  <ImageView
      android:id="@+id/facecoins_image_1"
      android:layout_width="24dp"
      android:layout_height="24dp" />
  <ImageView
      android:id="@+id/facecoins_image_2"
      android:layout_width="24dp"
      android:layout_height="24dp" />
  <ImageView
      android:id="@+id/facecoins_image_3"
      android:layout_width="24dp"
      android:layout_height="24dp" />
</LinearLayout>
""",
}

# Views that code outside the binding classes looks up in a generated layout
# (ButterKnife, findFragmentById), added under its root.
EXTRA_CHILDREN = {
    'view_loading_community_profile_shimmer': ['<com.facebook.shimmer.ShimmerFrameLayout android:id="@+id/shimmer_layout_parent" android:layout_width="match_parent" android:layout_height="96dp" />'],
    'view_loading_community_search_profile_shimmer': ['<com.facebook.shimmer.ShimmerFrameLayout android:id="@+id/shimmer_layout_parent" android:layout_width="match_parent" android:layout_height="96dp" />'],
    # ButterKnife view holders reach these through includes that carry no id
    'prayer_feed': ['<include layout="@layout/view_praise_report_label" android:layout_width="match_parent" android:layout_height="wrap_content" />',
                    '<include layout="@layout/view_reaction_reply_share" android:layout_width="match_parent" android:layout_height="wrap_content" />',
                    '<include layout="@layout/view_comment_post_container" android:layout_width="match_parent" android:layout_height="wrap_content" />'],
    'activity_prayer_detail': ['<include layout="@layout/view_reaction_reply_share" android:layout_width="match_parent" android:layout_height="wrap_content" />'],
    'item_daily_card_for_feeds': ['<include layout="@layout/view_reaction_reply_share" android:layout_width="match_parent" android:layout_height="wrap_content" />'],
    'activity_edit_community_profile': ['<androidx.fragment.app.FragmentContainerView android:id="@+id/map" android:name="com.google.android.gms.maps.SupportMapFragment" android:layout_width="match_parent" android:layout_height="200dp" />'],
}


def main():
    all_ids = refs.refs().get('id', {})
    specs, layout_of_class = bindings.specs()
    idnames = {}
    for n in sorted(all_ids):
        idnames.setdefault(camel(n), n)
    # ids that binding classes look up by exact name keep that name
    w = Writer(idnames, layout_of_class)
    done = set()
    for s in specs:
        d = os.path.join(RES, s.variant)
        os.makedirs(d, exist_ok=True)
        for v in walk(s.root):
            if v.id and v.idfield:
                v.id = idnames.get(v.id, v.id)
        text = w.layout(s)
        for extra in EXTRA_CHILDREN.get(s.layout, []):
            close = text.rstrip().rsplit('\n', 1)
            if close[1].strip().endswith('/>'):  # root had no children
                close = [close[0] + '\n' + close[1].replace(' />', '>'), '</%s>' % tagname(s.root.type)]
            text = close[0] + '\n  ' + extra + '\n' + close[1] + '\n'
            w.ids.update(re.findall(r'@\+id/(\w+)', extra))
        open(os.path.join(d, s.layout + '.xml'), 'w').write(text)
        done.add(s.layout)
    for name, text in EXTRA.items():
        open(os.path.join(RES, 'layout', name + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + text)
        w.ids.update(re.findall(r'@\+id/(\w+)', text))
    # ids the code names that no layout or menu defines (views of outside SDKs, lookups by id)
    menus = set()
    for f in os.listdir(os.path.join(RES, 'menu')):
        menus |= set(re.findall(r'@\+id/(\w+)', open(os.path.join(RES, 'menu', f)).read()))
    have = refs.existing()['id'] if os.path.exists(os.path.join(refs.ROOT, 'target/generated-sources/r/com/nordetro/R.java')) else set()
    lib = have - w.ids - menus - set(ids_written())
    rest = sorted(set(all_ids) - w.ids - menus - lib)
    with open(os.path.join(RES, 'values', 'ids_app.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.write(''.join('  <item type="id" name="%s"/>\n' % i for i in rest))
        f.write('</resources>\n')
    return w, done


def ids_written():
    p = os.path.join(RES, 'values', 'ids_app.xml')
    return re.findall(r'name="(\w+)"', open(p).read()) if os.path.exists(p) else []


def walk(v):
    yield v
    for c in v.children:
        yield from walk(c)


if __name__ == '__main__':
    main()
