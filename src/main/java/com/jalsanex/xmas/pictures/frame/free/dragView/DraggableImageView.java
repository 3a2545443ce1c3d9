/*
 * Shows a background image and lets the user drag, pinch-scale and twist-rotate items layered over
 * it by touch. Items live in an ordered list that onDraw paints in sequence, clipped to the area
 * the image takes up on screen, so later items sit on top; the touch hit test matches this by
 * letting the last containing item win. On every move, an item's matrix is reset to a snapshot
 * taken when the gesture started and then changed by the whole gesture so far. Finished gestures
 * push TRANSFORM entries onto an undo stack. addItem depends on imageBounds, which only onDraw
 * sets.
 */
package com.jalsanex.xmas.pictures.frame.free.dragView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalsanex.xmas.pictures.frame.free.BackChangerActivity;
import com.google.android.gms.common.internal.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Stack;

public class DraggableImageView extends ImageView {
    public static final class DragMode {
        protected DragMode() {
        }

        public static final int NONE = 1;
        public static final int DRAG = 2;
        public static final int ZOOM = 3;
        private static int SPARE = 4;
    }

    /**
     * True while a gesture is in progress; onDraw highlights the selected item only while it is
     * set, and ACTION_UP clears it when moved is true.
     */
    private boolean dragEnabled = false;

    private List<c> items;
    private Paint borderPaint = new Paint();
    private c selected = null;
    private RectF imageBounds = null;
    private Context context;

    /**
     * Records added items and their matrices as UndoEntry objects; addItem pushes two entries, and
     * each finished gesture with a selection pushes one.
     */
    private Stack<UndoEntry> undoStack = new Stack<UndoEntry>();

    private void initItems() {
        items = new ArrayList<>();

    }

    public DraggableImageView(Context context) {
        super(context);
        initItems();
        setOnTouchListener(touchListener);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initItems();
        setOnTouchListener(touchListener);
        this.context = context;
    }

    /**
     * Swaps the selected item for a 1x1 ARGB_8888 bitmap that keeps the old item's matrix, via
     * replaceItemAt, and returns its index, or -1 when nothing is selected.
     */
    public final int insertBlankAtSelection() {
        int selidx = getSelectedIndex();
        if (selidx == -1) {
            return -1;
        }
        selidx = items.indexOf(selected);

        replaceItemAt(new c(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), selidx);
        return selidx;
    }

    public final int getSelectedIndex() {
        return (selected == null) ? -1 : items.indexOf(selected);
    }

    /**
     * Places a new item at the top-left corner of the displayed image, giving b() and a() equal
     * but separate translation matrices. It needs imageBounds, which onDraw sets only once a
     * drawable is shown. An ADD entry and then a TRANSFORM entry with the starting matrix go onto
     * the undo stack, and a(items.size()) receives the item's list position before it is appended,
     * e.g. 0 for the first item.
     */
    public final int addItem(c i) {
        Matrix m = new Matrix();
        m.postTranslate(imageBounds.left, imageBounds.top);
        i.b(m);
        Matrix n = new Matrix();
        n.postConcat(m);
        i.a(n);
        undoStack.push(new UndoEntry(i, null, UndoEntry.ActionKind.ADD));
        undoStack.push(new UndoEntry(i, i.a(), UndoEntry.ActionKind.TRANSFORM));
        i.a(items.size());
        items.add(i);
        invalidate();
        return i.d();
    }

    /**
     * Puts bmpItem in the slot of the item at index and carries over that item's matrix. Inserting
     * before the old item and then removing it leaves the new one at the same index, e.g. index 2
     * in a list of 5 keeps the size at 5. An index at or past the end is ignored; otherwise the
     * new item ends up selected.
     */
    public final void replaceItemAt(c bmpItem, int index) {
        if (index < items.size()) {
            selected = items.get(index);
            bmpItem.a(selected.a());
            items.add(index, bmpItem);
            items.remove(selected);
            selected = items.get(index);
            invalidate();
        }
    }

