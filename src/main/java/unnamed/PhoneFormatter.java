package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * Formats phone numbers for display with libphonenumber: numbers of the phone's own country in
 * national form, others in international form; text that is no phone number is returned as is.
 */
public final class PhoneFormatter {
    public final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    public final String region;

    public PhoneFormatter(Context context) {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        String iso = telephony != null ? telephony.getSimCountryIso() : null;
        if (iso == null || iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        this.region = iso.toUpperCase(Locale.ROOT);
    }

    public final String format(String number) {
        try {
            Phonenumber.PhoneNumber parsed = util.parse(number, region);
            if (!util.isValidNumber(parsed)) {
                return number;
            }
            boolean local = region.equals(util.getRegionCodeForNumber(parsed));
            return util.format(parsed, local ? PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                    : PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            return number;
        }
    }
}
