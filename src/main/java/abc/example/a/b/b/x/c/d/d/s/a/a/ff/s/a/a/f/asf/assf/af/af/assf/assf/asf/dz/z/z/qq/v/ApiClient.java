/*
 * Builds Retrofit clients for the app server and the price feed, taking each base URL from a
 * setting, and holds the helpers used around those calls. These helpers read and parse the
 * server's date, make a per-request token and its HMAC signature, and launch the email and store
 * intents. getService and createCoindeskApi each build a fresh Retrofit instance through
 * retrofit(), which sets the base URL, the Gson converter and the callback executor.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.main.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app server's and the price feed's calls, and the helpers the screens use with them.
 * Callbacks run on the main thread.
 */
public class ApiClient {
    /** The server's date format, as extractDate returns it and parseCalendar reads it. */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public interface ApiService {
        @GET
        Call<ResponseBody> getServerDate(@Url String url);

        /**
         * Sent as form fields; createSignedHash builds its hash from the same three values, user
         * id, amount and token.
         */
        @FormUrlEncoded
        @POST
        Call<ResponseBody> addMoreBitcoin(@Url String url, @Field("user_id") String userId, @Field("amount") String amount,
                                          @Field("token") String token, @Field("hash") String hash, @Field("type") String type);

        @GET
        Call<BalanceResponse> leaderBoard(@Url String url);

        @FormUrlEncoded
        @POST
        Call<WithdrawHistoryResponse> withdrawHistory(@Url String url, @Field("user_id") String userId);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> getBalance(@Url String url, @Field("user_id") String userId);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> withdrawBitcoin(@Url String url, @Field("type") String type, @Field("user_id") String userId,
                                           @Field("address") String address);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> registerUser(@Url String url, @Field("user_id") String userId, @Field("name") String name,
                                        @Field("image") String image);
    }

    public interface PriceService {
        @GET
        Call<ResponseBody> getCurrentPriceUS(@Url String url);

        /**
         * Relative path, so it is resolved against the price feed base URL.
         */
        @GET("INR.json")
        Call<ResponseBody> getCurrentPriceIN();
    }

    public static ApiService getService(Context context) {
        // Builds a new client on each call; the server address can be overridden by a system
        // property through AppConstants.setting.
        return retrofit(AppConstants.setting(context, R.string.app_server)).create(ApiService.class);
    }

    public static PriceService createCoindeskApi() {
        // Uses the application instance instead of a caller's context.
        return retrofit(AppConstants.setting(MyApplication.getInstance(), R.string.price_feed)).create(PriceService.class);
    }

    /**
     * Retrofit requires a base URL ending in "/", so a setting without one makes build() throw
     * IllegalArgumentException.
     */
    private static Retrofit retrofit(String baseUrl) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** The date in the server's date answer. */
    public static String extractDate(String data) throws JSONException {
        // Throws JSONException if the text is not a JSON object or has no "date" key.
        return new JSONObject(data).getString("date");
    }

    /** The date as a Calendar, or null for an empty or unreadable one. */
    public static Calendar parseCalendar(String date) {
        // Returns null without trying to parse.
        if (date == null || date.length() == 0) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // Locale.US keeps digit parsing independent of the device locale; the time is read in
            // the device's default time zone, and any text after a match is ignored.
            calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /** A token that the server accepts for one reward request only. */
    public static String makeUniqueToken(String userId) {
        // The user id, a dash, then a 36-character random UUID.
        return userId + "-" + UUID.randomUUID();
    }

    /** The hex HMAC-SHA256 of "userId|amount|token" under AppConstants.signingKey. */
    public static String createSignedHash(String userId, String amount, String token) {
        try {
            // A new Mac on each call, so no instance is shared between threads.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(AppConstants.signingKey.getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            // For example, user "7", amount "0.0000001" and token t are signed as "7|0.0000001|t".
            for (byte b : mac.doFinal((userId + "|" + amount + "|" + token).getBytes("UTF-8"))) {
                // %02x prints a negative byte as its unsigned value, so -1 gives "ff"; the 32-byte
                // digest becomes 64 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A missing algorithm or encoding surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public static void sendFeedbackEmail(Activity activity) {
        // ACTION_SENDTO with a mailto: URI is handled only by email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject));
        activity.startActivity(intent);
    }

    public static void openAppStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            // Reached only when no app handles the market: scheme; the store page is then opened
            // in a browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
