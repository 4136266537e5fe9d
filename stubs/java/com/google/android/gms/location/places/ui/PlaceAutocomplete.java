// Stand-in for Google Play services' place picker (com.google.android.gms.location.places.ui.
// PlaceAutocomplete, play-services-places), which no registry here serves. Google's places service
// can't be reached: the builder only keeps the mode the caller asked for.
package com.google.android.gms.location.places.ui;

public class PlaceAutocomplete {

    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }
    }
}
