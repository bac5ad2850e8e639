/*
 * Draws an overlay of the equalizer curve through the thumbs of a list of BandSeekBar rows, with
 * one point per band at the centre of an equal-width column. buildLinePath and buildFillPath both
 * reset and refill the single path field, so the view shows whichever shape was built last;
 * updateStart and updateEnd forward to them. Both builders read thumbMargin and lineOffset from
 * the shared EqualizerView on every call and end with invalidate, so onDraw paints the new path
 * with fillPaint on the next frame. The constructor's type decides how fillPaint is set up.
 */
package app.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import com.solvaro.fragmenti.EqualizerView;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class EqualizerGraphView extends View {
    /**
     * Chosen once in the constructor: 1 gives an anti-aliased paint whose only later styling is
     * the gradient shader set in buildFillPath, and any other value gives a red stroke.
     */
    public final int type;
    /**
     * Source of the thumbMargin and lineOffset values, which are multiplied by display density
     * here and shift every point.
     */
    public final EqualizerView equalizer;
    public final Paint fillPaint;
    /**
     * Shared by both builders; each call resets it before adding points, so no old shape survives
     * a rebuild.
     */
    public final Path path;

    public EqualizerGraphView(EqualizerView equalizerView, Context context, int type) {
        super(context, null, 0, 0);
        this.type = type;
        switch (type) {
            case 1:
                this.equalizer = equalizerView;
                this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.path = new Path();
                return;
            default:
                this.equalizer = equalizerView;
                Paint paint = new Paint();
                this.fillPaint = paint;
                this.path = new Path();
                // The stroke width is 5 multiplied by density, e.g. 15 px at density 3; STROKE
                // style draws only the outline of the path, not its interior.
                paint.setColor(Color.argb(255, 242, 15, 15));
                paint.setStrokeWidth(5.0f * context.getResources().getDisplayMetrics().density);
                paint.setStyle(Paint.Style.STROKE);
                return;
        }
    }

    /**
     * Turns the thumbs into an open polyline: the first band uses moveTo and each later one
     * lineTo. For band index i the x is the centre of column i, (i+1)*columnWidth - columnWidth/2,
     * and the y is the view height minus the thumb bounds' centerX plus an offset. An empty list
     * leaves the path empty and only triggers a redraw.
     */
    public void buildLinePath(ArrayList bandList) {
        Intrinsics.checkNotNullParameter(bandList, "bandList");
        Path path = this.path;
        path.reset();
        Iterator iterator = bandList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int next = index + 1;
            Rect bounds = ((BandSeekBar) iterator.next()).getThumb().getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
            // The offset is half the thumb width minus twice thumbMargin in pixels (truncated to
            // int), minus lineOffset in pixels. Example: a thumb 40 px wide, thumbMargin 4,
            // lineOffset 1, density 2 gives 20 - 16 - 2 = 2.
            int halfThumb = bounds.width() / 2;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            EqualizerView view = this.equalizer;
            float margin = view.thumbMargin;
            float factor = 2;
            float shifted = halfThumb - (int) (margin * factor * context.getResources().getDisplayMetrics().density);
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            float offset = shifted - view.lineOffset * context2.getResources().getDisplayMetrics().density;
            // Recomputed for each band but the same every time; with width 1000 and five bands it
            // is 200, giving x = 100, 300, 500, 700, 900.
            float columnWidth = (float) getWidth() / bandList.size();
            float centerX = bounds.centerX();
            if (index == 0) {
                // Canvas y grows downward, so a larger centerX puts the point higher: height 400,
                // centerX 150 and offset 2 give y = 252.
                path.moveTo(columnWidth / factor * 1, getHeight() - centerX + offset);
            } else {
                path.lineTo(next * columnWidth - columnWidth / factor, getHeight() - centerX + offset);
            }
            index = next;
        }
        // Requests a redraw so onDraw picks up the rebuilt path.
        invalidate();
    }

    /**
     * Builds a closed area under the same curve: it starts on the bottom edge below the first
     * column centre, runs through each thumb point, drops to the bottom at width - startX and
     * closes back along the bottom edge. Both parts of the offset are truncated to int here, so a
     * y value can differ from the line version by less than one pixel.
     */
    public void buildFillPath(ArrayList bandList) {
        Intrinsics.checkNotNullParameter(bandList, "bandList");
        Path path = this.path;
        path.reset();
        float bandWidth = (float) getWidth() / bandList.size();
        float factor = 2;
        float startX = bandWidth / factor;
        float bottom = getHeight();
        // Starting on the bottom edge makes the first lineTo rise straight up to the first point.
        path.moveTo(startX, bottom);
        Iterator iterator = bandList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int next = index + 1;
            Rect bounds = ((BandSeekBar) iterator.next()).getThumb().getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
            int halfThumb = bounds.width() / 2;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            EqualizerView view = this.equalizer;
            int shifted = halfThumb - (int) (view.thumbMargin * factor * context.getResources().getDisplayMetrics().density);
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            int offset = shifted - (int) (view.lineOffset * context2.getResources().getDisplayMetrics().density);
            float columnWidth = (float) getWidth() / bandList.size();
            float centerX = bounds.centerX();
            if (index == 0) {
                // The first band uses lineTo rather than moveTo, so it stays joined to the
                // starting bottom corner.
                path.lineTo(columnWidth / factor * 1, getHeight() - centerX + offset);
            } else {
                path.lineTo(next * columnWidth - columnWidth / factor, getHeight() - centerX + offset);
            }
            index = next;
        }
        // The last column centre is n*w - w/2, which equals width - startX, so this final drop is
        // vertical.
        path.lineTo(getWidth() - startX, bottom);
        path.close();
        // A vertical gradient from opaque red at the top to colour 0, fully transparent, at the
        // bottom; MIRROR only affects points outside 0..height.
        this.fillPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, getHeight(), Color.argb(255, 242, 15, 15), 0,
                Shader.TileMode.MIRROR));
        invalidate();
    }

    // The names EqualizerView calls: the start overlay (type 0) draws the line, the end one the fill.
    public final void updateStart(ArrayList bandList) {
        buildLinePath(bandList);
    }

    public final void updateEnd(ArrayList bandList) {
        buildFillPath(bandList);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Both branches draw path with fillPaint, so type matters only through how the constructor
        // set up fillPaint.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                super.onDraw(canvas);
                canvas.drawPath(this.path, this.fillPaint);
                return;
            default:
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                super.onDraw(canvas);
                canvas.drawPath(this.path, this.fillPaint);
                return;
        }
    }
}
