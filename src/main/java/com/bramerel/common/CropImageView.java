/*
 * Shows a bitmap with a movable, resizable crop rectangle and cuts the selected region out of it.
 * setBitmap must run first; the first onDraw after it, or after reset, maps the bitmap's bounds
 * through the image matrix into view coordinates and insets the crop rectangle from them. onDraw
 * then paints dimming overlays, a border, a thirds grid and four corner handles, recording the
 * handle positions that onTouchEvent hit-tests. Touches resize from a corner or move the whole
 * rectangle, clamped to the image bounds, and getCroppedBitmap scales the rectangle back to bitmap
 * pixels.
 */
package com.bramerel.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /**
     * Smallest width and height, in view pixels, that a corner drag may leave the crop rectangle;
     * equal to a handle's 36-pixel diameter.
     */
    private static final int MINIMUM_SIZE = 36;

    /**
     * Corner codes kept in dragMode while a handle is held; a dragMode of -1 means the whole
     * rectangle moves instead.
     */
    private static final int DRAG_TOP_RIGHT = 1;

    private static final int DRAG_BOTTOM_RIGHT = 2;

    private static final int DRAG_BOTTOM_LEFT = 3;

    private static final int DRAG_TOP_LEFT = 0;


    /**
     * The four handle rectangles are rebuilt on every draw around the crop corners and read by
     * onTouchEvent, so hit tests use the positions last drawn.
     */
    private Rect bottomLeftHandle;

    private Rect bottomOverlay;

    private Rect bottomRightHandle;

    /**
     * Shared by the border, grid and handles; onDraw changes its colour, stroke width and style
     * between these uses.
     */
    private Paint borderPaint;

    /**
     * Bitmap bounds in bitmap pixels, null until setBitmap; onDraw maps it into imageBounds.
     */
    private Rect bitmapRect;

    /**
     * Current selection in view coordinates; touch handling edits it in place.
     */
    private Rect cropRect;

    /**
     * Mutable ARGB_8888 copy that is both displayed and cropped from.
     */
    private Bitmap bitmap;

    private Rect topLeftHandle;

    /**
     * One of the DRAG_ codes, or -1 for moving the whole rectangle.
     */
    private int dragMode;

    /**
     * True from an ACTION_DOWN on a handle or inside the crop rectangle until ACTION_UP; move
     * events are passed on while it is false.
     */
    private boolean dragging;

    /**
     * When true, the next onDraw recomputes imageBounds and resets cropRect to its default inset.
     */
    private boolean needsLayout;

    /**
     * Where the displayed image lies in view coordinates; drags are clamped to it.
     */
    private Rect imageBounds;

    /**
     * Touch position of the previous handled event; move deltas are measured from it.
     */
    private int lastTouchX;

    private int lastTouchY;

    /**
     * Four dimming strips covering the image outside the crop rectangle.
     */
    private Rect leftOverlay;

    private Paint overlayPaint;

    private Rect rightOverlay;

    private Rect topOverlay;

    private Rect topRightHandle;

    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        imageBounds = new Rect();
        cropRect = new Rect();
        topLeftHandle = new Rect();
        topRightHandle = new Rect();
        bottomRightHandle = new Rect();
        bottomLeftHandle = new Rect();
        leftOverlay = new Rect();
        rightOverlay = new Rect();
        topOverlay = new Rect();
        bottomOverlay = new Rect();
        borderPaint = new Paint();
        overlayPaint = new Paint();
        // Paint's default colour is black, so alpha 127 dims the uncropped area to about half
        // brightness.
        overlayPaint.setStyle(android.graphics.Paint.Style.FILL);
        overlayPaint.setAlpha(127);
        // Forces the first draw to compute imageBounds and the initial crop rectangle.
        needsLayout = true;
        dragging = false;
    }

    /**
     * Starts a drag on ACTION_DOWN, resizes or moves on ACTION_MOVE, and ends it on ACTION_UP;
     * events it does not consume go to ImageView.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded even when the touch misses, so the first move delta of any drag starts from
            // here.
            lastTouchX = (int) event.getX();
            lastTouchY = (int) event.getY();

            // Each 36-pixel handle is widened by 5 pixels per side, giving a 46-pixel touch
            // target.
            int sizeMargin = 5;
            Rect topLeftBounds = new Rect(
                    topLeftHandle.left - sizeMargin,
                    topLeftHandle.top - sizeMargin,
                    topLeftHandle.right + sizeMargin,
                    topLeftHandle.bottom + sizeMargin
            );

            Rect topRightBounds = new Rect(
                    topRightHandle.left - sizeMargin,
                    topRightHandle.top - sizeMargin,
                    topRightHandle.right + sizeMargin,
                    topRightHandle.bottom + sizeMargin
            );

            Rect bottomRightBounds = new Rect(
                    bottomRightHandle.left - sizeMargin,
                    bottomRightHandle.top - sizeMargin,
                    bottomRightHandle.right + sizeMargin,
                    bottomRightHandle.bottom + sizeMargin
            );

            Rect bottomLeftBounds = new Rect(
                    bottomLeftHandle.left - sizeMargin,
                    bottomLeftHandle.top - sizeMargin,
                    bottomLeftHandle.right + sizeMargin,
                    bottomLeftHandle.bottom + sizeMargin
            );

            boolean movingCorner = false;

            // Checked in this order, so where targets overlap the earlier corner wins: at the
            // 36-pixel minimum width the two top targets span 46 pixels around corners 36 apart
            // and share a 10-pixel band, which goes to top left.
            if (topLeftBounds.contains(lastTouchX, lastTouchY)) {
                dragMode = DRAG_TOP_LEFT;
                movingCorner = true;
            } else if (topRightBounds.contains(lastTouchX, lastTouchY)) {
                dragMode = DRAG_TOP_RIGHT;
                movingCorner = true;
            } else if (bottomRightBounds.contains(lastTouchX, lastTouchY)) {
                dragMode = DRAG_BOTTOM_RIGHT;
                movingCorner = true;
            } else if (bottomLeftBounds.contains(lastTouchX, lastTouchY)) {
                dragMode = DRAG_BOTTOM_LEFT;
                movingCorner = true;
            } else {
                // Not on a handle: a drag moves the whole crop rectangle
                dragMode = -1;
            }
            if (movingCorner) {
                dragging = true;
                return true;
            } else {
                // Inside the rectangle but off every handle starts a move; a touch elsewhere
                // leaves dragging false and falls through to ImageView.
                if (cropRect.contains(lastTouchX, lastTouchY)) {
                    dragging = true;
                    return true;
                }
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && dragging) {
            // resizeCropRect returns false only for dragMode -1, so this branch handles every
            // corner drag.
            if (resizeCropRect((int) event.getX(), (int) event.getY())) {
                invalidate();
                // Updating the last touch makes each move apply only the distance since the
                // previous event.
                lastTouchX = (int) event.getX();
                lastTouchY = (int) event.getY();
                return true;
            }

            // A rectangle that already contains the whole image cannot move, so the event is
            // consumed without change.
            if (!cropRect.contains(imageBounds)) {
                int dragX = (int) event.getX() - lastTouchX;
                int dragY = (int) event.getY() - lastTouchY;
                int newLeft = cropRect.left + dragX;
                int newRight = cropRect.right + dragX;
                int newTop = cropRect.top + dragY;
                int newBottom = cropRect.bottom + dragY;
                // Clamping keeps the size: with an image 0 to 1000 wide and a crop from 100 to
                // 400, a drag of -150 gives -50 to 250, shifted to 0 to 300.
                if (!imageBounds.contains(newLeft, newTop, newRight, newBottom)) {
                    if (newLeft < imageBounds.left) {
                        newLeft = imageBounds.left;
                        newRight = newLeft + cropRect.width();
                    }
                    if (newRight > imageBounds.right) {
                        newRight = imageBounds.right;
                        newLeft = newRight - cropRect.width();
                    }
                    if (newTop < imageBounds.top) {
                        newTop = imageBounds.top;
                        newBottom = newTop + cropRect.height();
                    }
                    if (newBottom > imageBounds.bottom) {
                        newBottom = imageBounds.bottom;
                        newTop = newBottom - cropRect.height();
                    }
                }
                cropRect.set(newLeft, newTop, newRight, newBottom);
                invalidate();
                lastTouchX = (int) event.getX();
                lastTouchY = (int) event.getY();
                return true;
            }
            return true;
        }
        // Clears the drag for any ACTION_UP, whether or not one was in progress, and redraws.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dragging = false;
            dragMode = -1;
            invalidate();
            return true;
        } else {
            // Reached for an ACTION_DOWN outside the targets, for moves with no drag, and for
            // other actions.
            return super.onTouchEvent(event);
        }
    }

    /**
     * Lays out on demand, then paints overlays, border, grid and handles over the image on each
     * frame.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needsLayout) {
            needsLayout = false;
            // bitmapRect is only set by setBitmap, so drawing before it throws.
            if (bitmapRect == null) {
                throw new IllegalStateException("setBitmap() must called before...");
            }
            RectF bmpRect = new RectF(bitmapRect);
            RectF rectF = new RectF();
            // Maps the bitmap bounds through the image matrix, giving the displayed image's
            // rectangle in view pixels, truncated to ints.
            getImageMatrix().mapRect(rectF, bmpRect);
            imageBounds.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);

            // The initial crop is inset 50 pixels per side: an image shown at 0,100 to 1080,910
            // gives 50,150 to 1030,860.
            int marginCrop = 50;

            cropRect.set(
                    imageBounds.left + marginCrop,
                    imageBounds.top + marginCrop,
                    imageBounds.right - marginCrop,
                    imageBounds.bottom - marginCrop
            );
        }

        // Left and right strips span the full image height; top and bottom strips lie only between
        // the crop edges, so the four do not overlap.
        leftOverlay.set(imageBounds.left, imageBounds.top, cropRect.left, imageBounds.bottom);
        rightOverlay.set(cropRect.right, imageBounds.top, imageBounds.right, imageBounds.bottom);
        topOverlay.set(cropRect.left, imageBounds.top, cropRect.right, cropRect.top);
        bottomOverlay.set(cropRect.left, cropRect.bottom, cropRect.right, imageBounds.bottom);
        canvas.drawRect(leftOverlay, overlayPaint);
        canvas.drawRect(rightOverlay, overlayPaint);
        canvas.drawRect(topOverlay, overlayPaint);
        canvas.drawRect(bottomOverlay, overlayPaint);

        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(5.0F);
        borderPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(cropRect, borderPaint);

        borderPaint.setColor(Color.argb(153, 255, 255, 255));
        borderPaint.setStrokeWidth(2.0F);

        // Thirds grid: a crop from x 100 to 400 gets vertical lines at 200 and 300; integer
        // division truncates.
        int cropWidth3rd1 = (cropRect.right - cropRect.left) / 3 + cropRect.left;
        int cropWidth3rd2 = (2 * (cropRect.right - cropRect.left)) / 3 + cropRect.left;
        int cropHeight3rd1 = (cropRect.bottom - cropRect.top) / 3 + cropRect.top;
        int cropHeight3rd2 = (2 * (cropRect.bottom - cropRect.top)) / 3 + cropRect.top;

        canvas.drawLine(cropWidth3rd1, cropRect.top, cropWidth3rd1, cropRect.bottom, borderPaint);
        canvas.drawLine(cropWidth3rd2, cropRect.top, cropWidth3rd2, cropRect.bottom, borderPaint);
        canvas.drawLine(cropRect.left, cropHeight3rd1, cropRect.right, cropHeight3rd1, borderPaint);
        canvas.drawLine(cropRect.left, cropHeight3rd2, cropRect.right, cropHeight3rd2, borderPaint);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.FILL);

        // Handles are 36-pixel squares centred on each corner, drawn as filled white circles.
        int sizeMargin = 18;
        topLeftHandle.set(cropRect.left - sizeMargin, cropRect.top - sizeMargin,
                cropRect.left + sizeMargin, cropRect.top + sizeMargin);
        topRightHandle.set(cropRect.right - sizeMargin, cropRect.top - sizeMargin,
                cropRect.right + sizeMargin, cropRect.top + sizeMargin);
        bottomRightHandle.set(cropRect.right - sizeMargin, cropRect.bottom - sizeMargin,
                cropRect.right + sizeMargin, cropRect.bottom + sizeMargin);
        bottomLeftHandle.set(cropRect.left - sizeMargin, cropRect.bottom - sizeMargin,
                cropRect.left + sizeMargin, cropRect.bottom + sizeMargin);
        canvas.drawOval(new RectF(topLeftHandle), borderPaint);
        canvas.drawOval(new RectF(topRightHandle), borderPaint);
        canvas.drawOval(new RectF(bottomRightHandle), borderPaint);
        canvas.drawOval(new RectF(bottomLeftHandle), borderPaint);
    }

    /**
     * Converts cropRect from view pixels to bitmap pixels by a per-axis scale and copies that
     * region; needs a laid-out view, since imageBounds is set in onDraw.
     */
    public final Bitmap getCroppedBitmap() {
        // With a 2000-pixel-wide bitmap shown 1000 pixels wide the scale is 2: crop left 150 on
        // image left 100 gives offset 100, and a crop width of 300 gives 600 pixels.
        float bitmapScaleWidth = (float) bitmap.getWidth() / (imageBounds.right - imageBounds.left);
        float bitmapScaleHeight = (float) bitmap.getHeight() / (imageBounds.bottom - imageBounds.top);

        int leftOffset = (int) ((cropRect.left - imageBounds.left) * bitmapScaleWidth);
        int right = (int) ((cropRect.right - cropRect.left) * bitmapScaleWidth + leftOffset);
        int topOffset = (int) ((cropRect.top - imageBounds.top) * bitmapScaleHeight);
        int bottom = (int) ((cropRect.bottom - cropRect.top) * bitmapScaleHeight + topOffset);
        return Bitmap.createBitmap(bitmap, leftOffset, topOffset, right - leftOffset, bottom - topOffset);
    }

    /**
     * Takes effect on the next draw, which recomputes the image bounds and restores the default
     * inset crop; no redraw is requested here.
     */
    public final void reset() {
        needsLayout = true;
        dragging = false;
    }

    /**
     * Stores the bounds of the given bitmap, then displays a mutable ARGB_8888 copy of it rather
     * than the bitmap itself.
     */
    public void setBitmap(Bitmap bitmap) {
        bitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // A later call replaces the image but keeps the old imageBounds and crop until reset()
        // marks layout as needed.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        setImageBitmap(this.bitmap);
    }

    // Moves the dragged corner, clamped to the image bounds and the minimum size;
    // returns false when no corner is being dragged.
    private boolean resizeCropRect(int x, int y) {
        switch (dragMode) {
            // Top-left moves the left and top edges; right and bottom stay fixed.
            case DRAG_TOP_LEFT: {
                // Deltas are taken from the previous touch, so the dragged edges move only by the
                // step since the last event.
                int dragDiffX = x - lastTouchX;
                int dragDiffY = y - lastTouchY;
                int left = cropRect.left + dragDiffX;
                int right = cropRect.right;
                int top = cropRect.top + dragDiffY;
                int bottom = cropRect.bottom;
                // With image left 100 and a crop from 110 to 300, a step of -30 gives 80, raised
                // to 100; a step of +250 gives 360, cut to 300 - 36 = 264.
                if (left < imageBounds.left || left > cropRect.right - MINIMUM_SIZE
                        || top < imageBounds.top || top > cropRect.bottom - MINIMUM_SIZE) {
                    if (left < imageBounds.left) {
                        left = imageBounds.left;
                    }

                    if (top < imageBounds.top) {
                        top = imageBounds.top;
                    }
                    if (left > cropRect.right - MINIMUM_SIZE) {
                        left = cropRect.right - MINIMUM_SIZE;
                    }
                    if (top > cropRect.bottom - MINIMUM_SIZE) {
                        top = cropRect.bottom - MINIMUM_SIZE;
                    }
                    cropRect.set(left, top, right, bottom);
                } else {
                    cropRect.set(left, top, right, bottom);
                }
                return true;
            }

            // Top-right moves the right and top edges, with the same limits as top-left applied on
            // the right side.
            case DRAG_TOP_RIGHT: {
                int dragDiffX = x - lastTouchX;
                int dragDiffY = y - lastTouchY;
                int left = cropRect.left;
                int right = cropRect.right + dragDiffX;
                int top = cropRect.top + dragDiffY;
                int bottom = cropRect.bottom;
                if (right > imageBounds.right || right < cropRect.left + MINIMUM_SIZE
                        || top < imageBounds.top || top > cropRect.bottom - MINIMUM_SIZE) {
                    if (right > imageBounds.right) {
                        right = imageBounds.right;
                    }
                    if (top < imageBounds.top) {
                        top = imageBounds.top;
                    }

                    if (right < cropRect.left + MINIMUM_SIZE) {
                        right = cropRect.left + MINIMUM_SIZE;
                    }
                    if (top > cropRect.bottom - MINIMUM_SIZE) {
                        top = cropRect.bottom - MINIMUM_SIZE;
                    }

                    cropRect.set(left, top, right, bottom);
                } else {
                    cropRect.set(left, top, right, bottom);
                }
                return true;
            }

            // Bottom-right moves the right and bottom edges, held inside the image's right and
            // bottom edges and at least 36 pixels from left and top.
            case DRAG_BOTTOM_RIGHT: {
                int dragDiffX = x - lastTouchX;
                int dragDiffY = y - lastTouchY;
                int left = cropRect.left;
                int right = cropRect.right + dragDiffX;
                int top = cropRect.top;
                int bottom = cropRect.bottom + dragDiffY;
                if (right > imageBounds.right || left < cropRect.left + MINIMUM_SIZE
                        || bottom > imageBounds.bottom || bottom < cropRect.top + MINIMUM_SIZE) {
                    if (right > imageBounds.right) {
                        right = imageBounds.right;
                    }
                    if (bottom > imageBounds.bottom) {
                        bottom = imageBounds.bottom;
                    }

                    if (right < cropRect.left + MINIMUM_SIZE) {
                        right = cropRect.left + MINIMUM_SIZE;
                    }
                    if (bottom < cropRect.top + MINIMUM_SIZE) {
                        bottom = cropRect.top + MINIMUM_SIZE;
                    }

                    cropRect.set(left, top, right, bottom);
                } else {
                    cropRect.set(left, top, right, bottom);
                }
                return true;
            }

            // Bottom-left moves left and bottom; left is held between the image edge and right -
            // 36, bottom between top + 36 and the image edge.
            case DRAG_BOTTOM_LEFT: {
                int dragDiffX = x - lastTouchX;
                int dragDiffY = y - lastTouchY;
                int left = cropRect.left + dragDiffX;
                int right = cropRect.right;
                int top = cropRect.top;
                int bottom = cropRect.bottom + dragDiffY;
                if (left < imageBounds.left || left > cropRect.right - MINIMUM_SIZE
                        || bottom > imageBounds.bottom || bottom < cropRect.top + MINIMUM_SIZE) {
                    if (left < imageBounds.left) {
                        left = imageBounds.left;
                    }
                    if (bottom > imageBounds.bottom) {
                        bottom = imageBounds.bottom;
                    }
                    if (left > cropRect.right - MINIMUM_SIZE) {
                        left = cropRect.right - MINIMUM_SIZE;
                    }
                    if (bottom < cropRect.top + MINIMUM_SIZE) {
                        bottom = cropRect.top + MINIMUM_SIZE;
                    }
                    cropRect.set(left, top, right, bottom);
                } else {
                    cropRect.set(left, top, right, bottom);
                }
                return true;
            }
            // dragMode -1, moving the whole rectangle, lands here, so onTouchEvent moves instead
            // of resizing.
            default:
                return false;
        }
    }
}