    /**
     * Gesture state persists between the events of one gesture; mode chooses between one-finger
     * translation and two-finger scale plus rotation.
     */
    private OnTouchListener touchListener = new OnTouchListener() {
        private float startDistance;
        private PointF startPoint = new PointF();
        private PointF midPoint = new PointF();
        private int mode = DragMode.NONE;
        private float rotation = 0;
        private float[] pointerCoords;
        private float startAngle = 0;
        private boolean moved = false;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Masking strips the pointer index bits, so events from a second finger match
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    moved = true;
                    dragEnabled = true;
                    int selectedIndex = -1;
                    c hitItem = null;
                    int i;

                    // the last item in the list that contains the touch point wins
                    for (i = 0; i < items.size(); i++) {
                        c item = items.get(i);
                        // The hit box is the bitmap's unscaled size mapped through the item's
                        // current matrix, or through b() while a() is null, which gives
                        // axis-aligned bounds even for rotated items.
                        RectF itemBounds = new RectF(0, 0, item
                                .a_4.getWidth(),
                                item.a_4.getHeight());
                        ((item
                                .a() == null) ? item.b() : item
                                .a())
                                .mapRect(itemBounds);
                        float left = itemBounds.left;
                        float top = itemBounds.top;
                        if (left <= event.getX() && left + itemBounds.width() > event
                                .getX() && top <= event
                                .getY() && top + itemBounds.height() > event
                                .getY()) {
                            selectedIndex = i;
                            hitItem = item;
                        }
                    }
                    if (hitItem != null && !hitItem.e()) {
                        hitItem.a(true);
                    }
                    // A touch on empty space clears the selection and skips the drag setup.
                    if (selectedIndex == -1) {
                        selected = null;
                        break;
                    } else {
                        selected = items.get(selectedIndex);
                        // Clearing pointerCoords blocks rotation until a second finger goes down
                        // again.
                        pointerCoords = null;
                        mode = DragMode.DRAG;
                        startPoint.set(event.getX(), event.getY());

                        if (selected != null) {
                            // Snapshots the current matrix as the baseline that every ACTION_MOVE
                            // restores before applying its offset.
                            selected.c(selected.a());
                        }
                        BackChangerActivity.refreshCanvasImage();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting either finger of a pinch ends transforming, and the remaining finger
                    // does nothing until a fresh ACTION_DOWN.
                    mode = DragMode.NONE;
                    break;
                case MotionEvent.ACTION_UP:
                    // ACTION_POINTER_DOWN leaves moved false, while ACTION_DOWN and the end of
                    // ACTION_MOVE set it true, so a gesture that adds a second finger and lifts
                    // without moving records no undo entry.
                    if (moved) {
                        dragEnabled = false;
                        // record the final transform so it can be undone
                        if (selected != null) {
                            // The copy keeps later gestures from changing the recorded matrix.
                            undoStack.push(new UndoEntry(selected, new Matrix(selected.a()), UndoEntry.ActionKind.TRANSFORM));
                        }
                        BackChangerActivity.refreshBackgroundImage();
                    }

                    moved = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    moved = false;
                    dragEnabled = true;
                    if (selected != null) {
                        // This is the distance between the first two pointers; fingers at (0,0)
                        // and (60,80) give 100.
                        startDistance = (float) Math.sqrt((event
                                .getX(0) - event.getX(1))
                                * (event.getX(0) - event.getX(1))
                                + (event.getY(0) - event
                                .getY(1))
                                * (event.getY(0) - event
                                .getY(1)));
                        // Below 10 pixels the gesture stays in DRAG mode, which keeps the later
                        // newDistance / startDistance ratio away from tiny divisors.
                        if (startDistance > 10f) {
                            selected.c(selected.a());

                            midPoint.set(
                                    (event.getX(0) + event.getX(1)) / 2,
                                    (event.getY(0) + event.getY(1)) / 2);
                            mode = DragMode.ZOOM;
                        }
                        pointerCoords = new float[4];
                        pointerCoords[0] = event.getX(0);
                        pointerCoords[1] = event.getX(1);
                        pointerCoords[2] = event.getY(0);
                        pointerCoords[3] = event.getY(1);
                        // The angle of the line between the two fingers, in degrees, is the zero
                        // point for later rotation.
                        startAngle = (float) Math.toDegrees(Math.atan2(event
                                .getY(0) - event.getY(1), event.getX(0)
                                - event.getX(1)));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    moved = false;
                    dragEnabled = true;
                    if (selected != null) {
                        if (mode == DragMode.DRAG) {
                            // Restoring the baseline first makes the translation the total offset
                            // since ACTION_DOWN rather than a sum of per-event deltas; a finger
                            // moved from (100,100) to (130,90) shifts the item by (30,-10).
                            selected.a(selected.c());
                            selected.a().postTranslate(event
                                            .getX()
                                            - startPoint.x,
                                    event.getY()
                                            - startPoint.y);

                        } else if (mode == DragMode.ZOOM && event.getPointerCount() == 2) {
                            float newDistance = (float) Math.sqrt((event
                                    .getX(0) - event.getX(1))
                                    * (event.getX(0) - event.getX(1))
                                    + (event.getY(0) - event
                                    .getY(1))
                                    * (event.getY(0) - event
                                    .getY(1)));
                            selected.a(selected.c());
                            if (newDistance > 10f) {
                                // Scale is relative to the start distance: fingers spread from 100
                                // to 150 apart scale the baseline by 1.5 around the midpoint fixed
                                // at ACTION_POINTER_DOWN.
                                float scale = newDistance
                                        / startDistance;
                                selected.a().postScale(scale,
                                        scale, midPoint.x, midPoint.y);
                            }
                            if (pointerCoords != null) {
                                rotation = (float) Math.toDegrees(Math
                                        .atan2(event.getY(0)
                                                - event.getY(1), event
                                                .getX(0)
                                                - event.getX(1)));
                                // Rotation is the change in finger angle, e.g. from 30 to 75
                                // degrees rotates by 45, and it pivots on the centre of the
                                // already scaled bounds.
                                float rotate = rotation - startAngle;
                                RectF bounds = new RectF(0, 0, selected
                                        .a_4.getWidth(),
                                        selected.a_4.getHeight());
                                selected
                                        .a()
                                        .mapRect(bounds);
                                selected.a()
                                        .postRotate(
                                                rotate,
                                                bounds.left
                                                        + bounds.width()
                                                        / 2,
                                                bounds.top
                                                        + bounds.height()
                                                        / 2);

                            }
                        }
                    }
                    moved = true;
                    break;
            }
            // Every event triggers a redraw, and returning true keeps the rest of the gesture's
            // events coming to this listener.
            invalidate();
            return true;
        }

    };

