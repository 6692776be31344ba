package com.prinezo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Base of the screens that take a photo from the camera or the album. The chosen photo goes to
 * the subclass twice: onPhotoSelected gets its file path, uploadAndSend its uri with the upload
 * extra.
 */
public abstract class SelectImageActivity extends Activity {
	private static final int REQUEST_CAPTURE = 1001;
	private static final int REQUEST_ALBUM = 1002;

	private File captureFile;

	public abstract void onPhotoSelected(String path);

	public abstract void uploadAndSend(Uri uri, com.upload.io.UploadExtra extra);

	/**
	 * First item of the 相机/相册 choosers: the camera, which writes the photo into a new file
	 * under mmbcache.
	 */
	final void positiveAction() {
		captureFile = new File(Environment.getExternalStorageDirectory(),
				"mmbcache/" + System.currentTimeMillis() + ".jpg");
		captureFile.getParentFile().mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
		startActivityForResult(intent, REQUEST_CAPTURE);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (captureFile != null) {
			outState.putString("captureFile", captureFile.getAbsolutePath());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String saved = savedInstanceState.getString("captureFile");
		if (saved != null) {
			captureFile = new File(saved);
		}
	}

	/**
	 * Second item of the choosers: the album.
	 */
	final void negativeAction() {
		startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		String path;
		if (requestCode == REQUEST_CAPTURE) {
			path = captureFile.getAbsolutePath();
		} else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
			Cursor cursor = getContentResolver().query(data.getData(),
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor == null) {
				return;
			}
			path = cursor.moveToFirst() ? cursor.getString(0) : null;
			cursor.close();
			if (path == null) {
				return;
			}
		} else {
			return;
		}
		onPhotoSelected(path);
		com.upload.io.UploadExtra extra = new com.upload.io.UploadExtra();
		extra.mimeType = "image/jpeg";
		uploadAndSend(Uri.fromFile(new File(path)), extra);
	}
}
