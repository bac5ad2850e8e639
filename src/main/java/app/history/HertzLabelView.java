/*
 * Draws one frequency label per band, each centred in an equal-width column across the middle of a
 * black strip. setHertz only stores the list, so the labels change the next time onDraw runs.
 */
package app.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class HertzLabelView extends View {
    public final Paint labelPaint;
    /**
     * Band frequencies in Hz; a null or empty list means onDraw draws nothing.
     */
    public ArrayList<Integer> hertz;

    public HertzLabelView(Context context) {
        super(context, null, 0, 0);
        this.labelPaint = new Paint();
        // An alpha of 150 dims the white text.
        setBackgroundColor(Color.BLACK);
        Paint paint = this.labelPaint;
        paint.setColor(Color.WHITE);
        paint.setAlpha(150);
        // The text size is 15 multiplied by density; CENTER alignment makes each x the label's
        // midpoint.
        paint.setTextSize(context.getResources().getDisplayMetrics().density * 15.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        invalidate();
    }

    public final ArrayList<Integer> getHertz() {
        return this.hertz;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        ArrayList<Integer> arrayList = this.hertz;
        // Nothing is drawn until setHertz supplies a list with at least one value.
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        // Column width in whole pixels: width 1000 with 10 bands gives 100, so labels sit at x =
        // 50, 150, ... 950.
        int width = getWidth() / (arrayList != null ? arrayList.size() : 3);
        int x = width / 2;
        ArrayList arrayList2 = this.hertz;
        Intrinsics.checkNotNull(arrayList2);
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            Intrinsics.checkNotNull(num);
            // Values above 1000 are shown in whole kHz through integer division, so 1500 shows
            // "1kHz" and 16000 "16kHz", while 1000 itself shows "1000Hz".
            String format = num.intValue() > 1000 ? String.format("%skHz", Arrays.copyOf(new Object[]{Integer.valueOf(num.intValue() / 1000)}, 1)) : String.format("%sHz", Arrays.copyOf(new Object[]{num}, 1));
            Paint paint = this.labelPaint;
            // getHeight()/2 is the text baseline, so the glyphs sit just above the true middle.
            canvas.drawText(format, (float) x, (float) (getHeight() / 2), paint);
            x += width;
        }
    }

    public final void setHertz(ArrayList<Integer> arrayList) {
        this.hertz = arrayList;
    }
}
