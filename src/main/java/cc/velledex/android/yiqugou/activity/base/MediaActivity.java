/*
 * Gets an image from the camera or the gallery, can crop it with UCrop, shrinks and saves it under
 * photoDir, and then hands a thumbnail or the file to subclasses; it also accepts picked audio
 * files and handles the 10100 permission result. showPickDialog stores the caller's PickOptions,
 * which stay in pickOptions across the camera, gallery and crop activities until handleImagePath
 * or a cancelled dialog clears them. onActivityResult routes each request code: 1521 reads
 * capturePath saved by takePhoto, 1522 resolves the gallery URI, and UCrop.REQUEST_CROP feeds the
 * crop output back into handleImagePath. Subclasses receive results through onBitmapReady,
 * uploadImage and onAudioPicked.
 */
package cc.velledex.android.yiqugou.activity.base;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.common.AppStorage;
import cc.velledex.android.yiqugou.util.BitmapUtil;
import cc.velledex.android.yiqugou.util.FileUtil;

import com.yalantis.ucrop.UCrop;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.io.File;
import java.io.IOException;

public abstract class MediaActivity extends TitleActivity {
    /**
     * Paths are built both with new File(photoDir, name) and with photoDir + name, so the two
     * point into the same folder only when this value ends with a separator.
     */
    public static final String photoDir = AppStorage.imagesPath;
    /**
     * Options of the pick in progress; while null, results fall back to code 0 with no crop and no
     * file return.
     */
    private PickOptions pickOptions;
    /**
     * Path of the file handed to the camera, read back when result 1521 arrives, since with
     * EXTRA_OUTPUT the camera writes the image there instead of returning it in the intent.
     */
    private String capturePath;
    private boolean permissionGranted = false;

