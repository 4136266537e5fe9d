/*
 * Streams a file as an OkHttp request body and reports upload progress as a whole percentage.
 * OkHttp calls writeTo, which copies the file into the sink in chunks of at most BUFFER_SIZE
 * bytes. Each chunk is flushed before the running byte count goes to onProgress. onProgress turns
 * that count into a percentage and posts it through a main-looper Handler, so the listener set by
 * setOnProgressListener runs on the main thread rather than on the writing thread.
 */
package com.calrirex.network.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/*
 * 通过RequestBody的writeTo(BufferedSink sink)回调监听上传进度
 */
public class RequestBodyWithProgressCallback extends RequestBody {
    private static final String TAG = RequestBodyWithProgressCallback.class.getName();
    private static final int BUFFER_SIZE = 2048;
    /**
     * The Handler is bound to the main looper when the object is built, so each progress callback
     * is queued on the UI thread whatever thread writes the body.
     */
    private transient Handler handler = new Handler(Looper.getMainLooper());  // 将子线程数据通过Handler传到主线程中
    private transient OnProgressListener onProgressListener;
    private transient boolean ignoreProgress = false;

    private File file;
    private MediaType contentType;

    public RequestBodyWithProgressCallback(MediaType contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }


    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            long total = file.length();
            long read = 0;    // 当前读的长度

            long len;   // 每次读取的长度
            // source.read returns the number of bytes moved into the sink's buffer, or -1 at end
            // of file. An empty file ends the loop at once, so onProgress is never called with a
            // zero total.
            while ((len = source.read(sink.buffer(), BUFFER_SIZE)) != -1) {
                read += len;  // 累加文件长度
                sink.flush();
                onProgress(read, total);
            }
        } finally {
            // 使用Util关闭流对象
            Util.closeQuietly(source);
        }
    }

    private void onProgress(long read, long total) {
        int percentage = calculatePercentComplete(read, total);

        if (!ignoreProgress) {
            handler.post(() -> notifyProgressListener(percentage));
        }

        updateIgnoreProgress(percentage);
    }

    private void updateIgnoreProgress(int percentage) {
        if (!ignoreProgress)
            return;
        ignoreProgress = percentage != 100;
    }

    private int calculatePercentComplete(long read, long total) {
        // Integer division truncates the result: 4096 bytes read of 10000 gives 409600 / 10000 =
        // 40.
        return (int) ((100 * read) / total);
    }

    private void notifyProgressListener(int percentage) {
        OnProgressListener listener = this.onProgressListener;
        if (listener == null)
            return;
        listener.onProgress(percentage);
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }
}
