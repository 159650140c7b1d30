/*
 * Robolectric tests for the update module. The update dialog shows its version and notes, runs its
 * callback and closes on confirm, and closes without calling back on cancel. The module's own
 * activity shows its title as the first view of its content.
 */
package com.zy.base_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateModuleTest {

    @Test
    public void dialogShowsVersionAndContent_confirmCallsBack_cancelCloses() {
        UpdateMainActivity activity = Robolectric.buildActivity(UpdateMainActivity.class).setup().get();
        boolean[] confirmed = {false};
        // A one-element array lets the lambda record that it was called.
        UpdateDialog dialog = new UpdateDialog(activity, "2.1", "Fixes", () -> confirmed[0] = true);
        dialog.show();
        // The given version is shown with a V added in front of it.
        assertEquals("V2.1", ((TextView) dialog.findViewById(R.id.update_new_version)).getText().toString());
        assertEquals("Fixes", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
        dialog.findViewById(R.id.ok_button).performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());

        // This callback fails the test if cancelling ever reaches it.
        UpdateDialog cancelled = new UpdateDialog(activity, "2.1", "Fixes", () -> fail("confirmed on cancel"));
        cancelled.show();
        cancelled.findViewById(R.id.cancel_button).performClick();
        assertFalse(cancelled.isShowing());
    }

    @Test
    public void mainActivityShowsItsLayout() {
        UpdateMainActivity activity = Robolectric.buildActivity(UpdateMainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The title text is the first child of the content view.
        assertEquals(activity.getString(R.string.update_main_title),
                ((TextView) content.getChildAt(0)).getText().toString());
    }
}
