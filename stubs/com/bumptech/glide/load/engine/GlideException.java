/* Stand-in for Glide 4's GlideException (see Glide.java): why an image did not load. */
package com.bumptech.glide.load.engine;

public class GlideException extends Exception {

    /**
     * Only a message is kept, unlike Glide's, which can also list root causes.
     */
    public GlideException(String message) {
        super(message);
    }
}
