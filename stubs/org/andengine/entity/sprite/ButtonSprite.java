// Stand-in for AndEngine's ButtonSprite (outside library): a touch that goes down and up inside it is a click.
package org.andengine.entity.sprite;

import android.view.MotionEvent;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private OnClickListener mOnClickListener;
	private boolean mPressed;

	public ButtonSprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public void setOnClickListener(final OnClickListener pOnClickListener) {
		this.mOnClickListener = pOnClickListener;
	}

	/**
	 * Takes a bare action code and ignores moves. AndEngine's version takes a TouchEvent, and a
	 * move off the sprite also clears the pressed state.
	 */
	public boolean onAreaTouched(final int pAction, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pAction == MotionEvent.ACTION_DOWN) {
			this.mPressed = true;
		} else if (pAction == MotionEvent.ACTION_UP && this.mPressed) {
			this.mPressed = false;
			if (this.mOnClickListener != null) {
				this.mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		} else if (pAction == MotionEvent.ACTION_CANCEL) {
			this.mPressed = false;
		}
		return true;
	}
}
