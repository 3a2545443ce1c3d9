/*
 * Shows one saved picture, chosen by the file name passed in the "ImgUrl" extra and resolved
 * inside the picture folder. Three buttons act on it: share sends app text with the store link,
 * mail attaches the picture file, and delete removes the file after a confirmation dialog. Going
 * back and a successful delete both finish this screen and start a new MyGallery, which finishes
 * itself when it opens this one.
 */
package com.jalsanex.xmas.pictures.frame.free.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.adsnetwork.admobmanager.AdManager;
import com.jalsanex.xmas.pictures.frame.free.R;
import com.jalsanex.xmas.pictures.frame.free.constants.AppConstants;

import java.io.File;

public class ImageDetail extends Activity implements View.OnClickListener {

	private ImageView mainImageView,deleteButton,shareButton,mailButton;
	/**
	 * Same relative folder as in MyGallery. The two must match so that names listed there resolve
	 * to files here.
	 */
	private String folderPath = "/Christmas Photos/";
	private String externalStorageDir = Environment.getExternalStorageDirectory().toString(); 
	/**
	 * Holds the bare file name from the intent at first, then the full path built in onCreate.
	 */
	String imagePath=null;
	private String name = "Christmas Picture Frames";
	
	@Override
	public void onBackPressed() {
		// Finishes and starts a new gallery, because the gallery finished itself when it opened
		// this screen, so there is no gallery to return to.
		finish();
		Intent i = new Intent(this, MyGallery.class);
		startActivity(i);
	}
	
	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		setContentView(R.layout.image_detail);
		
		AdManager.onScreenOpened();
		try{
			
			mainImageView = (ImageView) findViewById(R.id.mainImageView);
			deleteButton = (ImageView) findViewById(R.id.delButton);
			mailButton = (ImageView) findViewById(R.id.mailButton);
			shareButton = (ImageView) findViewById(R.id.shareButton);
		
			Bundle extras = getIntent().getExtras();
			if(extras !=null) 
			{
				imagePath = extras.getString("ImgUrl");
			}
			
			 // Uses the same storage test as MyGallery. Example: the name "a.jpg" with mounted
			 // storage becomes the storage root followed by "/Christmas Photos/a.jpg".
			 if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		        {
				 imagePath = externalStorageDir+folderPath+imagePath;
		        }
			 else
			 {
				 imagePath = getFilesDir() + folderPath+imagePath;
			 }
			 
			 if(imagePath !=null)
			 {
				// decodeFile returns null for a missing or unreadable file, and the view then
				// shows no image.
				Bitmap bmImg = BitmapFactory.decodeFile(imagePath);
				mainImageView.setImageBitmap(bmImg );
			 }
			
			 deleteButton.setOnClickListener(this);
			 mailButton.setOnClickListener(this);
			 shareButton.setOnClickListener(this);
		}
		catch (Exception e) {
			// Any setup failure appears as a toast, and the click listeners after the failing step
			// stay unset.
			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.shareButton:
					// Sharing sends only text with the store link; the picture is not attached.
					String url = AppConstants.storeUrl;
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					
					sharingIntent.setType("text/plain");
		            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);  
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, name +" App");
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, name +" available here !\nPlay Store link: "+url);
					startActivity(Intent.createChooser(sharingIntent, "Share this app via"));
				break;
			
			case R.id.mailButton:
				
			try{
				// The picture is attached through a file Uri built from the full path.
				Uri uri = Uri.fromFile(new File(imagePath));
				String storeUrl = AppConstants.storeUrl;
				SpannableStringBuilder messageBody = new SpannableStringBuilder();
				messageBody.append(name +" App available here !\nPlay Store link: ");
				// start and end bracket the appended link, so the URLSpan covers exactly the URL
				// text.
				final int start = messageBody.length();
				messageBody.append(storeUrl);
				final int end = messageBody.length();
				messageBody.setSpan(new URLSpan(storeUrl), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ "info@apps.example", "" });
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Christmas Picture");
				i.putExtra(android.content.Intent.EXTRA_STREAM, uri);
				i.putExtra(android.content.Intent.EXTRA_TEXT, messageBody);
				i.setType("text/html");
				// setType replaces the earlier type, so the intent goes out as image/JPEG.
				i.setType("image/JPEG");
				startActivity(Intent.createChooser(i, "Send mail client :"));
			}catch(Exception e)
			{
				Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
			}
				break;
			case R.id.delButton:
				
				// Nothing is deleted until the user confirms with Yes.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

	        	builder.setTitle("Remove Option!");
	        	builder.setMessage("Are You sure to want to deleted ?");

	        	builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

	        	  public final void onClick(DialogInterface dialog, int which) {
	        	    dialog.cancel();
	        	    File file = new File(imagePath);
	                // On success the screen reopens the gallery, which lists the folder again
	                // without the file. On failure only a toast appears.
	                boolean deleted = file.delete();
	                if(deleted)
	                {
	                	finish();
	                	Intent i = new Intent(ImageDetail.this, MyGallery.class);
	    				startActivity(i);
	                }
	                else
	                {
	                	Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG)
    					.show();
	                }
	        	  }
	        	});
	        	builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

	        	  public final void onClick(DialogInterface dialog, int which) {
	        	    // Cancel only closes the dialog.
	        	    dialog.cancel();
	        	  }
	        	});
	        	AlertDialog alert = builder.create();
	        	alert.show();
				break;

		}
	}

}
