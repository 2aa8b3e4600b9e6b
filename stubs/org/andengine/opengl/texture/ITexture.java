// Stand-in for AndEngine's ITexture (outside library).
package org.andengine.opengl.texture;

import android.graphics.Bitmap;

import java.io.IOException;

public interface ITexture {

	int getWidth();

	int getHeight();

	void load() throws IOException;

	Bitmap getBitmap();
}
