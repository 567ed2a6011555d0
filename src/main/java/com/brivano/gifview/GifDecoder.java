/*
 * Decodes a GIF stream on its own thread into a linked list of full-canvas ARGB bitmaps, one per
 * image block. run calls readStream, which walks the blocks: a graphic control extension sets
 * delay, transparency and disposal for the next image, and readImage decodes that image with
 * decodeLzw, draws it onto the shared image canvas and appends a bitmap of the canvas through add.
 * Each appended frame is reported to action with its index, and a last report with index -1 gives
 * the overall result. free, getFrame and add share the frame list under the object's lock.
 */
package com.brivano.gifview;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 在自己的线程里解码GIF(87a/89a)，每解出一帧告诉GifAction *
 */
public class GifDecoder extends Thread {

    private static final int[] PASS_START = {0, 4, 2, 1};
    private static final int[] PASS_STEP = {8, 8, 4, 2};

    private final InputStream in;
    private final GifAction action;
    /**
     * Set by free on another thread; volatile so the block loop in readStream sees it and stops.
     */
    private volatile boolean freed;
    private GifFrame head, tail;
    private int frameCount;
    private int width, height;
    /**
     * gct is the global colour table, null when the header has none; image is the width*height
     * canvas that every frame is drawn onto and that carries over between frames.
     */
    private int[] gct, image;
    /**
     * Taken from the latest graphic control extension and applied to the next image only; -1 means
     * no transparent colour.
     */
    private int delay, transIndex = -1, dispose;
    private final byte[] block = new byte[256];

    public GifDecoder(InputStream in, GifAction action) {
        this.in = new BufferedInputStream(in);
        this.action = action;
    }

    @Override
    public void run() {
        boolean ok;
        // The stream is closed whatever the outcome; an EOFException from a truncated file, or any
        // runtime failure, becomes ok = false.
        try (InputStream stream = in) {
            ok = readStream();
        } catch (IOException | RuntimeException e) {
            ok = false;
        }
        // After free there is no final report.
        if (!freed) {
            action.parseOk(ok, -1);
        }
    }

    /** Stops decoding and recycles the bitmaps of the frames decoded so far. */
    public synchronized void free() {
        freed = true;
        for (GifFrame f = head; f != null; f = f.nextFrame) {
            f.image.recycle();
        }
    }

    public synchronized GifFrame getFrame(int n) {
        GifFrame f = head;
        // An index past the last frame gives null; zero or less gives head.
        while (n-- > 0 && f != null) {
            f = f.nextFrame;
        }
        return f;
    }

    private synchronized boolean add(GifFrame frame) {
        // A frame finished after free is recycled here instead of linked, so no bitmap escapes
        // free's recycling.
        if (freed) {
            frame.image.recycle();
            return false;
        }
        if (head == null) {
            head = frame;
        } else {
            tail.nextFrame = frame;
        }
        tail = frame;
        return true;
    }

    private boolean readStream() throws IOException {
        String id = "";
        for (int i = 0; i < 6; i++) {
            id += (char) read();
        }
        if (!id.equals("GIF87a") && !id.equals("GIF89a")) {
            return false;
        }
        width = readShort();
        height = readShort();
        int packed = read();
        read(); // background colour index
        read(); // pixel aspect ratio
        if ((packed & 0x80) != 0) {
            gct = readColorTable(packed);
        }
        image = new int[width * height];
        // Block introducers: 0x2C image, 0x21 extension, 0x3B trailer; any other byte ends parsing
        // as a failure.
        while (!freed) {
            int code = read();
            if (code == 0x2C) {
                readImage();
            } else if (code == 0x21 && read() == 0xF9) {
                read(); // block size
                packed = read();
                dispose = (packed >> 2) & 7;
                // Stored in hundredths of a second: 50 becomes 500 ms.
                delay = readShort() * 10;
                int index = read();
                transIndex = (packed & 1) != 0 ? index : -1;
                skip();
            } else if (code == 0x21) {
                skip();
            } else {
                return code == 0x3B;
            }
        }
        return false;
    }

