/*
 * Drives the app's account screens under Robolectric by tapping and typing through Phone, then
 * checks each flow against the requests recorded in server.state.signIns, the user held by IUser,
 * the "setting" preferences and the local database. Each test builds its own start: loginScreen
 * and settings launch the app after StartCommand.prepare and navigate to a screen, while loggedIn
 * puts a member on the server and its token in IUser as if an earlier login had run. sent(n, call)
 * checks requests by position, so every test depends on the app's calls arriving in a fixed order,
 * and an empty signIns proves that a rejected form sent nothing. Countdowns are run out by idling
 * the main looper instead of waiting in real time.
 */
package com.torverix.sva;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.login.ChangePswActivity;
import com.garnetec.base_library.login.EmailVerifyActivity;
import com.garnetec.base_library.login.LoginActivity;
import com.garnetec.base_library.login.LoginSettingActivity;
import com.garnetec.base_library.login.RegisterActivity;
import com.garnetec.base_library.login.ResetPswActivity;
import com.garnetec.base_library.login.SignOutActivity;
import com.garnetec.base_library.login.UserInfoActivity;
import com.garnetec.base_library.start.StartActivity;
import com.garnetec.base_library.web.WebViewActivity;
import com.garnetec.network.bean.IUser;
import com.garnetec.network.bean.LoginShopifyBean;
import com.garnetec.network.bean.UserInfo;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

