// Stand-in for AndEngine's BitmapTexture (outside library): an image whose size is read when it is made and whose
// bitmap is decoded when it is loaded.
package org.andengine.opengl.texture.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture implements ITexture {

	private final TextureManager mTextureManager;
	private final IInputStreamOpener mInputStreamOpener;
	private final int mWidth, mHeight;
	private Bitmap mBitmap;

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener)
			throws IOException {
		this.mTextureManager = pTextureManager;
		this.mInputStreamOpener = pInputStreamOpener;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		pTextureManager.decode(pInputStreamOpener, options);
		this.mWidth = options.outWidth;
		this.mHeight = options.outHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public void load() throws IOException {
		// Decodes at once and keeps the bitmap for Canvas drawing. AndEngine's load hands the
		// texture to the TextureManager, which uploads it to the GPU.
		this.mBitmap = this.mTextureManager.decode(this.mInputStreamOpener, null);
	}

	@Override
	public Bitmap getBitmap() {
		return this.mBitmap;
	}
}
