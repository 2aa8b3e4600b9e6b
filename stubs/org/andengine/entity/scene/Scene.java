// Stand-in for AndEngine's Scene (outside library): its children are drawn and updated in attach order; its touch
// areas are kept apart from the children, so they survive detachChildren().
package org.andengine.entity.scene;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class Scene {

	private final List<Sprite> mChildren = new ArrayList<Sprite>();
	private final List<ButtonSprite> mTouchAreas = new ArrayList<ButtonSprite>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public void attachChild(final Sprite pSprite) {
		this.mChildren.add(pSprite);
	}

	public void detachChildren() {
		this.mChildren.clear();
	}

	public void registerTouchArea(final ButtonSprite pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final Sprite child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public void draw(final Canvas pCanvas) {
		for (final Sprite child : this.mChildren) {
			child.draw(pCanvas);
		}
	}

	/** Hands the touch to the last registered touch area under it, in its local coordinates. */
	public boolean onSceneTouchEvent(final int pAction, final float pX, final float pY) {
		for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
			final ButtonSprite touchArea = this.mTouchAreas.get(i);
			if (touchArea.contains(pX, pY)) {
				return touchArea.onAreaTouched(pAction, pX - touchArea.getX(), pY - touchArea.getY());
			}
		}
		return false;
	}
}
