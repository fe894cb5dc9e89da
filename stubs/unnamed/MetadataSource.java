package unnamed;

import java.io.InputStream;

import com.google.i18n.phonenumbers.metadata.init.ClassPathResourceMetadataLoader;

/** Stands in for libphonenumber's metadata loader: opens a metadata file from the class path, null when absent. */
public final class MetadataSource {
    public static InputStream open(String fileName) {
        return new ClassPathResourceMetadataLoader().loadMetadata(fileName);
    }
}
