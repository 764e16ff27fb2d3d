package com.teltetia.util;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's image loader: the server address images are fetched from and the Universal Image
 * Loader configuration they are loaded with, set once at start-up by Global.
 */
public class ImageLoader {

    /**
     * Set only through initInstance.
     */
    private static ImageLoader instance;

    private final String serverAddress;
    private final ImageLoaderConfiguration configuration;

    private ImageLoader(String serverAddress, ImageLoaderConfiguration configuration) {
        this.serverAddress = serverAddress;
        this.configuration = configuration;
    }

    /**
     * Replaces the instance, so a new server address takes effect.
     */
    public static void initInstance(String serverAddress, ImageLoaderConfiguration configuration) {
        // Each call drops the previous instance, so only the latest address and configuration
        // stay.
        instance = new ImageLoader(serverAddress, configuration);
    }
}
