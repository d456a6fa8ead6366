/* Stand-in for Glide 4's DataSource (see Glide.java): where a loaded image came from. */
package com.bumptech.glide.load;

public enum DataSource {
    /**
     * Only REMOTE is here; Glide also has local, disk-cache and memory-cache sources.
     */
    REMOTE
}
