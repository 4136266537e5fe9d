/*
 * Subclasses say how to upload through upload(intent); this class counts unfinished uploads and
 * stops the service only when that count falls back to zero. onCreate takes the REST client from
 * the application repository and has Dagger fill feedDao, so both are set before any start request
 * arrives. Each start subscribes a deferred upload on an io thread and handles its result on the
 * main thread. That is where pendingUploads and feedDao are touched, so the counter needs no lock.
 * onDestroy disposes whatever is still running, which also drops results that have not been
 * delivered.
 */
package com.nordetro.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrirex.network.api.RestService;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.base.BaseApplication;
import com.nordetro.repository.FeedDao;
import com.nordetro.repository.FeedDaoModule;

import java.io.Serializable;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A started service that runs one upload per start request off the main thread. The new post is
 * added to the feed cache, and the result is broadcast locally as "media.upload.success" (with
 * the post) or "media.upload.failure" (with the error); the service stops after its last upload.
 */
public abstract class UploadService extends Service {

    public static final String ACTION_UPLOAD_SUCCESS = "media.upload.success";
    public static final String ACTION_UPLOAD_FAILURE = "media.upload.failure";
    public static final String EXTRA_FEED_ITEM = "com.nordetro.services.FEED_ITEM";
    public static final String EXTRA_NETWORK_ERROR = "com.nordetro.services.NETWORK_ERROR";

    @Inject
    FeedDao feedDao;

    protected RestService restService;
    /**
     * Holds every upload subscription, so onDestroy can cancel all of them at once.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Uploads started but not yet finished. It goes up in onStartCommand and down in finishUpload,
     * and both run on the main thread.
     */
    private int pendingUploads;
    /**
     * The newest start id. stopSelf(int) does nothing if a later start has arrived, so a start
     * that comes in while the last upload is finishing keeps the service alive.
     */
    private int lastStartId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before the component is built, because FeedDaoModule is given this client.
        restService = BaseApplication.getRepository().restApi;
        DaggerUploadServiceComponent.builder()
                .feedDaoModule(new FeedDaoModule(restService))
                .build()
                .inject(this);
    }

    /**
     * The upload described by the start intent; it runs on an io thread.
     */
    protected abstract Single<Post> upload(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // There is nothing to upload, so this start is stopped at once and the counter is left as
        // it is.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        pendingUploads++;
        lastStartId = startId;
        // Single.defer calls upload(intent) only on subscription, so the subclass's work starts on
        // the io scheduler and not on the main thread that runs onStartCommand.
        disposable.add(Single.defer(() -> upload(intent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(post -> {
                    // The post is added to the cache before the success broadcast goes out.
                    feedDao.add(post);
                    broadcast(new Intent(ACTION_UPLOAD_SUCCESS).putExtra(EXTRA_FEED_ITEM, post));
                    finishUpload();
                }, error -> {
                    Intent failure = new Intent(ACTION_UPLOAD_FAILURE);
                    if (error instanceof Serializable) {
                        failure.putExtra(EXTRA_NETWORK_ERROR, error);
                    }
                    broadcast(failure);
                    finishUpload();
                }));
        // If the process is killed, unfinished uploads are not restarted by the system.
        return START_NOT_STICKY;
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void finishUpload() {
        // Example: starts 1 and 2 make the count 2. The first result brings it to 1 and nothing
        // stops. The second brings it to 0 and calls stopSelf(2).
        if (--pendingUploads == 0) {
            stopSelf(lastStartId);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here keeps a late result from adding to the cache or broadcasting after the
        // service is gone.
        disposable.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only takes start requests.
        return null;
    }
}
