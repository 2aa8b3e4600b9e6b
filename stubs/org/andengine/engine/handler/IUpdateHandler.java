// Stand-in for AndEngine's IUpdateHandler (outside library): called on each frame of the engine's update loop.
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
