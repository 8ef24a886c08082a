package vendor.consent.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad consent SDK. No consent form or server here: consent is required until an
 * answer is stored in the app's preferences, and requestConsent stores "non-personalized".
 */
public class ConsentSDK {
    private static final String PREFERENCE = "ads_consent";
    private final Context context;

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown, int userStatus);
    }

    public ConsentSDK(Context context, String publisherId, String privacyUrl, boolean debug) {
        this.context = context;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean isConsentRequired(Context context) {
        return !preferences(context).contains(PREFERENCE);
    }

    public void requestConsent(ConsentCallback callback) {
        preferences(context).edit().putString(PREFERENCE, "non-personalized").commit();
        callback.onResult(true, 0);
    }

    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
