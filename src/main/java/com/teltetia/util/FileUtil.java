package com.teltetia.util;

import com.teltetia.global.Global;

import java.io.File;
import java.util.Locale;

/**
 * Files the app keeps for itself: temporary copies of picked documents, and file kinds told
 * apart by their extension.
 */
public class FileUtil {

    private static final String[] MUSIC = {"mp3", "aac", "wav", "m4a", "oga", "mid"};
    private static final String[] VIDEO = {"mp4", "mov", "mpeg", "avi", "3gp", "webm"};

    /**
     * A new file in the app's cache folder under the given name, or a time-stamped name when
     * there is none. The caller fills it.
     */
    public static File getTempFile(String name) {
        File dir = new File(Global.getInstance().getContext().getCacheDir(), "temp");
        // The result is not checked; the folder may already exist.
        dir.mkdirs();
        if (name == null || name.isEmpty()) {
            // Without a name, the current time in milliseconds names the file.
            name = "file-" + System.currentTimeMillis();
        }
        // The file is not created here, and the same name returns the same path.
        return new File(dir, name);
    }

    public static boolean isMusicFile(String name) {
        return hasExtension(name, MUSIC);
    }

    public static boolean isVideoFile(String name) {
        return hasExtension(name, VIDEO);
    }

    private static boolean hasExtension(String name, String[] extensions) {
        // Without a dot there is no extension, so the answer is false.
        if (name == null || name.lastIndexOf('.') < 0) {
            return false;
        }
        // The text after the last dot, lowercased. "Song.MP3" gives "mp3"; "a.tar.mp4" gives
        // "mp4"; "name." gives "", which matches none.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (String e : extensions) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
