// Engine stand-in: TextureAtlas (the libgdx text atlas; page images loaded with BitmapFactory).
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.FileHandle;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class b {
	/** AtlasRegion: c, d = offsetX, offsetY; e, f = packed size; g, h = original size. */
	public static class a extends com.badlogic.gdx.graphics.g2d.c {
		public float c, d;
		public int e, f, g, h;
		public final String name;
		public int index = -1;

		a(com.badlogic.gdx.graphics.k texture, String name, int x, int y, int width, int height) {
			super(texture, x, y, width, height);
			this.name = name;
			e = width;
			f = height;
			g = width;
			h = height;
		}
	}

	private final List<a> regions = new ArrayList<a>();

	/**
	 * Unlike libgdx, which takes each page's filter from its filter line in the pack file, this
	 * stub skips every page header entry (format, filter, repeat) and gives each page magFilter,
	 * never reading minFilter.
	 */
	public b(FileHandle packFile, com.badlogic.gdx.graphics.k.a minFilter, com.badlogic.gdx.graphics.k.a magFilter) {
		String[] lines = packFile.e().split("\r?\n");
		com.badlogic.gdx.graphics.k page = null;
		String name = null;
		int[] xy = null, size = null, orig = null, offset = null;
		int index = -1;
		for (int i = 0; i <= lines.length; i++) {
			String line = i < lines.length ? lines[i] : "";
			String trimmed = line.trim();
			boolean entry = trimmed.indexOf(':') >= 0;
			if (name != null && (!entry || trimmed.isEmpty())) {
				// the region's lines have ended
				regions.add(region(page, name, xy, size, orig, offset, index));
				name = null;
			}
			if (trimmed.isEmpty()) {
				page = null;
			} else if (page == null) {
				page = new com.badlogic.gdx.graphics.k(load(packFile.sibling(trimmed)));
				page.filter = magFilter;
			} else if (!entry) {
				name = trimmed;
				xy = size = orig = offset = null;
				index = -1;
			} else if (name != null) {
				String key = trimmed.substring(0, trimmed.indexOf(':')).trim();
				String value = trimmed.substring(trimmed.indexOf(':') + 1).trim();
				// Any other key, such as rotate, is skipped, so a region that libgdx would mark as
				// rotated is kept unrotated here.
				if (key.equals("xy")) {
					xy = ints(value);
				} else if (key.equals("size")) {
					size = ints(value);
				} else if (key.equals("orig")) {
					orig = ints(value);
				} else if (key.equals("offset")) {
					offset = ints(value);
				} else if (key.equals("index")) {
					index = Integer.parseInt(value);
				}
			}
		}
	}

	/** findRegion: the first region of that name, or null. */
	public a a(String name) {
		for (a region : regions) {
			if (region.name.equals(name)) {
				return region;
			}
		}
		return null;
	}

	/** findRegions: the regions of that name, in index order. */
	public List<a> b(String name) {
		List<a> found = new ArrayList<a>();
		for (a region : regions) {
			if (region.name.equals(name)) {
				found.add(region);
			}
		}
		Collections.sort(found, new Comparator<a>() {
			@Override
			public int compare(a one, a two) {
				return Integer.compare(one.index, two.index);
			}
		});
		return found;
	}

	private static a region(com.badlogic.gdx.graphics.k page, String name, int[] xy, int[] size, int[] orig,
			int[] offset, int index) {
		a region = new a(page, name, xy[0], xy[1], size[0], size[1]);
		if (orig != null) {
			region.g = orig[0];
			region.h = orig[1];
		}
		if (offset != null) {
			region.c = offset[0];
			region.d = offset[1];
		}
		region.index = index;
		return region;
	}

	private static int[] ints(String value) {
		String[] parts = value.split(",");
		int[] result = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			result[i] = Integer.parseInt(parts[i].trim());
		}
		return result;
	}

	private static Bitmap load(FileHandle file) {
		try (InputStream in = file.read()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inScaled = false;
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null) {
				throw new IOException("not an image");
			}
			return bitmap;
		} catch (IOException ex) {
			throw new RuntimeException("Couldn't load atlas page: " + file.path(), ex);
		}
	}
}