    /**
     * Drops the selection without touching the item list, so nothing is highlighted or moved until
     * another item is touched.
     */
    public void setActiveBitmap() {
        selected = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF imageRect = null;

        if (getDrawable() == null) {
            imageRect = null;
        } else {
            // The displayed image area is the drawable's intrinsic size mapped through the
            // ImageView's image matrix, and addItem later anchors new items to it.
            imageRect = new RectF();
            imageRect.right = getDrawable().getIntrinsicWidth();
            imageRect.bottom = getDrawable().getIntrinsicHeight();
            getImageMatrix().mapRect(imageRect);
        }

        if (imageRect != null) {
            imageBounds = imageRect;
            // Clipping keeps items from being painted outside the shown image.
            canvas.clipRect(imageRect);

            Enumeration<c> itemsInOrder = Collections.enumeration(items);
            while (itemsInOrder.hasMoreElements()) {
                c itemObj = itemsInOrder.nextElement();
                // Items whose a() is null are not painted, though the hit test still finds them
                // through b().
                if (itemObj.a() != null) {
                    canvas.drawBitmap(itemObj.a_4, itemObj.a(), null);

                    RectF itemBounds = null;
                    if (!(itemObj.a_4 == null)) {
                        itemBounds = new RectF(0, 0, itemObj.a_4.getWidth(),
                                itemObj.a_4.getHeight());
                        itemObj.a().mapRect(itemBounds);
                    }

                    if (dragEnabled && itemObj == selected) {

                        // Color.TRANSPARENT has zero RGB, so setting alpha to 20 afterwards paints
                        // a faint black tint over the selected item's bounds.
                        borderPaint.setColor(Color.TRANSPARENT);
                        borderPaint.setStyle(Paint.Style.FILL);
                        borderPaint.setAlpha(20);

                        canvas.drawRect(itemBounds, borderPaint);
                    }
                }
            }

        }
    }
}
