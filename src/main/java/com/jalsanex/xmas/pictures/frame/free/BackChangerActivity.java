package com.jalsanex.xmas.pictures.frame.free;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.adsnetwork.admobmanager.AdManager;
import com.jalsanex.xmas.pictures.frame.free.constants.AppConstants;
import com.jalsanex.xmas.pictures.frame.free.dragView.DraggableImageView;

/**
 * Frame editor: the chosen frame on a canvas whose items can be dragged, pinched and turned.
 */
public class BackChangerActivity extends Activity {

	// Kept in statics so that DraggableImageView can ask for a redraw of either view.
	private static ImageView backgroundImage;
	private static DraggableImageView canvasImage;

	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		setContentView(R.layout.back_changer);

		AdManager.onScreenOpened();

		backgroundImage = (ImageView) findViewById(R.id.backgroundImage);
		canvasImage = (DraggableImageView) findViewById(R.id.canvasImage);
		// The extra "frame" is an index into frameResIds; without it the first frame is shown.
		canvasImage.setImageResource(AppConstants.frameResIds[getIntent().getIntExtra("frame", 0)]);
	}

	public static void refreshCanvasImage() {
		if (canvasImage != null) {
			canvasImage.invalidate();
		}
	}

	public static void refreshBackgroundImage() {
		if (backgroundImage != null) {
			backgroundImage.invalidate();
		}
	}
}
