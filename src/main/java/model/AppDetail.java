package model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The app detail read from app.json. It travels to the main screens as the "appDetail" extra.
 */
public class AppDetail implements Serializable {
    /**
     * Serializable because the object travels as an intent extra; new fields must be serializable
     * too or the extra cannot be written.
     */
    public int versionCode;
    /** The URL of the newer version's package. */
    public String updateInfo;
    public String appId;
    /** Telegram link; also used by the splash error panel. */
    public String primaryUrl;
    /** Web site link; also used by the splash error panel. */
    public String fallbackUrl;
    public String shareUrl;
    public String notice;
    public String whatsappUrl;
    public String discordUrl;
    public String contactEmail;
    public String donateInfo;
    public String binanceId;
    public String usdtAddress;
    public String qrCode;
    /** The screens' payload of app.json (TvActivity): events and categories as JSON array text. */
    public String events;
    public String categories;
    public String message;
    public String messageUrl;
    public String bannerAd;
    public String bannerAdAction;
    /** The phone's video ad: its media URL ("url|..." is a page to resolve) and click-through URL. */
    public String videoAd;
    public String videoAdAction;
    /** Source of the sports grid: an M3U URL or a key on the API host. */
    public String sports;

    public AppDetail() {
    }

    /**
     * Every key is optional: a missing string key reads as "" and a missing versionCode as 0, so
     * no string field is left null here.
     */
    public AppDetail(JSONObject json) {
        versionCode = json.optInt("versionCode");
        updateInfo = json.optString("updateInfo");
        appId = json.optString("appId");
        // The JSON keys differ from the field names, so renaming a field never changes which
        // app.json key it reads.
        primaryUrl = json.optString("telegram");
        fallbackUrl = json.optString("web");
        shareUrl = json.optString("share");
        notice = json.optString("notice");
        whatsappUrl = json.optString("whatsapp");
        discordUrl = json.optString("discord");
        contactEmail = json.optString("contact");
        donateInfo = json.optString("donate");
        binanceId = json.optString("binance_id");
        usdtAddress = json.optString("usdt_address");
        qrCode = json.optString("qr_code");
        // events and categories fall back to "[]" rather than "", so they always parse as a JSON
        // array.
        events = json.optString("events", "[]");
        categories = json.optString("categories", "[]");
        message = json.optString("message");
        messageUrl = json.optString("message_url");
        bannerAd = json.optString("banner_ad");
        bannerAdAction = json.optString("banner_ad_action");
        videoAd = json.optString("video_ad");
        videoAdAction = json.optString("video_ad_action");
        sports = json.optString("sports");
    }
}
