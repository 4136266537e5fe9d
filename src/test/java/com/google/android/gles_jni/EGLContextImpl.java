package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stands in, on this host only, for the platform's EGL context handle, which builds the native GL binding (GLImpl,
 * whose library the host does not have) as EGL10's constants are made. See {@link EGLImpl}: there is no GL here.
 */
public class EGLContextImpl extends EGLContext {
    /**
     * The native handle value; equality and hash rest on it alone.
     */
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        // There is no GL on this host, so callers get null.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal when they hold the same handle value.
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mEGLContext);
    }
}
