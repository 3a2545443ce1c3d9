/*
 * Lists the picture folder on a background task, decodes every file into memory, and then fills a
 * grid whose cells are a third of the screen width tall. Tapping a cell finishes this screen and
 * opens ImageDetail with the file name at that position. Thumbnails are scaled to a sixth on first
 * display and cached by position. The task writes the file names and bitmaps to fields that
 * onPostExecute and the adapter read on the UI thread.
 */
package com.jalsanex.xmas.pictures.frame.free.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adsnetwork.admobmanager.AdManager;
import com.jalsanex.xmas.pictures.frame.free.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MyGallery extends Activity {
	private String externalStorageDir = Environment.getExternalStorageDirectory().toString(); 
	private String folderPath = "/Christmas Photos/";
	private String imageDirectory;
	/**
	 * File names in listing order. A grid position indexes into this array when a cell is tapped.
	 */
	private String[] imageFiles;
	/**
	 * One entry per file in the same order, with null where decodeFile fails, so positions line up
	 * with imageFiles.
	 */
	private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
	private HashMap<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();
	private GridView gridView;
	private GalleryAdapter adapter;
	
	// Returns the bitmap scaled down to a sixth, caching it by position.
	private Bitmap getThumbnail(Integer position) {
		Bitmap thumbnail = null;
			try{
				if (bitmapCache.containsKey(position))
					thumbnail = bitmapCache.get(position);
				else 
				{
					thumbnail = bitmaps.get(position);
					// A file that did not decode has a null bitmap and gets an empty cell.
					if (thumbnail == null) return null;
					// Example: a 1200x900 bitmap becomes 200x150. Integer division means a side
					// under 6 pixels gives 0.
					thumbnail = Bitmap.createScaledBitmap(bitmaps.get(position), 
							thumbnail.getWidth() / 6,thumbnail.getHeight() / 6, true);
					bitmapCache.put(position, thumbnail);
				}
			}catch(OutOfMemoryError e)
			{
				// The cache is emptied, and the method returns whatever was assigned before the
				// error, which may be the full-size bitmap.
				bitmapCache.clear();
			}
			return thumbnail;
	}
	
	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		setContentView(R.layout.bg_category);
		
		AdManager.onScreenOpened();
		// Places a banner in the adlayout view.
		AdManager.showBanner(this, R.id.adlayout, "YOUR_AD_UNIT_ID");
		
		gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				    // This screen finishes before the detail screen opens, and the detail screen
				    // starts a new gallery when it closes.
				    finish();
					Intent i = new Intent(MyGallery.this, ImageDetail.class);
					i.putExtra("ImgUrl", imageFiles[position]);
					startActivity(i);
				  }
                
          });
		
        // The grid stays empty until the task's onPostExecute sets its adapter.
        new ImageLoadTask().execute();
	}

	public final class ImageLoadTask extends AsyncTask<Object, Object, Object> {
		private ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			// An indeterminate progress dialog covers the screen while the files are decoded.
			dialog = ProgressDialog.show(MyGallery.this, "",
					"Loading ...", true);
			dialog.show();
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			try{
                // Uses the same directory rule as ImageDetail, and folderPath ends in '/', so a
                // file name can be appended directly.
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                {
                	imageDirectory = externalStorageDir+folderPath;
                }
                else
                {
                	imageDirectory = getFilesDir() + folderPath;
                }

			    File file = new File(imageDirectory);
			    if (file.isDirectory()) 
			    {
			        // list() returns null on an I/O error, which the next check handles.
			        imageFiles = file.list();
			        
			        if(imageFiles !=null)
 			        {
			            for (int i = 0; i < imageFiles.length; i++)
			            {
			            	try{
								Bitmap myBitmap = BitmapFactory.decodeFile(imageDirectory+imageFiles[i].trim());
								bitmaps.add(myBitmap);
			            	}
			            	catch (Exception e) {}
			            }
 			        }
			    }
			}catch(Exception e){}
			// The result is unused; the data reaches the UI through the bitmaps and imageFiles
			// fields.
			return null;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			dialog.dismiss();

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);			
			
			// Example: a screen 1080 pixels wide gives a cell height of 360 pixels.
			int cellHeight = dm.widthPixels / 3;
			// With no bitmaps no adapter is set, and the grid stays blank.
			if (bitmaps.size() > 0) {
				
				adapter = new GalleryAdapter(MyGallery.this, cellHeight);
				gridView.setAdapter(adapter);
			}
		}
	}

	@Override
	protected void onStart() {
	super.onStart();
	}
	
	public final class GalleryAdapter extends BaseAdapter {
		
		private LayoutInflater inflater;
		private Context context;
		
		public GalleryAdapter(Context context, int cellHeight) {
			this.context = context;
			this.cellHeight = cellHeight;
		}

		public int getCount() {
			// The count comes from bitmaps, not imageFiles.
			return bitmaps.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}
        private int cellHeight;
		
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			
			// Each call inflates a new view and ignores convertView, so every cell built adds a
			// fresh ImageView.
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.galleryadapter, null);

			RelativeLayout galleryLayout = (RelativeLayout) v.findViewById(R.id.galleryLayout);
			ImageView galleryImage = new ImageView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, cellHeight);
			galleryLayout.addView(galleryImage, params);
			// FIT_XY stretches the thumbnail to fill the full cell width and cellHeight.
			galleryImage.setScaleType(ImageView.ScaleType.FIT_XY);
			// These params on the inflated root make the grid give each cell a height of
			// cellHeight.
			galleryLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
			galleryImage.setImageBitmap(getThumbnail(position));
			return v;
		}
	}
	
}
