/*
 * Checks that BaseFragment shows errors as toasts and opens and hides a loader dialog through the
 * activity that hosts it. A fragment without a view is attached to a CartItemActivity before any
 * helper is called.
 */
package com.melnemex.krishnasales.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.melnemex.krishnasales.AppTestCase;
import com.melnemex.krishnasales.activity.CartItemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BaseFragmentTest extends AppTestCase {

    @Test
    public void showsErrorsAndTheLoaderThroughItsScreen() {
        CartItemActivity screen = Robolectric.buildActivity(CartItemActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        // commitNow attaches the fragment at once, so it has its activity before showError is
        // called.
        screen.getSupportFragmentManager().beginTransaction().add(fragment, "base").commitNow();

        fragment.showError("No connection");
        assertEquals("No connection", ShadowToast.getTextOfLatestToast());
        fragment.showLoader();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // hideLoader closes the same dialog that showLoader opened.
        fragment.hideLoader();
        assertFalse(loader.isShowing());
    }
}
