/*
 * ImageView that draws a bitmap drawable clipped to an oval filling the whole view, plus a static
 * helper that pads a bitmap with a white frame. On every onDraw the current bitmap is scaled to
 * the view's size, wrapped in a BitmapShader and painted through an OvalShape. Drawables that are
 * not BitmapDrawable, or no drawable at all, fall back to normal ImageView drawing.
 */
package com.prinezo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

/** 
 * 以圆形显示图片的ImageView 
 * <p> 重写onDraw方法，实现定制化效果 
 */ 
public class CircleImageView extends ImageView { 
	private BitmapShader shader = null;
    private Bitmap bitmap = null;
    private ShapeDrawable shapeDrawable = null;
    private int width = 0;
    private int height = 0;
    
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
	@Override 
	protected void onDraw(Canvas canvas) { 
		width = getWidth();
        height = getHeight(); 
        // Only a BitmapDrawable is drawn as a circle; with no drawable or any other type, the
        // default drawing is used.
        if (!(getDrawable() instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            return;
        }
        bitmap = ((BitmapDrawable) getDrawable()).getBitmap(); 
        // Scaling to exactly width by height ignores the aspect ratio: a 200x100 bitmap in a
        // 100x100 view is squeezed sideways. A view with zero width or height makes
        // createScaledBitmap throw.
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height,true); 
        shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.REPEAT); 
        shapeDrawable = new ShapeDrawable(new OvalShape()); 
        shapeDrawable.getPaint().setShader(shader); 
        // With the scaled bitmap the same size as the bounds, the shader maps it one to one onto
        // the oval, so the tile modes never come into play.
        shapeDrawable.setBounds(0, 0, width, height); 
        shapeDrawable.draw(canvas);
	}
	
    /**
     * The result is 2 * borderWidth larger on each axis: a 100x80 bitmap with border 5 becomes
     * 110x90, drawn at (5, 5) over white, leaving a 5-pixel white frame on every side.
     */
    public static Bitmap addBorder(Bitmap bitmap, int borderWidth){
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + borderWidth * 2, 
                bitmap.getHeight() + borderWidth * 2, bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, borderWidth, borderWidth, null);
        return result;
    }
}
