/*
 * Builds every backend and prayer-time URL once, when the class is first loaded, by appending
 * fixed paths to two root strings. Most endpoints sit under apiURL, which is the root plus api/.
 * The resource, policy and license paths sit directly under the root. The Hijri date and salat
 * times calls sit under the aladhan root.
 */
package com.quaberel.mysg.Custom;

public class Server {
    // The backend and aladhan roots can be pointed elsewhere with the system properties mysg.server
    // and mysg.aladhan.
    public static final String apiURLRoot = System.getProperty("mysg.server", "https://backend-host.example/");
    public static final String aladhanRoot = System.getProperty("mysg.aladhan", "https://api.aladhan.com/");

    /**
     * Paths are joined by plain concatenation, so each root must end in a slash: a root ending x/
     * gives x/api/home.php, while one without it runs api straight onto the host. These are static
     * finals, so the system properties must be set before Server is first used; later changes have
     * no effect.
     */
    public static final String apiURL = apiURLRoot + "api/";

    public static final String homeEndpoint = apiURL + "home.php";
    public static final String pageContentEndpoint = apiURL + "pageData.php";
    public static final String postsEndpoint = apiURL + "posts.php";
    public static final String loginEndpoint = apiURL + "login.php";
    public static final String signUpEndpoint = apiURL + "signup.php";
    public static final String likePostEndpoint = apiURL + "like.php";
    public static final String repliesEndpoint = apiURL + "replies.php";
    public static final String replyToPostEndpoint = apiURL + "sendReply.php";
    public static final String deletePostEndpoint = apiURL + "deletePost.php";
    public static final String profile_SyncPoint = apiURL + "syncUser.php";
    /**
     * uploadedImages and timeCardDownloadEndpoint end in a slash, so they are path prefixes for a
     * file name rather than complete endpoints.
     */
    public static final String uploadedImages = apiURL + "uploads/";
    public static final String adsEndpoint = apiURL + "ads.php";
    public static final String switchPostModeEndpoint = apiURL + "postMode.php";
    public static final String newPostEndpoint = apiURL + "newPost.php";
    public static final String replyDeleteEndpoint = apiURL + "replyDelete.php";
    public static final String delAccountEndpoint = apiURL + "delAccount.php";
    public static final String updateInfoEndpoint = apiURL + "updateInfo.php";
    public static final String forgotPasswordEndpoint = apiURL + "forgotPass.php";
    public static final String fileUploadEndpoint = apiURL + "fileUpload.php";
    public static final String emailVerifyEndpoint = apiURL + "emailVerify.php";
    public static final String settingsChangePoint = apiURL + "changeSetting.php";
    public static final String timeCardEndpoint = apiURL + "timecard.php";
    public static final String timeCardDownloadEndpoint = apiURL + "timecards/";
    public static final String getTimeCardEndpoint = apiURL + "getTimeCard.php";
    public static final String addTimeCardEndpoint = apiURL + "addTimeCard.php";
    public static final String timeCardSyncPoint = apiURL + "saveTimecardProfile.php";
    public static final String goldUpdateEndpoint = apiURL + "goldUpdates.php";
    public static final String fcm_SyncPoint = apiURL + "fcmSync.php";
    /**
     * These four are built from apiURLRoot, not apiURL, so they do not sit under api/.
     */
    public static final String adsResPath = apiURLRoot + "res/uploads/advertisements/";
    public static final String linkIconPath = apiURLRoot + "res/uploads/links/";
    public static final String privacyPolicyURL = apiURLRoot + "privacy-policy/";
    /**
     * Both aladhan paths end in a slash, leaving the rest of the path to the caller.
     */
    public static final String hijriDateAPI = aladhanRoot + "v1/gToH/";
    public static final String salatTimesAPI = aladhanRoot + "v1/timings/";
    public static final String licenseURL = apiURLRoot + "app/license.json";
}
