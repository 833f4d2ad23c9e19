package com.melnemex.krishnasales.utils;

import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the layout listeners that watch a window for the soft keyboard opening and closing, by the
 * view tree they listen on.
 */
public class KeyboardUtils {

    private static final Map<ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver> keyboardToggleListeners = new HashMap<>();

    /**
     * Detaches every registered listener from its view tree and forgets it.
     */
    public static void removeAllKeyboardToggleListeners() {
        for (Map.Entry<ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver> entry : keyboardToggleListeners.entrySet()) {
            if (entry.getValue().isAlive()) {
                entry.getValue().removeOnGlobalLayoutListener(entry.getKey());
            }
        }
        keyboardToggleListeners.clear();
    }
}
