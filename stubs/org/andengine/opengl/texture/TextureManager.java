// Stand-in for AndEngine's TextureManager (outside library): decodes the textures that are loaded.
package org.andengine.opengl.texture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public class TextureManager {

	/** Decodes the image from the opener's stream; with bounds-only options, just its size. */
	public Bitmap decode(final IInputStreamOpener pInputStreamOpener, final BitmapFactory.Options pOptions)
			throws IOException {
		try (InputStream in = pInputStreamOpener.open()) {
			return BitmapFactory.decodeStream(in, null, pOptions);
		}
	}
}
