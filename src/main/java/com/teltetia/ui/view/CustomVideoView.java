package com.teltetia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player: the standard player (thumbnail, title, play controls) of the served
 * video player library.
 */
public class CustomVideoView extends JZVideoPlayerStandard {

    /**
     * Both constructors only pass on; the two-argument one lets layouts inflate the player.
     */
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
