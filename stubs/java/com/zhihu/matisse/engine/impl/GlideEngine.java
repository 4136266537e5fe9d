// Stand-in for Zhihu's Matisse image picker (com.zhihu.matisse), which no registry here serves.
// Names Glide as the loader of the picker grid's thumbnails. The stand-in picks through the
// system's picker, which draws its own thumbnails, so there is nothing for it to load.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
