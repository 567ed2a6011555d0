/*
 * Callback that reports whether parsing succeeded and which frame index the report concerns.
 */
package com.brivano.gifview;

/**
 * 结束Action *
 */
public interface GifAction {

    public void parseOk(boolean parseStatus, int frameIndex);
}
