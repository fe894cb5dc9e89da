package unnamed;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

/** Stands in for libphonenumber's PhoneMetadata of one region (or of a non-geographic code, id "001"). */
public final class RegionMetadata {
    public final PhoneMetadata metadata;

    public RegionMetadata(PhoneMetadata metadata) {
        this.metadata = metadata;
    }

    public final String getId() {
        return metadata.getId();
    }

    public final int getCountryCode() {
        return metadata.getCountryCode();
    }
}
