package com.bridelix.ddsdk.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.ZkkUtil;

/**
 * Started by DdSdkHelper.init when the host does not ask for permissions itself: asks for the ones
 * the ad networks use, then runs the steps that wait for them and finishes.
 */
public class DdSdkPermissionAc extends Activity {

    private static final int REQUEST_CODE = 1001;

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Granted or not, the answer settles the step.
        ZkkUtil.init();
        AGUtil.init();
        DdSdkHelper.isPermissionFinish = true;
        finish();
    }
}
