#!/usr/bin/env python3
"""Writes the placeholder art the app's code names: one small solid shape per drawable (PNG for
icons and pictures, XML shapes for backgrounds), colours from the name so that things and their
states (on/off, active/empty...) tell apart; also the anims, menus, raw files, the font copy, the
colour selector and the CheckableTextView attributes."""
import os, sys, zlib, struct, hashlib, colorsys, shutil, json
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import refs

RES = os.path.join(refs.ROOT, 'src/main/res')

# State pairs get fixed, clearly different colours.
STATE_COLOURS = {
    'on': (0x16, 0xA3, 0x4A), 'off': (0x9C, 0xA3, 0xAF), 'hit': (0x16, 0xA3, 0x4A), 'miss': (0xDC, 0x26, 0x26),
    'repair': (0xF5, 0x9E, 0x0B), 'empty': (0xE5, 0xE7, 0xEB), 'red': (0xDC, 0x26, 0x26), 'white': (0xFF, 0xFF, 0xFF),
    'play': (0x25, 0x63, 0xEB), 'pause': (0x7C, 0x3A, 0xED), 'blue': (0x3B, 0x82, 0xF6),
}


def colour(name):
    last = name.split('_')[-1]
    if last in STATE_COLOURS:
        return STATE_COLOURS[last]
    for k in ('play', 'pause', 'red', 'white', 'blue'):
        if k in name.split('_'):
            return STATE_COLOURS[k]
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65535.0
    r, g, b = colorsys.hsv_to_rgb(h, 0.65, 0.85)
    return int(r * 255), int(g * 255), int(b * 255)


def shape_of(name):
    if any(k in name for k in ('profile', 'user', 'circle', 'avatar', 'streak_day', 'speaker')):
        return 'circle'
    if any(k in name for k in ('placeholder', 'header', 'image', 'png_', 'payment_method')):
        return 'rect'
    if any(k in name for k in ('play', 'next', 'fast_forward', 'arrow')):
        return 'triangle'
    return 'diamond' if int(hashlib.md5(name.encode()).hexdigest()[4:6], 16) % 2 else 'rounded'


def png(path, w, h, rgb, shape):
    rows = []
    cx, cy = (w - 1) / 2, (h - 1) / 2
    for y in range(h):
        row = b'\x00'
        for x in range(w):
            dx, dy = (x - cx) / (w / 2), (y - cy) / (h / 2)
            if shape == 'circle':
                inside = dx * dx + dy * dy <= 0.9
            elif shape == 'triangle':
                inside = -0.8 <= dx <= 0.8 and abs(dy) <= (0.8 - dx) / 2 * 1.0 + 0.0
            elif shape == 'diamond':
                inside = abs(dx) + abs(dy) <= 0.95
            elif shape == 'rounded':
                inside = (max(abs(dx) - 0.55, 0) ** 2 + max(abs(dy) - 0.55, 0) ** 2) <= 0.35 ** 2
            else:
                inside = True
            row += bytes(rgb) + (b'\xff' if inside else b'\x00')
        rows.append(row)
    raw = zlib.compress(b''.join(rows), 9)

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', raw) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


def hexc(rgb):
    return '#FF%02X%02X%02X' % rgb


def xml_shape(path, name):
    rgb = colour(name)
    radius = '' if 'rect' in name and 'rounded' not in name else '  <corners android:radius="8dp"/>\n'
    if 'circle' in name:
        body = '<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="oval">\n  <solid android:color="%s"/>\n</shape>\n' % hexc(rgb)
    else:
        body = '<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">\n  <solid android:color="%s"/>\n%s</shape>\n' % (hexc(rgb), radius)
    open(path, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + body)


def selector(path, pressed, normal):
    open(path, 'w').write('''<?xml version="1.0" encoding="utf-8"?>
<selector xmlns:android="http://schemas.android.com/apk/res/android">
  <item android:state_pressed="true"><shape android:shape="rectangle"><solid android:color="%s"/><corners android:radius="8dp"/></shape></item>
  <item><shape android:shape="rectangle"><solid android:color="%s"/><corners android:radius="8dp"/></shape></item>
</selector>
''' % (pressed, normal))


XML_PREFIXES = ('bg_', 'btn_', 'streak_item_', 'tooltip_tip')


def drawables(names):
    d = os.path.join(RES, 'drawable')
    os.makedirs(d, exist_ok=True)
    for n in names:
        if n.startswith('btn_rect_white_pressed_grey'):
            selector(os.path.join(d, n + '.xml'), '#FFD1D5DB', '#FFFFFFFF')
        elif n.startswith('btn_rect_violet'):
            selector(os.path.join(d, n + '.xml'), '#FF4C1D95', '#FF6D28D9')
        elif n.startswith(XML_PREFIXES):
            xml_shape(os.path.join(d, n + '.xml'), n)
        else:
            png(os.path.join(d, n + '.png'), 24 if n.startswith(('ic_', 'vec_', 'wrap_')) else 48,
                24 if n.startswith(('ic_', 'vec_', 'wrap_')) else 48, colour(n), shape_of(n))


