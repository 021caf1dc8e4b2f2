/*
 * Static helpers that choose where a new picture file goes and ask for storage permissions at
 * runtime. getNewFile uses a folder under the public Pictures directory when external storage is
 * mounted, otherwise the app's internal files directory, and names the file from the current time.
 * The permission checks return true only when access is already held or the platform is below API
 * 23. Otherwise they start a request whose answer comes back to the Activity under the request
 * codes defined here. The denied flags are set from outside and read when choosing the folder.
 */
package com.dalrelio.puzzlekidsboys.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    public static final String TAG = "FileUtil";
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 456;
    private static boolean permissionReadDenied = false;
    private static boolean permissionWriteDenied = false;
    private static File mediaStorageDir;

    public static String getFolderName(String nameFolder) {
        // The folder is cached across calls. When write permission is flagged as denied, the
        // folder from an earlier call is reused; if there was none, the result is an empty string.
        if (!isPermissionWriteDenied()) {
            mediaStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), nameFolder);
        }

        if (mediaStorageDir == null) {
            return "";
        }

        if (!mediaStorageDir.exists()) {
            // An empty string signals failure to callers, and getNewFile turns it into a null
            // result.
            if (!mediaStorageDir.mkdirs()) {
                Log.i(TAG, "mkdirs");
                return "";
            }
        }
        return mediaStorageDir.getAbsolutePath();
    }

    private static boolean isSDAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File getNewFile(Context cntx, String path) {
        // Names have one-second resolution, so two calls in the same second give the same path.
        // The file itself is not created here.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String folderPath = null;

        if (isSDAvailable()) {
            Log.i(TAG, "SDAvailable");
            folderPath = FileUtil.getFolderName(path);
        } else {
            Log.i(TAG, "SDNotAvailable");
            folderPath = cntx.getFilesDir().getPath();
        }
        // An empty folder path from getFolderName means there is no usable directory, so no File
        // is built.
        if (TextUtils.isEmpty(folderPath)) {
            return null;
        }
        File newFile = new File(folderPath, timeStamp + ".jpg");

        return newFile;
    }

    public static boolean checkPermissionREAD_EXTERNAL_STORAGE(final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        // On API 23 and above, when the permission is missing, context must be an Activity because
        // it is cast for the rationale and request calls.
        if (currentAPIVersion >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // When a rationale should be shown, the dialog's yes button makes the request
                // instead of requesting right away. Either way false is returned, and the outcome
                // arrives later in the Activity's permission callback.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showDialog("External storage", context, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
            } else {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    public static boolean checkPermissionWRITE_EXTERNAL_STORAGE(final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                return true;
            } else {
                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }

    /**
     * Builds a cancelable dialog whose yes button requests the given permission, always tagged
     * with the read request code.
     */
    public static void showDialog(final String msg, final Context context, final String permission) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    /**
     * These flags are only stored here. getFolderName reads the write flag, and nothing in this
     * class sets either one.
     */
    public static void setPermissionReadDenied(boolean permissionReadDenied) {
        FileUtil.permissionReadDenied = permissionReadDenied;
    }

    public static boolean isPermissionReadDenied() {
        return permissionReadDenied;
    }

    public static boolean isPermissionWriteDenied() {
        return permissionWriteDenied;
    }

    public static void setPermissionWriteDenied(boolean permissionWriteDenied) {
        FileUtil.permissionWriteDenied = permissionWriteDenied;
    }
}
