/*
 * A VideoView subclass that sets its own measured size in onMeasure, based on a display mode and a
 * stored video width and height. setVideoSize only stores a new size, while changeVideoSize also
 * sets the surface size and asks for a new layout and redraw. Only the int constructor sets the
 * mode; otherwise it stays FULL. ORIGINAL keeps the video's aspect ratio inside the offered space,
 * ZOOM scales the height to the full width, CUSTOM uses the stored size as it is, and FULL and
 * FULL_SCREEN keep the default measured size.
 */
package com.briraren.gtav;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

public class HippoVideoView extends VideoView {
	// -- Attributes
	private int mVideoWidth;
	private int mVideoHeight;

	// -- Constructor
	public HippoVideoView(Context context) {
		super(context);
		// The two constructors without attributes start at 320x240, so onMeasure has a positive
		// size to work with; the AttributeSet constructors leave both sizes at 0.
		mVideoWidth = 320; // Default as 320x240
		mVideoHeight = 240;
	}

	// flag selects the display mode (1-5)
	public HippoVideoView(Context context, int flag) {
		super(context);
		mVideoWidth = 320; // Default as 320x240
		mVideoHeight = 240;
		// Field initializers run before this body, so a flag outside 1 to 5 leaves the mode at
		// FULL.
		switch (flag) {
		case 1:
			screenMode = DisplayMode.ORIGINAL;
			break;
		case 2:
			screenMode = DisplayMode.FULL_SCREEN;
			break;
		case 3:
			screenMode = DisplayMode.ZOOM;
			break;
		case 4:
			screenMode = DisplayMode.FULL;
			break;
		case 5:
			screenMode = DisplayMode.CUSTOM;
			break;
		}
	}

	// Attributes
	public static boolean bIfDebug = false;
	public static String TAG = "HIPPO_DEBUG";

	public HippoVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HippoVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// -- Functions
	public void setVideoSize(int mVideoWidth, int mVideoHeight) {
		this.mVideoWidth = mVideoWidth;
		this.mVideoHeight = mVideoHeight;
	}

	private DisplayMode screenMode = DisplayMode.FULL;

	/*** Display modes applied in onMeasure */
	public enum DisplayMode {
		ORIGINAL, FULL_SCREEN, ZOOM, FULL, CUSTOM
	}

	// Override
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize returns the stored video size when the spec is UNSPECIFIED and the spec's
		// size otherwise.
		int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
		int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
		if (screenMode == DisplayMode.ORIGINAL) {
			if (mVideoWidth > 0 && mVideoHeight > 0) {
				// Cross-multiplying compares the two aspect ratios without division; for a 320x240
				// video in 1080x1920, 320*1920 > 240*1080, so height becomes 1080*240/320 = 810.
				if (mVideoWidth * height > mVideoHeight * width) {
					height = width * mVideoHeight / mVideoWidth;
				} else if (mVideoWidth * height < mVideoHeight * width) {
					width = height * mVideoWidth / mVideoHeight;
				}
			}
		} else if (screenMode != DisplayMode.FULL) {
			if (screenMode == DisplayMode.ZOOM) {
				if (mVideoWidth > 0 && mVideoHeight > 0) {
					// Only a video narrower than the measured width changes anything; the height
					// then follows the width at the video's ratio and can exceed the offered
					// height.
					if (mVideoWidth < width) {
						height = width * mVideoHeight / mVideoWidth;
					}
				}
			} else if (screenMode == DisplayMode.CUSTOM) {
				// CUSTOM ignores the measure specs, and with the AttributeSet constructors it
				// measures 0x0 until a size is set.
				width = mVideoWidth;
				height = mVideoHeight;
			}
		}
		if(bIfDebug){
			Log.i(TAG, "setting size: " + width + 'x' + height);	
		}
		
		setMeasuredDimension(width, height);
	}

	public void changeVideoSize(int width, int height) {
		mVideoWidth = width;
		mVideoHeight = height;
		// 设置视频的尺寸
		getHolder().setFixedSize(mVideoWidth, mVideoHeight);
		requestLayout();
		invalidate();
	}
}