ANIMS = {
    'slide_in_up': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromYDelta="100%p" android:toYDelta="0"/>',
    'slide_out_down': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromYDelta="0" android:toYDelta="100%p"/>',
    'stay': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromYDelta="0" android:toYDelta="0"/>',
    'zoomin': '<scale xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromXScale="1.0" android:fromYScale="1.0" android:toXScale="1.2" android:toYScale="1.2" android:pivotX="50%" android:pivotY="50%" android:fillAfter="true"/>',
}

MENUS = {
    'context_menu_post': [('menu_edit', 'Edit'), ('menu_delete', 'Delete'), ('menu_flag', 'Flag'), ('menu_report', 'Report')],
    'profile_edit_menu': [('action_save', 'Save')],
    'settings_menu': [('action_settings', 'Settings')],
}


def lottie(name, rgb):
    """A one-second Lottie animation: a solid square that grows, so the view shows something."""
    col = [c / 255 for c in rgb] + [1]
    return json.dumps({
        'v': '5.7.4', 'fr': 30, 'ip': 0, 'op': 30, 'w': 100, 'h': 100, 'nm': name, 'ddd': 0, 'assets': [],
        'layers': [{'ddd': 0, 'ind': 1, 'ty': 1, 'nm': name, 'sr': 1, 'ks': {
            'o': {'a': 0, 'k': 100}, 'r': {'a': 0, 'k': 0}, 'p': {'a': 0, 'k': [50, 50, 0]},
            'a': {'a': 0, 'k': [50, 50, 0]},
            's': {'a': 1, 'k': [{'t': 0, 's': [20, 20, 100], 'i': {'x': [0.5], 'y': [1]}, 'o': {'x': [0.5], 'y': [0]}},
                               {'t': 30, 's': [100, 100, 100]}]}},
            'ao': 0, 'sw': 100, 'sh': 100, 'sc': '#%02x%02x%02x' % rgb, 'ip': 0, 'op': 30, 'st': 0, 'bm': 0}]})


def main():
    have = refs.existing()
    r = refs.refs()
    miss = lambda t: sorted(n for n in r.get(t, {}) if n not in have[t])
    drawables(miss('drawable'))
    os.makedirs(os.path.join(RES, 'anim'), exist_ok=True)
    for n in miss('anim'):
        open(os.path.join(RES, 'anim', n + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + ANIMS[n] + '\n')
    os.makedirs(os.path.join(RES, 'menu'), exist_ok=True)
    for n in miss('menu'):
        items = ''.join('  <item android:id="@+id/%s" android:title="%s"/>\n' % it for it in MENUS[n])
        open(os.path.join(RES, 'menu', n + '.xml'), 'w').write(
            '<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android">\n%s</menu>\n' % items)
    os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)
    for n in miss('raw'):
        if n == 'streak_flame_bw':  # loaded by Glide as a picture
            png(os.path.join(RES, 'raw', n + '.png'), 48, 48, (0x6B, 0x72, 0x80), 'diamond')
        else:  # played by LottieAnimationView.setAnimation
            open(os.path.join(RES, 'raw', n + '.json'), 'w').write(lottie(n, colour(n)) + '\n')
    for n in miss('font'):
        shutil.copy('/usr/share/fonts/truetype/dejavu/DejaVuSerif.ttf', os.path.join(RES, 'font', n + '.ttf'))
    os.makedirs(os.path.join(RES, 'color'), exist_ok=True)
    for n in miss('color'):
        if n.endswith('_selector'):
            open(os.path.join(RES, 'color', n + '.xml'), 'w').write('''<?xml version="1.0" encoding="utf-8"?>
<selector xmlns:android="http://schemas.android.com/apk/res/android">
  <item android:state_pressed="true" android:color="#FFD1D5DB"/>
  <item android:state_enabled="false" android:color="#FFF9FAFB"/>
  <item android:color="#FFF3F4F6"/>
</selector>
''')
    if 'CheckableTextView' in miss('styleable'):
        open(os.path.join(RES, 'values', 'attrs_app.xml'), 'w').write('''<?xml version="1.0" encoding="utf-8"?>
<resources>
  <declare-styleable name="CheckableTextView">
    <attr name="android:checkable"/>
    <attr name="textUnderlineColor" format="color"/>
  </declare-styleable>
</resources>
''')


if __name__ == '__main__':
    main()
