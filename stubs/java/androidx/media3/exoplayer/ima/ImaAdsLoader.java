// Stand-in for androidx.media3:media3-exoplayer-ima (ImaAdsLoader), which no registry here serves.
// An ads service that plays no ad: each ads media source it is asked for gets an ad schedule with
// no ad groups, so the player goes straight on with the content. The IMA listeners and callback
// given to the builder are kept with the loader; with no ad, no ad event reaches them.
package androidx.media3.exoplayer.ima;

import android.content.Context;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

    private final Context context;
    private final AdEvent.AdEventListener adEventListener;
    private final AdErrorEvent.AdErrorListener adErrorListener;
    private final VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback;
    private final boolean debugModeEnabled;
    private Player player;

    private ImaAdsLoader(Builder builder) {
        context = builder.context;
        adEventListener = builder.adEventListener;
        adErrorListener = builder.adErrorListener;
        videoAdPlayerCallback = builder.videoAdPlayerCallback;
        debugModeEnabled = builder.debugModeEnabled;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
        // Any content type is fine: no ad is ever loaded for it.
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        // Unlike the library's loader, which requests ads for the ad tag through IMA, this stub
        // hands over at once a schedule with no ad groups and ignores adTagDataSpec.
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        // Nothing is loading: the empty schedule was handed over whole in start().
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
        // Never called: the schedule handed out in start() has no ad to prepare.
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {
        // Never called: the schedule handed out in start() has no ad to prepare.
    }

    public static final class Builder {
        private final Context context;
        private AdEvent.AdEventListener adEventListener;
        private AdErrorEvent.AdErrorListener adErrorListener;
        private VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback;
        private boolean debugModeEnabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
            return this;
        }

        public Builder setVideoAdPlayerCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
            this.videoAdPlayerCallback = videoAdPlayerCallback;
            return this;
        }

        public Builder setDebugModeEnabled(boolean debugModeEnabled) {
            this.debugModeEnabled = debugModeEnabled;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(this);
        }
    }
}
