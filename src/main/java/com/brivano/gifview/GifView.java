/*
 * Shows a GIF while it is being decoded, then loops it. setGifImage starts a GifDecoder whose
 * callbacks arrive on the decoder thread; parseOk posts them to the UI thread, where a frame index
 * shows that frame and the final -1 starts loop, which steps through the frame list by each
 * frame's delay and wraps to frame 0. The size comes only from setShowDimension, and every frame
 * is scaled to it.
 */
package com.brivano.gifview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 显示GIF动画的View：边解码边显示，解码完后按每帧的延时循环 *
 */
public class GifView extends View implements GifAction {

    public enum GifImageType {
        /** 解码一帧显示一帧 */
        SYNC_DECODER
    }

    public GifDecoder gifDecoder;
    private GifImageType animationType;
    private Bitmap currentImage;
    private int showWidth, showHeight;

    public GifView(Context context) {
        super(context);
    }

    public void setGifImageType(GifImageType type) {
        animationType = type;
    }

    public void setShowDimension(int width, int height) {
        showWidth = width;
        showHeight = height;
        requestLayout();
    }

    public void setGifImage(int resId) {
        gifDecoder = new GifDecoder(getResources().openRawResource(resId), this);
        gifDecoder.start();
    }

    @Override
    public void parseOk(boolean parseStatus, final int frameIndex) {
        final GifDecoder decoder = gifDecoder;
        // A failed parse posts nothing; frames already shown stay.
        if (!parseStatus) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (frameIndex >= 0) {
                    show(decoder, decoder.getFrame(frameIndex));
                } else {
                    loop(decoder, decoder.getFrame(0));
                }
            }
        });
    }

    private boolean show(GifDecoder decoder, GifFrame frame) {
        // False when another image has replaced the decoder, the frame isn't decoded yet, or free
        // recycled its bitmap; a false result also ends loop.
        if (decoder != gifDecoder || frame == null || frame.image.isRecycled()) {
            return false;
        }
        currentImage = frame.image;
        invalidate();
        return true;
    }

    private void loop(final GifDecoder decoder, final GifFrame frame) {
        if (show(decoder, frame)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After the last frame the loop starts again at frame 0.
                    loop(decoder, frame.nextFrame != null ? frame.nextFrame : decoder.getFrame(0));
                }
            }, frame.delay);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the size is exactly what setShowDimension set, zero before
        // it.
        setMeasuredDimension(showWidth, showHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentImage != null && !currentImage.isRecycled()) {
            // A null source rect scales the whole bitmap into the show area.
            canvas.drawBitmap(currentImage, null, new Rect(0, 0, showWidth, showHeight), null);
        }
    }
}
