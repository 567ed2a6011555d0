/*
 * One decoded frame holds its bitmap and its delay, and nextFrame links it to the following frame
 * so that frames form a singly linked chain.
 */
package com.brivano.gifview;

import android.graphics.Bitmap;

/**
 * 单帧结构 *
 */


public class GifFrame {


    public Bitmap image;

    public int delay;


    public GifFrame nextFrame = null;


    public GifFrame(Bitmap im, int del) {
        image = im;
        delay = del;
    }

}