    /**
     * 展示拍照或选择相册对话框
     *
     * @param pickOptions
     */
    protected void showPickDialog(PickOptions pickOptions) {
        // Stored before the dialog shows, so the chosen action and all of its later results see
        // the same options.
        this.pickOptions = pickOptions;

        new AlertDialog.Builder(getSelf()).setTitle("图片")
                .setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item index: 0 is the camera entry and 1 the album entry.
                        if (which == 0) {
                            takePhoto();
                        } else if (which == 1) {
                            pickFromGallery();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling drops the options so that a later result is not handled with
                        // them.
                        MediaActivity.this.pickOptions = null;
                    }
                })
                .show();
    }

    /**
     * 从相册中挑选
     */
    public void pickFromGallery() {
        // The picked image comes back under request 1522 with a content URI as the intent data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1522);
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        String photoName = FileUtil.createImageFileName();
        File tempFile = new File(photoDir, photoName);

        try {
            File root = new File(photoDir);
            // The directory is created first; an old file with the same name is replaced by a new
            // empty one for the camera to fill.
            if (!root.exists()) root.mkdirs();
            if (tempFile.exists()) tempFile.delete();
            tempFile.createNewFile();
            // Saved before launching because the 1521 result carries no path; onActivityResult
            // reads this field.
            capturePath = tempFile.getPath();

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                uri = Uri.fromFile(tempFile);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 1521);
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be created, the camera is never launched.
            showToast("无法创建照片文件");
        }
    }

    /**
     * 处理拍照或从相册中选择的图片
     *
     * @param requestCode
     * @param bitmap
     * @param imagePath
     */
    protected void onBitmapReady(int requestCode, Bitmap bitmap, String imagePath) {

    }

    /**
     * 生成文件缩略图并回调
     *
     * @param requestCode
     * @param imagePath
     */
    protected void loadThumbnail(int requestCode, String imagePath) {
        // Thumbnails are requested at 100 by 100; the full image path is still passed to
        // onBitmapReady alongside the thumbnail.
        int width = 100;
        int height = 100;

        Bitmap bitmap = BitmapUtil.getThumbnailFromFile(imagePath, width, height);

        onBitmapReady(requestCode, bitmap, imagePath);
    }

    /**
     * 处理音频文件选择的回调
     *
     * @param filePath 音频文件路径
     */
    protected void onAudioPicked(String filePath) {
    }

    /**
     * 处理选中的图片路径、上传文件或录入图片数据
     *
     * @param imagePath 图片路径
     */
    private void handleImagePath(String imagePath) {
        // Without options the defaults give code 0, no crop and no file return, so the image is
        // resized and shown as a thumbnail.
        boolean crop = false, returnFile = false;
        int code = 0;

        if (pickOptions != null) {
            crop = pickOptions.isCrop();
            returnFile = pickOptions.isReturnFile();
            code = pickOptions.getCode();
        }

        // Cleared at once so these options serve one result only; a crop result still finds them,
        // because startCrop leaves them in place.
        pickOptions = null;

        // With crop set, imagePath is UCrop's output, already capped at 1080 by 1080, so it is
        // used as it is without another resize.
        if (crop) {
            if (returnFile) {
                uploadImage(code, new File(imagePath));
            } else {
                loadThumbnail(code, imagePath);
            }

            return;
        }

        File root = new File(photoDir);
        if (!root.exists()) root.mkdirs();
        // A fresh file name leaves the source image untouched; the resized copy is written here.
        String path = photoDir + FileUtil.createImageFileName();
        try {
            // Decodes a copy sampled toward 1080 by 1080 and saves it to the new path; any failure
            // while reading or writing ends in the toast below, with no callback.
            Bitmap bitmap = BitmapUtil.decodeSampledFile(imagePath, 1080.0F, 1080.0F);
            BitmapUtil.saveToFile(bitmap, path, 300);

            if (returnFile) {
                uploadImage(code, new File(path));
            } else {
                loadThumbnail(code, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片读取失败");
        }
    }

    /**
     * 构建上传表单并显示上传进度
     *
     * @param file 图片文件
     */
    public void uploadImage(final int code, File file) {
        // Returns without feedback when the file is null, missing or not a regular file.
        if (file == null || !file.exists() || !file.isFile()) return;

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        showLoading("照片上传中…");
    }

    /**
     * 处理从相机中转入的数据
     *
     * @param data 相机转来的数据
     */
    private void handleCameraData(Intent data) {
        // Unlike handleImagePath, this path reads only the code; it ignores crop and returnFile
        // and leaves pickOptions set.
        int code = pickOptions != null ? pickOptions.getCode() : 0;

        Bundle extras = data.getExtras();
        if (extras != null) {
            // The "data" extra holds the small bitmap that a camera returns when no output file
            // was given.
            Bitmap photo = extras.getParcelable("data");

            String path = photoDir + FileUtil.createImageFileName();
            try {
                Bitmap bitmap = BitmapUtil.decodeSampledBitmap(photo, 1080.0F, 1080.0F);
                BitmapUtil.saveToFile(bitmap, path, 300);
                loadThumbnail(code, path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private void startCrop(String imagePath, float aspectX, float aspectY) {
        if (imagePath == null) {
            showToast("图片读取失败");
            return;
        }
        File root = new File(photoDir);
        if (!root.exists()) root.mkdirs();
        String path = photoDir + FileUtil.createImageFileName();
        // Source and destination are file URIs; the cropped image goes to a new file under
        // photoDir and comes back as UCrop.REQUEST_CROP.
        Uri sourceUri = Uri.fromFile(new File(imagePath));
        Uri destUri = Uri.fromFile(new File(path));

        final UCrop.Options options = new UCrop.Options();
        // This cap on the crop output is why handleImagePath skips resizing cropped images.
        options.withMaxResultSize(1080, 1080);
        options.setStatusBarColor(ContextCompat.getColor(getSelf(), R.color.ucrop_color_statusbar));

        UCrop.of(sourceUri, destUri).withOptions(options).start(getSelf());
    }

    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        // A missing output URI or an empty path ends silently, with pickOptions still set.
        if (resultUri != null && !TextUtils.isEmpty(resultUri.getPath())) {
            handleImagePath(resultUri.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped, and pickOptions stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1521:
                    // With crop set, the photo goes through UCrop first and reaches
                    // handleImagePath only by way of the crop result.
                    if (pickOptions != null
                            && pickOptions.isCrop()) {
                        startCrop(capturePath, pickOptions.getAspectX(), pickOptions.getAspectY());
                    } else {
                        handleImagePath(capturePath);
                    }
                    break;
                case 1522:
                    if (data != null) {
                        if (pickOptions != null
                                && pickOptions.isCrop()) {
                            // getPathFromIntent may return null, which startCrop turns into a
                            // toast.
                            startCrop(getPathFromIntent(data), pickOptions.getAspectX(), pickOptions.getAspectY());
                        } else {
                            handleImagePath(getPathFromIntent(data));
                        }
                    }
                    break;
                case 1523:
                    if (data != null) {
                        handleCameraData(data);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                case 2524:
                    // The picked file is accepted only when its MIME type starts with "audio/";
                    // for example "audio/mpeg" passes, while "image/png" is rejected with a toast.
                    String audioPath = getPathFromIntent(data);
                    String mimeType = FileUtil.getMimeType(audioPath);
                    if (mimeType == null || !mimeType.startsWith("audio/")) {
                        showToast("请选择音频文件");
                        return;
                    }

                    onAudioPicked(audioPath);
                    break;
            }
        }
    }

    /**
     * Resolves a content URI to a file path through the MediaStore DATA column. When the query
     * gives no cursor, the URI's own path is used. Returns null when the intent or its data is
     * null, or when the provider gives no path.
     */
    private String getPathFromIntent(Intent data) {
        String path = null;

        if (data != null && data.getData() != null) {
            Uri originalUri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);

            if (cursor != null) {
                // A provider without the column, or with no row, gives no path.
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0 && cursor.moveToFirst())
                    path = cursor.getString(columnIndex);
                cursor.close();
            } else {
                path = originalUri.getPath();
            }
        }

        return path;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches first, through MediaActivity$$PermissionProxy, to the methods
        // below that are annotated with 10100.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(10100)
    public void onPermissionGranted() {
        permissionGranted = true;
    }

    @PermissionDenied(10100)
    public void onPermissionDenied() {
        // A denial both records the state and shows the same dialog that serves as the rationale.
        permissionGranted = false;

        showPermissionRationale();
    }

    @ShowRequestPermissionRationale(10100)
    public void showPermissionRationale() {
        // Both buttons close the activity; the positive one first opens this app's system details
        // page so permissions can be granted by hand.
        new AlertDialog.Builder(getSelf()).setTitle("权限申请失败")
                .setMessage("我们需要部分权限以带给您更好的体验，请您到设置页面手动授权")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closeActivity();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // A failure to open the settings page is ignored, and the activity still
                        // closes.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                        closeActivity();
                    }
                })
                .show();
    }

    /**
     * Chained options for one pick: code is handed back to onBitmapReady or uploadImage to tell
     * requests apart, crop routes the image through UCrop, and returnFile picks uploadImage over a
     * thumbnail.
     */
    public static class PickOptions {
        private int code = 0;
        private float aspectX = 0, aspectY = 0;
        private boolean returnFile = false;
        private boolean crop = false;

        public int getCode() {
            return code;
        }

        public PickOptions setCode(int code) {
            this.code = code;
            return this;
        }

        public float getAspectX() {
            return aspectX;
        }

        public float getAspectY() {
            return aspectY;
        }

        public boolean isReturnFile() {
            return returnFile;
        }

        public PickOptions setReturnFile(boolean returnFile) {
            this.returnFile = returnFile;
            return this;
        }

        public boolean isCrop() {
            return crop;
        }

        public PickOptions setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }
    }
}
