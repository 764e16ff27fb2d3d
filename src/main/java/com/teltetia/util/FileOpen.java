package com.teltetia.util;

import android.webkit.MimeTypeMap;

public class FileOpen {


    public static String getMimetype(String url) {
        // strip everything up to and including the first `.`
        String slice = url.substring(url.indexOf(".") + 1);

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(slice);
    }


}
