/*
 * Shows the current user's profile from the shared IUser singleton and lets the user edit gender,
 * age, address, signature, nickname visibility and avatar. Each field edit first changes the
 * in-memory UserInfo, then updateUserInfoData sends a PUT to the member endpoint; on success
 * getUserInfoData fetches the record again, replaces the singleton's UserInfo (keeping the local
 * token) and refreshes the views. The avatar flow runs from camera or gallery through
 * onActivityResult into a square UCrop crop, then saveImage uploads the file. After the upload, a
 * 100 ms delayed updateUserHeader fetches the new photo URL and saves it. The nickname label is
 * refreshed by a LoginEvent of type SaveSuccess.
 */
package com.garnetec.base_library.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.PermissionHintPopup;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_library.databinding.LoginActivityUserInfoBinding;
import com.garnetec.base_library.diagnosis.bean.StateBean;
import com.garnetec.base_library.login.dialog.ReNickNameDialog;
import com.garnetec.base_library.login.dialog.UserInfoDialog;
import com.garnetec.base_library.login.event.LoginEnum;
import com.garnetec.base_library.login.event.LoginEvent;
import com.garnetec.base_library.login.tools.SexXPopupCallback;
import com.garnetec.base_library.login.views.LoginLoadingView;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;
import com.garnetec.network.bean.UserInfo;
import com.garnetec.network.bean.UserInfoBean;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseBleActivity {

    /**
     * Shared user singleton; onCreateView reads every label from it and each edit writes to it
     * before a request goes out. getUserInfo() is dereferenced without a null check throughout, so
     * a UserInfo must already be present when this screen opens.
     */
    public final IUser iUser = IUser.getInstance();

    /**
     * Stays null until getBindRootView runs; onCreateView, the event handler and every network
     * callback reach views through it without checks.
     */
    public LoginActivityUserInfoBinding binding;

    @Override
    public View getBindRootView() {
        // Inflates the generated layout binding and keeps it in the field, so later methods can
        // reach the named views such as nickTxt and userLogo.
        binding = LoginActivityUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Runs on the main thread because it writes to a view. Only UserEvent_SaveSuccess is acted on,
     * by copying the singleton's nickname into nickTxt; every other LoginEnum value falls through
     * with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LoginEvent event) {
        if (event.getLoginEnum() == LoginEnum.UserEvent_SaveSuccess) {
            binding.nickTxt.setText(iUser.getUserInfo().getNickname());
        }
    }

    // 更改账号名称
    public void showChangeNickNameDialog(){
        // The rename itself happens inside ReNickNameDialog; the label on this screen is updated
        // through busMessageEventBus when a SaveSuccess event arrives.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new ReNickNameDialog(this))
                .show();
    }

    // 更改年龄
    public void showAgeDialog() {

        UserInfoDialog dialog = new UserInfoDialog(this, getString(R.string.nianLing), getString(R.string.qsrnl), getString(R.string.jzc2wsz), true);
        dialog.setOkButtonClickListener(input -> {
            // Integer.parseInt throws NumberFormatException for empty or non-digit text such as
            // "2a", so the input must already be a plain integer when this listener runs. The age
            // is stored locally before the request, so a failed PUT still leaves the new value in
            // the singleton.
            iUser.getUserInfo().setAge(Integer.parseInt(input));
            // updateUserInfoData sends gender, age, address and signature together, so every
            // single-field edit resends all four current values.
            updateUserInfoData();
        });
        dialog.show();
    }

    // 更改地址
    public void showAddressDialog() {
        UserInfoDialog dialog = new UserInfoDialog(this, getString(R.string.szd), getString(R.string.qsrszd), getString(R.string.jzc2_20wzf), false);
        dialog.setOkButtonClickListener(input -> {
            // Stored locally first, then sent with the other three fields by updateUserInfoData.
            iUser.getUserInfo().setAddress(input);
            updateUserInfoData();
        });
        dialog.show();
    }

    // 更改签名
    public void showSignatureDialog() {
        UserInfoDialog dialog = new UserInfoDialog(this, getString(R.string.gxqm), getString(R.string.qsrgxqm), getString(R.string.jzc1_40wzf), false);
        dialog.setOkButtonClickListener(input -> {
            // Same flow as address: local write, then a full four-field PUT followed by a refetch
            // on success.
            iUser.getUserInfo().setSignature(input);
            updateUserInfoData();
        });
        dialog.show();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Closing needs no save step, because each edit is sent to the server as soon as it is
        // confirmed.
        binding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // A non-null photo URL is loaded with Glide, which shows device_default_icon while loading
        // and on error. With no photo, the default user image is shown and the userImgSel overlay
        // becomes visible; saveImage hides that overlay again after a successful upload.
        if (iUser.getUserInfo().getPhoto() != null) {
            Glide.with(this).load(iUser.getUserInfo().getPhoto())
                    .error(com.garnetec.base_library.R.drawable.device_default_icon)
                    .placeholder(com.garnetec.base_library.R.drawable.device_default_icon).into(binding.userLogo);
        } else {
            binding.userLogo.setImageResource(com.garnetec.base_library.R.drawable.login_user_def);
            binding.userImgSel.setVisibility(View.VISIBLE);
        }
        binding.nickTxt.setText(iUser.getUserInfo().getNickname());
        binding.nickTxt.setOnClickListener(v -> {
            showChangeNickNameDialog();
        });

        // The hideName flag picks between the same two strings that the picker below offers, and
        // the picker's handler matches against them by text.
        if(iUser.getUserInfo().isHideName()){
            binding.nickShowTxt.setText(getString(R.string.buxianshi));
        }else {
            binding.nickShowTxt.setText(getString(R.string.xianshi));
        }

        binding.nickShowTxt.setOnClickListener(v -> {
            // After a pick, the flag is set locally, a PUT carrying only hideName is sent, and the
            // label switches to the chosen text at once, before the server has answered.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(new SexXPopupCallback())
                    .asBottomList(getString(R.string.ycnc), new String[]{getString(R.string.xianshi), getString(R.string.buxianshi)},
                            (position, text) -> {
                                // The match is by text, not position: choosing the buxianshi entry
                                // (position 1) hides the name, and any other entry shows it.
                                if(text.contentEquals(getString(R.string.buxianshi))){
                                    iUser.getUserInfo().setHideName(true);
                                    updateHiddenNickName(true);
                                }else {
                                    iUser.getUserInfo().setHideName(false);
                                    updateHiddenNickName(false);
                                }
                                binding.nickShowTxt.setText(text);
                            })
                    .show();
        });

        setPhoneOrEmail();
        // Gender codes 0, 1 and 2 map to three strings; any other value leaves sexTxt with its
        // layout text. getUserInfoData repeats the same mapping after a refetch.
        if (iUser.getUserInfo().getGender() == 0) {
            binding.sexTxt.setText(getString(R.string.bxs));
        } else if (iUser.getUserInfo().getGender() == 1) {
            binding.sexTxt.setText(getString(R.string.nan));
        } else if (iUser.getUserInfo().getGender() == 2) {
            binding.sexTxt.setText(getString(R.string.nv));
        }

        // The age is printed as stored, so an unset age of 0 is shown as "0".
        binding.ageTxt.setText(String.valueOf(iUser.getUserInfo().getAge()));

        // The address and signature replace the layout placeholder only when they are non-empty;
        // null or "" keeps whatever the layout shows.
        if (iUser.getUserInfo().getAddress() != null && !iUser.getUserInfo().getAddress().isEmpty()) {
            binding.addressTxt.setText(iUser.getUserInfo().getAddress());
        }

        if (iUser.getUserInfo().getSignature() != null && !iUser.getUserInfo().getSignature().isEmpty()) {
            binding.signatureTxt.setText(iUser.getUserInfo().getSignature());
        }


        binding.sexTxt.setOnClickListener(v -> {

            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(new SexXPopupCallback())
                    .asBottomList(getString(R.string.xzxb), new String[]{getString(R.string.bxs), getString(R.string.nan), getString(R.string.nv)},
                            (position, text) -> {
                                // The list position is stored directly as the gender code, so the
                                // option order here must match the 0/1/2 display mapping. For
                                // example, position 2 gives gender 2, which is shown as the nv
                                // string.
                                iUser.getUserInfo().setGender(position);
                                updateUserInfoData();
                            })
                    .show();
        });

        binding.ageTxt.setOnClickListener(v -> {
            showAgeDialog();
        });

        binding.addressTxt.setOnClickListener(v -> {
            showAddressDialog();
        });

        binding.signatureTxt.setOnClickListener(v -> {
            showSignatureDialog();
        });

        binding.userLogo.setOnClickListener(v -> {

            new XPopup.Builder(UserInfoActivity.this)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(new SexXPopupCallback())
                    .asBottomList(null, new String[]{getString(R.string.paizhao), getString(R.string.xiangce)},
                            (position, text) -> {
                                // Position 0 is the camera, anything else the gallery. If the
                                // camera permission is missing, it is requested here, and the
                                // photo is taken later from onRequestPermissionsResult once the
                                // user grants it.
                                if (position == 0) {
                                    // 检查权限
                                    if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        // 权限未授予，申请权限
                                        ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
                                        // The explanatory popup appears only when
                                        // SystemTools.isZh() is true; onRequestPermissionsResult
                                        // dismisses it under the same check.
                                        if(SystemTools.isZh()){
                                            PermissionHintPopup.ShowPermissionHintPopup(
                                                    this,
                                                    "摄像头权限说明",
                                                    "App通过调用摄像头拍照获取照片，通过裁剪得到合适尺寸的用户头像，需要申请摄像头权限以调用拍照功能"
                                            );
                                        }
                                    } else {
                                        // 权限已经授予，执行拍照操作
                                        pickFromCamera();
                                    }
                                } else {
                                    pickFromGallery();
                                }
                            })
                    .show();
        });
    }

    /**
     * Reads the "setting" preferences, where login_type defaults to "email". Both checks use
     * substring matching and can both run; if the value contained both words, the phone branch
     * would run second and its text would win. With "phone", the hint label is replaced and the
     * number comes from "user_phone", defaulting to "".
     */
    private void setPhoneOrEmail() {
        SharedPreferences preferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
        String login_type = preferences.getString("login_type", "email");
        if (login_type.contains("email")) {
            binding.emailTxt.setText(iUser.getUserInfo().getEmail());
        }

        if (login_type.contains("phone")) {
            String phone = preferences.getString("user_phone", "");
            binding.emailHintTxt.setText("手机号");
            binding.emailTxt.setText(phone);
        }
    }

    /**
     * Sends a JSON body such as {"hideName":true} as a PUT to the member endpoint while the
     * loading hub is shown. Unlike updateUserInfoData, a success here does not refetch the
     * profile; the hub is hidden in both outcomes, and a message appears only on a transport
     * failure or a code other than 200.
     */
    protected void updateHiddenNickName(boolean isHiddenName) {
        LoadingHubManager.ShowLoadingHub(this);
        HashMap<String, Boolean> hashMap = new HashMap<>();
        hashMap.put("hideName", isHiddenName);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody mRequestBody = RequestBody.create(GsonUtils.toJson(hashMap), mediaType);
        NetworkManager.getInstance().requestNetwork(
                mRequestBody, "/client/api/v2/member", NetworkTypeEnum.NetworkType_Put,

                new NetworkStateChangeListener() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        LoadingHubManager.HiddenLoadingHub();
                        TipsHubManager.showTipsHub(UserInfoActivity.this, TipHubMode.Hub_Failure, getString(R.string.wlycqjcwl));
                    }

                    @Override
                    public void onSuccess(@NonNull Call call, @NonNull String response) {
                        LoadingHubManager.HiddenLoadingHub();
                        // A code of 200 counts as success; any other code shows the server's
                        // message, while the local flag and label keep the value just picked.
                        StateBean stateBean = GsonUtils.fromJson(response, StateBean.class);
                        if (stateBean.getCode() != 200) {
                            TipsHubManager.showTipsHub(UserInfoActivity.this, TipHubMode.Hub_Failure, stateBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Destination URI of the crop, set in onActivityResult and read by saveImage and its success
     * callback, which shows the cropped image from it.
     */
    private Uri resultUri;

    /**
     * Request codes 1 and 2 tell gallery and camera results apart in onActivityResult; 101 ties
     * the camera permission request to onRequestPermissionsResult.
     */
    public static final int REQUEST_PICTURE_CHOOSE = 1;
    public static final int REQUEST_CAMERA_IMAGE = 2;
    /**
     * Camera output file. It must survive from pickFromCamera until onActivityResult reads it for
     * the REQUEST_CAMERA_IMAGE result.
     */
    private File mPictureFile;
    public static final int REQUEST_PERMISSION_CAMERA = 101;

    // 从相册中选择
    private void pickFromGallery() {
        Intent intentToPickPic = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"image/jpeg", "image/png"};
        intentToPickPic.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        Intent wrapperIntent = Intent.createChooser(intentToPickPic, "");
        startActivityForResult(wrapperIntent, REQUEST_PICTURE_CHOOSE);
    }

    // 从相机中获取
    private void pickFromCamera() {
        Intent intentToTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Continues only if some installed app can handle image capture; otherwise the tap does
        // nothing and gives no message.
        if (intentToTakePhoto.resolveActivity(getPackageManager()) != null) {
            // A fixed name in the cache directory, deleted and recreated on each capture, so the
            // camera always writes into a fresh empty file.
            mPictureFile = new File(getCacheDir(), "out_image.jpg");
            try {
                if (mPictureFile.exists()) {
                    //如果图片存在,则删除在重新生产
                    mPictureFile.delete();
                }
                // An IOException here is only printed; mPictureFile remains non-null, so the
                // capture intent is still sent.
                mPictureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mPictureFile != null) {
                // The authority is the package name plus ".provider". It must match a FileProvider
                // declared in the manifest whose paths cover the cache directory, or getUriForFile
                // throws IllegalArgumentException.
                Uri imageUri = FileProvider.getUriForFile(
                        UserInfoActivity.this, getApplicationContext().getPackageName() + ".provider", mPictureFile);
                intentToTakePhoto.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentToTakePhoto.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // 指定照片保存路径，out_image.jpg为一个临时文件，每次拍照后这个图片都会被替换
                intentToTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intentToTakePhoto, REQUEST_CAMERA_IMAGE);
            }
        }
    }

    /**
     * Fetches the member record with a GET and hides the loading hub that updateUserInfoData left
     * showing, in both outcomes. On code 200 with data, it copies the locally held token into the
     * fetched UserInfo, installs that object in the singleton and redraws gender, age, address and
     * signature.
     */
    public void getUserInfoData() {
        NetworkManager.getInstance().requestNetwork(
                null, "/client/api/v2/member", NetworkTypeEnum.NetworkType_Get,

                new NetworkStateChangeListener() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        LoadingHubManager.HiddenLoadingHub();
                        TipsHubManager.showTipsHub(UserInfoActivity.this, TipHubMode.Hub_Failure, getString(R.string.wlycqjcwl));
                    }

                    @Override
                    public void onSuccess(@NonNull Call call, @NonNull String response) {
                        LoadingHubManager.HiddenLoadingHub();
                        UserInfoBean mUserInfoBean = GsonUtils.fromJson(response, UserInfoBean.class);
                        Log.i("UserInfoBean", String.valueOf(mUserInfoBean.getData()));
                        if (mUserInfoBean.getCode() == 200) {
                            // A 200 response with no data returns silently; the hub has already
                            // been hidden just above.
                            if (mUserInfoBean.getData() == null) {
                                return;
                            }
                            UserInfo userInfo = mUserInfoBean.getData();
                            userInfo.setTokenValue(iUser.getUserInfo().getTokenValue());

                            // The fetched object replaces the singleton's UserInfo entirely, so
                            // later reads in this activity see the server's values plus the
                            // carried-over token.
                            iUser.setUserInfo(userInfo);
                            if (mUserInfoBean.getData().getGender() == 0) {
                                binding.sexTxt.setText(getString(R.string.bxs));
                            } else if (mUserInfoBean.getData().getGender() == 1) {
                                binding.sexTxt.setText(getString(R.string.nan));
                            } else if (mUserInfoBean.getData().getGender() == 2) {
                                binding.sexTxt.setText(getString(R.string.nv));
                            }

                            binding.ageTxt.setText(String.valueOf(mUserInfoBean.getData().getAge()));

                            if (mUserInfoBean.getData().getAddress() != null && !mUserInfoBean.getData().getAddress().isEmpty()) {
                                binding.addressTxt.setText(mUserInfoBean.getData().getAddress());
                            }

                            if (mUserInfoBean.getData().getSignature() != null && !mUserInfoBean.getData().getSignature().isEmpty()) {
                                binding.signatureTxt.setText(mUserInfoBean.getData().getSignature());
                            }

                            //获取成功后通知数据刷新
                            LoginEvent RefreshEvent = new LoginEvent(LoginEnum.UserEvent_RefreshData);
                            // Notifies other subscribers; this activity's own handler acts only on
                            // SaveSuccess, so it ignores this RefreshData event.
                            EventBus.getDefault().post(RefreshEvent);

                            LoginEvent mSaveEvent = new LoginEvent(LoginEnum.UserEvent_SaveSuccess);

                        } else {
                            TipsHubManager.showTipsHub(UserInfoActivity.this, TipHubMode.Hub_Failure, mUserInfoBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a flat map of the four editable fields, turning the numbers into strings (gender 1
     * becomes "1", age 25 becomes "25"), and sends it as a JSON PUT.
     */
    public void updateUserInfoData() {
        LoadingHubManager.ShowLoadingHub(this);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("gender", String.valueOf(iUser.getUserInfo().getGender()));
        hashMap.put("age", String.valueOf(iUser.getUserInfo().getAge()));
        hashMap.put("address", iUser.getUserInfo().getAddress());
        hashMap.put("signature", iUser.getUserInfo().getSignature());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody mRequestBody = RequestBody.create(GsonUtils.toJson(hashMap), mediaType);
        NetworkManager.getInstance().requestNetwork(
                mRequestBody, "/client/api/v2/member", NetworkTypeEnum.NetworkType_Put,

                new NetworkStateChangeListener() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        LoadingHubManager.HiddenLoadingHub();
                        TipsHubManager.showTipsHub(UserInfoActivity.this, TipHubMode.Hub_Failure, getString(R.string.wlycqjcwl));
                    }

                    @Override
                    public void onSuccess(@NonNull Call call, @NonNull String response) {
                        // On success the loading hub deliberately stays visible, and
                        // getUserInfoData is chained; its callback hides the hub, so one hub
                        // covers both requests.
                        StateBean stateBean = GsonUtils.fromJson(response, StateBean.class);
                        if (stateBean.getCode() == 200) {

                            Log.d("UserInfoActivity", response);
                            getUserInfoData();
                        } else {
                            // No follow-up request is made on this path, so the hub must be hidden
                            // here.
                            LoadingHubManager.HiddenLoadingHub();
                            TipsHubManager.showTipsHub(UserInfoActivity.this, TipHubMode.Hub_Failure, stateBean.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles three flows: the gallery result goes to the cropper, the camera file goes to the
        // cropper, and the crop result goes to upload. A cancelled or non-OK result does nothing,
        // except that a crop error shows a toast.
        switch (requestCode) {
            case REQUEST_PICTURE_CHOOSE: //图片选择的回调
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            startCrop(uri);
                        } else {
                            Toast.makeText(this, getString(R.string.xztxcxxw), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.xztxcxxw), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case REQUEST_CAMERA_IMAGE: //相机的回调
                if (resultCode == RESULT_OK) {
                    // The camera app wrote into mPictureFile through the FileProvider URI; the
                    // cropper reads the same file through a plain file URI.
                    startCrop(Uri.fromFile(mPictureFile));
                }
                break;

            case UCrop.REQUEST_CROP: //裁减的回调
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // UCrop.getOutput returns the destination chosen in startCrop, a file URI
                        // in the cache directory, which saveImage needs in order to get a path.
                        resultUri = UCrop.getOutput(data);
                        saveImage();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    Toast.makeText(this, getString(R.string.xztxcxxw), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void saveImage() {
        // getPath is only meaningful for a file-scheme URI, which the crop destination is;
        // requireNonNull throws if the path is null. The file is sent as a single form part named
        // "file".
        RequestBody requestBody = MultipartBody.create(new File(Objects.requireNonNull(resultUri.getPath())), MediaType.parse("image/jpeg"));
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "fileName.jpeg", requestBody)
                .build();
        // The loading view stays up through the upload and the delayed header refresh; it is
        // dismissed either on failure here or in updateUserHeader's callback.
        LoginLoadingView.ShowLoginLoadingView(this);
        NetworkManager.getInstance().requestNetwork(
                multipartBody, "/client/api/v2/member/photo", NetworkTypeEnum.NetworkType_Post,

                new NetworkStateChangeListener() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        LoginLoadingView.DismissLoadingView();
                        TipsHubManager.showTipsHub(UserInfoActivity.this, TipHubMode.Hub_Failure, getString(R.string.wlycqjcwl));
                    }

                    @Override
                    public void onSuccess(@NonNull Call call, @NonNull String response) {
                        StateBean stateBean = GsonUtils.fromJson(response, StateBean.class);
                        if (stateBean.getCode() == 200) {
                            // ImageView skips reloading when given the URI it already shows, and
                            // each crop writes to the same destination, so clearing first forces
                            // the new image to be drawn.
                            binding.userLogo.setImageURI(null);
                            binding.userLogo.setImageURI(resultUri);
                            binding.userImgSel.setVisibility(View.INVISIBLE);

                            // Schedules updateUserHeader after 100 ms on the main looper; the
                            // loading view remains visible until that request finishes.
                            updateHandler.postDelayed(updateRunnable, 100);

                        } else {
                            LoginLoadingView.DismissLoadingView();
                            TipsHubManager.showTipsHub(UserInfoActivity.this, TipHubMode.Hub_Failure, stateBean.getMessage());
                        }
                    }
                });
    }

    //上传头像成功后延迟刷新用户头像
    private final Handler updateHandler = new Handler(Looper.getMainLooper());

    private void updateUserHeader() {
        // Fetches the member record only to pick up the new photo URL. The loading view is
        // dismissed in both outcomes, and a RefreshData event is posted so that other screens
        // redraw the avatar.
        NetworkManager.getInstance().requestNetwork(
                null, "/client/api/v2/member", NetworkTypeEnum.NetworkType_Get,

                new NetworkStateChangeListener() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        LoginLoadingView.DismissLoadingView();
                        TipsHubManager.showTipsHub(UserInfoActivity.this, TipHubMode.Hub_Failure, getString(R.string.wlycqjcwl));
                    }

                    @Override
                    public void onSuccess(@NonNull Call call, @NonNull String response) {
                        LoginLoadingView.DismissLoadingView();
                        UserInfoBean userInfo = GsonUtils.fromJson(response, UserInfoBean.class);
                        if (userInfo.getCode() == 200) {
                            // A 200 response with no data ends here. Only the
                            // photo and a save are applied; other fields are left unchanged.
                            if (userInfo.getData() == null) {
                                return;
                            }
                            // The stored URL is persisted with iUser.save, so the next
                            // onCreateView loads the new avatar through Glide.
                            iUser.getUserInfo().setPhoto(userInfo.getData().getPhoto());
                            iUser.save();

                            //通知数据刷新，更新用户头像显示
                            LoginEvent mEvent = new LoginEvent(LoginEnum.UserEvent_RefreshData);
                            EventBus.getDefault().post(mEvent);

                        } else {
                            TipsHubManager.showTipsHub(UserInfoActivity.this, TipHubMode.Hub_Failure, userInfo.getMessage());
                        }
                    }
                });
    }

    /**
     * Kept as a field, so the same Runnable instance is posted to updateHandler on each upload.
     */
    private final Runnable updateRunnable = this::updateUserHeader;

    private void startCrop(Uri uri) {
        // The destination is one fixed file in the cache directory, overwritten by each crop; the
        // result returns to onActivityResult under UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), ".jpg")));

        UCrop.Options options = new UCrop.Options();
        options.setMaxScaleMultiplier(3); // 最大缩放比例

        // 是否显示裁剪框
        options.setShowCropGrid(true);
        options.setShowCropFrame(true);

        //UI
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));  // 工具栏字体颜色
        options.setStatusBarColor(Color.parseColor("#E94061"));
        options.setToolbarColor(Color.parseColor("#E94061"));        // 工具栏颜色
        options.setHideBottomControls(true); // 隐藏底部控件
        // With free-style cropping off, the 1:1 aspect ratio set below cannot be changed by the
        // user, so the avatar is always square.
        options.setFreeStyleCropEnabled(false); // 强制正方形
        options.setCompressionQuality(90); // 输出压缩质量

        uCrop.withAspectRatio(1, 1); // 设置比例为1:1
        // The output is at most 300×300 pixels; a 1200×1200 selection, for example, is scaled down
        // to 300×300 and saved at quality 90.
        uCrop.withMaxResultSize(300, 300); // 裁剪后的最大尺寸为300px * 300px

        uCrop.withOptions(options);
        uCrop.start(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled. An empty grantResults array, as when the
        // request is interrupted, is ignored; otherwise the hint popup is dismissed (when isZh()
        // is true), and a grant starts the capture while a denial shows a toast.
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (grantResults.length > 0) {
                if(SystemTools.isZh()){
                    PermissionHintPopup.DismissPermissionHintPopup();
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(UserInfoActivity.this, getString(R.string.wfsypz), Toast.LENGTH_SHORT).show();
                } else {
                    pickFromCamera();
                }
            }

        }
    }

    @Override
    public void initToolbar() {
        // Hides the navigation bar, offsets the toolbar below the status bar, and chooses dark or
        // light status bar text from the is_dark boolean resource.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).titleBar(com.garnetec.base_library.R.id.toolbar).
                statusBarDarkFont(getResources().getBoolean(com.garnetec.base_library.R.bool.is_dark))
                .navigationBarColor(com.garnetec.base_library.R.color.transparent).init();
    }
}
