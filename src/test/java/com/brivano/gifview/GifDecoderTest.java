/*
 * Robolectric tests of GifDecoder and GifView: decoding a shipped GIF and a test GIF frame by
 * frame, checking callback order, pixel colours, delay, interlacing and disposal, refusing non-GIF
 * input, and the lesson screen animating through frames on the main looper. decode runs a decoder
 * to completion and records each callback as "ok index" in calls.
 */
package com.brivano.gifview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.LinearLayout;

import com.brivano.yogateach.R;
import com.brivano.yogateach.YogaGifLessonsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GifDecoderTest {

    /**
     * Filled on the decoder thread but read only after join.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void decodesEachFrameOfAShippedGif() throws Exception {
        GifDecoder decoder = decode(RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.sxss_01));
        // Two frames reported by index, then the final success report with -1.
        assertEquals(List.of("true 0", "true 1", "true -1"), calls);
        GifFrame first = decoder.getFrame(0), second = decoder.getFrame(1);
        assertEquals(40, first.image.getWidth());
        assertEquals(60, first.image.getHeight());
        // The file's 50 hundredths of a second times 10.
        assertEquals(500, first.delay);
        assertEquals(Color.WHITE, first.image.getPixel(0, 0));
        assertEquals(0xFFFFA500, first.image.getPixel(20, 30)); // orange rectangle
        assertEquals(Color.WHITE, second.image.getPixel(20, 10));
        assertEquals(0xFF800080, second.image.getPixel(20, 30)); // purple circle
    }

    /** 64x64 noise, interlaced, then 8x8 frames disposed to previous (3) and to background (2). */
    @Test
    public void decodesInterlacedLzwAndDisposal() throws Exception {
        GifDecoder decoder = decode(getClass().getResourceAsStream("/gif/interlaced_disposal.gif"));
        // Index 4 is the final report, so four frames came before it.
        assertEquals("true -1", calls.get(4));
        // The platform decoder's first frame is the reference for the interlaced pixels.
        Bitmap expected = BitmapFactory.decodeStream(getClass().getResourceAsStream("/gif/interlaced_disposal.gif"));
        Bitmap noise = decoder.getFrame(0).image;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                assertEquals(x + "," + y, expected.getPixel(x, y), noise.getPixel(x, y));
            }
        }
        assertEquals(Color.BLUE, decoder.getFrame(1).image.getPixel(7, 7));
        // Frame 1 used disposal 3, so frame 2 sees the noise restored at (7,7) instead of the
        // blue.
        assertEquals(noise.getPixel(7, 7), decoder.getFrame(2).image.getPixel(7, 7));
        assertEquals(Color.GREEN, decoder.getFrame(2).image.getPixel(8, 8));
        // Frame 2 used disposal 2, so its area is cleared to 0 in frame 3 while pixels outside it
        // keep the noise.
        assertEquals(0, decoder.getFrame(3).image.getPixel(8, 8));
        assertEquals(noise.getPixel(16, 16), decoder.getFrame(3).image.getPixel(16, 16));
    }

    @Test
    public void refusesAStreamThatIsNoGif() throws Exception {
        decode(new ByteArrayInputStream("PNG not a gif".getBytes()));
        assertEquals(List.of("false -1"), calls);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lessonScreenAnimatesToTheSecondFrame() throws Exception {
        Activity lesson = Robolectric.buildActivity(YogaGifLessonsActivity.class,
                new Intent().putExtra("Select", 1)).setup().get();
        GifView gif = (GifView) ((LinearLayout) lesson.findViewById(R.id.gif_layout)).getChildAt(0);
        // Waits for decoding, then runs the posted callbacks so loop shows frame 0.
        gif.gifDecoder.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFFFFA500, centre(gif));
        // Advancing by the first frame's 500 ms delay makes loop show frame 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0xFF800080, centre(gif));
        lesson.findViewById(R.id.btn_next).performClick();
        // gifDecoder is read again after the click, so join waits on the decoder the view holds
        // then.
        gif.gifDecoder.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFFFFD700, centre(gif)); // sxss_02's gold
        assertEquals(List.of(), ShadowLog.getLogsForTag("Bitmap"));
    }

    private GifDecoder decode(InputStream in) throws InterruptedException {
        GifDecoder decoder = new GifDecoder(in, (ok, frame) -> calls.add(ok + " " + frame));
        decoder.start();
        decoder.join();
        return decoder;
    }

    /**
     * Draws the view into a new bitmap and samples its centre, so the check goes through onDraw's
     * scaling.
     */
    private static int centre(GifView gif) {
        Bitmap shown = Bitmap.createBitmap(gif.getWidth(), gif.getHeight(), Bitmap.Config.ARGB_8888);
        gif.draw(new Canvas(shown));
        return shown.getPixel(gif.getWidth() / 2, gif.getHeight() / 2);
    }
}
