#!/usr/bin/env python3
"""Writes src/main/res/values/*_app.xml for the strings, plurals, colours, dimens, arrays and
styles that the app's code names and no resource holds yet (refs.py lists them).
Strings say their purpose in plain English (from their names); format arguments follow callers."""
import os, sys, re
from xml.sax.saxutils import escape
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import refs, strargs

ROOT = refs.ROOT
VALUES = os.path.join(ROOT, 'src/main/res/values')

# Texts the name alone does not give (arguments placed where they read well, ids, product name).
STRINGS = {
    'app_version': 'Version %1$s',
    'customer_support_id': 'Support ID: %1$s',
    'ellipsized_text': '%1$s…',
    'hour_abbreviation': '%1$s hr',
    'minute_abbreviation': '%1$s min',
    'hours_left': '%1$s hours left',
    'hours_minutes_left': '%1$s hr %2$s min left',
    'minutes_left': '%1$s minutes left',
    'left': '%1$s left',
    'invalid_url': 'Invalid link: %1$s',
    'members_posting_as': 'Members posting as %1$s',
    'payment_method_number_pattern': '•••• %1$s',
    'thank_you_for_your_generosity_named': 'Thank you for your generosity, %1$s!',
    'there_were_no_results_for_a_query_please_try_again': 'There were no results for “%1$s”. Please try again.',
    'us_dollars': '$%1$s',
    'visa_ending_in': 'Visa ending in %1$s',
    'withdrawals_on_the_day_of_the_month': 'Withdrawals on the %1$s day of the month',
    'you_are_on_a_streak': 'You are on a %1$s streak!',
    'your_pledge_to_is_greatly_appreciated': 'Your %1$s of %2$s to %3$s is greatly appreciated.',
    'contacts_notification_channel_id': 'contacts',
    'default_notification_channel_id': 'default',
    'inbox_notification_channel_id': 'inbox',
    'reminder_notification_channel_id': 'reminders',
    'default_web_client_id': 'web-client-id-not-set',
    'join_me_on_pray': 'Join me on Nordetro',
    'enter_your_name_so_people_know_who_you_are_on_pray': 'Enter your name so people know who you are on Nordetro',
    'invite_your_family_and_friends_on_pray_com_to_start_a_group_or_conversation': 'Invite your family and friends on Nordetro to start a group or conversation',
    'pray_uses_your_location_to_help_you_find_and_join_your_community': 'Nordetro uses your location to help you find and join your community',
    'unable_to_connect_to_pray_com_at_this_time_try_again_later': 'Unable to connect to Nordetro at this time. Try again later.',
    'continue_label': 'Continue',
    'playback_speed_0_5x': '0.5x', 'playback_speed_0_8x': '0.8x', 'playback_speed_1_0x': '1.0x',
    'playback_speed_1_2x': '1.2x', 'playback_speed_1_5x': '1.5x', 'playback_speed_1_8x': '1.8x',
    'playback_speed_2_0x': '2.0x', 'playback_speed_2_5x': '2.5x', 'playback_speed_3_0x': '3.0x',
    'playback_speed_3_5x': '3.5x',
    'sleep_timeout_5_minutes': '5 minutes', 'sleep_timeout_10_minutes': '10 minutes',
    'sleep_timeout_15_minutes': '15 minutes', 'sleep_timeout_30_minutes': '30 minutes',
    'sleep_timeout_45_minutes': '45 minutes', 'sleep_timeout_1_hour': '1 hour',
    'sleep_timeout_end_of_track': 'End of track',
    'analytics_sleep_timeout_5_minutes': '5_minutes', 'analytics_sleep_timeout_10_minutes': '10_minutes',
    'analytics_sleep_timeout_15_minutes': '15_minutes', 'analytics_sleep_timeout_30_minutes': '30_minutes',
    'analytics_sleep_timeout_45_minutes': '45_minutes', 'analytics_sleep_timeout_1_hour': '1_hour',
    'analytics_sleep_timeout_end_of_track': 'end_of_track', 'analytics_turn_off_timer': 'turn_off_timer',
    'analytics_close': 'close', 'analytics_continue': 'continue', 'analytics_done': 'done',
    'analytics_new_message': 'new_message',
    'sb_text_channel_list_leave': 'Leave channel',
    'sb_text_channel_list_push_off': 'Turn off notifications',
    'sb_text_channel_list_push_on': 'Turn on notifications',
    'sb_text_channel_settings_change_channel_image': 'Change channel image',
    'sb_text_channel_settings_change_channel_image_camera': 'Take photo',
    'sb_text_channel_settings_change_channel_image_gallery': 'Choose photo',
    'sb_text_error_push_notification_off': 'Couldn’t turn off notifications.',
    'sb_text_error_push_notification_on': 'Couldn’t turn on notifications.',
    'todays_daily': 'Today’s Daily',
    'earn_a_badge_by_sharing_todays_daily': 'Earn a badge by sharing today’s Daily',
    'log_in': 'Log in', 'log_out': 'Log out',
    'valid_phone_error': 'Please enter a valid phone number',
    'day_of_week_error': 'Please choose a day of the week',
    'time_error': 'Please choose a time',
    'service_name_error': 'Please enter the service name',
    'warning_network_error': 'No network connection. Please try again.',
    'warning_field_empty': 'This field is required',
    'image_error_read': 'Could not read the image',
    'valid_email_required': 'A valid email is required',
    'registration_error': 'Registration failed. Please try again.',
    'authentication_error': 'Sign-in failed. Please try again.',
}

