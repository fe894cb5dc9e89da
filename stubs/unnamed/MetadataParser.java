package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

/**
 * Stands in for libphonenumber's metadata parser: reads one metadata file with the library's
 * strict parser (IllegalArgumentException for no stream, IllegalStateException for a bad file).
 */
public final class MetadataParser {
    public static Collection parse(InputStream stream) {
        ArrayList<RegionMetadata> regions = new ArrayList<>();
        for (PhoneMetadata metadata : com.google.i18n.phonenumbers.metadata.init.MetadataParser.newStrictParser().parse(stream)) {
            regions.add(new RegionMetadata(metadata));
        }
        return regions;
    }
}
