// Stand-in for com.amulyakhare.textdrawable.TextDrawable (a letter-tile drawable, not served by Maven Central): a
// rectangle or circle in the given colour with the text centred on it (white unless configured; font size in pixels,
// else half the shorter side).
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public class TextDrawable extends ShapeDrawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int fontSize;

    private TextDrawable(Shape shape, String text, int color, int textColor, int fontSize) {
        super(shape);
        this.text = text;
        this.fontSize = fontSize;
        getPaint().setColor(color);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text is always fake bold here, whereas the library bolds it only when the builder's
        // bold() is called.
        textPaint.setFakeBoldText(true);
    }

    public static IShapeBuilder builder() {
        return new IShapeBuilder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        int width = r.width();
        int height = r.height();
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(width, height) / 2f);
        canvas.drawText(text, r.left + width / 2f, r.top + height / 2f - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
    }

    public static class IShapeBuilder {
        private int textColor = Color.WHITE;
        private int fontSize = -1;

        public IShapeBuilder beginConfig() {
            return this;
        }

        public IShapeBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public IShapeBuilder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public IShapeBuilder endConfig() {
            return this;
        }

        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(new RectShape(), text, color, textColor, fontSize);
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(new OvalShape(), text, color, textColor, fontSize);
        }
    }
}