PLURALS = {  # name: (one, other); %d where callers pass the count, %s where they pass a formatted number
    'number_of_days': ('%d day', '%d days'),
    'number_of_weeks': ('%d week', '%d weeks'),
    'number_of_months': ('%d month', '%d months'),
    'number_of_members': ('%d member', '%d members'),
    'number_of_replies': ('%s reply', '%s replies'),
    'number_of_shares': ('%s share', '%s shares'),
}

COLORS = {
    'colorWhite': '#FFFFFF', 'colorGray100': '#F3F4F6', 'colorGray200': '#E5E7EB', 'colorGray400': '#9CA3AF',
    'colorGray500': '#6B7280', 'colorGray600': '#4B5563', 'colorBlue600': '#2563EB', 'colorRed400': '#F87171',
    'colorYellow600': '#CA8A04', 'colorPrayBlue500': '#3B82F6', 'colorPrayFeatured': '#D97706',
    'colorAnonymousBackground': '#374151', 'colorPostBackground': '#FFFFFF', 'notification_tint': '#3B82F6',
}

DIMENS = {
    'space_none': '0dp', 'space_minuscule': '2dp', 'space_tiny': '4dp', 'space_small': '8dp',
    'space_small_to_medium': '12dp', 'space_medium': '16dp', 'space_medium_to_large': '20dp',
    'space_large': '24dp', 'space_large_to_huge': '32dp', 'space_huge': '40dp',
    'corner_radius_small': '4dp', 'corner_radius_medium': '8dp', 'banner_corner_radius': '12dp',
    'card_body_corner_radius': '12dp', 'card_body_stroke_width': '1dp', 'card_button_corner_radius': '20dp',
    'card_button_stroke_width': '1dp', 'button_small_height': '32dp', 'bottom_tab_icon_size': '24dp',
    'grid_expected_size': '120dp',
}

ARRAYS = {
    # Environment enum order: DEVELOPMENT, QA1, STAGE, PRODUCTION
    'environment_chooser_options': ['Development', 'QA1', 'Stage', 'Production'],
    # Sunday first (the streak row reads [0] as Sunday)
    'days_of_week': ['Sunday', 'Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday'],
}

STYLES = [
    ('Base.Theme.App.ShapeAppearance.FullRounded', 'ShapeAppearance.MaterialComponents',
     [('cornerFamily', 'rounded'), ('cornerSize', '50%')]),
    ('Base.Theme.App.ShapeAppearance.Small', 'ShapeAppearance.MaterialComponents.SmallComponent',
     [('cornerFamily', 'rounded'), ('cornerSize', '4dp')]),
    ('ThemeOverlay.App.Widget.AlertDialog', 'ThemeOverlay.MaterialComponents.MaterialAlertDialog', []),
    ('ThemeOverlay.App.Widget.BottomSheetDialog', 'ThemeOverlay.MaterialComponents.BottomSheetDialog', []),
    ('Theme.App.Widget.SpotsDialog', 'Theme.AppCompat.Light.Dialog',
     [('android:windowBackground', '@android:color/transparent')]),
    ('PrayThemeLegacy.Dialog', 'Theme.MaterialComponents.Light.Dialog', []),
    ('Matisse.Zhihu.Pray', 'Theme.AppCompat.Light.NoActionBar', []),
]


