/* Stand-in for Glide 4's Target (see Glide.java): what an image loads into. */
package com.bumptech.glide.request.target;

/**
 * Empty here; Glide's Target declares size, load and lifecycle callbacks.
 */
public interface Target<R> {
}
