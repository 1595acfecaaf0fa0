/*
 * Lets media3 read a BMP file as one image sample by handing all extraction work to a
 * single-sample parser owned by each instance.
 */
package image;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

/**
 * Thin wrapper. Every call except release goes straight to the shared parser, and release does nothing.
 */
public final class BmpExtractor implements Extractor {
    /**
     * By the library's constructor, the first argument is the expected file signature, the second
     * its length in bytes, and the string the sample type.
     */
    public final SingleSampleExtractor parser = new SingleSampleExtractor(16973, 2, "image/bmp");

    @Override
    public final void init(ExtractorOutput output) {
        this.parser.init(output);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder holder) throws IOException {
        return this.parser.read(input, holder);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long first, long second) {
        // Forwarding seek lets the parser restart reading from the requested position.
        this.parser.seek(first, second);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Returns whether the input starts with the configured signature.
        return this.parser.sniff(input);
    }
}
