/*
 * Screen for writing a post, reply, quote, question, question reply, question comment or
 * diary-style entry, optionally with one captured or picked photo. onCreate turns the intent's
 * PostType ordinal into publishType, lays out the title, header and media area for that type, and
 * binds the listeners. Media actions chosen from the popup menu go through handleMediaAction,
 * which starts the camera or the picker with the MediaAction ordinal as request code.
 * onActivityResult maps that code back and decodes a downsampled preview. publish checks the text,
 * then either hands the photo to e.a with a follow-up task or calls ApiClient directly; both
 * switches use the fixed case numbers from the two ordinal maps.
 */
package com.prinezo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.common.util.ApiUtils;
import com.baidu.android.pushservice.d.e;
import com.prinezo.api.ApiClient;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.PhotoManager;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.ListingInfo;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;
import com.prinezo.view.CommPopListMenu;
import com.upload.io.UploadExtra;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PublishActivity extends Activity 
{
	/**
	 * Callback for the current publish request; each publish branch replaces it before the request
	 * starts and passes it to ApiClient.
	 */
	ResponseCallback progressDialog;
	private Button submitButton;
	private Button backButton;
	//主题、标题
	private TextView titleView;
	private ImageView avatarView;
	
	/**
	 * Set once in onCreate from the intent extra; it picks the layout, the media menu and which
	 * API call publish makes.
	 */
	PostType publishType;
	EditText titleEdit;
	EditText contentEdit;
	/**
	 * Becomes PHOTO or VIDEO in onActivityResult and goes back to NOTHING when the photo or video
	 * is deleted.
	 */
	MediaType mediaState = MediaType.NOTHING;
	private ImageView addMediaButton;
	ImageView mediaPreview;
	private ViewGroup videoOptionContainer;
	ViewGroup mediaContainer;
	ListingInfo currentUser;
	/**
	 * Temporary name for the camera output; after a successful capture the file is renamed to a
	 * timestamped name.
	 */
	String photoFileName = "photo.jpg.tmp";
	/**
	 * Kept in the saved instance state, so onActivityResult can still rename or delete it if the
	 * activity was recreated while the camera ran.
	 */
	File captureFile;
	/**
	 * Holds the original width and height from the last computeSampleOptions call. It is passed to
	 * PhotoManager.buildPhotoPath when publishing.
	 */
	int [] imageSize = new int[2];
  /**
   * Set only through setRefreshNeeded; finishWithResult returns a result to the caller only when
   * it is true.
   */
  boolean refreshNeeded = false;
	/**
	 * Sent back as the "object" extra next to the refresh flag; null means the extra is left out.
	 */
	Object resultObject = null;
	File mediaFile;
	String mediaContentType;
	/**
	 * A non-null mediaUri is what makes publish take the e.a path instead of calling ApiClient
	 * directly.
	 */
	Uri mediaUri;
	
	/**
	 * Caches for the two ordinal maps, filled on first use; a zero entry means the constant has no
	 * case and falls to default.
	 */
	private static int[] mediaActionOrdinals;
	private static int[] typeOrdinals;

	/**
	 * Drops any IOException from close so a failed close cannot stop the preview from being shown;
	 * a null stream is accepted.
	 */
	private static void closeQuietly(InputStream stream)
	{
		if (stream == null)
			return;
		try {
			stream.close();
		} catch (IOException ignored) {
		}
	}

	/**
	 * First decodes only the bounds, then takes the larger of the integer width and height ratios
	 * to the view as inSampleSize. Example: a 3000x2000 photo in a 600x400 container gives ratios
	 * 5 and 5, so 5, which BitmapFactory rounds down to the power of two 4. It also stores the
	 * full size in imageSize. The stream is consumed, so callers reopen it to decode.
	 */
	private BitmapFactory.Options computeSampleOptions(View view, InputStream stream)
	{
		int viewWidth = view.getWidth();
		int viewHeight = view.getHeight();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(stream, null, options);
		int imageWidth = options.outWidth;
		int imageHeight = options.outHeight;
		// Integer division: an image smaller than the view gives 0, which BitmapFactory treats
		// like 1, so the image is decoded at full size.
		int widthRatio = imageWidth / viewWidth;
		int heightRatio = imageHeight / viewHeight;
		int sampleSize = Math.max(widthRatio, heightRatio);
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		options.inPurgeable = true;
		this.imageSize[0] = imageWidth;
		this.imageSize[1] = imageHeight;
		return options;
	}

	/**
	 * The switch uses case numbers from mediaActionOrdinalMap: 1 camera, 2 gallery, 3 and 7 remove
	 * the photo or video, 4 and 8 reopen the choice menu, 5 and 6 only show a not-supported toast.
	 */
	static void handleMediaAction(PublishActivity activity, MediaAction mediaAction)
	{
		switch (mediaActionOrdinalMap()[mediaAction.ordinal()])
		{
		case 1:
		{
			Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
			activity.captureFile = new File(Environment.getExternalStorageDirectory() + "/MMB", activity.photoFileName);
			// "output" is the MediaStore extra that tells the camera where to write the full-size
			// picture, so the result lands in captureFile rather than coming back in the intent.
			captureIntent.putExtra("output", Uri.fromFile(activity.captureFile));
			// The request code is the MediaAction ordinal; onActivityResult turns it back with
			// MediaAction.values()[requestCode].
			activity.startActivityForResult(captureIntent, MediaAction.PHOTO_TAKE.ordinal());
		}
		break;

		case 2:
		{
			Intent pickIntent = new Intent("android.intent.action.GET_CONTENT", null);
			pickIntent.setType("image/*");
			activity.startActivityForResult(pickIntent, MediaAction.PHOTO_SELECT.ordinal());
		}
		break;

		// Photo removal recycles the preview bitmap, so it expects a bitmap set with
		// setImageBitmap to be showing. Clearing mediaUri makes the next publish skip the e.a
		// path.
		case 3:
			activity.mediaState = MediaType.NOTHING;
			((BitmapDrawable) activity.mediaPreview.getDrawable()).getBitmap().recycle();
			activity.mediaPreview.setImageBitmap(null);
			activity.mediaContainer.setBackgroundResource(R.drawable.publish_media_empty);
			activity.mediaContentType = "";
			activity.mediaFile = null;
			activity.mediaUri = null;
			break;

		case 4:
			activity.showOptionsMenu(new int []{R.string.take_photo, R.string.select_photo}, new MediaAction [] { MediaAction.PHOTO_TAKE, MediaAction.PHOTO_SELECT }, R.string.choose_media);
			break;

		case 5:
			AppUtils.showToast(activity, R.string.video_not_supported);
			break;

		case 6:
			AppUtils.showToast(activity, R.string.video_not_supported);
			break;

		// Video removal reads its bitmap from the preview's background, not its image drawable,
		// and also resets the background colour.
		case 7:
			activity.mediaState = MediaType.NOTHING;
			((BitmapDrawable) activity.mediaPreview.getBackground()).getBitmap().recycle();
			activity.mediaPreview.setImageBitmap(null);
			activity.mediaPreview.setBackgroundColor(0);
			activity.mediaContainer.setBackgroundResource(R.drawable.publish_media_empty);
			activity.mediaContentType = "";
			activity.mediaFile = null;
			activity.mediaUri = null;
			break;

		case 8:
			activity.showOptionsMenu(new int []{R.string.record_video, R.string.select_video}, new MediaAction [] { MediaAction.VIDEO_RECORD, MediaAction.VIDEO_SELECT }, R.string.choose_media);
			break;

		default:
			break;
		}
	}

	/**
	 * The type argument is not read; showMediaChooser uses publishType instead.
	 */
	static void openMediaChooser(PublishActivity activity, PostType type)
	{
		activity.showMediaChooser();
	}

	// the flag is always set, whatever value is passed
	static void setRefreshNeeded(PublishActivity activity, boolean refresh)
	{
		activity.refreshNeeded = true;
	}

	/**
	 * labels and actions are parallel arrays handed together to the item listener, so the label at
	 * index i goes with actions[i]. A messageRes of 0 or less leaves the menu without a message.
	 */
	final void showOptionsMenu(int [] labels, MediaAction [] actions, int messageRes)
	{
		CommPopListMenu choiceMenu = new CommPopListMenu(this, labels);
		if (messageRes > 0)
			choiceMenu.setMessageRes(messageRes);
		choiceMenu.setOnItemClickListener(new PublishMenuItemClickListener(this, choiceMenu, actions));
		choiceMenu.show();
	}

	/**
	 * Cases 1 to 8 (post, reply, quote, question, question reply, question comment, diary, photo)
	 * get the photo menu, and only VIDEO and AUDIO (9 and 10) get the video menu.
	 */
	final void showMediaChooser()
	{
		switch (typeOrdinalMap()[publishType.ordinal()]) 
		{
		case 1:
		case 2:
		case 3:
		case 7:
			showOptionsMenu(new int []{R.string.take_photo, R.string.select_photo}, new MediaAction [] { MediaAction.PHOTO_TAKE, MediaAction.PHOTO_SELECT }, R.string.choose_media);
			break;
			
		case 4:
		case 5:
		case 6:
	  case 8:
	  	showOptionsMenu(new int []{R.string.take_photo, R.string.select_photo}, new MediaAction [] { MediaAction.PHOTO_TAKE, MediaAction.PHOTO_SELECT }, R.string.choose_media);
		  break;
			
		case 9:
	  case 10:
	  	showOptionsMenu(new int []{R.string.record_video, R.string.select_video}, new MediaAction [] { MediaAction.VIDEO_RECORD, MediaAction.VIDEO_SELECT }, R.string.choose_media);
	  break;

		default:
			break;
	  }
	}

	/**
	 * Trimmed content shorter than 3 characters only shows a dialog. Post and question (1, 4) also
	 * need a 3-character title and go to upNotes. Replies, quotes and comments (2, 3, 5, 6) go to
	 * rspNotes with the ids from the intent, and diary-style types (7 to 10) go to upDiary. In
	 * each branch a set mediaUri hands the request to e.a with a task carrying the other fields,
	 * and the inner break skips the direct ApiClient call.
	 */
	static void publish(PublishActivity activity, PostType type)
	{
		String content = activity.contentEdit.getText().toString().trim();
		if (content.length() < 3)
		{
			AppUtils.showMessageDialog(activity, activity.getString(R.string.content_too_short), null);
		}
		else
		{
			// Both values come from the login preferences: the first is passed to e.a, the second
			// is the user token for ApiClient.
			String uploadToken = ApiUtils.getLoginPref(activity, "qiniu");
			String userToken = ApiUtils.getLoginPref(activity, "token");
			switch (typeOrdinalMap()[type.ordinal()])
			{
			case 1:
			case 4:
			{
				String title = activity.titleEdit.getText().toString().trim();
				if (title.length() < 3)
				{
					AppUtils.showToast(activity, R.string.title_too_short);
					break;
				}
				String groupId = activity.getIntent().getStringExtra("com.prinezo.sth_publish_notes_mmbgroup");
				Log.d("CommSthPublishActivity", "upload notes ***" + type + "*** and group = " + groupId);
				activity.progressDialog = new PublishScoreTask(activity, activity, true, "提示", "正在发表", true);
				if (activity.mediaUri != null)
				{
					UploadExtra extra = new UploadExtra();
					extra.mimeType = "image/png";
					// The key is built from imageSize, so it reflects the last image measured by
					// computeSampleOptions.
					String photoKey = PhotoManager.buildPhotoPath(activity, activity.imageSize);
					e.a(activity, uploadToken, PhotoManager.appName, photoKey, activity.mediaUri, extra,
							new PublishNotesTask(activity, userToken, title, content, type, groupId, photoKey));
					break;
				}
				// The fourth argument is "0" for POST and "1" otherwise, which in this branch can
				// only be QUESTION.
				new ApiClient(activity).upNotes(userToken, title, content, type.equals(PostType.POST) ? "0" : "1", groupId, "a", "", activity.progressDialog);
			}
			break;

			case 2:
			case 3:
			case 5:
			case 6:
			{
				activity.progressDialog = new PublishCommTask(activity, activity, true, "提示", "正在发表", true, type);
				String notesId = activity.getIntent().getStringExtra("com.prinezo.sth_publish_notes_notes_id");
				String repId = activity.getIntent().getStringExtra("com.prinezo.sth_publish_notes_notes_repid");
				if (activity.mediaUri != null)
				{
					UploadExtra extra = new UploadExtra();
					extra.mimeType = "image/png";
					String photoKey = PhotoManager.buildPhotoPath(activity, activity.imageSize);
					e.a(activity, uploadToken, PhotoManager.appName, photoKey, activity.mediaUri, extra,
							new PublishTask(activity, userToken, notesId, repId, content, photoKey));
					break;
				}
				// A missing reply id is sent as an empty string rather than null.
				new ApiClient(activity).rspNotes(userToken, notesId, repId == null ? "" : repId, content, "", activity.progressDialog);
			}
			break;

			case 7:
			case 8:
			case 9:
			case 10:
			{
				// This checkbox is in the options container that onCreate shows for cases 7 to 10;
				// checked sends "0", unchecked "1".
				CheckBox publicCheckBox = (CheckBox) activity.findViewById(R.id.public_video_check_box);
				activity.progressDialog = new PublishCheckCallback(activity, activity, true, "提示", "正在发表", true);
				if (activity.mediaUri != null)
				{
					UploadExtra extra = new UploadExtra();
					extra.mimeType = "image/png";
					String photoKey = PhotoManager.buildPhotoPath(activity, activity.imageSize);
					// The last argument false makes this dialog not cancelable; it is handed to
					// PublishSubmitTask along with the other fields.
					ProgressDialog uploadDialog = ProgressDialog.show(activity, "提示", "正在上传", true, false);
					uploadDialog.show();
					e.a(activity, uploadToken, PhotoManager.appName, photoKey, activity.mediaUri, extra,
							new PublishSubmitTask(activity, uploadDialog, userToken, publicCheckBox, content, photoKey));
					break;
				}
				new ApiClient(activity).upDiary(userToken, publicCheckBox.isChecked() ? "0" : "1", null, null, null, null, content, "", activity.progressDialog);
			}
			break;

			default:
				break;
			}
		}
	}

	/**
	 * Gives each MediaAction a fixed case number, independent of its ordinal, built once and
	 * cached in mediaActionOrdinals. Each NoSuchFieldError guard lets a constant missing at run
	 * time keep slot value 0, which every switch on this map sends to default.
	 */
	static int [] mediaActionOrdinalMap()
	{
		int [] arrayOfInt = mediaActionOrdinals;
		if (arrayOfInt == null)
		{
			arrayOfInt = new int[MediaAction.values().length];
			
			try
			{
				arrayOfInt[MediaAction.PHOTO_DEL.ordinal()] = 3; } catch (NoSuchFieldError localNoSuchFieldError8) 
				
				{}
			try {	
				arrayOfInt[MediaAction.PHOTO_RESELECT.ordinal()] = 4; } catch (NoSuchFieldError localNoSuchFieldError7) 
				
			{}
  		try {	
  			arrayOfInt[MediaAction.PHOTO_SELECT.ordinal()] = 2; } catch (NoSuchFieldError localNoSuchFieldError6) 
  			
  		{}
  		try {	
  			arrayOfInt[MediaAction.PHOTO_TAKE.ordinal()] = 1; } catch (NoSuchFieldError localNoSuchFieldError5) 
  			
  		{}
  		try {	
  			arrayOfInt[MediaAction.VIDEO_DEL.ordinal()] = 7; } catch (NoSuchFieldError localNoSuchFieldError4) 
  			
  		{}
  		try {	
  			arrayOfInt[MediaAction.VIDEO_RECORD.ordinal()] = 5; } catch (NoSuchFieldError localNoSuchFieldError3) 
  			
  		{}
  		try {	
  			arrayOfInt[MediaAction.VIDEO_RESELECT.ordinal()] = 8; } catch (NoSuchFieldError localNoSuchFieldError2) 
  			
  		{}
  		try {	arrayOfInt[MediaAction.VIDEO_SELECT.ordinal()] = 6; }catch (NoSuchFieldError localNoSuchFieldError1)
  			
  		{}
			mediaActionOrdinals = arrayOfInt;
		}
		return arrayOfInt;
	}

	/**
	 * Same scheme for PostType: POST 1, POST_RSP 2, POST_QUOTE 3, QUESTION 4, QUESTION_RSP 5,
	 * QUESTION_COMM 6, DIARY 7, PHOTO 8, VIDEO 9, AUDIO 10. The case numbers in onCreate,
	 * showMediaChooser and publish depend on these values.
	 */
	static int [] typeOrdinalMap()
	{
		int [] arrayOfInt = typeOrdinals;
		if (arrayOfInt == null)
		{
			arrayOfInt = new int[PostType.values().length];
			try
			{
				arrayOfInt[PostType.AUDIO.ordinal()] = 10; } catch (NoSuchFieldError localNoSuchFieldError10) 
				
				{
			}
			
			try {	arrayOfInt[PostType.DIARY.ordinal()] = 7; }	catch (NoSuchFieldError localNoSuchFieldError9)
				
			{
}

try {	arrayOfInt[PostType.PHOTO.ordinal()] = 8; }catch (NoSuchFieldError localNoSuchFieldError8)
{}

try {	arrayOfInt[PostType.POST.ordinal()] = 1;}catch (NoSuchFieldError localNoSuchFieldError7)	{}

try {	arrayOfInt[PostType.POST_QUOTE.ordinal()] = 3;}catch (NoSuchFieldError localNoSuchFieldError6)	{}

try {	arrayOfInt[PostType.POST_RSP.ordinal()] = 2;}catch (NoSuchFieldError localNoSuchFieldError5){}

try {	arrayOfInt[PostType.QUESTION.ordinal()] = 4;}catch (NoSuchFieldError localNoSuchFieldError4){}

try {	arrayOfInt[PostType.QUESTION_COMM.ordinal()] = 6;}catch (NoSuchFieldError localNoSuchFieldError3){}
try {	arrayOfInt[PostType.QUESTION_RSP.ordinal()] = 5; } catch (NoSuchFieldError localNoSuchFieldError2){}

try { arrayOfInt[PostType.VIDEO.ordinal()] = 9; }catch (NoSuchFieldError localNoSuchFieldError1){ }
			
			typeOrdinals = arrayOfInt;
		}
		return arrayOfInt;
	}

  /**
   * Result code 888 with refresh_command=true is set only when refreshNeeded is true; otherwise no
   * result is set here, so the caller gets the default canceled result.
   */
  public final void finishWithResult()
  {
    if (refreshNeeded == true)
    {
      Intent localIntent = new Intent();
      localIntent.putExtra("refresh_command", true);
      if (resultObject != null)
        localIntent.putExtra("object", (Serializable)resultObject);
      setResult(888, localIntent);
    }
    finish();
  }


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		android.util.Log.d("CommSthPublishActivity", "Comm something publish on activity result...result code /request code = " + resultCode + "/" + requestCode);
		// Only the file path column is asked for in the content queries below.
		String [] projection = { "_data" };

		// Request 9999 returns speech recognition results; the first match replaces the content
		// text and the cursor moves to its end.
		if (requestCode == 9999)
		{
			if (data != null)
			{
				ArrayList matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
				String text = (String)matches.get(0);
				contentEdit.setText(text);
				contentEdit.setSelection(text.length());
			}			
		} 
		else 
		{
			// requestCode起的是一个标志位的作用，用来识别发出请求的不同场景
			if (resultCode == RESULT_OK)
			{
				// Reverses the ordinal used as request code in handleMediaAction; a code outside
				// the enum's range would throw here.
				MediaAction mediaAction = MediaAction.values()[requestCode];
				switch (mediaActionOrdinalMap()[mediaAction.ordinal()]) 
				{
				default:
					break;
					
				// Gallery pick: looks up the file path, then opens the content stream twice, once
				// to measure and once to decode, because measuring consumes it. If the stream
				// cannot be opened, mediaUri is cleared so publish will not use it.
				case 2:
				{
					mediaUri = data.getData();
					android.util.Log.d("uri", mediaUri.toString());
					ContentResolver resolver = this.getContentResolver();
					Cursor localCursor = resolver.query(mediaUri, projection, null, null, null);
					// Stays null when the provider returns no row or no path, and mediaFile is
					// then null as well.
					String str = null;
					if (localCursor != null)
					{
						// 取出来文件地址
						if (localCursor.moveToFirst())
							str = localCursor.getString(0);
						localCursor.close();
					}
					android.util.Log.d("CommSthPublishActivity","file path = " + str);

					try {
						InputStream in = resolver.openInputStream(mediaUri);
						BitmapFactory.Options opts = computeSampleOptions(mediaContainer, in);
						closeQuietly(in);
						InputStream decodeIn = resolver.openInputStream(mediaUri);
						Bitmap bitmap = BitmapFactory.decodeStream(decodeIn, null, opts);
						closeQuietly(decodeIn);
						mediaPreview.setImageBitmap(bitmap);
						mediaContainer.setBackgroundResource(R.drawable.rounded_corner_media);
						mediaState = MediaType.PHOTO;
						mediaFile = str != null ? new File(str) : null;
						mediaContentType = resolver.getType(mediaUri);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						mediaUri = null;
					}
				}
				break;
				
			  // Camera capture: the temp file is renamed to a timestamped .jpg under /MMB and the
			  // media scanner is asked to index it. The preview is then built the same two-pass
			  // way as in case 2.
			  case 1: 
			  {
				String formatDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				File targetFile = new File(Environment.getExternalStorageDirectory() + "/MMB", formatDate + ".jpg");
				captureFile.renameTo(targetFile);
				android.util.Log.d("CommSthPublishActivity","rename file = " + captureFile.getAbsolutePath() + "***To file = " + targetFile.getAbsolutePath());
				
				mediaUri = Uri.fromFile(targetFile);
				// The scan broadcast makes the new file show up in the device's media library.
				Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
				scanFileIntent.setData(mediaUri);
				sendBroadcast(scanFileIntent);
				
				try {
					// 通过 InputStream 获取采样率
					InputStream in = new FileInputStream(targetFile);
					BitmapFactory.Options opts = computeSampleOptions(mediaContainer, in);
					closeQuietly(in);
					
					InputStream decodeIn = new FileInputStream(targetFile);
					Bitmap bitmap = BitmapFactory.decodeStream(decodeIn, null, opts);
					closeQuietly(decodeIn);
					
					this.mediaPreview.setImageBitmap(bitmap);
					mediaContainer.setBackgroundResource(R.drawable.rounded_corner_media);
					mediaState = MediaType.PHOTO;
					mediaFile = targetFile;
					mediaContentType = this.getContentResolver().getType(mediaUri);
		
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			break;

			// Recorded video: same rename and scan with a .3gp name, but no preview is decoded.
			case 5: 
			{
				String formateDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				File targetFile = new File(Environment.getExternalStorageDirectory() + "/MMB", formateDate + ".3gp");
				captureFile.renameTo(targetFile);
				android.util.Log.d("CommSthPublishActivity","rename file = " + captureFile.getAbsolutePath() + "***To file = " + targetFile.getAbsolutePath());

				// 更新媒体库
				mediaUri = Uri.fromFile(targetFile);
				Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
				scanFileIntent.setData(mediaUri);
				sendBroadcast(scanFileIntent);
				this.mediaState = MediaType.VIDEO;
				mediaFile = targetFile;
				mediaContentType = this.getContentResolver().getType(mediaUri);
			}
			break;
			
			// Picked video: only the uri, path, state and content type are recorded, with no
			// preview.
			case 6: 
			{
				mediaUri = data.getData();
				Cursor cursor = this.getContentResolver().query(mediaUri, projection, null, null, null);
				String str = null;
				if (cursor != null)
				{
					if (cursor.moveToFirst())
						str = cursor.getString(0);
					cursor.close();
				}
				android.util.Log.d("CommSthPublishActivity","file path = " + str);
				mediaState = MediaType.VIDEO;
				mediaFile = str != null ? new File(str) : null;
				mediaContentType = this.getContentResolver().getType(mediaUri);
			}
			break;
			}
		
			android.util.Log.d("CommSthPublishActivity", "mMediaFile/mMediaContentType = " + mediaFile + "/" + mediaContentType);
		}
		else if (resultCode == RESULT_CANCELED)
		{
			// On cancel the camera target, if one was set, is deleted so no leftover temp file
			// stays under /MMB.
			if (captureFile != null)
			{
				captureFile.delete();
				android.util.Log.d("CommSthPublishActivity", "del file = " + captureFile.getAbsolutePath());
			}
		}
	}
	}
	
  @Override
  public void onBackPressed()
  {
    // Routes the back press through the back button's click listener, so both ways of leaving
    // share PublishExitClickListener.
    backButton.performClick();
  }

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Only the camera file path is kept across recreation; the other media fields are not
		// saved here.
		if (captureFile != null)
			outState.putString("captureFile", captureFile.getAbsolutePath());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		String saved = savedInstanceState.getString("captureFile");
		if (saved != null)
			captureFile = new File(saved);
	}

	@Override
	protected void onCreate(Bundle bundle) 
	{
		super.onCreate(bundle);
	  this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.publish);

    // The extra is a PostType ordinal, defaulting to POST when missing, so senders must put
    // PostType.ordinal() and not another number.
    int i = getIntent().getIntExtra("com.prinezo.sth_publish", PostType.POST.ordinal());
    this.publishType = PostType.values()[i];
    
    currentUser = ApiUtils.readMotherObject();

		titleEdit = ((EditText) findViewById(R.id.publish_title_edit));
		contentEdit = ((EditText) findViewById(R.id.publish_content_edit));
		mediaPreview = ((ImageView) findViewById(R.id.publish_media_preview));
		
		backButton = ((Button) findViewById(R.id.signup_login_header_btn_left));
		backButton.setVisibility(View.VISIBLE);
		
		submitButton = ((Button) findViewById(R.id.signup_login_header_btn_right));
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText(R.string.submit);
		
		titleView = (TextView) findViewById(R.id.app_title);
		
		avatarView = (ImageView) findViewById(R.id.mother_avatar);
		addMediaButton = (ImageView)findViewById(R.id.publish_add_media);

		videoOptionContainer = (ViewGroup)findViewById(R.id.publish_video_options_container);
	  mediaContainer = (ViewGroup)findViewById(R.id.publish_media_container);
		
		// The avatar URL is built from the current user's label and tag read from
		// ApiUtils.readMotherObject.
		String headUrl = AppUtils.getHeadUrl(this.currentUser.getLabel(), this.currentUser.getTag());
		ImageLoader.getInstance().displayImage(headUrl, avatarView, DisplayOption.ROUNDED_CORNER, false);

		addMediaButton.setOnClickListener(new PublishMediaClickListener(this));
		
		// The add button and the media container share one click behaviour, so tapping either
		// opens the same chooser.
		mediaContainer.setOnClickListener(new PublishMediaClickListener(this));

		backButton.setOnClickListener(new PublishExitClickListener(this));

		// Per-type layout: every type except post and question hides the title field, question
		// comments also hide the media area, and cases 7 to 10 show the public option and listen
		// to its checkbox.
		switch (typeOrdinalMap()[publishType.ordinal()]) 
		{
		  default:
		    break;
		  
		  case 1:
			  titleView.setText(R.string.post);
			  titleEdit.setHint(R.string.post_publish_text_hint);
			  break;
			  
		  case 2:
      titleView.setText(R.string.post_rsp);
      titleEdit.setVisibility(View.GONE);
      contentEdit.setBackgroundResource(R.drawable.rounded_corner_gray);
      break;
      
		  case 3:
      titleView.setText(R.string.post_quote);
      titleEdit.setVisibility(View.GONE);
      contentEdit.setBackgroundResource(R.drawable.rounded_corner_gray);
      break;
      
		  case 4:
      titleView.setText(R.string.question);
      titleEdit.setHint(R.string.question_text_hint);
      break;
      
		  case 5:
      titleView.setText(R.string.question_rsp);
      titleEdit.setVisibility(View.GONE);
      contentEdit.setBackgroundResource(R.drawable.rounded_corner_gray);
      break;
      
		  case 6:
      titleView.setText(R.string.question_comm);
      titleEdit.setVisibility(View.GONE);
      contentEdit.setBackgroundResource(R.drawable.rounded_corner_gray);
      mediaContainer.setVisibility(View.GONE);
      break;
      
		  case 7:
		  case 8:
      videoOptionContainer.setVisibility(View.VISIBLE);
      titleView.setText(R.string.diary);
      titleEdit.setVisibility(View.GONE);
      contentEdit.setBackgroundResource(R.drawable.rounded_corner_gray);
      ((CheckBox)findViewById(R.id.public_video_check_box)).setOnCheckedChangeListener(new PublishCheckedChangeListener(this));
      break;
      
		  case 9:
		  case 10:
      videoOptionContainer.setVisibility(View.VISIBLE);
      titleView.setText(R.string.diary);
      titleEdit.setVisibility(View.GONE);
      contentEdit.setBackgroundResource(R.drawable.rounded_corner_gray);
      ((CheckBox)findViewById(R.id.public_video_check_box)).setOnCheckedChangeListener(new PublishCheckedChangeListener(this));
      break;
		}
	  // PHOTO and VIDEO open the media chooser as soon as the screen is built, before the user
	  // taps anything.
	  if(this.publishType == PostType.VIDEO)
		{
			showMediaChooser();
		}
		else if (this.publishType == PostType.PHOTO)
		{
			showMediaChooser();
		}
			
			submitButton.setOnClickListener(new PublishActionClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
  {
		// The back key finishes with the result and still passes the event on to the superclass.
		switch (keyCode) 
		{
			default:
				break;
				
		  case KeyEvent.KEYCODE_BACK: 
			finishWithResult();
		}

		return super.onKeyDown(keyCode, event);
  }
}
