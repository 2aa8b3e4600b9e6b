// Stand-in for AndEngine's Sprite (outside library): its texture drawn at its place, turned about its centre.
package org.andengine.entity.sprite;

import android.graphics.Canvas;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite {

	/**
	 * Fixed at construction: this stub has no setPosition, unlike AndEngine's entities.
	 */
	private final float mX, mY;
	private final ITextureRegion mTextureRegion;
	private float mRotation;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mX = pX;
		this.mY = pY;
		this.mTextureRegion = pTextureRegion;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
	}

	/**
	 * Tests the unrotated box, whereas AndEngine's contains takes the sprite's transformation into
	 * account.
	 */
	public boolean contains(final float pX, final float pY) {
		return pX >= this.mX && pX < this.mX + this.mTextureRegion.getWidth()
				&& pY >= this.mY && pY < this.mY + this.mTextureRegion.getHeight();
	}

	public void draw(final Canvas pCanvas) {
		pCanvas.save();
		pCanvas.rotate(this.mRotation, this.mX + this.mTextureRegion.getWidth() / 2,
				this.mY + this.mTextureRegion.getHeight() / 2);
		pCanvas.drawBitmap(this.mTextureRegion.getTexture().getBitmap(), this.mX, this.mY, null);
		pCanvas.restore();
	}
}
