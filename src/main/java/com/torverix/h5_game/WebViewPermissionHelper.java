/*
 * Connects a WebView's camera and microphone permission requests to Android runtime permissions.
 * bindWebView installs a chrome client that passes each page request to handlePermissionRequest.
 * That method keeps only the resources found in PERMISSION_MAP and grants them at once if every
 * matching system permission is already held. Otherwise it stores the request in currentRequest
 * and asks the system. The hosting Activity must forward its permission results to
 * onRequestPermissionsResult, which grants or denies the stored request and clears it.
 */
package com.torverix.h5_game;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView权限处理封装
 */
public class WebViewPermissionHelper {
    /**
     * Tags the system permission dialog so onRequestPermissionsResult can ignore results that
     * belong to other callers.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    // WebView资源到系统权限的映射表
    private static final Map<String, String> PERMISSION_MAP = new HashMap<String, String>() {{
        put(PermissionRequest.RESOURCE_AUDIO_CAPTURE, Manifest.permission.RECORD_AUDIO);
        put(PermissionRequest.RESOURCE_VIDEO_CAPTURE, Manifest.permission.CAMERA);
    }};


    private final Activity activity;
    /**
     * Holds at most one pending request; a new request that needs a dialog replaces whatever was
     * stored before.
     */
    private PermissionRequest currentRequest;

    public WebViewPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 绑定到WebView中
     */
    public void bindWebView(WebView webView) {
        // Setting this client replaces any WebChromeClient set on the WebView earlier.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                handlePermissionRequest(request);
            }
        });
    }

    private void handlePermissionRequest(PermissionRequest request) {
        String[] resources = filterSupportedResources(request.getResources());
        // A request with no supported resources, including a null resource array, is denied at
        // once.
        if (resources.length == 0) {
            request.deny();
            return;
        }
        this.currentRequest = request;

        // 过滤出需要动态申请的权限
        List<String> needRequest = new ArrayList<>();
        for (String resource : resources) {
            String permission = PERMISSION_MAP.get(resource);
            // For example, audio plus video with RECORD_AUDIO already held but CAMERA not gives
            // needRequest = [CAMERA].
            if (permission != null && !isPermissionGranted(permission)) {
                needRequest.add(permission);
            }
        }

        if (needRequest.isEmpty()) {
            // 系统权限已全部授权
            currentRequest = null;
            request.grant(resources);
        } else {
            // 申请系统权限
            requestSystemPermissions(needRequest.toArray(new String[0]));
        }
    }

    private static String[] filterSupportedResources(String[] resources) {
        List<String> supported = new ArrayList<>();
        if (resources != null) {
            for (String resource : resources) {
                if (PERMISSION_MAP.containsKey(resource)) {
                    supported.add(resource);
                }
            }
        }
        return supported.toArray(new String[0]);
    }

    private boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestSystemPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * 在Activity的onRequestPermissionsResult中调用
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // A result arriving with no stored request, such as a repeat delivery after clearing, is
        // dropped.
        if (requestCode != PERMISSION_REQUEST_CODE || currentRequest == null) return;

        boolean allGranted = true;
        // An empty grantResults array leaves allGranted true, so the request is granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            // Filters the original resources again, so the grant also covers permissions that were
            // already held before the dialog.
            currentRequest.grant(filterSupportedResources(currentRequest.getResources()));
        } else {
            currentRequest.deny();
        }
        currentRequest = null;
    }
}
