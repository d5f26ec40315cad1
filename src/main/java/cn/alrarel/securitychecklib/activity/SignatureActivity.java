/*
 * Collects two handwritten signatures on a pair of SignatureView pads, saves each one as a JPEG in
 * the public Pictures/SignaturePad folder, and returns both file paths to the caller. initView
 * sizes the pads from the screen width and wires the pads and buttons together. The save button
 * calls addSignatureToGallery once per pad. That method writes the file through getAlbumStorageDir
 * and saveBitmapToJPG and records its path in signCheck or signBeCheck, which the click handler
 * then puts into the result intent.
 */
package cn.alrarel.securitychecklib.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.view.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SignatureActivity extends BaseActivity {
	private RelativeLayout headRlyt;
	private RelativeLayout rel1;
	private RelativeLayout rel2;
	private LinearLayout buttons_container;
	private View view1;
	private Button mClearButton0;
	private Button mClearButton1;
	private Button mSaveButton;
	private SignatureView mSignaturePad;
	private SignatureView mSignaturePad1;
    public int screenWidth;
    public int screenHeight;
	/**
	 * Absolute path of the JPEG for the first pad, set by addSignatureToGallery with type 0. It
	 * stays null until a save of that pad has built its file name.
	 */
	private String signCheck;
	/**
	 * Absolute path of the JPEG for the second pad, set by addSignatureToGallery with any non-zero
	 * type.
	 */
	private String signBeCheck;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signature);
		initView();
	}

	protected void initView() {
		Window win = this.getWindow();
		// The window loses its decor padding and spans the full screen width, while its height
		// wraps the content.
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
        DisplayMetrics dm = new DisplayMetrics();
        dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
		headRlyt = (RelativeLayout) findViewById(R.id.headRlyt);
		headRlyt.setVisibility(View.GONE);
		rel1=(RelativeLayout) findViewById(R.id.rel1);
		rel2=(RelativeLayout) findViewById(R.id.rel2);
		buttons_container = (LinearLayout) findViewById(R.id.buttons_container);
		view1 = findViewById(R.id.view1);
		// Heights are scaled from a 720-pixel-wide reference layout, multiplying before dividing
		// so integer division loses little. For example, a width of 1080 gives 1080*30/720 = 45
		// for the spacer and 1080*500/720 = 750 for each pad row and pad.
		view1.getLayoutParams().height = screenWidth * 30 / 720;
		rel1.getLayoutParams().height = screenWidth *500/720;
		rel2.getLayoutParams().height = screenWidth *500/720;
		mSignaturePad = (SignatureView) findViewById(R.id.signature_pad);
		mSignaturePad1 = (SignatureView) findViewById(R.id.signature_pad1);
		mSignaturePad.getLayoutParams().height = screenWidth *500/720;
		mSignaturePad1.getLayoutParams().height = screenWidth *500/720;
		
		// Signing either pad enables the shared save button and that pad's own clear button.
		// Clearing a pad disables save even if the other pad is still signed, so the save state
		// follows whichever pad changed last.
		mSignaturePad
				.setOnSignedListener(new SignatureView.OnSignedListener() {
					@Override
					public void onSigned() {

						mSaveButton.setEnabled(true);
						mClearButton0.setEnabled(true);
					}

					@Override
					public void onClear() {
						mSaveButton.setEnabled(false);
						mClearButton0.setEnabled(false);

					}
				});
		mSignaturePad1
		.setOnSignedListener(new SignatureView.OnSignedListener() {
			@Override
			public void onSigned() {

				mSaveButton.setEnabled(true);
				mClearButton1.setEnabled(true);
			}

			@Override
			public void onClear() {
				mSaveButton.setEnabled(false);
				mClearButton1.setEnabled(false);

			}
		});
		((TextView) findViewById(R.id.headerTitle)).setText("电子签名");
		// The clear and save buttons are looked up here, after the pad listeners that use them
		// have been registered; those listeners read the fields only when a pad reports a change.
		mClearButton1 = (Button) findViewById(R.id.clear_button1);
		mClearButton0 = (Button) findViewById(R.id.clear_button0);
		mSaveButton = (Button) findViewById(R.id.save_button);

		mClearButton0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSignaturePad.clear();
			}
		});
		mClearButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSignaturePad1.clear();
			}
		});

		mSaveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap signatureBitmap = mSignaturePad
						.getSignatureBitmap();
				Bitmap signatureBitmap1 = mSignaturePad1
						.getSignatureBitmap();
				
				// The check short-circuits, so the second pad is saved only if the first
				// succeeded. If the second save fails, the first JPEG already written stays on
				// disk and a failure toast is shown.
				if (!addSignatureToGallery(signatureBitmap,0)
						|| !addSignatureToGallery(signatureBitmap1,1)) {
					Toast.makeText(SignatureActivity.this, "保存失败",
							Toast.LENGTH_SHORT).show();
					return;
				}
				Toast.makeText(SignatureActivity.this, "保存成功",
						Toast.LENGTH_SHORT).show();
				// The launching intent itself is returned as the result data, with both saved
				// paths added under "signCheck" and "signBeCheck".
				SignatureActivity.this
						.setResult(
								Constant.SIGNATURE_ACTIVITY_RESULT,
								getIntent().putExtra("signCheck",
										signCheck).putExtra(
										"signBeCheck", signBeCheck));
				SignatureActivity.this.finish();
			
				}
		});
		//返回键
				findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						SignatureActivity.this.finish();
					}
				});
	}
	
	public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the folder already exists, so this log line appears on
        // every save after the first. The File is returned either way, and a real failure shows up
        // later as an IOException while writing.
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }
	
	/**
	 * Method to store the jpg file
	 * @param signature
	 * @param file
	 * @throws IOException
	 */
	public  void saveBitmapToJPG(Bitmap signature, File file) throws IOException {
	    // The signature is drawn onto an opaque white ARGB_8888 copy before encoding, because JPEG
	    // keeps no alpha and transparent pad areas would otherwise not come out as white paper.
	    Bitmap newBitmap = Bitmap.createBitmap(signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(newBitmap);
	    canvas.drawColor(Color.WHITE);
	    canvas.drawBitmap(signature, 0, 0, null);
	    OutputStream stream = new FileOutputStream(file);
	    // Encodes at JPEG quality 80 straight into the target file, which is created or
	    // overwritten.
	    newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
	    stream.close();
	}
	
	/**
	 * Saves one pad bitmap and returns true, or returns false if an IOException occurs. Type 0
	 * names the file signCheck_<millis>.jpg and stores its path in signCheck; any other type uses
	 * the signBeCheck prefix and field. Because the prefixes differ, the two saves from one click
	 * cannot collide even within the same millisecond.
	 */
	public boolean addSignatureToGallery(Bitmap signature,int type) {
	    boolean result = false;
	    try {
	        File file;
	        if(type==0){
	        	file = new File(getAlbumStorageDir("SignaturePad"), String.format("signCheck_%d.jpg",System.currentTimeMillis()));
	        	signCheck=file.getAbsolutePath();
	        	Log.e("signCheck",signCheck);
	        }else{
	        	file = new File(getAlbumStorageDir("SignaturePad"), String.format("signBeCheck_%d.jpg",System.currentTimeMillis()));
	        	signBeCheck=file.getAbsolutePath();
	        	Log.e("signBeCheck",signBeCheck);
	        }
	        saveBitmapToJPG(signature, file);
	        // The media scanner broadcast asks the system to index the new file so that it shows
	        // up in gallery apps.
	        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	        Uri contentUri = Uri.fromFile(file);
	        mediaScanIntent.setData(contentUri);
	        SignatureActivity.this.sendBroadcast(mediaScanIntent);
	        result = true;
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    return result;
	}
	
}
