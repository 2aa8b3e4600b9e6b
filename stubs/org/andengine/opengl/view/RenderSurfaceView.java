// Stand-in for AndEngine's RenderSurfaceView (outside library): draws the engine's scene on a Canvas, scaled from
// the camera to the largest box of the camera's ratio that fits, and hands touches on to the scene in camera
// coordinates.
package org.andengine.opengl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

/**
 * A plain View drawn on a Canvas, whereas AndEngine's RenderSurfaceView is a GLSurfaceView drawn
 * with OpenGL.
 */
public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	/**
	 * Takes only the engine and redraws through invalidate on each engine update. AndEngine's
	 * setRenderer also takes a renderer listener.
	 */
	public void setRenderer(final Engine pEngine) {
		this.mEngine = pEngine;
		pEngine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				RenderSurfaceView.this.invalidate();
			}

			@Override
			public void reset() {
			}
		});
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		int width = MeasureSpec.getSize(pWidthMeasureSpec);
		int height = MeasureSpec.getSize(pHeightMeasureSpec);
		final float ratio = this.mEngine.getEngineOptions().getResolutionPolicy().getRatio();
		if (width > height * ratio) {
			width = Math.round(height * ratio);
		} else {
			height = Math.round(width / ratio);
		}
		this.setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(final Canvas pCanvas) {
		final Scene scene = this.mEngine.getScene();
		if (scene != null) {
			final Camera camera = this.mEngine.getEngineOptions().getCamera();
			pCanvas.save();
			pCanvas.scale(this.getWidth() / camera.getWidth(), this.getHeight() / camera.getHeight());
			pCanvas.translate(-camera.getXMin(), -camera.getYMin());
			scene.draw(pCanvas);
			pCanvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		final Scene scene = this.mEngine.getScene();
		final Camera camera = this.mEngine.getEngineOptions().getCamera();
		return scene != null && scene.onSceneTouchEvent(pEvent.getActionMasked(),
				camera.getXMin() + pEvent.getX() * camera.getWidth() / this.getWidth(),
				camera.getYMin() + pEvent.getY() * camera.getHeight() / this.getHeight());
	}
}
