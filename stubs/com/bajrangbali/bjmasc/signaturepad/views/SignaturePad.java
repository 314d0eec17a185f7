// Stand-in for the repackaged signature-pad view (com.bajrangbali.bjmasc.signaturepad), which no
// registry serves: records finger strokes, draws them, and renders them into a Bitmap.
package com.bajrangbali.bjmasc.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view the user signs on. Each stroke is kept as a Path; clear() forgets them.
 */
public class SignaturePad extends View {

    /** Set by callers after clear(); true while nothing has been drawn since. */
    public Boolean cleared = Boolean.TRUE;

    private final List<Path> strokes = new ArrayList<>();
    private Path current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                current.lineTo(x + 0.1f, y);
                strokes.add(current);
                cleared = Boolean.FALSE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
    }

    /** Removes every stroke. */
    public void clear() {
        strokes.clear();
        current = null;
        cleared = Boolean.TRUE;
        invalidate();
    }

    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    /** The strokes on a white background, at the view's size. */
    public Bitmap getSignatureBitmap() {
        Bitmap bitmap = render();
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE, android.graphics.PorterDuff.Mode.DST_OVER);
        return bitmap;
    }

    /** The strokes on a transparent background. */
    public Bitmap getTransparentSignatureBitmap() {
        return render();
    }

    private Bitmap render() {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
        return bitmap;
    }
}