def text_of(name):
    if name in STRINGS:
        return STRINGS[name]
    words = name.split('_')
    s = ' '.join(words)
    s = s[0].upper() + s[1:]
    return s


def esc(s):
    s = escape(s).replace("'", "\\'").replace('"', '\\"')
    if s.startswith('@') or s.startswith('?'):
        s = '\\' + s
    return s


def write(name, body):
    with open(os.path.join(VALUES, name), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + body + '</resources>\n')


def main():
    missing = {}
    have = refs.existing()
    # names this script wrote before are regenerated, not taken as held elsewhere
    for f in ('strings_app.xml', 'plurals_app.xml', 'colors_app.xml', 'dimens_app.xml', 'arrays_app.xml', 'styles_app.xml'):
        p = os.path.join(VALUES, f)
        if os.path.exists(p):
            for typ, n in re.findall(r'<(string|plurals|color|dimen|string-array|style) name="([^"]+)"', open(p).read()):
                typ = {'string-array': 'array'}.get(typ, typ)
                have[typ].discard(n.replace('.', '_'))
    for f in os.listdir(VALUES):  # names other files of this res set hold stay theirs
        if not f.endswith('_app.xml'):
            for typ, n in re.findall(r'<(string|plurals|color|dimen|string-array|style) name="([^"]+)"', open(os.path.join(VALUES, f)).read()):
                have[{'string-array': 'array'}.get(typ, typ)].add(n.replace('.', '_'))
    for typ, names in refs.refs().items():
        missing[typ] = sorted(n for n in names if n not in have[typ])
    args = strargs.main()
    out = ''
    for n in missing.get('string', []):
        t = text_of(n)
        need = args.get(('string', n), 0)
        got = len(set(re.findall(r'%(\d)\$', t)))
        if need > got:
            t += ''.join(' %%%d$s' % i for i in range(got + 1, need + 1))
        fmt = '' if need or '%' not in t else ' formatted="false"'
        out += '  <string name="%s"%s>%s</string>\n' % (n, fmt, esc(t))
    write('strings_app.xml', out)
    out = ''
    for n in missing.get('plurals', []):
        one, other = PLURALS.get(n, ('%d ' + n, '%d ' + n))
        out += '  <plurals name="%s">\n    <item quantity="one">%s</item>\n    <item quantity="other">%s</item>\n  </plurals>\n' % (n, one, other)
    write('plurals_app.xml', out)
    out = ''.join('  <color name="%s">%s</color>\n' % (n, COLORS[n]) for n in sorted(COLORS)
                  if n not in have['color'])
    write('colors_app.xml', out)
    out = ''.join('  <dimen name="%s">%s</dimen>\n' % (n, DIMENS[n]) for n in sorted(DIMENS))
    write('dimens_app.xml', out)
    out = ''
    for n, items in ARRAYS.items():
        out += '  <string-array name="%s">\n%s  </string-array>\n' % (n, ''.join('    <item>%s</item>\n' % i for i in items))
    write('arrays_app.xml', out)
    out = ''
    for n, parent, items in STYLES:
        out += '  <style name="%s" parent="%s">\n%s  </style>\n' % (n, parent, ''.join(
            '    <item name="%s">%s</item>\n' % kv for kv in items))
    write('styles_app.xml', out)
    for typ in ('color', 'dimen', 'array', 'style'):
        known = {'color': COLORS, 'dimen': DIMENS, 'array': ARRAYS,
                 'style': {s[0].replace('.', '_'): 1 for s in STYLES}}[typ]
        for n in missing.get(typ, []):
            if n not in known and not n.endswith('_selector'):
                print('not written here:', typ, n)


if __name__ == '__main__':
    main()
