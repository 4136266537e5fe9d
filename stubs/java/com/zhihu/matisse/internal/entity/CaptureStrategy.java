// Stand-in for Zhihu's Matisse image picker (com.zhihu.matisse), which no registry here serves.
// Where a photo taken from the picker is written: isPublic puts it in the shared Pictures
// collection (MediaStore), otherwise in the app's own Pictures folder, shared through the
// FileProvider with the given authority.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
