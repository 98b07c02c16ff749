/*
 * Shows a captured photo under a chosen overlay and lets the user save or discard it. onCreate
 * reads the photo file, overlay resource id and camera type from the intent extras. It decodes the
 * photo through getBitmap, mirrors it for camera type 1, and shows it at a quarter of the decoded
 * size. saveImageListener writes what final_image renders back over pictureFile, and
 * cancelImageListener deletes it. Save, cancel and decode failure all lead to navigation through
 * showStatusMessage or ScreenLauncher.
 */
package com.zalvanex.incarceration.ui.screens.storybook.image_processing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.Constants;
import com.zalvanex.incarceration.tools.CameraHelper;
import com.zalvanex.incarceration.tools.LanguageHelper;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.storybook.camera.CameraActivity;
import com.zalvanex.incarceration.ui.screens.storybook.landing.LandingActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageProcessingActivity extends Activity {
	
	// Maximum number of pixels of a decoded image
	private static final double MAX_IMAGE_SIZE = 1.2E06;
	
	ImageView pic_view;
	FrameLayout final_image;
	ImageView overlay_view;
	/**
	 * The photo passed in the "PicFile" extra; it is read at startup, overwritten on save and
	 * deleted on cancel.
	 */
	File pictureFile;
	
	/**
	 * Value of the "CameraType" extra, 0 when missing; 1 makes onCreate mirror the photo, and the
	 * value is handed back to CameraActivity on cancel or failure.
	 */
	int cameraType;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_processing_screen);

		pic_view = (ImageView) findViewById (R.id.pic_view);
		final_image=(FrameLayout)findViewById(R.id.final_image);
		overlay_view=(ImageView)findViewById(R.id.overlay_view);
		
		pictureFile = (File) getIntent().getExtras().get("PicFile");
		int chosenOverlay = (Integer)getIntent().getExtras().get("ChosenOverlay");
		cameraType = getIntent().getIntExtra("CameraType", 0);
		Bitmap bmp1 = getBitmap(Uri.fromFile(pictureFile));
		// getBitmap has already shown the failure toast and launched CameraActivity, so setup just
		// stops here.
		if (bmp1 == null) {
			return;
		}
		
		if( cameraType == 1 ) {
			bmp1 = flip( bmp1 );
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inSampleSize = 4;

		// Quarter-size copy for display; a 1264x948 decoded photo is shown as 316x237.
		Bitmap scaledBitmap = scaleBitmap( bmp1, bmp1.getWidth()/4, bmp1.getHeight()/4 );
		
		pic_view.setImageBitmap(scaledBitmap);
		
		
	
		// The overlay is loaded through the resource URI from getOverlay, so an unknown id still
		// shows overlay1.
		Bitmap bmp2 = getBitmap(Uri.parse(getOverlay(chosenOverlay)));
		overlay_view.setBackgroundDrawable(new BitmapDrawable(bmp2));
	
	}    
    /**
     * Stretches the whole bitmap into a new ARGB_8888 bitmap of the wanted size with filtering,
     * scaling each axis on its own. Because scaley is wantedHeight over the original height,
     * yTranslation works out to zero.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
      Bitmap output = Bitmap.createBitmap(wantedWidth, wantedHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(output);
      float originalWidth = bitmap.getWidth();
      float originalHeight = bitmap.getHeight();
      Matrix m = new Matrix();           
      float scalex = (float) (wantedWidth / originalWidth);
      float scaley = (float) (wantedHeight / originalHeight);
      float xTranslation = 0.0f;
      float yTranslation = (wantedHeight - originalHeight * scaley) / 2.0f;
      m.postTranslate(xTranslation, yTranslation);
      m.preScale(scalex, scaley);
      Paint paint = new Paint();
      paint.setFilterBitmap(true);
      canvas.drawBitmap(bitmap, m, paint);
      return output;
     }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	String getOverlay(int chosenOverlay){
		String s;
		switch(chosenOverlay){
		case R.drawable.overlay1:
			s="android.resource://com.talnetix.incarceration/drawable/overlay1";
			break;
		case R.drawable.overlay2:
			s="android.resource://com.talnetix.incarceration/drawable/overlay2";
			break;
		case R.drawable.overlay3:
			s="android.resource://com.talnetix.incarceration/drawable/overlay3";
			break;
		default:
			s="android.resource://com.talnetix.incarceration/drawable/overlay1";
			break;
		}
		return s;
	}

	/**
	 * Captures final_image through its drawing cache and writes it as a JPEG at quality 100 over
	 * pictureFile, replacing the raw photo. The media scan makes the saved file visible to other
	 * apps before the success dialog appears.
	 */
	public void saveImageListener(View view) {
		final_image.setDrawingCacheEnabled(true);
		Bitmap b = final_image.getDrawingCache();
		
		FileOutputStream fos = null;
		
		try {
			// If the file can't be opened for writing, nothing is written and the failure path
			// sends the user back to the camera.
			fos = new FileOutputStream(pictureFile);
		} catch (FileNotFoundException e) {
			showStatusMessage(false);
			return;
		}
		b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		MediaScannerConnection.scanFile(this, new String[]{pictureFile.getAbsolutePath()} , null, null);
		showStatusMessage(true);
	}
	
	/**
	 * The photo is deleted first; when CameraHelper.checkCamera returns false the activity stays
	 * open with no navigation.
	 */
	public void cancelImageListener(View view) {
	    pictureFile.delete();
        // If we have a camera take the user back to the photo session
        if(CameraHelper.checkCamera(this)) {
            Bundle extras = new Bundle();
            extras.putBoolean("back", true);
            extras.putInt("CameraType", cameraType);
            extras.putInt("ChosenOverlay", Constants.CHOSEN_OVERLAY_NULL);
            ScreenLauncher.launchScreen(this, CameraActivity.class, true, extras);
        }
	}
	
	/**
	 * Uses English strings when LanguageHelper reports LANG_ENGLISH and Spanish ones for any other
	 * value. Success shows a dialog whose button opens LandingActivity; failure shows a toast and
	 * relaunches CameraActivity with the same camera type.
	 */
	void showStatusMessage( boolean success ) {
		
		String successMessage;
		String failureMessage;
		String ok;
		
		if(LanguageHelper.getLanguage(this) == Constants.LANG_ENGLISH) {
			successMessage = getResources().getString(R.string.camera_success_english);
			failureMessage = getResources().getString(R.string.camera_failure_english);
			ok = getResources().getString(R.string.dialog_ok_english);
		}
		else {
			successMessage = getResources().getString(R.string.camera_success_spanish);
			failureMessage = getResources().getString(R.string.camera_failure_spanish);
			ok = getResources().getString(R.string.dialog_ok_spanish);
		}
		
		if( success ) {
			AlertDialog.Builder altDialog = new AlertDialog.Builder(this);
			altDialog.setTitle("Sesame Street");
			altDialog.setMessage(successMessage);
			altDialog.setNeutralButton(ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
		        	Bundle extras = new Bundle();
		            extras.putBoolean("back", true);
		            ScreenLauncher.launchScreen(ImageProcessingActivity.this, LandingActivity.class, true, extras);
				}
			});
			altDialog.show();
		}
		else {
			Toast.makeText(this, failureMessage, Toast.LENGTH_LONG).show();

	        Bundle extras = new Bundle();
	        extras.putBoolean("back", true);
	        extras.putInt("CameraType", cameraType);
	        extras.putInt("ChosenOverlay", Constants.CHOSEN_OVERLAY_NULL);
	        ScreenLauncher.launchScreen(this, CameraActivity.class, true, extras);
		}
	
	}
	
	/**
	 * Decodes the image at uri to at most about MAX_IMAGE_SIZE pixels, keeping its aspect ratio;
	 * returns null and reports failure through showStatusMessage if opening or decoding fails.
	 */
	private Bitmap getBitmap(Uri uri)  {
	       try{
		    InputStream in = null;
		    ContentResolver mContentResolver = getContentResolver(); 
		    in = mContentResolver.openInputStream(uri);
		    BitmapFactory.Options o = new BitmapFactory.Options();
		    
		    
		    
		    //Get Image Dimensions
		    o.inJustDecodeBounds = true;
		    // This bounds-only pass fills outWidth and outHeight without allocating pixels; it
		    // consumes the stream, so the stream is reopened for the real decode.
		    BitmapFactory.decodeStream(in, null, o);
		    in.close();
		    
		    int scale = 1;
		    // Finds the smallest divisor whose square brings the pixel count to MAX_IMAGE_SIZE or
		    // below; for 4000x3000 (12e6 pixels) scale 3 still leaves about 1.33e6, so the loop
		    // stops at 4.
		    while(o.outWidth * o.outHeight * (1 / Math.pow(scale, 2)) > MAX_IMAGE_SIZE){
		        scale++;
		        
		    }
		    
		    Bitmap scaledBitmap;
		    in = mContentResolver.openInputStream(uri);
		    
		    if (scale > 1) {
		        // Stepping back one keeps the sampled image above the limit, so the exact resize
		        // below only shrinks it. BitmapFactory rounds inSampleSize down to a power of two,
		        // so 3 decodes 4000x3000 at 2000x1500.
		        scale--;
		        
		        o = new BitmapFactory.Options();
		        o.inSampleSize = scale;
		        Bitmap b = BitmapFactory.decodeStream(in, null, o);
		        in.close();
		        
		        
		        int height = b.getHeight();
		        int width = b.getWidth();
		         
		        // Solves x*y = MAX_IMAGE_SIZE with x/y equal to the decoded aspect ratio: for
		        // 2000x1500, y = sqrt(1.2e6 / 1.333) ≈ 948.7 and x ≈ 1264.9, truncated to
		        // 1264x948.
		        double y = Math.sqrt(MAX_IMAGE_SIZE / (((double) width) / height) );	            
		        double x = (y / height) * width;
		
		        scaledBitmap = Bitmap.createScaledBitmap(b, (int)x, (int)y, true);
		        b.recycle();
		        System.gc();
		    }
		    else {
		        scaledBitmap = BitmapFactory.decodeStream(in);
		        in.close();
		    }
		    
		   
		    // A file that can't be decoded gives no bitmap rather than an exception
		    if (scaledBitmap == null)
		    	showStatusMessage(false);
		    return scaledBitmap;
		    
		    } catch (Exception e) {          
		    	e.printStackTrace();
		    	showStatusMessage(false);
		    	return null;
		    }    
	}
	
	/**
	 * Returns a mirrored copy of src with its density set to DENSITY_DEFAULT; src itself is not
	 * changed.
	 */
	Bitmap flip(Bitmap src) {
        // create new matrix for transformation 
        Matrix m = new Matrix(); 
        // mirror vertically on Kindle Fire 7, horizontally elsewhere
        if ( isKindleFire7() )
        	m.preScale(1, -1); 
        else
        	m.preScale(-1, 1); 
        
        // return transformed image 
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, false);
        dst.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return dst;    }
	
	/**
	 * True only when the manufacturer is exactly "Amazon" and the model is one of the three listed
	 * strings.
	 */
	private boolean isKindleFire7() {
        boolean isKindle = false;
        if(android.os.Build.MANUFACTURER.equals("Amazon")) {
            if(Build.MODEL.equals("Kindle Fire") || Build.MODEL.equals("KFTT") || Build.MODEL.equals("KFOT"))
                isKindle = true;
        }
        return isKindle;
    }
	
	
	
}
