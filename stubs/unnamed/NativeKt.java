package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stands in for libsignal's NativeKt temp-directory initializer (private in the served library): a new "libsignal" temp directory, deleted on exit. */
public final class NativeKt {
    private NativeKt() {
    }

    public static Path a() {
        try {
            Path dir = Files.createTempDirectory("libsignal");
            dir.toFile().deleteOnExit();
            return dir;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