/** The account jobs (login, register, passwords, e-mail check, profile, account settings) against the stand-in server. */
@RunWith(FreshAppRunner.class)
public class AccountTest extends WithStandInServer {
    @Test
    public void registerANewAccountLogsInAtOnce() {
        Phone phone = loginScreen().tap("register_btn");
        // The confirmation differs from the password, so the screen must show the lcsrdxmmbyzqcxsr
        // message and the check below finds no request sent.
        phone.type("email_edit", "bea@example.com").type("nick_edit", "Bea").type("psw_edit", "secret1")
                .type("re_psw_edit", "secret2").tap("check_box").tap("register_btn");
        assertTrue(phone.shows(string(R.string.lcsrdxmmbyzqcxsr)));
        assertTrue(server.state.signIns.isEmpty());
        // Once the confirmation matches, registration goes ahead; the wait ends when neither the
        // register nor the login screen is on top.
        phone.await(1600).type("re_psw_edit", "secret1").tap("register_btn");
        phone.until(() -> !(phone.top() instanceof RegisterActivity) && !(phone.top() instanceof LoginActivity));
        // Registration is request 0 and a login is request 1, so the app signs the new account in
        // by itself without another form.
        JsonObject register = sent(0, "POST /client/api/v2/member/register");
        assertEquals("bea@example.com", text(register, "email"));
        assertEquals("Bea", text(register, "nickname"));
        assertEquals("secret1", text(register, "password"));
        sent(1, "POST /authentication/api/v2/client/login");
        assertTrue(IUser.getInstance().isLogin());
        assertEquals("Bea", IUser.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void theRegisterButtonTurnsOnWhenTheNicknameIsTypedLast() {
        Phone phone = loginScreen().tap("register_btn");
        phone.type("email_edit", "bea@example.com").type("psw_edit", "secret1").type("re_psw_edit", "secret1");
        // The nickname comes after both passwords, so the button's state must be rechecked when
        // any field changes, not only the last password one.
        phone.type("nick_edit", "Bea");
        assertTrue(phone.find("register_btn").isEnabled());
    }

    @Test
    public void loginSendsThePasswordDesWrappedAndKeepsTheUser() throws Exception {
        JsonObject shop = new JsonObject();
        shop.addProperty("email", "ann@shop.example");
        shop.addProperty("password", "shop-key");
        // The member record carries a shop account that the login is expected to store locally,
        // which the DAO read below checks.
        server.state.member("ann@example.com").add("shopify", shop);
        Phone phone = loginScreen().type("email_edit", "ann@example.com").type("psw_edit", "secret1").tap("check_box").tap("login_btn");
        phone.until(() -> !(phone.top() instanceof LoginActivity));
        JsonObject login = sent(0, "POST /authentication/api/v2/client/login");
        assertEquals("ann@example.com", text(login, "email"));
        // The request holds the password encrypted and reordered; unwrap must restore secret1 from
        // it with the DEShead key.
        assertEquals("secret1", unwrap(text(login, "password"), text(login, "DEShead")));
        assertTrue(IUser.getInstance().isLogin());
        assertEquals("ann@example.com", phone.app.getSharedPreferences("setting", 0).getString("user_email", ""));
        // Opens the app's DAO database by its file name to read what the login stored.
        List<LoginShopifyBean> stored = new DaoMaster(new DaoMaster.DevOpenHelper(phone.app, "shopify-db", null).getWritableDatabase())
                .newSession().getLoginShopifyBeanDao().loadAll();
        assertEquals("ann@shop.example", stored.get(0).getEmail());
        assertEquals("shop-key", stored.get(0).getPassword());
    }

    @Test
    public void aWrongOrEmptyLoginFieldShowsItsErrorAndSendsNothing() {
        Phone phone = loginScreen().type("email_edit", "ann@example.com").type("psw_edit", "secret1").tap("login_btn");
        // check_box is not ticked yet, so the first attempt stops at the qydbtytk message.
        assertTrue(phone.shows(string(R.string.qydbtytk)));
        // With the box ticked, an address with no dot after the @ and an empty one both give
        // qsrndyx.
        phone.tap("check_box").type("email_edit", "ann@example").tap("login_btn");
        assertTrue(phone.shows(string(R.string.qsrndyx)));
        phone.type("email_edit", "").tap("login_btn");
        assertTrue(phone.shows(string(R.string.qsrndyx)));
        phone.type("email_edit", "ann@example.com").type("psw_edit", "abc");
        // A three-letter password keeps the login button disabled rather than showing a message.
        assertFalse(phone.find("login_btn").isEnabled());
        phone.await(2000);
        // After the pause none of the rejected tries has reached the server and the login screen
        // is still on top.
        assertTrue(server.state.signIns.isEmpty());
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void forgottenPasswordAsksACodeThenSetsTheNewPassword() {
        Phone phone = loginScreen().tap("forget_psw").type("email_edit", "ann@example.com").tap("code_btn");
        // The code button turns off once the code is asked for; that request must be the first one
        // recorded.
        phone.until(() -> !phone.find("code_btn").isEnabled());
        assertEquals("ann@example.com", text(sent(0, "POST /client/api/v2/member/forget-password-code"), "email"));
        phone.await(1000);
        // After phone.await(1000) the button shows the countdown, 59S, in place of its label.
        assertTrue(phone.shows("59S"));
        // Sixty seconds of looper time run the countdown out, bringing back the enabled button
        // with the hqyzm label.
        idle(Duration.ofSeconds(60));
        assertTrue(phone.find("code_btn").isEnabled());
        assertTrue(phone.shows(string(R.string.hqyzm)));
        phone.type("code_edit", "123456").type("psw_edit", "newpass1").type("re_psw_edit", "newpass1").tap("rest_psw_btn");
        phone.until(() -> !(phone.top() instanceof ResetPswActivity));
        // The code request was 0, so the reset is request 1 and carries the typed code and new
        // password.
        JsonObject reset = sent(1, "PUT /client/api/v2/member/forget-password");
        assertEquals("123456", text(reset, "code"));
        assertEquals("newpass1", text(reset, "passsword")); // the field name as the code sends it
    }

    @Test
    public void changePasswordFromLoginSettingsLogsOutAndStartsAgain() {
        loggedIn();
        Phone phone = settings().tapText(string(R.string.sheZhi)).tapText(string(R.string.dlmm));
        assertTrue(phone.top() instanceof ChangePswActivity);
        // New password and confirmation differ (secret2, secret3), so the lcsrdxmmbyzqcxsr message
        // shows and nothing is sent.
        phone.type("psw_edit", "secret1").type("new_psw_edit", "secret2").type("re_new_psw_edit", "secret3").tap("xg_btn");
        assertTrue(phone.shows(string(R.string.lcsrdxmmbyzqcxsr)));
        phone.await(1600).type("re_new_psw_edit", "secret1").type("new_psw_edit", "secret1").tap("xg_btn");
        // Now the new password equals the old one, secret1, which gives the xmmyjmmbnyz message
        // and again sends nothing.
        assertTrue(phone.shows(string(R.string.xmmyjmmbnyz)));
        assertTrue(server.state.signIns.isEmpty());
        phone.await(1600).type("new_psw_edit", "secret2").type("re_new_psw_edit", "secret2").tap("xg_btn");
        // Only the third try, secret2 twice, sends the change; the app then logs out and goes back
        // to StartActivity.
        phone.until(() -> phone.top() instanceof StartActivity);
        JsonObject change = sent(0, "PUT /client/api/v2/member/password");
        assertEquals("secret1", text(change, "oldPassword"));
        assertEquals("secret2", text(change, "newPassword"));
        assertFalse(IUser.getInstance().isLogin());
    }

    @Test
    public void verifyTheEmailWithTheSixDigitCode() {
        loggedIn();
        Phone phone = settings().tap("verify_btn");
        phone.until(() -> phone.top() instanceof EmailVerifyActivity);
        assertEquals("ann@example.com", text(sent(0, "POST /client/api/v2/member/verify-email-code"), "email"));
        // The resend control custom_txt starts disabled while the first code's countdown runs.
        assertFalse(phone.find("custom_txt").isEnabled());
        idle(Duration.ofSeconds(60));
        phone.tap("custom_txt");
        // The resend is request 1; waiting for two recorded requests makes the verification
        // request 2.
        phone.until(() -> server.state.signIns.size() == 2);
        // Six digits in the code input submit on their own; no button is tapped.
        phone.type("verificationCodeInput", "123456");
        phone.until(() -> !(phone.top() instanceof EmailVerifyActivity));
        assertEquals("123456", text(sent(2, "POST /client/api/v2/member/verify-email"), "code"));
        assertTrue(IUser.getInstance().getUserInfo().getVerifyEmail());
        // With the email verified, the verify button's label is no longer shown.
        assertFalse(phone.shows(string(com.garnetec.base_library.R.string.lay_verify_btn)));
    }

    @Test
    public void profileChangesNicknameHideNameGenderAgeAddressAndSignature() {
        JsonObject member = loggedIn();
        Phone phone = settings().tap("round_login_layout");
        assertTrue(phone.top() instanceof UserInfoActivity);
        phone.tap("nick_txt").type("edit_view", "Annie").tap("ok_button");
        // member is the server's own record, so each wait ends when the app's update request has
        // changed it.
        phone.until(() -> "Annie".equals(text(member, "nickname")));
        phone.tap("nick_show_txt").tapText(string(R.string.buxianshi));
        // hideName may be missing before the first change, hence the has check before reading it.
        phone.until(() -> member.has("hideName") && member.get("hideName").getAsBoolean());
        phone.tap("sex_txt").tapText(string(R.string.nv));
        // each change waits for the screen to show what the server saved, as a person would, before the next one
        phone.until(() -> "2".equals(text(member, "gender")) && string(R.string.nv).equals(phone.text("sex_txt")));
        phone.tap("age_txt").type("edit_view", "30").tap("ok_button");
        phone.until(() -> "30".equals(text(member, "age")) && "30".equals(phone.text("age_txt")));
        phone.tap("address_txt").type("edit_view", "Berlin").tap("ok_button");
        phone.until(() -> "Berlin".equals(text(member, "address")) && "Berlin".equals(phone.text("address_txt")));
        phone.tap("signature_txt").type("edit_view", "Hello there").tap("ok_button");
        phone.until(() -> "Hello there".equals(text(member, "signature")));
        phone.until(() -> phone.shows("Hello there") && phone.shows("Berlin") && phone.shows(string(R.string.nv)));
        assertEquals("Annie", IUser.getInstance().getUserInfo().getNickname());
        // The local user matches the server too, with age read back as the int 30.
        assertEquals(30, IUser.getInstance().getUserInfo().getAge());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profilePhotoFromTheGalleryOrTheCameraIsCroppedAndUploaded() throws IOException {
        JsonObject member = loggedIn();
        Phone phone = settings().tap("round_login_layout");
        Activity profile = phone.top();
        // a picture the crop screen cannot read: the error shows and nothing is uploaded
        phone.tap("user_logo").tapText(string(R.string.xiangce));
        assertTrue(phone.systemRequests.contains(Intent.ACTION_CHOOSER));
        // The picked file was never written, so cropping fails: the xztxcxxw toast shows and the
        // photo stays "".
        answer(profile, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(phone.app.getCacheDir(), "gone.jpg"))));
        crop(phone, profile);
        assertEquals(string(R.string.xztxcxxw), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(member, "photo"));
        // from the gallery
        File picture = new File(phone.app.getCacheDir(), "picked.jpg");
        // A 40 by 30 JPEG written with ImageIO is what the gallery returns.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        phone.tap("user_logo").tapText(string(R.string.xiangce));
        answer(profile, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        crop(phone, profile);
        phone.until(() -> !text(member, "photo").isEmpty() && text(member, "photo").equals(IUser.getInstance().getUserInfo().getPhoto()));
        // The server's copy must match the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), uploaded(member));
        // from the camera: the camera app writes into the file it is handed
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        // Registering a camera activity lets the capture intent resolve, so the app can start it
        // for a result.
        shadowOf(phone.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        phone.tap("user_logo").tapText(string(R.string.paizhao));
        ShadowActivity.IntentForResult shot = shadowOf(profile).getNextStartedActivityForResult();
        // The test acts as the camera: it writes a 20 by 20 JPEG into the EXTRA_OUTPUT uri of the
        // started intent.
        try (OutputStream out = phone.app.getContentResolver().openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        // The gallery photo's path, kept so the wait can tell the camera upload from it.
        String before = text(member, "photo");
        shadowOf(profile).receiveResult(shot.intent, Activity.RESULT_OK, null);
        crop(phone, profile);
        phone.until(() -> !text(member, "photo").equals(before) && text(member, "photo").equals(IUser.getInstance().getUserInfo().getPhoto()));
        // Width 20 shows that the camera picture, not the 40-wide gallery one, was uploaded.
        assertEquals(20, ImageIO.read(new ByteArrayInputStream(uploaded(member))).getWidth());
    }

    @Test
    public void loginSettingsSwitchesAreKeptAndLogOutStartsAgain() {
        loggedIn();
        Phone phone = settings().tapText(string(R.string.sheZhi));
        assertTrue(phone.top() instanceof LoginSettingActivity);
        // One tap each; the reads below default to true, so false proves the values were written.
        phone.tap(switchOf(phone, R.string.pmcl)).tap(switchOf(phone, R.string.xxtz));
        assertFalse(phone.app.getSharedPreferences("setting", 0).getBoolean("isKEEP_SCREEN_ON", true));
        assertFalse(phone.app.getSharedPreferences("setting", 0).getBoolean("isOpen_Message_Mode", true));
        // The current window must have dropped FLAG_KEEP_SCREEN_ON at once.
        assertEquals(0, phone.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        phone.tap("login_out").tapText(string(R.string.tcdl));
        phone.until(() -> phone.top() instanceof StartActivity);
        sent(0, "POST /authentication/api/v2/client/logout");
        assertFalse(IUser.getInstance().isLogin());
        // Logging out also removes the token from the server's token store.
        assertTrue(server.state.tokens.isEmpty());
    }

    @Test
    public void languagePickerChangesTheAppsLanguage() {
        loggedIn();
        Phone phone = settings();
        // this brand (module_name BASE_APP_SVAKOM_PLUS) hides the language row; the other brands show it
        SystemStaticValue.isSvakomPlusMode = false;
        phone.tapText(string(R.string.sheZhi)).tapText(string(R.string.qhyy)).tapText("Deutsch");
        phone.until(() -> phone.top() instanceof StartActivity);
        // Picking Deutsch restarts at StartActivity with Locale.GERMANY applied, and the new
        // activity's resources use German.
        assertEquals(Locale.GERMANY, LanguageUtils.getAppliedLanguage());
        assertEquals("de", phone.top().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void deleteTheAccountAfterTheConfirmationIsTicked() {
        JsonObject member = loggedIn();
        Phone phone = settings().tapText(string(R.string.sheZhi)).tapText(string(R.string.zhzx));
        assertTrue(phone.top() instanceof SignOutActivity);
        assertTrue(phone.shows("ann@example.com"));
        // Without the tick, OK on the confirmation does nothing: after 500 ms no request is
        // recorded.
        phone.tap("signout_btn").tap("ok_button");
        phone.await(500);
        assertTrue(server.state.signIns.isEmpty());
        phone.tap("check_box").tap("ok_button");
        phone.until(() -> phone.top() instanceof StartActivity);
        sent(0, "DELETE /client/api/v2/member/logoff");
        // The member record is gone from the server's members after logoff.
        assertFalse(server.state.members.containsValue(member));
        assertFalse(IUser.getInstance().isLogin());
    }

    @Test
    public void aboutPagesOpenTermsPrivacyAndBrandInTheWebView() {
        loggedIn();
        Phone phone = settings().tapText(string(R.string.guanYu)).tapText(string(R.string.fwtk));
        assertTrue(phone.top() instanceof WebViewActivity);
        // Each About row opens WebViewActivity with its address in the Web_url extra; back returns
        // to the list for the next row.
        assertEquals(string(R.string.android_agreement_url), phone.top().getIntent().getStringExtra("Web_url"));
        phone.back().tapText(string(R.string.ysxy));
        assertEquals(string(R.string.android_privacy_url), phone.top().getIntent().getStringExtra("Web_url"));
        phone.back().tapText(string(R.string.gypp));
        assertEquals(string(R.string.android_about_url), phone.top().getIntent().getStringExtra("Web_url"));
    }

    // --- helpers

    /** Start → Home, Play, the room entry: the login screen, as the app opens it when logged out. */
    private static Phone loginScreen() {
        StartCommand.prepare(true, true, 3);
        // With nobody logged in, the fjms entry opens LoginActivity, which every caller needs as
        // its start.
        Phone phone = new Phone().start().await(2500).tap("one_btn").tapText(string(R.string.fjms));
        assertTrue(phone.top() instanceof LoginActivity);
        return phone;
    }

    /** Home → Settings, with the toy connected. */
    private static Phone settings() {
        StartCommand.prepare(true, true, 3);
        // five_btn on the home screen opens the settings page the account tests start from.
        return new Phone().start().await(2500).tap("five_btn");
    }

    /** A member the server knows, logged in on the phone as an earlier login left it. */
    private static JsonObject loggedIn() {
        // The returned object is the server's own record, so tests can later watch it for the
        // app's changes.
        JsonObject member = server.state.member("ann@example.com");
        member.addProperty("nickname", "Ann");
        UserInfo user = GsonUtils.fromJson(member.toString(), UserInfo.class);
        // The token comes from the server state without a recorded request, so the app's first
        // call is request 0 in every test.
        user.setTokenValue(server.state.signIn(member));
        IUser.getInstance().setUserInfo(user);
        return member;
    }

    /** The system (the picker) answers what the activity asked it for. */
    private static void answer(Activity activity, int result, Intent data) {
        // A pending for-result intent is required; with none started, reading .intent throws
        // NullPointerException.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, result, data);
    }

    /** The crop screen the profile asked for runs on the phone, which hands its result back to the profile. */
    private static void crop(Phone phone, Activity profile) {
        // The profile must have launched UCrop with REQUEST_CROP before the phone settles.
        assertEquals(UCrop.REQUEST_CROP, shadowOf(profile).getNextStartedActivityForResult().requestCode);
        phone.settle();
    }

    /** The photo file the server keeps for the member. */
    private static byte[] uploaded(JsonObject member) {
        // The stored file's key is the photo value after its last '/': ".../p/abc.jpg" gives
        // "abc.jpg"; with no '/', lastIndexOf gives -1 and the whole value is used.
        return server.state.files.get(text(member, "photo").substring(text(member, "photo").lastIndexOf('/') + 1));
    }

    private static CompoundButton switchOf(Phone phone, int label) {
        // The switch is searched within the label's parent, so it must sit in the same row as the
        // label.
        View row = (View) phone.findText(string(label)).getParent();
        return row.findViewById(com.garnetec.base_library.R.id.switch_compat);
    }

    /** The n-th sign-in request the server received, which must be this call. */
    private static JsonObject sent(int n, String call) {
        // The failure message lists every recorded request to show what was sent instead.
        assertTrue("only " + server.state.signIns, server.state.signIns.size() > n);
        JsonObject got = server.state.signIns.get(n);
        assertEquals(call, text(got, "call"));
        return got;
    }

    /** The password inside the DES wrapping: the DEShead key names the places of its characters. */
    private static String unwrap(String value, String key) throws Exception {
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the first 8 bytes of the key string as the DES key.
        des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())));
        String chars = new String(des.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        StringBuilder password = new StringBuilder();
        // The key decodes to "DEShead:" and dash-separated indices; each index picks one character
        // of the decrypted text, so places 2-0-1 over "ecs" give "sec".
        for (String place : new String(Base64.getDecoder().decode(key)).substring("DEShead:".length()).split("-")) {
            password.append(chars.charAt(Integer.parseInt(place)));
        }
        return password.toString();
    }

    private static String text(JsonObject o, String key) {
        // Missing and JSON null fields read as "", so callers compare with equals and isEmpty
        // without null checks; the photo checks rely on it.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void idle(Duration time) {
        // Advances the main looper's clock and runs the tasks that fall due, so a minute of
        // countdown passes at once.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
