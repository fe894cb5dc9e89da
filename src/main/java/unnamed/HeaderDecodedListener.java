package unnamed;

import android.graphics.ImageDecoder;

/**
 * Decodes a picked photo for sending (SuspendTask2 kind 8): into memory the encoder can read, and
 * down to 1600 pixels on its longer side.
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        int longer = Math.max(width, height);
        if (longer > 1600) {
            decoder.setTargetSize(Math.max(1, width * 1600 / longer), Math.max(1, height * 1600 / longer));
        }
    }
}