    private void readImage() throws IOException {
        int ix = readShort(), iy = readShort(), iw = readShort(), ih = readShort();
        int packed = read();
        int[] colors = (packed & 0x80) != 0 ? readColorTable(packed) : gct;
        byte[] pixels = decodeLzw(iw * ih);
        // Disposal 3 needs the canvas as it was before this image, so it is copied before drawing.
        int[] before = dispose == 3 ? image.clone() : null;
        int pass = 0, line = 0;
        for (int i = 0; i < ih; i++) {
            int row = i;
            if ((packed & 0x40) != 0) {
                // Interlaced rows follow the four passes; for ih = 10 they go 0, 8, then 4, then
                // 2, 6, then 1, 3, 5, 7, 9. The while skips any pass whose start is already past
                // the image.
                while (line >= ih) {
                    line = PASS_START[++pass];
                }
                row = line;
                line += PASS_STEP[pass];
            }
            for (int j = 0; j < iw; j++) {
                int index = pixels[i * iw + j] & 0xff;
                // Transparent pixels leave the canvas unchanged; pixels outside the logical screen
                // are dropped.
                if (index != transIndex && iy + row < height && ix + j < width) {
                    image[(iy + row) * width + ix + j] = colors[index];
                }
            }
        }
        GifFrame frame = new GifFrame(Bitmap.createBitmap(image, width, height, Bitmap.Config.ARGB_8888), delay);
        // Disposal takes effect before the next frame is drawn: 2 clears this frame's area, 3 restores.
        if (dispose == 2) {
            for (int y = iy; y < Math.min(iy + ih, height); y++) {
                Arrays.fill(image, y * width + ix, y * width + Math.min(ix + iw, width), 0);
            }
        } else if (before != null) {
            image = before;
        }
        // An image without its own control extension thus gets no delay, transparency or disposal.
        dispose = 0;
        delay = 0;
        transIndex = -1;
        // frameCount advances only for linked frames, so reported indexes match getFrame.
        if (add(frame)) {
            action.parseOk(true, frameCount++);
        }
    }

    /**
     * Codes are read LSB first across sub-blocks, starting one bit wider than the minimum code
     * size and widening as the table fills, up to 12 bits or 4096 entries; if the data ends early
     * the remaining indexes stay 0.
     */
    private byte[] decodeLzw(int count) throws IOException {
        int minSize = read();
        int clear = 1 << minSize, end = clear + 1;
        short[] prefix = new short[4096];
        // stack holds one string reversed, with one extra slot for the byte pushed when a code is
        // not yet in the table.
        byte[] suffix = new byte[4096], stack = new byte[4097], out = new byte[count];
        for (int c = 0; c < clear; c++) {
            suffix[c] = (byte) c;
        }
        int avail = clear + 2, size = minSize + 1, mask = (1 << size) - 1, old = -1, first = 0;
        int bits = 0, datum = 0, blockSize = 0, pos = 0, n = 0;
        while (n < count) {
            while (bits < size) {
                if (pos == blockSize) {
                    blockSize = readBlock();
                    pos = 0;
                    if (blockSize == 0) {
                        return out;
                    }
                }
                datum |= (block[pos++] & 0xff) << bits;
                bits += 8;
            }
            // current keeps the code as read, since code is rewritten while the prefix chain is
            // walked.
            int code = datum & mask, current = code, top = 0;
            datum >>= size;
            bits -= size;
            if (code == clear) {
                avail = clear + 2;
                size = minSize + 1;
                mask = (1 << size) - 1;
                old = -1;
                continue;
            }
            if (code == end) {
                break;
            }
            if (old == -1) {
                out[n++] = suffix[code];
                old = first = code;
                continue;
            }
            // A code not yet in the table means the previous string plus its own first byte; that
            // byte is pushed and the previous code decoded.
            if (code >= avail) {
                stack[top++] = (byte) first;
                code = old;
            }
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xff;
            stack[top++] = (byte) first;
            // The new entry is the previous string plus this string's first byte; with size 3 and
            // mask 7, avail reaching 8 gives size 4 and mask 15.
            if (avail < 4096) {
                prefix[avail] = (short) old;
                suffix[avail++] = (byte) first;
                if ((avail & mask) == 0 && avail < 4096) {
                    size++;
                    mask += avail;
                }
            }
            old = current;
            while (top > 0 && n < count) {
                out[n++] = stack[--top];
            }
        }
        // Consumes the sub-blocks left up to the terminator.
        skip();
        return out;
    }

    private int[] readColorTable(int packed) throws IOException {
        // The low three bits n give 2^(n+1) entries, e.g. 2 gives 8; each is three RGB bytes made
        // opaque.
        int[] table = new int[2 << (packed & 7)];
        for (int i = 0; i < table.length; i++) {
            table[i] = 0xff000000 | read() << 16 | read() << 8 | read();
        }
        return table;
    }

    private int readBlock() throws IOException {
        int size = read();
        for (int i = 0; i < size; i++) {
            block[i] = (byte) read();
        }
        return size;
    }

    private void skip() throws IOException {
        while (readBlock() > 0) {
            // skip the data sub-blocks
        }
    }

    private int readShort() throws IOException {
        return read() | read() << 8;
    }

    private int read() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }
}
