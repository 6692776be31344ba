/*
 * An ImageView that clips its drawable with a mask bitmap supplied by a subclass. onDraw draws the
 * drawable, stretched to the view size, into an offscreen layer. It then draws the mask with a
 * DST_IN paint, so the image stays only where the mask has alpha. The Paint and the mask are
 * created on first use and cached, and the mask is rebuilt only when it is null or recycled.
 */
package com.prinezo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class MaskedImage  extends ImageView{	
	private static final Xfermode xfermode= new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	private Bitmap maskBitmap;
	private Paint paint;
	
	@Override
	protected void onDraw(Canvas canvas){
		Drawable image = getDrawable();
		if(image != null){
			// The count is taken before saveLayer, so restoreToCount removes the layer on both the
			// success path and the exception path.
			int saveCount = canvas.getSaveCount();
			try {
				if(this.paint == null){
					this.paint = new Paint();
					paint.setFilterBitmap(false);
					paint.setXfermode(xfermode);
				}
				canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
		                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
		                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
				
				// The bounds are reset to the full view size on every draw, so the drawable fills
				// the view whatever its own size.
				image.setBounds(0,0,getWidth(),getHeight());
				image.draw(canvas);
				
				if (this.maskBitmap == null || this.maskBitmap.isRecycled())
				      this.maskBitmap = createMaskBitmap();
				    // The mask is drawn unscaled at the origin, so its size decides which part of
				    // the view is kept.
				    canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.paint);
				    canvas.restoreToCount(saveCount);
			} catch (Exception e) {
				canvas.restoreToCount(saveCount);
				StringBuilder localStringBuilder = new StringBuilder();
				localStringBuilder.append("Failed to draw masked image: ").append(e);

				System.out.println("localStringBuilder=="+localStringBuilder);
			}
		}
	}
		
		  /**
		   * Called from onDraw only when no usable mask is cached.
		   */
		  public abstract Bitmap createMaskBitmap();
		  
	protected MaskedImage(Context context) {
		super(context);
	}
}
