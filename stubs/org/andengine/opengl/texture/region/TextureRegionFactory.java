// Stand-in for AndEngine's TextureRegionFactory (outside library).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {

	/** A region that spans the whole texture. */
	public static ITextureRegion extractFromTexture(final ITexture pTexture) {
		return new ITextureRegion() {
			@Override
			public float getWidth() {
				return pTexture.getWidth();
			}

			@Override
			public float getHeight() {
				return pTexture.getHeight();
			}

			@Override
			public ITexture getTexture() {
				return pTexture;
			}
		};
	}
}
