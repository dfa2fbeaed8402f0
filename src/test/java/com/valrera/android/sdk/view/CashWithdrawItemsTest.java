/*
 * Drives CashWithdrawItems under Robolectric and checks its row layout, which item it selects and
 * what it reports through the callback. Selection skips claimed items both on update and on click.
 * Null or empty updates leave the view as it was.
 */
package com.valrera.android.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valrera.android.sdk.R;
import com.valrera.android.xsbusi.module.WithdrawItemV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CashWithdrawItemsTest {
    /**
     * Holds the amount views of one row in column order, and amount() picks one with index % 3.
     */
    private static final int[] AMOUNT_IDS = {R.id.itemValue1, R.id.itemValue2, R.id.itemValue3};

    /**
     * Receives, in order, every item the view reports through the callback passed in setUp.
     */
    private final List<WithdrawItemV3> reported = new ArrayList<>();
    private CashWithdrawItems view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new CashWithdrawItems(activity, reported::add);
        activity.setContentView(view);
    }

    private static WithdrawItemV3 item(int id, int type, int residue, String balance) {
        WithdrawItemV3 item = new WithdrawItemV3();
        item.id = id;
        item.type = type;
        item.residue = residue;
        item.balance = balance;
        return item;
    }

    /**
     * Only item 1 is claimed (type 1, no residue); item 2 has type 1 but residue 3, so it stays
     * selectable.
     */
    private static List<WithdrawItemV3> fiveItems() {
        return Arrays.asList(item(1, 1, 0, "1"), item(2, 1, 3, "0.3"), item(3, 0, 0, "5"),
                item(4, 0, 0, "10"), item(5, 0, 0, "20"));
    }

    /**
     * Index 4 maps to row 4 / 3 = 1 and column 4 % 3 = 1, which is itemValue2 of the second row.
     */
    private TextView amount(int index) {
        return view.getChildAt(index / 3).findViewById(AMOUNT_IDS[index % 3]);
    }

    private int lastReportedId() {
        return reported.get(reported.size() - 1).id;
    }

    @Test
    public void showsItemsThreeToARowAndTracksTheSelection() {
        view.updateItems(fiveItems());

        // Five items take two rows, and the unused sixth slot is invisible rather than gone, so it
        // still takes its place in the row.
        assertEquals(2, view.getChildCount());
        assertEquals("1元", amount(0).getText().toString());
        assertEquals("20元", amount(4).getText().toString());
        assertEquals(View.VISIBLE, view.getChildAt(0).findViewById(R.id.itemStatus2).getVisibility());
        assertEquals(View.INVISIBLE, view.getChildAt(1).findViewById(R.id.item3).getVisibility());
        // Item 1 is claimed, so the first selection lands on item 2 and is reported at once.
        assertEquals(2, view.getSelectedItem().id);
        assertTrue(amount(1).isSelected());
        assertEquals(2, lastReportedId());

        amount(3).performClick();
        assertEquals(4, view.getSelectedItem().id);
        assertTrue(amount(3).isSelected());
        assertFalse(amount(1).isSelected());
        assertEquals(4, lastReportedId());

        // A click on the claimed item only shows a toast, and the selection and highlight stay on
        // item 4.
        amount(0).performClick();
        assertEquals("已领取该福利", ShadowToast.getTextOfLatestToast());
        assertEquals(4, view.getSelectedItem().id);
        assertFalse(amount(0).isSelected());
    }

    @Test
    public void keepsRowsOnEmptyListsAndFallsBackWhenTheSelectionIsClaimed() {
        view.updateItems(fiveItems());
        amount(2).performClick();

        // Neither null nor an empty list clears the rows or the selection made by the click above.
        view.updateItems(null);
        view.updateItems(Collections.emptyList());
        assertEquals(2, view.getChildCount());
        assertEquals(3, view.getSelectedItem().id);

        List<WithdrawItemV3> claimed = new ArrayList<>(fiveItems());
        // Turning item 3 into a claimed item makes the current selection invalid, so the update
        // falls back to item 2 and reports it.
        claimed.set(2, item(3, 1, 0, "5"));
        view.updateItems(claimed);
        assertEquals(2, view.getSelectedItem().id);
        assertTrue(amount(1).isSelected());
        assertFalse(amount(2).isSelected());
        assertEquals(2, lastReportedId());
    }
}
